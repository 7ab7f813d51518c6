/*
 * Places an order by posting uid, shop_id and num to mall/buy, all passed through unchanged as
 * strings. IssParse.buyGoods turns the reply into the BuyOrderBean handed to the callback.
 */
package com.pelsazo.module.mall.task;

import android.app.Activity;

import com.pelsazo.module.mall.bean.BuyOrderBean;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.IssParse;
import com.pelsazo.net.NetRequetCallBack;

/**
 * 说明:下单购买，返回订单号
 */
public class BuyGoodsTask extends BaseTask<BuyOrderBean> {

    public BuyGoodsTask(Activity activity, NetRequetCallBack<BuyOrderBean> callBack, String uid, String shop_id, String num) {
        super(callBack, "mall/buy");
        put("uid", uid);
        put("shop_id", shop_id);
        put("num", num);
    }

    @Override
    protected BuyOrderBean parse(String result) throws Exception {
        return IssParse.buyGoods(result);
    }
}
