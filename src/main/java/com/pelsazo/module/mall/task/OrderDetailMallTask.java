/*
 * Fetches one mall order's details by posting the user's uid and the order_id to
 * mall/order_detail. IssParse.orderDetail turns the reply into the OrderDetailMallBean given to
 * the callback.
 */
package com.pelsazo.module.mall.task;

import android.app.Activity;

import com.pelsazo.module.mall.bean.OrderDetailMallBean;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.IssParse;
import com.pelsazo.net.NetRequetCallBack;

/**
 * 说明:商城订单详情
 */
public class OrderDetailMallTask extends BaseTask<OrderDetailMallBean> {

    public OrderDetailMallTask(Activity activity, NetRequetCallBack<OrderDetailMallBean> callBack, String uid, String order_id) {
        super(callBack, "mall/order_detail");
        put("uid", uid);
        put("order_id", order_id);
    }

    @Override
    protected OrderDetailMallBean parse(String result) throws Exception {
        return IssParse.orderDetail(result);
    }
}
