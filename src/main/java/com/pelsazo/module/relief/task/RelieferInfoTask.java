/*
 * Requests one page of the ratings a user received as the party posting relief work, from
 * "relief/relieferInfo". Parsing is delegated to IssParse.paresRelieferInfoBean.
 */
package com.pelsazo.module.relief.task;

import android.app.Activity;

import com.pelsazo.module.relief.bean.RelieferInfoBean;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.IssParse;
import com.pelsazo.net.NetRequetCallBack;

/**
 * 说明:作为替班发布方收到的评价
 */
public class RelieferInfoTask extends BaseTask<RelieferInfoBean> {

    public RelieferInfoTask(Activity activity, NetRequetCallBack<RelieferInfoBean> callBack, String user_id, String page, String pagesize) {
        super(callBack, "relief/relieferInfo");
        put("user_id", user_id);
        put("page", page);
        put("pagesize", pagesize);
    }

    @Override
    protected RelieferInfoBean parse(String result) throws Exception {
        return IssParse.paresRelieferInfoBean(result);
    }
}
