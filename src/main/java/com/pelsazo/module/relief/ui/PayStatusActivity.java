/*
 * Shows the payment result screen after a relief payment. initParams reads the payment type from
 * the launching Intent, findViewId inflates the layout into the title frame, and initData fills
 * the payment-method label, so initData depends on findViewId having run first. The back arrow and
 * the home button both just close the screen.
 */
package com.pelsazo.module.relief.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelsazo.R;
import com.pelsazo.TitleActivity;

/**
 * 说明:替班支付成功，relief_pay_type "2" 为微信支付
 */
public class PayStatusActivity extends TitleActivity implements View.OnClickListener {
	private String relief_pay_type;
	private TextView tv_type;
	private Button btn_back_home;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initParams() {
		relief_pay_type = getIntent().getStringExtra("relief_pay_type");
	}

	@Override
	protected void initView() {
		setTitle("支付结果");
	}

	@Override
	protected void findViewId() {
		addView(View.inflate(this, R.layout.activity_pay_status, null));
		tv_type = (TextView) findViewById(R.id.tv_type);
		btn_back_home = (Button) findViewById(R.id.btn_back_home);
	}

	@Override
	protected void initData() {
		// Comparing from the literal side keeps a missing extra (null) from throwing. Any value
		// other than "2" leaves the layout's own text in place.
		if ("2".equals(relief_pay_type)) {
			tv_type.setText("支付方式：微信支付");
		}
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
		case R.id.btn_back_home:
			finish();
			break;
		default:
			break;
		}
	}
}
