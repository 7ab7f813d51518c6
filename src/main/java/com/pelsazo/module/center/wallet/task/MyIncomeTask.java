/*
 * Requests one user's income records from wallet/income, sending only uid, and builds a MyIncome
 * from the raw reply with IssParse.parseIncome. Callers start it with exec() and read the result
 * in their callback.
 */
package com.pelsazo.module.center.wallet.task;

import android.app.Activity;

import com.pelsazo.module.center.wallet.bean.MyIncome;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.IssParse;
import com.pelsazo.net.NetRequetCallBack;

/**
 * 说明:收入记录
 */
public class MyIncomeTask extends BaseTask<MyIncome> {

    public MyIncomeTask(Activity activity, NetRequetCallBack<MyIncome> callBack, String uid) {
        super(callBack, "wallet/income");
        put("uid", uid);
    }

    @Override
    protected MyIncome parse(String result) throws Exception {
        return IssParse.parseIncome(result);
    }
}
