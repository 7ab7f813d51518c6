/*
 * Requests one driver's details from "relief/driverInfo" by user_id. Parsing is delegated to
 * IssParse.paresDriverInfoBean.
 */
package com.pelsazo.module.relief.task;

import android.app.Activity;

import com.pelsazo.module.relief.bean.DriverInfoBean;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.IssParse;
import com.pelsazo.net.NetRequetCallBack;

/**
 * 说明:机手详情
 */
public class DriverInfoTask extends BaseTask<DriverInfoBean> {

    public DriverInfoTask(Activity activity, NetRequetCallBack<DriverInfoBean> callBack, String user_id) {
        super(callBack, "relief/driverInfo");
        put("user_id", user_id);
    }

    @Override
    protected DriverInfoBean parse(String result) throws Exception {
        return IssParse.paresDriverInfoBean(result);
    }
}
