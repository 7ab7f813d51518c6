/*
 * Expense list reply. Its rows reuse MyIncome.ListData, so MyWalletAdapter can show them directly.
 */
package com.pelsazo.module.center.wallet.bean;

import java.util.List;

/**
 * 说明:支出记录(提现等, IssParse.parseBankList)
 */
public class WithdrawalsBean {
    public String error_code;
    public String msg;
    public List<MyIncome.ListData> data;
}
