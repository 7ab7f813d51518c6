/*
 * Asks mall/brand_list for the brands under a type, sending type_id exactly as given. The callback
 * gets the MallBrandsListBean that IssParse.parseMallBrandsList builds from the reply.
 */
package com.pelsazo.module.mall.task;

import android.app.Activity;

import com.pelsazo.module.mall.bean.MallBrandsListBean;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.IssParse;
import com.pelsazo.net.NetRequetCallBack;

/**
 * 说明:某类型下的品牌，类型为空时全部品牌
 */
public class MallBrandsListTask extends BaseTask<MallBrandsListBean> {

    public MallBrandsListTask(Activity activity, NetRequetCallBack<MallBrandsListBean> callBack, String type_id) {
        super(callBack, "mall/brand_list");
        put("type_id", type_id);
    }

    @Override
    protected MallBrandsListBean parse(String result) throws Exception {
        return IssParse.parseMallBrandsList(result);
    }
}
