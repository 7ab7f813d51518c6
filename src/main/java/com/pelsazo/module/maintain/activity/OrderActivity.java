/*
 * Shows one repair order's details, fetched by order number, and handles its three actions: cancel
 * with a reason while the order awaits acceptance, confirm completion after repair ends, and go to
 * payment while it awaits payment. getNetData loads the detail, keeps it in orderDetailBean and
 * renders it through setData, which also uses the numeric status to decide which action button, if
 * any, is visible. Cancel and confirm send their requests through the shared changeCallBack. On a
 * "0000" reply, that callback sets RESULT_OK for the caller and reloads the detail, so the buttons
 * follow the new status. The loading dialog ld is created only in getNetData, and cancel and
 * confirm reuse it.
 */
package com.pelsazo.module.maintain.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.pelsazo.PelsaZoApplication;
import com.pelsazo.R;
import com.pelsazo.TitleActivity;
import com.pelsazo.bean.SucGeneralBean;
import com.pelsazo.dialog.DialogViews_Release;
import com.pelsazo.dialog.IssLoadingDialog;
import com.pelsazo.module.maintain.bean.OrderDetailBean;
import com.pelsazo.module.maintain.bean.PartsBean;
import com.pelsazo.module.maintain.task.OrderCancelTask;
import com.pelsazo.module.maintain.task.OrderConfirmTask;
import com.pelsazo.module.maintain.task.OrderDetailTask;
import com.pelsazo.module.relief.dialog.DialogViews_Cancel;
import com.pelsazo.module.relief.utils.OrderType;
import com.pelsazo.net.NetRequetCallBack;
import com.pelsazo.utils.SharedPreferencesUtil;
import com.pelsazo.utils.ToastAlone;

/**
 * 说明:维修订单详情（含配件）。待接单可取消（选择原因），维修结束后确认完工，待付款时去支付
 */
public class OrderActivity extends TitleActivity implements View.OnClickListener {
	/**
	 * Read from the "ORDER_NUM" intent extra and sent with every request on this screen. It is
	 * null if the extra is absent.
	 */
	private String order_num;
	/**
	 * The last detail that loaded successfully, kept whole so the pay button can hand it on. It
	 * stays null until a load succeeds.
	 */
	private OrderDetailBean orderDetailBean;
	private TextView tv_order_num, tv_order_type, tv_order_status, tv_order_time,
			tv_maintenance_date, tv_order_address, tv_maintain_trouble_detail,
			tv_time_money, tv_total_price;
	private LinearLayout ll_hardware;
	private Button btn_order_cancel, btn_order_check, btn_order_pay;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PelsaZoApplication.getInstance().addActivity(this);
	}

	@Override
	protected void initParams() {
		order_num = getIntent().getStringExtra("ORDER_NUM");
	}

	@Override
	protected void initView() {
		setTitle("订单详情");
	}

	@Override
	protected void findViewId() {
		addView(View.inflate(this, R.layout.activity_order, null));
		tv_order_num = (TextView) findViewById(R.id.tv_order_num);
		tv_order_type = (TextView) findViewById(R.id.tv_order_type);
		tv_order_status = (TextView) findViewById(R.id.tv_order_status);
		tv_order_time = (TextView) findViewById(R.id.tv_order_time);
		tv_maintenance_date = (TextView) findViewById(R.id.tv_maintenance_date);
		tv_order_address = (TextView) findViewById(R.id.tv_order_address);
		tv_maintain_trouble_detail = (TextView) findViewById(R.id.tv_maintain_trouble_detail);
		tv_time_money = (TextView) findViewById(R.id.tv_time_money);
		tv_total_price = (TextView) findViewById(R.id.tv_total_price);
		ll_hardware = (LinearLayout) findViewById(R.id.ll_hardware);
		btn_order_cancel = (Button) findViewById(R.id.btn_order_cancel);
		btn_order_check = (Button) findViewById(R.id.btn_order_check);
		btn_order_pay = (Button) findViewById(R.id.btn_order_pay);
	}

	@Override
	protected void initData() {
		getNetData();
	}

	@Override
	protected void setListener() {
		iv_back.setOnClickListener(this);
		btn_order_cancel.setOnClickListener(this);
		btn_order_check.setOnClickListener(this);
		btn_order_pay.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.btn_order_cancel:
			// 选择取消原因后取消订单
			new DialogViews_Cancel(this, 5, new DialogViews_Cancel.DialogViews_Cancels() {

				@Override
				public void doOk(String cancelContent) {
					cancelOrder(cancelContent);
				}

				@Override
				public void doCancle() {
				}
			}).show();
			break;
		case R.id.btn_order_check:
			// Only doOk sends the confirmation. Declining closes the dialog without any request.
			DialogViews_Release dialog = new DialogViews_Release(this, true,
					new DialogViews_Release.DialogViews_asks2() {

						@Override
						public void doCancle() {
						}

						@Override
						public void doOk() {
							confirmOrder();
						}
					});
			dialog.setContentText("确认维修已完工？确认后需支付维修费用");
			dialog.show();
			break;
		case R.id.btn_order_pay:
			// The pay button is shown only at status 6, which setData reaches only after a
			// successful load, so orderDetailBean is already filled here.
			ChosePayTypeActivity.Jump(this, orderDetailBean);
			break;
		default:
			break;
		}
	}

	/**
	 * Read from shared preferences each time it is called, so every request uses the current login
	 * id.
	 */
	private String getUid() {
		return SharedPreferencesUtil.getInstance(this).getLoginId();
	}

	/**
	 * 获取订单详情
	 */
	private void getNetData() {
		// The dialog is created once, on the first load, and reused by reloads and by cancel and
		// confirm.
		if (ld == null) {
			ld = new IssLoadingDialog(this);
		}
		ld.show();
		new OrderDetailTask(this, new NetRequetCallBack<OrderDetailBean>() {
			@Override
			public void onSuccess(ResponseInfo<OrderDetailBean> responseInfo,
					OrderDetailBean bean, boolean success, HttpException exception,
					String message) {
				// The dialog is dismissed before the outcome is checked, so it closes on both
				// success and failure.
				ld.cancel();
				// Success needs three things: a transport success, a parsed bean and an error_code
				// of "0000". Otherwise the toast shows the server's msg when a bean was parsed, or
				// generic text when it was not.
				if (success && bean != null && "0000".equals(bean.error_code)) {
					orderDetailBean = bean;
					setData(bean.data);
				} else {
					ToastAlone.showToast(OrderActivity.this,
							bean != null ? bean.msg : "获取数据失败，请稍后重试", 0);
				}
			}

			@Override
			public void onNetWorkerror(String message) {
				ld.cancel();
				ToastAlone.showToast(OrderActivity.this, "网络错误，请稍后重试", 0);
			}
		}, getUid(), order_num).exec();
	}

	private void setData(OrderDetailBean.Data data) {
		// The parsed status is used both as the index into OrderType.ORDER_STATUS and to choose
		// the buttons. For example, "5" shows ORDER_STATUS[5] and only the confirm button.
		int status = Integer.parseInt(data.order_status);
		tv_order_num.setText("订单号：" + data.order_num);
		tv_order_type.setText("服务类型：" + data.service_type);
		tv_order_status.setText(OrderType.ORDER_STATUS[status]);
		tv_order_time.setText("下单时间：" + data.order_time);
		tv_maintenance_date.setText("预约时间：" + data.agreement_time);
		tv_order_address.setText("维修地址：" + data.addr);
		// Concatenating a null comment would display the text "null", so a null comment is shown
		// as an empty description instead.
		tv_maintain_trouble_detail.setText("故障描述：" + (data.comment == null ? "" : data.comment));
		// Part rows from an earlier load are cleared so that a reload after cancel or confirm does
		// not list them twice.
		ll_hardware.removeAllViews();
		// A null or empty price hides both money lines and also skips the part rows, so parts are
		// listed only when a price is present.
		if (TextUtils.isEmpty(data.price)) {
			tv_time_money.setVisibility(View.GONE);
			tv_total_price.setVisibility(View.GONE);
		} else {
			tv_time_money.setVisibility(View.VISIBLE);
			tv_total_price.setVisibility(View.VISIBLE);
			// The values are text from the server; nothing is multiplied here. For example, hours
			// "2" and hour_cost "50" display as "工时费：2小时 × ￥50".
			tv_time_money.setText("工时费：" + data.hours + "小时 × ￥" + data.hour_cost);
			for (PartsBean part : data.parts) {
				View row = View.inflate(this, R.layout.item_maintenancelist, null);
				((TextView) row.findViewById(R.id.tv_fittings_title)).setText(part.name);
				((TextView) row.findViewById(R.id.tv_fittings_title_num)).setText("×" + part.num);
				((TextView) row.findViewById(R.id.tv_fittings_price)).setText("￥" + part.price);
				ll_hardware.addView(row);
			}
			// The total is the server's price as given, not a sum of the part rows and labour
			// shown above.
			tv_total_price.setText("合计：￥" + data.price);
		}
		// 1 待接单, 5 维修结束, 6 代付款
		btn_order_cancel.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
		btn_order_check.setVisibility(status == 5 ? View.VISIBLE : View.GONE);
		btn_order_pay.setVisibility(status == 6 ? View.VISIBLE : View.GONE);
	}

	/**
	 * 取消/确认后的回复：成功则刷新详情并通知列表
	 */
	private NetRequetCallBack<SucGeneralBean> changeCallBack = new NetRequetCallBack<SucGeneralBean>() {
		@Override
		public void onSuccess(ResponseInfo<SucGeneralBean> responseInfo,
				SucGeneralBean bean, boolean success, HttpException exception,
				String message) {
			ld.cancel();
			// Whenever a bean comes back, its msg is shown, even if the operation was refused.
			// Only "0000" also sets the result and reloads.
			if (success && bean != null) {
				ToastAlone.showToast(OrderActivity.this, bean.msg, 0);
				if ("0000".equals(bean.error_code)) {
					// RESULT_OK tells a caller that started this screen for a result that the
					// order changed. The reload then shows the new status and buttons.
					setResult(RESULT_OK);
					getNetData();
				}
			} else {
				ToastAlone.showToast(OrderActivity.this, "操作失败，请稍后重试", 0);
			}
		}

		@Override
		public void onNetWorkerror(String message) {
			ld.cancel();
			ToastAlone.showToast(OrderActivity.this, "网络错误，请稍后重试", 0);
		}
	};

	private void cancelOrder(String reason) {
		// ld already exists here, because both action buttons only become visible after getNetData
		// has run.
		ld.show();
		new OrderCancelTask(this, changeCallBack, getUid(), order_num, reason).exec();
	}

	private void confirmOrder() {
		ld.show();
		new OrderConfirmTask(this, changeCallBack, getUid(), order_num).exec();
	}
}
