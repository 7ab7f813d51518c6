/*
 * Presents a pending order for WeChat payment. GoodsDetailActivity sets the static order_id and
 * phoneNum before starting it, so they exist before the activity does and keep the last order's
 * values until overwritten; the price comes as an extra. Tapping pay builds a PayReq from the app
 * id and order id and records whether the SDK accepted it. The next onResume after an accepted
 * request forwards to OrderStatusActivity and closes this screen.
 */
package com.pelsazo.module.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelsazo.PelsaZoApplication;
import com.pelsazo.R;
import com.pelsazo.TitleActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 说明:商城订单选择支付方式(微信支付)。支付结果由 WXPayEntryActivity 提示，回到本页后转到订单状态
 */
public class PayTypeActivity extends TitleActivity implements View.OnClickListener {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /** 待支付的订单号、卖家电话，支付结果页用 */
    public static String order_id, phoneNum;
    private TextView tv_order_num, tv_order_money;
    private View btn_pay;
    /**
     * Stays false on the first resume, so the screen is shown normally; it becomes true only when
     * sendReq returns true, and nothing resets it.
     */
    private boolean paying;//已调起微信支付

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initParams() {
        PelsaZoApplication.getInstance().addActivity(this);
    }

    @Override
    protected void initView() {
        setTitle("选择支付方式");
    }

    @Override
    protected void findViewId() {
        addView(View.inflate(this, R.layout.activity_mall_pay, null));
        tv_order_num = (TextView) findViewById(R.id.tv_order_num);
        tv_order_money = (TextView) findViewById(R.id.tv_order_money);
        btn_pay = findViewById(R.id.btn_pay);
    }

    @Override
    protected void initData() {
        tv_order_num.setText("订单号：" + order_id);
        tv_order_money.setText("应付金额：¥ " + getIntent().getStringExtra("order_price") + "元");
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
        btn_pay.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (paying) {
            Intent intent = new Intent(this, OrderStatusActivity.class);
            intent.putExtra("order_id", order_id);
            intent.putExtra("phoneNum", phoneNum);
            startActivity(intent);
            // Finishing here removes this screen from the back stack, so leaving the status screen
            // does not reopen payment.
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_pay:
                PelsaZoApplication.pay_type = 2;
                IWXAPI api = WXAPIFactory.createWXAPI(this, APP_ID);
                PayReq req = new PayReq();
                req.appId = APP_ID;
                req.prepayId = order_id;
                // sendReq's boolean is stored directly, so a rejected request leaves paying false
                // and the screen stays put on return.
                paying = api.sendReq(req);
                break;
            default:
                break;
        }
    }
}
