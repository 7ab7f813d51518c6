/*
 * Asks power/nearOperator for operators near a point, posting lat and lng as text.
 * IssParse.paresNearOperatorBean parses the reply. NearOperatorActivity fills both values from the
 * location fields in StaticInfo.
 */
package com.pelsazo.module.power.task;

import android.app.Activity;

import com.pelsazo.module.power.bean.NearOperatorBean;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.IssParse;
import com.pelsazo.net.NetRequetCallBack;

/**
 * 说明:附近的操机手（按到该点的距离由近到远）
 */
public class NearOperatorTask extends BaseTask<NearOperatorBean> {

    public NearOperatorTask(Activity activity, NetRequetCallBack<NearOperatorBean> callBack, String lat, String lng) {
        super(callBack, "power/nearOperator");
        put("lat", lat);
        put("lng", lng);
    }

    @Override
    protected NearOperatorBean parse(String result) throws Exception {
        return IssParse.paresNearOperatorBean(result);
    }
}
