/*
 * Fetches one second-hand listing from secondary/detail by its id, also sending the viewer's user
 * id. The reply is parsed into ManchineDetailsBean with Gson.
 */
package com.pelsazo.module.secondary.task;

import android.app.Activity;

import com.google.gson.Gson;
import com.pelsazo.module.machine.bean.ManchineDetailsBean;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.NetRequetCallBack;

/**
 * 说明:二手出售/求购详情，含该用户能否直接查看电话(phone_status)与联盟币余额(alliance)
 */
public class ScondarySoldNewDetailsTask extends BaseTask<ManchineDetailsBean> {

    public ScondarySoldNewDetailsTask(Activity activity, NetRequetCallBack<ManchineDetailsBean> callBack, String id, String userId) {
        super(callBack, "secondary/detail");
        put("id", id);
        put("user_id", userId);
    }

    @Override
    protected ManchineDetailsBean parse(String result) throws Exception {
        return new Gson().fromJson(result, ManchineDetailsBean.class);
    }
}
