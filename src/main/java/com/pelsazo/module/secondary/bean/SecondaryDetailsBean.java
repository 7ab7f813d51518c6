package com.pelsazo.module.secondary.bean;

/**
 * Reply parsed by IssParse.parseSecondaryDetails. No code in this checkout reads more than the
 * error_code/msg envelope.
 */
public class SecondaryDetailsBean {
    public String error_code;
    public String msg;
}
