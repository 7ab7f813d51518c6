/*
 * Lists operators near the device's current position. initData sends one NearOperatorTask with
 * StaticInfo's latitude and longitude turned into strings. On a 0000 reply the adapter gets the
 * list, and the empty-state layout shows only when that list has no rows. Failures and network
 * errors only show a toast and leave the list as it was. No other method in this class sends a
 * request.
 */
package com.pelsazo.module.power.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pelsazo.R;
import com.pelsazo.StaticInfo;
import com.pelsazo.TitleActivity;
import com.pelsazo.module.power.adapter.NearOperatorAdapter;
import com.pelsazo.module.power.bean.NearOperatorBean;
import com.pelsazo.module.power.task.NearOperatorTask;
import com.pelsazo.net.NetRequetCallBack;
import com.pelsazo.utils.ToastAlone;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * 说明:附近的操机手（以当前定位为准），点一行看操机手详情
 */
public class NearOperatorActivity extends TitleActivity implements View.OnClickListener {

    private ListView lv_near_operator;
    private LinearLayout ll_operator_null;
    private NearOperatorAdapter mAdapter;

    public static void Jump(Context context) {
        Intent intent = new Intent(context, NearOperatorActivity.class);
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
        setTitle("附近操机手");
        tvRight.setVisibility(View.GONE);
    }

    @Override
    protected void findViewId() {
        addView(View.inflate(this, R.layout.activity_power_near_operator, null));
        lv_near_operator = (ListView) findViewById(R.id.lv_near_operator);
        ll_operator_null = (LinearLayout) findViewById(R.id.ll_operator_null);
        // onOrderClick receives the chosen operator's uid and username from the adapter.
        mAdapter = new NearOperatorAdapter(this, this, new NearOperatorAdapter.OnClickListener() {
            @Override
            public void onOrderClick(String uid, String username) {
                // 所选操机手在列表中标出
            }
        });
        lv_near_operator.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        new NearOperatorTask(this, new NetRequetCallBack<NearOperatorBean>() {
            @Override
            public void onSuccess(ResponseInfo<NearOperatorBean> responseInfo, NearOperatorBean bean, boolean isSuccess, HttpException error, String message) {
                // Only isSuccess together with error_code 0000 fills the list. For example, an
                // empty list is handed to the adapter and ll_operator_null becomes visible.
                if (isSuccess && "0000".equals(bean.error_code)) {
                    mAdapter.setDataRefresh(bean.data.list);
                    ll_operator_null.setVisibility(bean.data.list.size() > 0 ? View.GONE : View.VISIBLE);
                } else {
                    // A fixed text is used when the failure came with no message.
                    ToastAlone.showToast(NearOperatorActivity.this, message == null ? "加载失败" : message, 1000);
                }
            }

            @Override
            public void onNetWorkerror(String message) {
                ToastAlone.showToast(NearOperatorActivity.this, "网络错误", 1000);
            }
        }, StaticInfo.BDLatitude + "", StaticInfo.BDLongitude + "").exec();
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon has this listener registered, so it is the only click handled here.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
