/*
 * Requests one page of the ratings a driver received, from "relief/driverRated", keyed by user_id.
 * Parsing is delegated to IssParse.paresRatedInfoBean.
 */
package com.pelsazo.module.relief.task;

import android.app.Activity;

import com.pelsazo.module.relief.bean.RatedInfoBean;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.IssParse;
import com.pelsazo.net.NetRequetCallBack;

/**
 * 说明:机手收到的评价
 */
public class RatedInfoTask extends BaseTask<RatedInfoBean> {

    public RatedInfoTask(Activity activity, NetRequetCallBack<RatedInfoBean> callBack, String user_id, String page, String pagesize) {
        super(callBack, "relief/driverRated");
        put("user_id", user_id);
        put("page", page);
        put("pagesize", pagesize);
    }

    @Override
    protected RatedInfoBean parse(String result) throws Exception {
        return IssParse.paresRatedInfoBean(result);
    }
}
