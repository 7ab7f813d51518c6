/*
 * Posts a second-hand wanted listing to secondary/add_wanted, sending params as form fields under
 * KEYS by position. The reply is parsed into BaseDomain.
 */
package com.pelsazo.module.secondary.task;

import android.app.Activity;

import com.google.gson.Gson;
import com.pelsazo.bean.BaseDomain;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.NetRequetCallBack;

/**
 * 说明:发布二手求购信息
 */
public class ScondaryWantedNewTask extends BaseTask<BaseDomain> {

    /** 与 params 的顺序一致 */
    private static final String[] KEYS = {"user_id", "info_type", "title", "device_model", "addr_province",
            "addr_city", "addr_region", "tonnage", "year", "month", "price", "device_status", "number",
            "device_info", "contacter", "phone"};

    public ScondaryWantedNewTask(Activity activity, NetRequetCallBack<BaseDomain> callBack, String[] params) {
        super(callBack, "secondary/add_wanted");
        // This key order differs from the sale task: it has no buy_time and adds number after
        // device_status. The caller's array must follow this list and hold at least 16 entries.
        for (int i = 0; i < KEYS.length; i++) {
            put(KEYS[i], params[i]);
        }
    }

    @Override
    protected BaseDomain parse(String result) throws Exception {
        return new Gson().fromJson(result, BaseDomain.class);
    }
}
