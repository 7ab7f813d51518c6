/*
 * Sends the same machine/list request as MaReListTask and reuses its KEYS, so both tasks send
 * identical parameter names. Only the values the caller passes, such as the list type, differ.
 */
package com.pelsazo.module.machine.task;

import android.app.Activity;

import com.google.gson.Gson;
import com.pelsazo.module.machine.bean.ManchineRentListBean;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.NetRequetCallBack;

/**
 * 说明:机械求租列表。params 同出租列表，列表类型为 "2"(求租)，租赁方式为工期单位
 */
public class MaReQiuListTask extends BaseTask<ManchineRentListBean> {

    public MaReQiuListTask(Activity activity, NetRequetCallBack<ManchineRentListBean> callBack, String[] params) {
        super(callBack, "machine/list");
        // Reads MaReListTask.KEYS, so changing that array changes this request too; params needs
        // the same length and order.
        for (int i = 0; i < MaReListTask.KEYS.length; i++) {
            put(MaReListTask.KEYS[i], params[i]);
        }
    }

    @Override
    protected ManchineRentListBean parse(String result) throws Exception {
        return new Gson().fromJson(result, ManchineRentListBean.class);
    }
}
