/*
 * Withdrawal reply with the envelope only; withdraw() checks its error_code.
 */
package com.pelsazo.module.center.wallet.bean;

/**
 * 说明:提现的回复(IssParse.parseBalance); 只读 error_code/msg
 */
public class MyBalanceBean {
    public String error_code;
    public String msg;
}
