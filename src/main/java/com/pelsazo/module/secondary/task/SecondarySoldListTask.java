/*
 * Requests one page of second-hand listings from secondary/list, sending params under KEYS by
 * position. The reply is parsed into ManchineRentListBean with Gson.
 */
package com.pelsazo.module.secondary.task;

import android.app.Activity;

import com.google.gson.Gson;
import com.pelsazo.module.machine.bean.ManchineRentListBean;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.NetRequetCallBack;

/**
 * 说明:二手出售列表。params: 区域("1" 不限)、价格、页码、每页条数、分类、城市、列表类型("1" 出售)、吨位或使用年限
 */
public class SecondarySoldListTask extends BaseTask<ManchineRentListBean> {

    /** 与 params 的顺序一致 */
    static final String[] KEYS = {"area", "price", "page", "pagesize", "info_type", "city", "type", "ton_time"};

    public SecondarySoldListTask(Activity activity, NetRequetCallBack<ManchineRentListBean> callBack, String[] params) {
        super(callBack, "secondary/list");
        // params must hold at least eight entries. KEYS is package-visible so that
        // SecondBuyListTask can send the same field names.
        for (int i = 0; i < KEYS.length; i++) {
            put(KEYS[i], params[i]);
        }
    }

    @Override
    protected ManchineRentListBean parse(String result) throws Exception {
        return new Gson().fromJson(result, ManchineRentListBean.class);
    }
}
