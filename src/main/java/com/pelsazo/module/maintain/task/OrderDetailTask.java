/*
 * Fetches one repair order's details, including parts, from "maintain/orderDetail" and parses the
 * reply into an OrderDetailBean for OrderActivity to display.
 */
package com.pelsazo.module.maintain.task;

import android.app.Activity;

import com.pelsazo.module.maintain.bean.OrderDetailBean;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.IssParse;
import com.pelsazo.net.NetRequetCallBack;

/**
 * 说明:维修订单详情（含配件）
 */
public class OrderDetailTask extends BaseTask<OrderDetailBean> {

    /**
     * The order is identified by order_num together with the logged-in uid, both sent as request
     * parameters.
     */
    public OrderDetailTask(Activity activity, NetRequetCallBack<OrderDetailBean> callBack, String uid, String order_num) {
        super(callBack, "maintain/orderDetail");
        put("uid", uid);
        put("order_num", order_num);
    }

    @Override
    protected OrderDetailBean parse(String result) throws Exception {
        return IssParse.parseOrderDetail(result);
    }
}
