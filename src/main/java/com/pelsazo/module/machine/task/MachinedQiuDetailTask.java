/*
 * Fetches one rent-wanted record from machine/need_detail, sending the record id and the user id.
 * It parses the reply with Gson into the same ManchineDetailsBean the rent-out detail uses, so
 * both screens read one reply shape.
 */
package com.pelsazo.module.machine.task;

import android.app.Activity;

import com.google.gson.Gson;
import com.pelsazo.module.machine.bean.ManchineDetailsBean;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.NetRequetCallBack;

/**
 * 说明:机械求租详情
 */
public class MachinedQiuDetailTask extends BaseTask<ManchineDetailsBean> {

    public MachinedQiuDetailTask(Activity activity, NetRequetCallBack<ManchineDetailsBean> callBack, String id, String userId) {
        super(callBack, "machine/need_detail");
        put("id", id);
        put("user_id", userId);
    }

    @Override
    protected ManchineDetailsBean parse(String result) throws Exception {
        return new Gson().fromJson(result, ManchineDetailsBean.class);
    }
}
