/*
 * Sends a repair order cancellation with its reason to "maintain/cancelOrder". It parses the reply
 * into a SucGeneralBean, the same type the confirm task uses, so one callback can serve both.
 */
package com.pelsazo.module.maintain.task;

import android.app.Activity;

import com.pelsazo.bean.SucGeneralBean;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.IssParse;
import com.pelsazo.net.NetRequetCallBack;

/**
 * 说明:取消维修订单，带取消原因
 */
public class OrderCancelTask extends BaseTask<SucGeneralBean> {

    /**
     * reason is the text chosen in the cancel dialog and is sent as given, along with uid and
     * order_num.
     */
    public OrderCancelTask(Activity activity, NetRequetCallBack<SucGeneralBean> callBack, String uid, String order_num, String reason) {
        super(callBack, "maintain/cancelOrder");
        put("uid", uid);
        put("order_num", order_num);
        put("reason", reason);
    }

    @Override
    protected SucGeneralBean parse(String result) throws Exception {
        return IssParse.parseGeneralInfo(result);
    }
}
