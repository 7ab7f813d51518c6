/*
 * Fetches one user's power repair orders by posting uid to power/userOrder.
 * IssParse.paresPowerUserMyOrderBean builds the PowerUserMyOrderBean whose rows carry the brand,
 * times, address and dl_status.
 */
package com.pelsazo.module.power.task;

import android.app.Activity;

import com.pelsazo.module.power.bean.PowerUserMyOrderBean;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.IssParse;
import com.pelsazo.net.NetRequetCallBack;

/**
 * 说明:本人的维修订单
 */
public class PowerUserOrderTask extends BaseTask<PowerUserMyOrderBean> {

    public PowerUserOrderTask(Activity activity, NetRequetCallBack<PowerUserMyOrderBean> callBack, String uid) {
        super(callBack, "power/userOrder");
        put("uid", uid);
    }

    @Override
    protected PowerUserMyOrderBean parse(String result) throws Exception {
        return IssParse.paresPowerUserMyOrderBean(result);
    }
}
