/*
 * Requests one user's balance, total income and total expense from wallet/info, sending only uid,
 * and builds a MyWalletBean with IssParse.parseMyWallet. Callers start it with exec() and read the
 * result in their callback.
 */
package com.pelsazo.module.center.wallet.task;

import android.app.Activity;

import com.pelsazo.module.center.wallet.bean.MyWalletBean;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.IssParse;
import com.pelsazo.net.NetRequetCallBack;

/**
 * 说明:我的钱包: 余额、总收入、总支出
 */
public class MyWalletTask extends BaseTask<MyWalletBean> {

    public MyWalletTask(Activity activity, NetRequetCallBack<MyWalletBean> callBack, String uid) {
        super(callBack, "wallet/info");
        put("uid", uid);
    }

    @Override
    protected MyWalletBean parse(String result) throws Exception {
        return IssParse.parseMyWallet(result);
    }
}
