/*
 * Requests the given user's own job-seeker posts from "recruit/myWork" and parses the reply into
 * MyQiuWorkListBean with Gson. Only user_id is sent, with no page or pagesize parameters.
 */
package com.pelsazo.module.recruit.task;

import android.content.Context;

import com.google.gson.Gson;
import com.pelsazo.module.recruit.bean.MyQiuWorkListBean;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.NetRequetCallBack;

/**
 * 说明:我发布的求职信息，最新的在前
 */
public class MyQiuWorkListTask extends BaseTask<MyQiuWorkListBean> {

    public MyQiuWorkListTask(Context context, NetRequetCallBack<MyQiuWorkListBean> callBack, String user_id) {
        super(callBack, "recruit/myWork");
        put("user_id", user_id);
    }

    @Override
    protected MyQiuWorkListBean parse(String result) throws Exception {
        return new Gson().fromJson(result, MyQiuWorkListBean.class);
    }
}
