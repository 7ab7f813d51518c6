/*
 * Requests the wanted list from secondary/list, reusing SecondarySoldListTask's KEYS so both
 * requests name their eight fields the same way. The reply is parsed into ManchineRentListBean.
 */
package com.pelsazo.module.secondary.task;

import android.app.Activity;

import com.google.gson.Gson;
import com.pelsazo.module.machine.bean.ManchineRentListBean;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.NetRequetCallBack;

/**
 * 说明:二手求购列表。params 同 SecondarySoldListTask，列表类型为 "2"(求购)
 */
public class SecondBuyListTask extends BaseTask<ManchineRentListBean> {

    public SecondBuyListTask(Activity activity, NetRequetCallBack<ManchineRentListBean> callBack, String[] params) {
        super(callBack, "secondary/list");
        // The endpoint and field names are shared, so the two lists differ only in the values in
        // params, such as type.
        for (int i = 0; i < SecondarySoldListTask.KEYS.length; i++) {
            put(SecondarySoldListTask.KEYS[i], params[i]);
        }
    }

    @Override
    protected ManchineRentListBean parse(String result) throws Exception {
        return new Gson().fromJson(result, ManchineRentListBean.class);
    }
}
