/*
 * Requests one page of products from mall/goods_list, filtered by shop type, brand and the seo
 * JSON. Parsing keeps only the reply's data member and passes its JSON text to
 * IssParse.offersMachine, so the callback receives just the product list and none of the envelope
 * fields.
 */
package com.pelsazo.module.mall.task;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelsazo.module.mall.bean.OffersMachineListBean;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.IssParse;
import com.pelsazo.net.NetRequetCallBack;

import java.util.ArrayList;

/**
 * 说明:商品列表。seo 为所选筛选条件(OffersMachineSeoQueryBean 列表)的 JSON；回复 data 是商品数组
 */
public class OffersMachineTask extends BaseTask<ArrayList<OffersMachineListBean>> {

    public OffersMachineTask(Activity activity, NetRequetCallBack<ArrayList<OffersMachineListBean>> callBack,
                             String shop_type, String brand_id, String seo, int page, int size) {
        super(callBack, "mall/goods_list");
        put("shop_type", shop_type);
        put("brand_id", brand_id);
        put("seo", seo);
        // page and size go out as decimal text; for example, page 2 with size 10 sends "2" and
        // "10".
        put("page", String.valueOf(page));
        put("size", String.valueOf(size));
    }

    @Override
    protected ArrayList<OffersMachineListBean> parse(String result) throws Exception {
        return IssParse.offersMachine(new Gson().fromJson(result, JsonObject.class).get("data").toString());
    }
}
