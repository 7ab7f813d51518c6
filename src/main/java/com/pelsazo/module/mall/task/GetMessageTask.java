/*
 * Fetches the messages between one user and one store by posting store_id and user_id to
 * mall/message_list. IssParse.paresGetMessage parses the reply into the MessageParseBean given to
 * the callback.
 */
package com.pelsazo.module.mall.task;

import android.app.Activity;

import com.pelsazo.module.mall.bean.MessageParseBean;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.IssParse;
import com.pelsazo.net.NetRequetCallBack;

/**
 * 说明:与店铺的聊天记录
 */
public class GetMessageTask extends BaseTask<MessageParseBean> {

    public GetMessageTask(Activity activity, NetRequetCallBack<MessageParseBean> callBack, String store_id, String user_id) {
        super(callBack, "mall/message_list");
        put("store_id", store_id);
        put("user_id", user_id);
    }

    @Override
    protected MessageParseBean parse(String result) throws Exception {
        return IssParse.paresGetMessage(result);
    }
}
