/*
 * Saves the visit and labour charges for an order by posting order_id, visit_type, time_money and
 * other_money to power/visitMoney, all as text. Gson maps the reply onto BaseDomain.
 */
package com.pelsazo.module.power.task;

import android.app.Activity;

import com.google.gson.Gson;
import com.pelsazo.bean.BaseDomain;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.NetRequetCallBack;

/**
 * 说明:保存订单的出诊工时费（visit_type 0 需要，1 不需要）
 */
public class VisitMoneyTask extends BaseTask<BaseDomain> {

    public VisitMoneyTask(Activity activity, NetRequetCallBack<BaseDomain> callBack, String order_id,
                          String visit_type, String time_money, String other_money) {
        super(callBack, "power/visitMoney");
        put("order_id", order_id);
        // visit_type is passed through unchanged, so the caller chooses the code.
        put("visit_type", visit_type);
        put("time_money", time_money);
        put("other_money", other_money);
    }

    @Override
    protected BaseDomain parse(String result) throws Exception {
        return new Gson().fromJson(result, BaseDomain.class);
    }
}
