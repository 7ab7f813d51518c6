/*
 * Asks "maintain/confirmOrder" to mark a repair order as finished. The reply is parsed into a
 * SucGeneralBean, so OrderActivity handles it with the same callback as cancellation.
 */
package com.pelsazo.module.maintain.task;

import android.app.Activity;

import com.pelsazo.bean.SucGeneralBean;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.IssParse;
import com.pelsazo.net.NetRequetCallBack;

/**
 * 说明:确认维修完工，订单转为待付款
 */
public class OrderConfirmTask extends BaseTask<SucGeneralBean> {

    /**
     * Only uid and order_num are sent, and no confirmation text goes with the request.
     */
    public OrderConfirmTask(Activity activity, NetRequetCallBack<SucGeneralBean> callBack, String uid, String order_num) {
        super(callBack, "maintain/confirmOrder");
        put("uid", uid);
        put("order_num", order_num);
    }

    @Override
    protected SucGeneralBean parse(String result) throws Exception {
        return IssParse.parseGeneralInfo(result);
    }
}
