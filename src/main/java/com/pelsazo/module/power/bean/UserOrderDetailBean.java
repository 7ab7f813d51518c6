package com.pelsazo.module.power.bean;

/**
 * Reply parsed by IssParse.paresUserOrderDetailBean. No code in this checkout reads more than the
 * error_code/msg envelope.
 */
public class UserOrderDetailBean {
    public String error_code;
    public String msg;
}
