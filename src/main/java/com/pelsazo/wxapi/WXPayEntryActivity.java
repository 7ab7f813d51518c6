/*
 * Receives WeChat payment results: the SDK object built in onCreate passes the launching intent,
 * and any later one from onNewIntent, to onResp. On success, the static pay_type on the
 * application picks one of three flows. Each flow reads order data left in static fields by the
 * paying screens, opens its status screen and closes every activity. Failure or cancel shows a
 * toast and closes only this screen.
 */
package com.pelsazo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelsazo.PelsaZoApplication;
import com.pelsazo.R;
import com.pelsazo.module.maintain.activity.ChosePayTypeActivity;
import com.pelsazo.module.maintain.activity.PayStateActivity;
import com.pelsazo.module.mall.activity.OrderStatusActivity;
import com.pelsazo.module.mall.activity.PayTypeActivity;
import com.pelsazo.module.relief.ui.PayStatusActivity;
import com.pelsazo.utils.ToastAlone;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

	/**
	 * Set in onCreate; onNewIntent relies on it already existing.
	 */
	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
		
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent() returning the newest intent when this activity is reused instead of
		// recreated.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {

		// 5: WeChat pay response
		if (resp.getType() == 5) {
			switch (resp.errCode) {
			case 0:// 成功
				if (PelsaZoApplication.pay_type == 1) {
					// With pay_type 1 and a null orderDetailBean nothing happens, so this screen
					// stays open with no message.
					if(ChosePayTypeActivity.orderDetailBean!=null){
					ToastAlone.showToast(this,"支付成功",2000);	
					PayStateActivity.Jump(this, ChosePayTypeActivity.orderDetailBean);
					finish();
					PelsaZoApplication.getInstance().finishAll();
				}}
				if (PelsaZoApplication.pay_type == 2) {
					// The order id must be non-empty; phoneNum is forwarded without a check.
					if(PayTypeActivity.order_id != null && ! TextUtils.isEmpty(PayTypeActivity.order_id)){
					ToastAlone.showToast(this,"支付成功",2000);
					Intent intent = new Intent(WXPayEntryActivity.this, OrderStatusActivity.class);
					intent.putExtra("order_id", PayTypeActivity.order_id);
					intent.putExtra("phoneNum", PayTypeActivity.phoneNum);
        			startActivity(intent);
        			finish();
        			PelsaZoApplication.getInstance().finishAll();
        			}}
				if (PelsaZoApplication.pay_type == 3) {
        			// Unlike the other two flows, no static order data is checked here.
        			Intent intent = new Intent(WXPayEntryActivity.this, PayStatusActivity.class);
        			intent.putExtra("relief_pay_type", "2");
        			startActivity(intent);
        			finish();
        			PelsaZoApplication.getInstance().finishAll();
        			}
				break;
			case -1:// 错误
				ToastAlone.showToast(this,"支付失败",2000);
				finish();
				break;
			case -2:// 取消
				ToastAlone.showToast(this,"取消失败",2000);
				finish();
				break;
			// Any other error code leaves this screen open without a message.
			default:
				break;
			}
		}
	}
}
