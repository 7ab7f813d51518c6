package com.pelsazo.module.center.wallet.bean;

/**
 * Reply parsed by IssParse.parseBankList. No code in this checkout reads more than the
 * error_code/msg envelope.
 */
public class WithdrawalsBean {
    public String error_code;
    public String msg;
}
