/*
 * Posts a listing id, an integer type and the user id to secondary/deduction. The reply is parsed
 * with IssParse.parseGeneralInfo instead of Gson.
 */
package com.pelsazo.module.secondary.task;

import android.app.Activity;

import com.pelsazo.bean.SucGeneralBean;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.IssParse;
import com.pelsazo.net.NetRequetCallBack;

/**
 * 说明:扣除联盟币查看二手信息的联系电话
 */
public class UniconDeductionsTask extends BaseTask<SucGeneralBean> {

    public UniconDeductionsTask(Activity activity, NetRequetCallBack<SucGeneralBean> callBack, String id, int type, String userId) {
        super(callBack, "secondary/deduction");
        put("id", id);
        // type is sent as its decimal text, so 2 goes out as "2".
        put("type", String.valueOf(type));
        put("user_id", userId);
    }

    @Override
    protected SucGeneralBean parse(String result) throws Exception {
        return IssParse.parseGeneralInfo(result);
    }
}
