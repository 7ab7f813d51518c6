/*
 * Shows the outcome of a mall order. The order id and seller phone arrive as intent extras, and
 * initData fetches the order for the logged-in user. It writes one summary into both the paid and
 * unpaid panels, then reveals the one that matches order_status. The contact button calls the
 * seller through the application's phone dialog, and every other handled click closes the screen.
 */
package com.pelsazo.module.mall.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.pelsazo.PelsaZoApplication;
import com.pelsazo.R;
import com.pelsazo.TitleActivity;
import com.pelsazo.module.mall.bean.OrderDetailMallBean;
import com.pelsazo.module.mall.task.OrderDetailMallTask;
import com.pelsazo.net.NetRequetCallBack;
import com.pelsazo.utils.SharedPreferencesUtil;
import com.pelsazo.utils.ToastAlone;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 说明:商城订单的支付状态，向服务器查询订单(order_status 1 已支付，其余未支付)
 */
public class OrderStatusActivity extends TitleActivity implements View.OnClickListener {

    private String order_id, phoneNum;//订单号、卖家电话
    private View ll_order_fail, ll_order_sucess;
    private TextView tv_order_fail_time, tv_order_sucess_time;
    private View btn_go_mian, btn_go_mian_sucess, btn_order_check;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initParams() {
        order_id = getIntent().getStringExtra("order_id");
        phoneNum = getIntent().getStringExtra("phoneNum");
    }

    @Override
    protected void initView() {
        setTitle("订单状态");
    }

    @Override
    protected void findViewId() {
        addView(View.inflate(this, R.layout.activity_order_status, null));
        ll_order_fail = findViewById(R.id.ll_order_fail);
        ll_order_sucess = findViewById(R.id.ll_order_sucess);
        tv_order_fail_time = (TextView) findViewById(R.id.tv_order_fail_time);
        tv_order_sucess_time = (TextView) findViewById(R.id.tv_order_sucess_time);
        btn_go_mian = findViewById(R.id.btn_go_mian);
        btn_go_mian_sucess = findViewById(R.id.btn_go_mian_sucess);
        btn_order_check = findViewById(R.id.btn_order_check);
    }

    @Override
    protected void initData() {
        // The query is scoped by the stored login id as well as the order id.
        String uid = SharedPreferencesUtil.getInstance(this).getLoginId();
        new OrderDetailMallTask(this, new NetRequetCallBack<OrderDetailMallBean>() {
            @Override
            public void onSuccess(ResponseInfo<OrderDetailMallBean> responseInfo, OrderDetailMallBean bean, boolean isSuccess,
                                  HttpException error, String message) {
                if (isSuccess && bean != null && "0000".equals(bean.error_code)) {
                    // The summary has three lines: order number, product name with price, and
                    // order time as year-month-day hour:minute. order_time is taken as Unix
                    // seconds and multiplied by 1000 for Date, e.g. 60 becomes 60000 ms. A null or
                    // non-numeric value makes Long.parseLong throw, and formatting uses the
                    // device's default time zone.
                    String text = "订单号：" + bean.data.order_num + "\n" + bean.data.shop_name + "  ¥ " + bean.data.order_price
                            + "\n下单时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                            .format(new Date(Long.parseLong(bean.data.order_time) * 1000));
                    boolean paid = "1".equals(bean.data.order_status);
                    ll_order_sucess.setVisibility(paid ? View.VISIBLE : View.GONE);
                    ll_order_fail.setVisibility(paid ? View.GONE : View.VISIBLE);
                    // Both panels get the same text, so whichever one is visible already holds it.
                    tv_order_sucess_time.setText(text);
                    tv_order_fail_time.setText(text);
                } else {
                    ToastAlone.showToast(OrderStatusActivity.this, message, 2000);
                }
            }

            @Override
            public void onNetWorkerror(String message) {
                ToastAlone.showToast(OrderStatusActivity.this, getResources().getString(R.string.e_net_error), 2000);
            }
        }, uid, order_id).exec();
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
        btn_go_mian.setOnClickListener(this);
        btn_go_mian_sucess.setOnClickListener(this);
        btn_order_check.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_order_check://联系卖家
                // phoneNum is whatever the intent carried, which PayTypeActivity fills from its
                // static field; it is null if the starter sent no extra.
                PelsaZoApplication.showPhoneDialog(phoneNum, this);
                break;
            default:
                // Back, both return buttons and any other registered view fall here and simply
                // finish.
                finish();
                break;
        }
    }
}
