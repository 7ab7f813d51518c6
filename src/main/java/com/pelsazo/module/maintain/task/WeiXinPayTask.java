/*
 * Places a payment request for a repair order at "maintain/weixinPay" and parses the reply into a
 * WeiXinPayBean through IssParse.
 */
package com.pelsazo.module.maintain.task;

import android.app.Activity;

import com.pelsazo.bean.WeiXinPayBean;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.IssParse;
import com.pelsazo.net.NetRequetCallBack;

/**
 * 说明:维修订单微信支付下单
 */
public class WeiXinPayTask extends BaseTask<WeiXinPayBean> {

    /**
     * Only uid and order_num are sent. The server works out the amount from the order.
     */
    public WeiXinPayTask(Activity activity, NetRequetCallBack<WeiXinPayBean> callBack, String uid, String order_num) {
        super(callBack, "maintain/weixinPay");
        put("uid", uid);
        put("order_num", order_num);
    }

    @Override
    protected WeiXinPayBean parse(String result) throws Exception {
        return IssParse.parseGetWeiXin(result);
    }
}
