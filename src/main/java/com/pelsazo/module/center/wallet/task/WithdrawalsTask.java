/*
 * Sends a withdrawal for one user to wallet/withdraw with uid and money. The amount is the string
 * as typed in the dialog, with no local formatting, and IssParse.parseBalance reads the reply.
 */
package com.pelsazo.module.center.wallet.task;

import android.app.Activity;

import com.pelsazo.module.center.wallet.bean.MyBalanceBean;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.IssParse;
import com.pelsazo.net.NetRequetCallBack;

/**
 * 说明:提现, 超过余额时服务器拒绝
 */
public class WithdrawalsTask extends BaseTask<MyBalanceBean> {

    public WithdrawalsTask(Activity activity, NetRequetCallBack<MyBalanceBean> callBack, String uid, String money) {
        super(callBack, "wallet/withdraw");
        put("uid", uid);
        put("money", money);
    }

    @Override
    protected MyBalanceBean parse(String result) throws Exception {
        return IssParse.parseBalance(result);
    }
}
