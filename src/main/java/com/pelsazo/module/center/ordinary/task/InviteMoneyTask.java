/*
 * Builds a paged request to invite/money with the user id, the page number and a fixed page size
 * of 10. Gson turns the JSON reply into an InviteFriendBean.
 */
package com.pelsazo.module.center.ordinary.task;

import android.app.Activity;

import com.google.gson.Gson;
import com.pelsazo.module.center.wallet.bean.InviteFriendBean;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.NetRequetCallBack;

/**
 * 说明:我的邀请提成, 分页
 */
public class InviteMoneyTask extends BaseTask<InviteFriendBean> {

    public InviteMoneyTask(Activity activity, NetRequetCallBack<InviteFriendBean> callBack, String uid, int page) {
        super(callBack, "invite/money");
        put("uid", uid);
        put("page", String.valueOf(page));
        put("pagesize", "10");
    }

    @Override
    protected InviteFriendBean parse(String result) throws Exception {
        // A new Gson is made for each parse. JSON fields map to bean fields by name, and fields
        // missing from the reply stay null.
        return new Gson().fromJson(result, InviteFriendBean.class);
    }
}
