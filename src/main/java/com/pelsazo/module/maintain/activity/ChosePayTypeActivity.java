/*
 * Pays a repair order through WeChat. Jump passes the OrderDetailBean in, initParams stores it in
 * the static orderDetailBean, and initData shows its number and price. The pay button runs
 * WeiXinPayTask with the login id and order number, and a PayReq goes to WeChat only when the
 * reply's error_code is 0000.
 */
package com.pelsazo.module.maintain.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.pelsazo.PelsaZoApplication;
import com.pelsazo.R;
import com.pelsazo.TitleActivity;
import com.pelsazo.bean.WeiXinPayBean;
import com.pelsazo.dialog.IssLoadingDialog;
import com.pelsazo.module.maintain.bean.OrderDetailBean;
import com.pelsazo.module.maintain.task.WeiXinPayTask;
import com.pelsazo.net.NetRequetCallBack;
import com.pelsazo.utils.SharedPreferencesUtil;
import com.pelsazo.utils.ToastAlone;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 说明:维修订单选择支付方式（微信支付），结果由 WXPayEntryActivity 处理
 */
public class ChosePayTypeActivity extends TitleActivity implements View.OnClickListener {
	/** 正在支付的订单，支付成功后 WXPayEntryActivity 用它打开支付结果 */
	public static OrderDetailBean orderDetailBean;
	private TextView tv_order_num, tv_pay_money;
	private Button btn_pay;

	public static void Jump(Context context, OrderDetailBean bean) {
		Intent intent = new Intent(context, ChosePayTypeActivity.class);
		intent.putExtra("orderDetailBean", bean);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PelsaZoApplication.getInstance().addActivity(this);
	}

	@Override
	protected void initParams() {
		// Overwrites the shared static on every creation, so while two instances exist the field
		// holds the order of the one created last.
		orderDetailBean = (OrderDetailBean) getIntent().getSerializableExtra("orderDetailBean");
	}

	@Override
	protected void initView() {
		setTitle("选择支付方式");
	}

	@Override
	protected void findViewId() {
		addView(View.inflate(this, R.layout.activity_chose_pay_type, null));
		tv_order_num = (TextView) findViewById(R.id.tv_order_num);
		tv_pay_money = (TextView) findViewById(R.id.tv_pay_money);
		btn_pay = (Button) findViewById(R.id.btn_pay);
	}

	@Override
	protected void initData() {
		tv_order_num.setText("订单号：" + orderDetailBean.data.order_num);
		// The price is shown as the server sent it after a ￥ sign; for example, 150.00 becomes
		// ￥150.00.
		tv_pay_money.setText("￥" + orderDetailBean.data.price);
	}

	@Override
	protected void setListener() {
		iv_back.setOnClickListener(this);
		btn_pay.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.btn_pay:
			getNetData();
			break;
		default:
			break;
		}
	}

	/**
	 * 微信支付下单，成功后调起微信支付
	 */
	private void getNetData() {
		// The loading dialog is created on the first payment attempt and reused for later taps.
		if (ld == null) {
			ld = new IssLoadingDialog(this);
		}
		ld.show();
		new WeiXinPayTask(this, new NetRequetCallBack<WeiXinPayBean>() {
			@Override
			public void onSuccess(ResponseInfo<WeiXinPayBean> responseInfo,
					WeiXinPayBean bean, boolean success, HttpException exception,
					String message) {
				// Closed first so the dialog goes away on every outcome; onNetWorkerror does the
				// same.
				ld.cancel();
				if (success && bean != null && "0000".equals(bean.error_code)) {
					// Set before sendReq so the value is already in place when the payment result
					// comes back.
					PelsaZoApplication.pay_type = 1;
					IWXAPI api = WXAPIFactory.createWXAPI(ChosePayTypeActivity.this, "YOUR_WECHAT_APP_ID");
					PayReq req = new PayReq();
					req.appId = "YOUR_WECHAT_APP_ID";
					req.prepayId = orderDetailBean.data.order_num;
					api.sendReq(req);
				} else {
					// Falls back to the fixed message only when no bean was parsed; a parsed bean
					// with another error_code shows its own msg.
					ToastAlone.showToast(ChosePayTypeActivity.this,
							bean != null ? bean.msg : "支付失败，请稍后重试", 0);
				}
			}

			@Override
			public void onNetWorkerror(String message) {
				ld.cancel();
				ToastAlone.showToast(ChosePayTypeActivity.this, "网络错误，请稍后重试", 0);
			}
		}, SharedPreferencesUtil.getInstance(this).getLoginId(), orderDetailBean.data.order_num).exec();
	}
}
