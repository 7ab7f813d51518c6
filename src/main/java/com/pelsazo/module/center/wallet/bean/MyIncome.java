/*
 * Income list reply: the envelope plus rows, where each row is a title, an amount and a time
 * string that MyWalletAdapter shows unchanged.
 */
package com.pelsazo.module.center.wallet.bean;

import java.util.List;

/**
 * 说明:收入记录(IssParse.parseIncome)
 */
public class MyIncome {
    public String error_code;
    public String msg;
    public List<ListData> data;

    /**
     * 说明:一条收支记录; 支出记录(WithdrawalsBean)也是这个结构
     */
    public static class ListData {
        public String title;
        public String money;
        public String dateline;
    }
}
