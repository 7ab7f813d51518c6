/*
 * Publishes a new recruitment post to "recruit/add" and parses the reply into BaseDomain with
 * Gson.
 */
package com.pelsazo.module.recruit.task;

import android.content.Context;

import com.google.gson.Gson;
import com.pelsazo.bean.BaseDomain;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.NetRequetCallBack;

/**
 * 说明:发布招聘信息。参数: 0 用户id, 1 联系人, 2 分类编号, 3 电话, 4 标题, 5 详情
 */
public class RecruirtAddneedTask extends BaseTask<BaseDomain> {

    /**
     * The six entries map in order to user_id, uname, info_type, phone, title and self_intro. The
     * detail text goes out under self_intro, the same key job-seeker posts use.
     */
    public RecruirtAddneedTask(Context context, NetRequetCallBack<BaseDomain> callBack, String[] strings) {
        super(callBack, "recruit/add");
        put("user_id", strings[0]);
        put("uname", strings[1]);
        put("info_type", strings[2]);
        put("phone", strings[3]);
        put("title", strings[4]);
        put("self_intro", strings[5]);
    }

    @Override
    protected BaseDomain parse(String result) throws Exception {
        return new Gson().fromJson(result, BaseDomain.class);
    }
}
