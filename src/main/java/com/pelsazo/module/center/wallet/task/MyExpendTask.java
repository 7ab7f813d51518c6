/*
 * Requests one user's expense records from wallet/expend, sending only uid, and passes the raw
 * reply to IssParse.parseBankList to build a WithdrawalsBean. Callers start it with exec() and get
 * the parsed bean in their callback.
 */
package com.pelsazo.module.center.wallet.task;

import android.app.Activity;

import com.pelsazo.module.center.wallet.bean.WithdrawalsBean;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.IssParse;
import com.pelsazo.net.NetRequetCallBack;

/**
 * 说明:支出记录
 */
public class MyExpendTask extends BaseTask<WithdrawalsBean> {

    public MyExpendTask(Activity activity, NetRequetCallBack<WithdrawalsBean> callBack, String uid) {
        super(callBack, "wallet/expend");
        put("uid", uid);
    }

    @Override
    protected WithdrawalsBean parse(String result) throws Exception {
        return IssParse.parseBankList(result);
    }
}
