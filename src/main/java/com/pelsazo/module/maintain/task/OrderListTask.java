/*
 * Requests one page of the user's repair orders from "maintain/orderList" and parses the reply
 * into an OrderListBean through IssParse.
 */
package com.pelsazo.module.maintain.task;

import android.app.Activity;

import com.pelsazo.module.maintain.bean.OrderListBean;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.IssParse;
import com.pelsazo.net.NetRequetCallBack;

/**
 * 说明:维修订单列表
 */
public class OrderListTask extends BaseTask<OrderListBean> {

    /**
     * page and pagesize are sent as strings exactly as the caller formats them, alongside uid.
     */
    public OrderListTask(Activity activity, NetRequetCallBack<OrderListBean> callBack, String uid, String page, String pagesize) {
        super(callBack, "maintain/orderList");
        put("uid", uid);
        put("page", page);
        put("pagesize", pagesize);
    }

    @Override
    protected OrderListBean parse(String result) throws Exception {
        return IssParse.parseOrderList(result);
    }
}
