/*
 * Loads one operator's profile and reviews by posting uid to power/operatorInfo.
 * IssParse.paresOperatorInfoBean returns the OperatorInfoBean whose Data holds the profile fields
 * and the Rated list.
 */
package com.pelsazo.module.power.task;

import android.app.Activity;

import com.pelsazo.module.power.bean.OperatorInfoBean;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.IssParse;
import com.pelsazo.net.NetRequetCallBack;

/**
 * 说明:操机手详情和评价
 */
public class OperatorInfoTask extends BaseTask<OperatorInfoBean> {

    public OperatorInfoTask(Activity activity, NetRequetCallBack<OperatorInfoBean> callBack, String uid) {
        super(callBack, "power/operatorInfo");
        put("uid", uid);
    }

    @Override
    protected OperatorInfoBean parse(String result) throws Exception {
        return IssParse.paresOperatorInfoBean(result);
    }
}
