/*
 * Lists the logged-in user's repair orders with their status. findViewId attaches a
 * NearOrderAdapter to the list. initData then sends one PowerUserOrderTask keyed by the login id
 * held in SharedPreferencesUtil. A good response fills the adapter and toggles the empty-state
 * layout, while a rejected response or a network error shows a toast. The screen takes no Intent
 * extras, so initParams has nothing to read.
 */
package com.pelsazo.module.power.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pelsazo.R;
import com.pelsazo.TitleActivity;
import com.pelsazo.module.power.adapter.NearOrderAdapter;
import com.pelsazo.module.power.bean.PowerUserMyOrderBean;
import com.pelsazo.module.power.task.PowerUserOrderTask;
import com.pelsazo.net.NetRequetCallBack;
import com.pelsazo.utils.SharedPreferencesUtil;
import com.pelsazo.utils.ToastAlone;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * 说明:本人的维修订单及其状态
 */
public class UserOrderActivity extends TitleActivity implements View.OnClickListener {

    private ListView list_order;
    private LinearLayout ll_order_null;
    private NearOrderAdapter mAdapter;

    /**
     * Starts the screen with no extras. The user is taken from the stored login data, not from the
     * caller.
     */
    public static void Jump(Context context) {
        Intent intent = new Intent(context, UserOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initView() {
        setTitle("我的维修订单");
        tvRight.setVisibility(View.GONE);
    }

    @Override
    protected void findViewId() {
        addView(View.inflate(this, R.layout.activity_power_user_order, null));
        list_order = (ListView) findViewById(R.id.list_order);
        ll_order_null = (LinearLayout) findViewById(R.id.ll_order_null);
        mAdapter = new NearOrderAdapter(this, this, 0);
        list_order.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // The request is built with the stored login id as its last constructor argument and runs
        // once for each initData call.
        new PowerUserOrderTask(this, new NetRequetCallBack<PowerUserMyOrderBean>() {
            @Override
            public void onSuccess(ResponseInfo<PowerUserMyOrderBean> responseInfo, PowerUserMyOrderBean bean, boolean isSuccess, HttpException error, String message) {
                if (isSuccess && "0000".equals(bean.error_code)) {
                    mAdapter.setData(bean.data.list);
                    // The empty-state layout appears only when the list comes back with zero
                    // entries. For example, 3 orders hide it and 0 orders show it.
                    ll_order_null.setVisibility(bean.data.list.size() > 0 ? View.GONE : View.VISIBLE);
                } else {
                    ToastAlone.showToast(UserOrderActivity.this, message == null ? "加载失败" : message, 1000);
                }
            }

            @Override
            public void onNetWorkerror(String message) {
                ToastAlone.showToast(UserOrderActivity.this, "网络错误", 1000);
            }
        }, SharedPreferencesUtil.getInstance(this).getLoginId()).exec();
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The back arrow is the only view wired to this listener.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
