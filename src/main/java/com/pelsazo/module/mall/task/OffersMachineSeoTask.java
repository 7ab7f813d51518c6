/*
 * Requests the filter groups from mall/goods_seo with no parameters. Gson maps the whole reply
 * straight onto OffersMachineBean, so that bean's field names must match the JSON names.
 */
package com.pelsazo.module.mall.task;

import android.app.Activity;

import com.google.gson.Gson;
import com.pelsazo.module.mall.bean.OffersMachineBean;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.NetRequetCallBack;

/**
 * 说明:商品筛选条件分组
 */
public class OffersMachineSeoTask extends BaseTask<OffersMachineBean> {

    public OffersMachineSeoTask(Activity activity, NetRequetCallBack<OffersMachineBean> callBack) {
        super(callBack, "mall/goods_seo");
    }

    @Override
    protected OffersMachineBean parse(String result) throws Exception {
        return new Gson().fromJson(result, OffersMachineBean.class);
    }
}
