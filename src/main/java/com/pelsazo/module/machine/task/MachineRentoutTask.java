/*
 * Posts a rent-out listing to machine/add_rent. Text fields are added under KEYS by position, each
 * chosen picture's file path is attached after them, and the reply is parsed into a BaseDomain
 * with Gson.
 */
package com.pelsazo.module.machine.task;

import android.app.Activity;

import com.google.gson.Gson;
import com.pelsazo.bean.BaseDomain;
import com.pelsazo.module.machine.bean.PicBean;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.NetRequetCallBack;

import java.util.List;

/**
 * 说明:发布机械出租信息，连同图片(photo1..photoN)
 */
public class MachineRentoutTask extends BaseTask<BaseDomain> {

    /** 与 params 的顺序一致 */
    private static final String[] KEYS = {"user_id", "info_type", "title", "device_model", "addr_province",
            "addr_city", "addr_region", "buy_time", "price", "hour", "leave_status", "out_time", "infomation",
            "contacter", "phone"};

    public MachineRentoutTask(Activity activity, NetRequetCallBack<BaseDomain> callBack, String[] params, List<PicBean> photos) {
        super(callBack, "machine/add_rent");
        for (int i = 0; i < KEYS.length; i++) {
            put(KEYS[i], params[i]);
        }
        // Files are numbered from 1 in list order, so three pictures become photo1, photo2 and
        // photo3. An empty list attaches none, and a null list throws.
        for (int i = 0; i < photos.size(); i++) {
            putFile("photo" + (i + 1), photos.get(i).path);
        }
    }

    @Override
    protected BaseDomain parse(String result) throws Exception {
        return new Gson().fromJson(result, BaseDomain.class);
    }
}
