/*
 * Loads one job-seeker post from "recruit/qiuDetail" by its id and parses the reply into
 * MyRecruitInfoBean with Gson.
 */
package com.pelsazo.module.recruit.task;

import android.content.Context;

import com.google.gson.Gson;
import com.pelsazo.module.recruit.bean.MyRecruitInfoBean;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.NetRequetCallBack;

/**
 * 说明:求职信息详情
 */
public class RecruitQiuDetailTask extends BaseTask<MyRecruitInfoBean> {

    public RecruitQiuDetailTask(Context context, NetRequetCallBack<MyRecruitInfoBean> callBack, String id) {
        super(callBack, "recruit/qiuDetail");
        put("id", id);
    }

    @Override
    protected MyRecruitInfoBean parse(String result) throws Exception {
        return new Gson().fromJson(result, MyRecruitInfoBean.class);
    }
}
