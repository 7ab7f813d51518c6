/*
 * Shows the result screen after a repair order is paid: the order number and amount from the
 * OrderDetailBean passed in through Jump. The back icon and the home button both just close the
 * screen.
 */
package com.pelsazo.module.maintain.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelsazo.R;
import com.pelsazo.TitleActivity;
import com.pelsazo.module.maintain.bean.OrderDetailBean;

/**
 * 说明:维修订单支付成功
 */
public class PayStateActivity extends TitleActivity implements View.OnClickListener {
	private OrderDetailBean orderDetailBean;
	private TextView tv_order_num, tv_pay_money;
	private Button btn_back_home;

	/**
	 * Jump stores the bean as a Serializable extra under "orderDetailBean", and initParams reads
	 * it back by the same key, so the two keys must stay identical.
	 */
	public static void Jump(Context context, OrderDetailBean bean) {
		Intent intent = new Intent(context, PayStateActivity.class);
		intent.putExtra("orderDetailBean", bean);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initParams() {
		orderDetailBean = (OrderDetailBean) getIntent().getSerializableExtra("orderDetailBean");
	}

	@Override
	protected void initView() {
		setTitle("支付结果");
	}

	@Override
	protected void findViewId() {
		addView(View.inflate(this, R.layout.activity_pay_state, null));
		tv_order_num = (TextView) findViewById(R.id.tv_order_num);
		tv_pay_money = (TextView) findViewById(R.id.tv_pay_money);
		btn_back_home = (Button) findViewById(R.id.btn_back_home);
	}

	@Override
	protected void initData() {
		tv_order_num.setText("订单号：" + orderDetailBean.data.order_num);
		// The amount shown is data.price from the bean passed in, not a figure from any payment
		// reply.
		tv_pay_money.setText("支付金额：￥" + orderDetailBean.data.price);
	}

	@Override
	protected void setListener() {
		iv_back.setOnClickListener(this);
		btn_back_home.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
		// This case falls through, so both the back icon and the home button end in finish().
		case R.id.btn_back_home:
			finish();
			break;
		default:
			break;
		}
	}
}
