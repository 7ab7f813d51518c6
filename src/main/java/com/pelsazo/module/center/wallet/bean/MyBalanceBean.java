package com.pelsazo.module.center.wallet.bean;

/**
 * Reply parsed by IssParse.parseBalance. No code in this checkout reads more than the
 * error_code/msg envelope.
 */
public class MyBalanceBean {
    public String error_code;
    public String msg;
}
