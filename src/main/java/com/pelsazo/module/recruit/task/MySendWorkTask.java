/*
 * Publishes a new job-seeker post to "recruit/sendWork", sending each field as a parameter and the
 * photo as a file part. The reply is parsed into BaseDomain with Gson.
 */
package com.pelsazo.module.recruit.task;

import android.content.Context;

import com.google.gson.Gson;
import com.pelsazo.bean.BaseDomain;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.NetRequetCallBack;

/**
 * 说明:发布求职信息。参数: 0 用户id, 1 姓名, 2 分类编号, 3 电话, 4 工作经验, 5 年龄, 6 性别, 7 地址,
 * 8 擅长维修, 9 工作性质, 10 期望月薪, 11 自我介绍, 12 照片路径(可无)
 */
public class MySendWorkTask extends BaseTask<BaseDomain> {

    public MySendWorkTask(Context context, NetRequetCallBack<BaseDomain> callBack, String[] strings) {
        super(callBack, "recruit/sendWork");
        put("user_id", strings[0]);
        put("uname", strings[1]);
        put("info_type", strings[2]);
        put("phone", strings[3]);
        put("years", strings[4]);
        put("age", strings[5]);
        put("sex", strings[6]);
        put("addr", strings[7]);
        put("be_good", strings[8]);
        put("full_time", strings[9]);
        put("salary", strings[10]);
        put("self_intro", strings[11]);
        // The photo is optional: a null 13th entry skips the file part. The array still needs 13
        // slots, or reading strings[12] throws.
        if (strings[12] != null) {
            putFile("photo", strings[12]);
        }
    }

    @Override
    protected BaseDomain parse(String result) throws Exception {
        return new Gson().fromJson(result, BaseDomain.class);
    }
}
