/*
 * Reuses the whole goods detail flow and, after super.setData has filled info, reveals the
 * market-price row showing info.shop_price beside the sale price.
 */
package com.pelsazo.module.mall.activity;

import android.view.View;

import com.pelsazo.module.mall.bean.ShopDetailMallBean;

/**
 * 说明:特价商品详情，在商品详情之外显示市场价
 */
public class OffersGoodsDetailActivity extends GoodsDetailActivity {

    @Override
    protected void setData(ShopDetailMallBean.Data data) {
        super.setData(data);
        ll_shop_old_price.setVisibility(View.VISIBLE);
        tv_shop_old_price.setText("市场价：¥ " + info.shop_price + "元");
    }
}
