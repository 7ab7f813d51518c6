package com.pelsazo.module.center.consumption.bean;

/**
 * Reply parsed by IssParse.parseConsumption. No code in this checkout reads more than the
 * error_code/msg envelope.
 */
public class ConsumptionBean {
    public String error_code;
    public String msg;
}
