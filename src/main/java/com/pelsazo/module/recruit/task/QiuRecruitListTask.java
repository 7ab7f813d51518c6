/*
 * Fetches one page of job-seeker posts from "recruit/qiuList" and parses it into the same
 * MyQiuWorkListBean used for the user's own list. The four values pass through as text, so
 * {"1","20","2","0"} sends page=1, pagesize=20, info_type=2 and type=0.
 */
package com.pelsazo.module.recruit.task;

import android.content.Context;

import com.google.gson.Gson;
import com.pelsazo.module.recruit.bean.MyQiuWorkListBean;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.NetRequetCallBack;

/**
 * 说明:求职信息列表。参数: 0 页码, 1 每页条数, 2 分类编号, 3 信息类型(0 求职)
 */
public class QiuRecruitListTask extends BaseTask<MyQiuWorkListBean> {

    public QiuRecruitListTask(Context context, NetRequetCallBack<MyQiuWorkListBean> callBack, String[] strings) {
        super(callBack, "recruit/qiuList");
        put("page", strings[0]);
        put("pagesize", strings[1]);
        put("info_type", strings[2]);
        put("type", strings[3]);
    }

    @Override
    protected MyQiuWorkListBean parse(String result) throws Exception {
        return new Gson().fromJson(result, MyQiuWorkListBean.class);
    }
}
