/*
 * Wallet summary reply whose amounts are strings shown as sent. The income fragment checks data
 * for null before reading them.
 */
package com.pelsazo.module.center.wallet.bean;

/**
 * 说明:我的钱包(IssParse.parseMyWallet): 余额、总收入、总支出
 */
public class MyWalletBean {
    public String error_code;
    public String msg;
    public Data data;

    public class Data {
        /** 可提现余额 */
        public String balance;
        /** 总收入 */
        public String all_income;
        /** 总支出 */
        public String expend;
    }
}
