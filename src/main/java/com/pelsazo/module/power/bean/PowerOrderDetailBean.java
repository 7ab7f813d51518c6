package com.pelsazo.module.power.bean;

/**
 * Reply parsed by IssParse.paresPowerOrderDetailBean. No code in this checkout reads more than the
 * error_code/msg envelope.
 */
public class PowerOrderDetailBean {
    public String error_code;
    public String msg;
}
