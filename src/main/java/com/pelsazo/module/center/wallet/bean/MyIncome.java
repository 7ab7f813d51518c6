package com.pelsazo.module.center.wallet.bean;

/**
 * Reply parsed by IssParse.parseIncome. No code in this checkout reads more than the
 * error_code/msg envelope.
 */
public class MyIncome {
    public String error_code;
    public String msg;
}
