/*
 * Fetches one rent-out record from machine/rent_detail by its id, sending the user id alongside,
 * and parses the reply into a ManchineDetailsBean with Gson. MachinedQiuDetailTask builds the same
 * request against machine/need_detail.
 */
package com.pelsazo.module.machine.task;

import android.app.Activity;

import com.google.gson.Gson;
import com.pelsazo.module.machine.bean.ManchineDetailsBean;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.NetRequetCallBack;

/**
 * 说明:机械出租详情
 */
public class MachinedDetailsTask extends BaseTask<ManchineDetailsBean> {

    public MachinedDetailsTask(Activity activity, NetRequetCallBack<ManchineDetailsBean> callBack, String id, String userId) {
        super(callBack, "machine/rent_detail");
        put("id", id);
        put("user_id", userId);
    }

    @Override
    protected ManchineDetailsBean parse(String result) throws Exception {
        return new Gson().fromJson(result, ManchineDetailsBean.class);
    }
}
