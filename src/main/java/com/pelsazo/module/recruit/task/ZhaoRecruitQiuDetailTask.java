/*
 * Loads one recruitment post from "recruit/detail" by its id and parses the reply into
 * MyZhaoRecruitInfoBean with Gson.
 */
package com.pelsazo.module.recruit.task;

import android.content.Context;

import com.google.gson.Gson;
import com.pelsazo.module.recruit.bean.MyZhaoRecruitInfoBean;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.NetRequetCallBack;

/**
 * 说明:招聘信息详情
 */
public class ZhaoRecruitQiuDetailTask extends BaseTask<MyZhaoRecruitInfoBean> {

    public ZhaoRecruitQiuDetailTask(Context context, NetRequetCallBack<MyZhaoRecruitInfoBean> callBack, String id) {
        super(callBack, "recruit/detail");
        put("id", id);
    }

    @Override
    protected MyZhaoRecruitInfoBean parse(String result) throws Exception {
        return new Gson().fromJson(result, MyZhaoRecruitInfoBean.class);
    }
}
