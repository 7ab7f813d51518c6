/*
 * Chat with one store. initData first shows the messages saved locally for this store and user,
 * then fetches the server's list. On success it adds the store photo and avatar to each message,
 * saves the list locally, shows it in place of the local list and scrolls to the end. send posts
 * the typed text. On success it builds a message from the server's echo, saves it locally, appends
 * it, scrolls down and clears the input. Both requests use store_id and the logged-in user_id.
 */
package com.pelsazo.module.mall.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.pelsazo.R;
import com.pelsazo.TitleActivity;
import com.pelsazo.db.HaierAppSqliteDB;
import com.pelsazo.module.mall.adapter.MessageAdapter;
import com.pelsazo.module.mall.bean.MessageAddtBean;
import com.pelsazo.module.mall.bean.MessageBean;
import com.pelsazo.module.mall.bean.MessageParseBean;
import com.pelsazo.module.mall.task.AddMessageTask;
import com.pelsazo.module.mall.task.GetMessageTask;
import com.pelsazo.net.NetRequetCallBack;
import com.pelsazo.utils.SharedPreferencesUtil;
import com.pelsazo.utils.ToastAlone;

import java.util.ArrayList;

/**
 * 说明:与店铺聊天。先显示本机保存的记录，再取服务器上的记录并保存到本机；发出的消息也保存到本机
 */
public class ChatActivity extends TitleActivity implements View.OnClickListener {

    /**
     * store_id and title come from intent extras, and user_id comes from the login id in shared
     * preferences.
     */
    private String store_id, title, user_id;//店铺 id、店铺名、用户 id
    private ListView listview_chatlist;
    private EditText et_sendmessage;
    private View tv_sendtext;//发送
    private MessageAdapter adapter;
    /**
     * The list shown by the adapter. The server load replaces it, and each successful send appends
     * to whichever list it currently holds.
     */
    private ArrayList<MessageBean> messages = new ArrayList<MessageBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initParams() {
        store_id = getIntent().getStringExtra("store_id");
        title = getIntent().getStringExtra("title");
        user_id = SharedPreferencesUtil.getInstance(this).getLoginId();
    }

    @Override
    protected void initView() {
        setTitle(title);
    }

    @Override
    protected void findViewId() {
        addView(View.inflate(this, R.layout.activity_chat, null));
        listview_chatlist = (ListView) findViewById(R.id.listview_chatlist);
        et_sendmessage = (EditText) findViewById(R.id.et_sendmessage);
        tv_sendtext = findViewById(R.id.tv_sendtext);
        adapter = new MessageAdapter(this, this);
        listview_chatlist.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Local history is shown first so messages appear before the network reply arrives.
        messages = HaierAppSqliteDB.getMessageList(this, store_id, user_id);
        adapter.setData(messages);
        new GetMessageTask(this, new NetRequetCallBack<MessageParseBean>() {
            @Override
            public void onSuccess(ResponseInfo<MessageParseBean> responseInfo, MessageParseBean bean, boolean isSuccess,
                                  HttpException error, String message) {
                if (isSuccess && bean != null && "0000".equals(bean.error_code)) {
                    // The response's store photo and avatar are copied onto every message before
                    // the list is saved and shown.
                    for (MessageBean item : bean.data.list) {
                        item.store_photo = bean.data.store;
                        item.avatar = bean.data.avatar;
                    }
                    HaierAppSqliteDB.insert_message_list(ChatActivity.this, bean.data.list);
                    adapter.setImage(bean.data.store, bean.data.avatar);
                    // The server list replaces the local one wholesale rather than being merged
                    // with it.
                    messages = bean.data.list;
                    adapter.setData(messages);
                    // Selecting position count minus one scrolls to the newest message.
                    listview_chatlist.setSelection(adapter.getCount() - 1);
                } else {
                    ToastAlone.showToast(ChatActivity.this, message, 2000);
                }
            }

            @Override
            public void onNetWorkerror(String message) {
                ToastAlone.showToast(ChatActivity.this, getResources().getString(R.string.e_net_error), 2000);
            }
        }, store_id, user_id).exec();
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
        tv_sendtext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sendtext:
                // Text is trimmed, so whitespace-only input counts as empty and shows the prompt
                // instead of being sent.
                String content = et_sendmessage.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastAlone.showToast(this, "请输入消息内容", 2000);
                } else {
                    // The input is cleared only after a successful send, so text that failed to
                    // send stays for another try.
                    send(content);
                }
                break;
            default:
                break;
        }
    }

    private void send(String content) {
        new AddMessageTask(this, new NetRequetCallBack<MessageAddtBean>() {
            @Override
            public void onSuccess(ResponseInfo<MessageAddtBean> responseInfo, MessageAddtBean bean, boolean isSuccess,
                                  HttpException error, String message) {
                if (isSuccess && bean != null && "0000".equals(bean.error_code)) {
                    // The server's echo is mapped onto a MessageBean: store_id becomes shopId,
                    // user_id becomes userId and user_admin becomes fromType.
                    MessageAddtBean.List sent = bean.data.list;
                    MessageBean item = new MessageBean();
                    item.content = sent.content;
                    item.image = sent.image;
                    item.regdate = sent.regdate;
                    item.types = sent.types;
                    item.shopId = sent.store_id;
                    item.userId = sent.user_id;
                    item.fromType = sent.user_admin;
                    // Saving locally means the message appears in the first, local view the next
                    // time this chat opens.
                    HaierAppSqliteDB.insert_message(ChatActivity.this, item);
                    messages.add(item);
                    adapter.setData(messages);
                    listview_chatlist.setSelection(adapter.getCount() - 1);
                    et_sendmessage.setText("");
                } else {
                    ToastAlone.showToast(ChatActivity.this, message, 2000);
                }
            }

            @Override
            public void onNetWorkerror(String message) {
                ToastAlone.showToast(ChatActivity.this, getResources().getString(R.string.e_net_error), 2000);
            }
        }, store_id, user_id, content).exec();
    }
}
