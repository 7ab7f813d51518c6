package com.pelsazo.module.technicianaudit.bean;

/**
 * Reply parsed by IssParse.parseTechnicianau. No code in this checkout reads more than the
 * error_code/msg envelope.
 */
public class TechnicianauditFillBean {
    public String error_code;
    public String msg;
}
