/*
 * Loads one product's details by sending its shop_id to mall/goods_info. The callback gets the
 * ShopDetailMallBean that IssParse.goodsInfo builds from the reply.
 */
package com.pelsazo.module.mall.task;

import android.app.Activity;

import com.pelsazo.module.mall.bean.ShopDetailMallBean;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.IssParse;
import com.pelsazo.net.NetRequetCallBack;

/**
 * 说明:商品详情
 */
public class GoodsInfoTask extends BaseTask<ShopDetailMallBean> {

    public GoodsInfoTask(Activity activity, NetRequetCallBack<ShopDetailMallBean> callBack, String shop_id) {
        super(callBack, "mall/goods_info");
        put("shop_id", shop_id);
    }

    @Override
    protected ShopDetailMallBean parse(String result) throws Exception {
        return IssParse.goodsInfo(result);
    }
}
