/*
 * Posts a rent-wanted listing to machine/add_need. It maps seventeen positional params onto KEYS
 * and parses the reply into a BaseDomain with Gson.
 */
package com.pelsazo.module.machine.task;

import android.app.Activity;

import com.google.gson.Gson;
import com.pelsazo.bean.BaseDomain;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.NetRequetCallBack;

/**
 * 说明:发布机械求租信息(MachineWantedActivity 的参数顺序)
 */
public class MachinedAddneedTask extends BaseTask<BaseDomain> {

    /** 与 params 的顺序一致 */
    private static final String[] KEYS = {"user_id", "info_type", "title", "device_model", "addr_province",
            "addr_city", "addr_region", "buy_time", "deadline", "time_limit", "price", "hour", "leave_num",
            "approach_status", "infomation", "contacter", "phone"};

    public MachinedAddneedTask(Activity activity, NetRequetCallBack<BaseDomain> callBack, String[] params, String what) {
        super(callBack, "machine/add_need");
        // Entries are matched by index, so params[8] is sent as deadline and params[9] as
        // time_limit. An array with fewer than seventeen entries throws.
        for (int i = 0; i < KEYS.length; i++) {
            put(KEYS[i], params[i]);
        }
    }

    @Override
    protected BaseDomain parse(String result) throws Exception {
        return new Gson().fromJson(result, BaseDomain.class);
    }
}
