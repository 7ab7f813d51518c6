/*
 * Sends one chat message to a store by posting store_id, user_id and content to mall/message_add,
 * with types always set to "1". IssParse.paresAddMessage turns the reply into the MessageAddtBean
 * handed to the callback.
 */
package com.pelsazo.module.mall.task;

import android.app.Activity;

import com.pelsazo.module.mall.bean.MessageAddtBean;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.IssParse;
import com.pelsazo.net.NetRequetCallBack;

/**
 * 说明:给店铺发一条消息
 */
public class AddMessageTask extends BaseTask<MessageAddtBean> {

    public AddMessageTask(Activity activity, NetRequetCallBack<MessageAddtBean> callBack, String store_id, String user_id, String content) {
        super(callBack, "mall/message_add");
        put("store_id", store_id);
        put("user_id", user_id);
        put("content", content);
        put("types", "1");
    }

    @Override
    protected MessageAddtBean parse(String result) throws Exception {
        return IssParse.paresAddMessage(result);
    }
}
