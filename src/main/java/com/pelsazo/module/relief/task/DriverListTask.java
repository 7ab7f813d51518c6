/*
 * Requests one page of relief drivers from "relief/driverList", sending page and pagesize as text.
 * Parsing is delegated to IssParse.paresDriverListsBean.
 */
package com.pelsazo.module.relief.task;

import android.app.Activity;

import com.pelsazo.module.relief.bean.DriverListsBean;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.IssParse;
import com.pelsazo.net.NetRequetCallBack;

/**
 * 说明:替班机手列表
 */
public class DriverListTask extends BaseTask<DriverListsBean> {

    public DriverListTask(Activity activity, NetRequetCallBack<DriverListsBean> callBack, String page, String pagesize) {
        super(callBack, "relief/driverList");
        put("page", page);
        put("pagesize", pagesize);
    }

    @Override
    protected DriverListsBean parse(String result) throws Exception {
        return IssParse.paresDriverListsBean(result);
    }
}
