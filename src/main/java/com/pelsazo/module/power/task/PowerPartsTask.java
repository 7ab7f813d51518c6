/*
 * Saves an order's parts by posting order_id, together with the parts as one JSON string, to
 * power/parts. Gson maps the reply onto BaseDomain.
 */
package com.pelsazo.module.power.task;

import android.app.Activity;

import com.google.gson.Gson;
import com.pelsazo.bean.BaseDomain;
import com.pelsazo.module.power.bean.PowerPartsBean;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.NetRequetCallBack;

import java.util.List;

/**
 * 说明:保存订单的配件（JSON 数组）
 */
public class PowerPartsTask extends BaseTask<BaseDomain> {

    public PowerPartsTask(Activity activity, NetRequetCallBack<BaseDomain> callBack, String order_id,
                          List<PowerPartsBean> parts) {
        super(callBack, "power/parts");
        put("order_id", order_id);
        // The parts are written as a JSON array; for example, one part gives
        // [{"name":"filter","price":"20","num":"2"}], and an empty list gives [].
        put("parts", new Gson().toJson(parts));
    }

    @Override
    protected BaseDomain parse(String result) throws Exception {
        return new Gson().fromJson(result, BaseDomain.class);
    }
}
