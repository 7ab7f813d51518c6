/*
 * Posts a second-hand sale listing to secondary/add_sold and parses the reply into BaseDomain.
 * Each params entry is sent under the KEYS name at the same position, and each photo is sent as
 * Base64 text under photo1, photo2 and so on.
 */
package com.pelsazo.module.secondary.task;

import android.app.Activity;

import com.google.gson.Gson;
import com.pelsazo.bean.BaseDomain;
import com.pelsazo.module.machine.bean.PicBean;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.NetRequetCallBack;

import java.util.List;

/**
 * 说明:发布二手出售信息，连同图片(photo1..photoN)
 */
public class ScondaryRentoutNewTask extends BaseTask<BaseDomain> {

    /** 与 params 的顺序一致 */
    private static final String[] KEYS = {"user_id", "info_type", "title", "device_model", "addr_province",
            "addr_city", "addr_region", "buy_time", "tonnage", "year", "month", "price", "device_status",
            "device_info", "contacter", "phone"};

    public ScondaryRentoutNewTask(Activity activity, NetRequetCallBack<BaseDomain> callBack, String[] params, List<PicBean> photos) {
        super(callBack, "secondary/add_sold");
        // params needs at least KEYS.length (16) entries, and a shorter array throws
        // ArrayIndexOutOfBoundsException. Extra entries are not sent.
        for (int i = 0; i < KEYS.length; i++) {
            put(KEYS[i], params[i]);
        }
        for (int i = 0; i < photos.size(); i++) {
            putFile("photo" + (i + 1), photos.get(i).path);
        }
    }

    @Override
    protected BaseDomain parse(String result) throws Exception {
        return new Gson().fromJson(result, BaseDomain.class);
    }
}
