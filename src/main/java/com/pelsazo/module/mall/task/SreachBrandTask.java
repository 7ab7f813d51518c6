/*
 * Sends the search keyword to mall/search and hands the SreachBrandBean built by
 * IssParse.sreachBrand to the callback. SreachBrandsActivity reads the brand and shop lists from
 * its data block.
 */
package com.pelsazo.module.mall.task;

import android.app.Activity;

import com.pelsazo.module.mall.bean.SreachBrandBean;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.IssParse;
import com.pelsazo.net.NetRequetCallBack;

/**
 * 说明:按关键字搜索品牌和商品
 */
public class SreachBrandTask extends BaseTask<SreachBrandBean> {

    public SreachBrandTask(Activity activity, NetRequetCallBack<SreachBrandBean> callBack, String keyword) {
        super(callBack, "mall/search");
        put("keyword", keyword);
    }

    @Override
    protected SreachBrandBean parse(String result) throws Exception {
        return IssParse.sreachBrand(result);
    }
}
