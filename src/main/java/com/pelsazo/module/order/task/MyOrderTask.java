/*
 * Requests one page of the user's orders from order/myOrder, posting uid, page and pagesize as
 * strings. IssParse.parseMyOrder builds the MyOrderBean whose list and total MyOrderActivity
 * reads.
 */
package com.pelsazo.module.order.task;

import android.app.Activity;

import com.pelsazo.module.order.bean.MyOrderBean;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.IssParse;
import com.pelsazo.net.NetRequetCallBack;

/**
 * 说明:我的订单列表
 */
public class MyOrderTask extends BaseTask<MyOrderBean> {

    public MyOrderTask(Activity activity, NetRequetCallBack<MyOrderBean> callBack, String uid, String page, String pagesize) {
        super(callBack, "order/myOrder");
        put("uid", uid);
        put("page", page);
        put("pagesize", pagesize);
    }

    @Override
    protected MyOrderBean parse(String result) throws Exception {
        return IssParse.parseMyOrder(result);
    }
}
