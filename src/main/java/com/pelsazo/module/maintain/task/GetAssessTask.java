/*
 * Requests one page of the user's assessment list from "maintain/getAssess" and parses the reply
 * into an AssessListBean through IssParse.
 */
package com.pelsazo.module.maintain.task;

import android.app.Activity;

import com.pelsazo.module.maintain.bean.AssessListBean;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.IssParse;
import com.pelsazo.net.NetRequetCallBack;

/**
 * 说明:我的评价列表
 */
public class GetAssessTask extends BaseTask<AssessListBean> {

    /**
     * uid, page and pagesize become request parameters under those names. The paging values are
     * sent as the strings given.
     */
    public GetAssessTask(Activity activity, NetRequetCallBack<AssessListBean> callBack, String uid, String page, String pagesize) {
        super(callBack, "maintain/getAssess");
        put("uid", uid);
        put("page", page);
        put("pagesize", pagesize);
    }

    @Override
    protected AssessListBean parse(String result) throws Exception {
        return IssParse.parseGetAssess(result);
    }
}
