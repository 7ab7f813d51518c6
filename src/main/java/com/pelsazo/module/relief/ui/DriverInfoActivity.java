/*
 * Shows a driver's profile together with two rating lists: ratings received as a driver and
 * ratings received as an employer. initData shows a loading dialog and fires three independent
 * requests with the user_id from the Intent. Only the profile request closes the dialog, and it
 * also saves the phone number that the phone row passes to a call dialog. Clicking a tab label
 * shows that tab's list, hides the other list and swaps the blue and gray label colors.
 */
package com.pelsazo.module.relief.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelsazo.PelsaZoApplication;
import com.pelsazo.R;
import com.pelsazo.TitleActivity;
import com.pelsazo.dialog.IssLoadingDialog;
import com.pelsazo.module.relief.adapter.ReliefRateAdapter;
import com.pelsazo.module.relief.adapter.RelieferRateAdapter;
import com.pelsazo.module.relief.bean.DriverInfoBean;
import com.pelsazo.module.relief.bean.RatedInfoBean;
import com.pelsazo.module.relief.bean.RelieferInfoBean;
import com.pelsazo.module.relief.task.DriverInfoTask;
import com.pelsazo.module.relief.task.RatedInfoTask;
import com.pelsazo.module.relief.task.RelieferInfoTask;
import com.pelsazo.module.relief.view.CircleRoundView;
import com.pelsazo.net.NetRequetCallBack;
import com.pelsazo.utils.ToastAlone;

/**
 * 说明:机手详情：基本信息、联系电话，以及作为机手和作为雇主收到的评价
 */
public class DriverInfoActivity extends TitleActivity implements View.OnClickListener {
	/**
	 * Read once from the Intent. All three requests are keyed by it.
	 */
	private String user_id;
	/**
	 * Null until the profile request succeeds, so the phone row does nothing before then.
	 */
	private String phone;
	private CircleRoundView iv_head;
	private TextView tv_driver_info_name, tv_driver_info_sex, tv_driver_info_years,
			tv_driver_info_addr, tv_driver_info_boss, tv_driver_info_sale,
			tv_driver_info_device, tv_driver_order, tv_driver_info_rated, tv_user_info_rated;
	private View ll_driver_info_phone;
	private ListView list_comment, list_user_comment;
	private ReliefRateAdapter reliefRateAdapter;
	private RelieferRateAdapter relieferRateAdapter;
	/**
	 * Page size for both rating requests, sent as text. Only page "1" is ever requested here.
	 */
	private String everpage = "20";

	public static void Jump(Context context, String user_id) {
		Intent intent = new Intent(context, DriverInfoActivity.class);
		intent.putExtra("user_id", user_id);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initParams() {
		user_id = getIntent().getStringExtra("user_id");
	}

	@Override
	protected void initView() {
		setTitle("机手详情");
	}

	@Override
	protected void findViewId() {
		addView(View.inflate(this, R.layout.activity_driver_info, null));
		iv_head = (CircleRoundView) findViewById(R.id.iv_head);
		tv_driver_info_name = (TextView) findViewById(R.id.tv_driver_info_name);
		tv_driver_info_sex = (TextView) findViewById(R.id.tv_driver_info_sex);
		tv_driver_info_years = (TextView) findViewById(R.id.tv_driver_info_years);
		tv_driver_info_addr = (TextView) findViewById(R.id.tv_driver_info_addr);
		tv_driver_info_boss = (TextView) findViewById(R.id.tv_driver_info_boss);
		tv_driver_info_sale = (TextView) findViewById(R.id.tv_driver_info_sale);
		tv_driver_info_device = (TextView) findViewById(R.id.tv_driver_info_device);
		tv_driver_order = (TextView) findViewById(R.id.tv_driver_order);
		tv_driver_info_rated = (TextView) findViewById(R.id.tv_driver_info_rated);
		tv_user_info_rated = (TextView) findViewById(R.id.tv_user_info_rated);
		ll_driver_info_phone = findViewById(R.id.ll_driver_info_phone);
		list_comment = (ListView) findViewById(R.id.list_comment);
		list_user_comment = (ListView) findViewById(R.id.list_user_comment);
		reliefRateAdapter = new ReliefRateAdapter(this, this);
		relieferRateAdapter = new RelieferRateAdapter(this, this);
		list_comment.setAdapter(reliefRateAdapter);
		list_user_comment.setAdapter(relieferRateAdapter);
	}

	@Override
	protected void initData() {
		// ld comes from TitleActivity and is created only when it does not exist yet.
		if (ld == null) {
			ld = new IssLoadingDialog(this);
		}
		// The dialog is closed only in getDriverInfo's callbacks; the rating requests never touch
		// it.
		ld.show();
		// The three requests are not chained, so their callbacks can arrive in any order.
		getDriverInfo();
		getRated();
		getRelieferRated();
	}

	@Override
	protected void setListener() {
		iv_back.setOnClickListener(this);
		ll_driver_info_phone.setOnClickListener(this);
		tv_driver_info_rated.setOnClickListener(this);
		tv_user_info_rated.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.ll_driver_info_phone:
			// A tap before the profile has loaded finds phone still null and is ignored.
			if (phone != null) {
				PelsaZoApplication.showPhoneDialog(phone, this);
			}
			break;
		case R.id.tv_driver_info_rated:
			// 作为机手收到的评价
			list_comment.setVisibility(View.VISIBLE);
			list_user_comment.setVisibility(View.GONE);
			// The active tab label turns blue and the other turns gray. The tv_user_info_rated
			// case below mirrors this.
			tv_driver_info_rated.setTextColor(getResources().getColor(R.color.blue));
			tv_user_info_rated.setTextColor(getResources().getColor(R.color.gray));
			break;
		case R.id.tv_user_info_rated:
			// 作为雇主收到的评价
			list_comment.setVisibility(View.GONE);
			list_user_comment.setVisibility(View.VISIBLE);
			tv_driver_info_rated.setTextColor(getResources().getColor(R.color.gray));
			tv_user_info_rated.setTextColor(getResources().getColor(R.color.blue));
			break;
		default:
			break;
		}
	}

	/**
	 * 机手基本信息
	 */
	private void getDriverInfo() {
		new DriverInfoTask(this, new NetRequetCallBack<DriverInfoBean>() {
			@Override
			public void onSuccess(ResponseInfo<DriverInfoBean> responseInfo,
					DriverInfoBean bean, boolean success, HttpException exception,
					String message) {
				// The dialog is cancelled before the result is checked, so it closes on success
				// and on a rejected response alike.
				ld.cancel();
				if (success && bean != null && "0000".equals(bean.error_code)) {
					DriverInfoBean.Info info = bean.data.info;
					phone = info.phone;
					ImageLoader.getInstance().displayImage(info.avatar, iv_head, PelsaZoApplication.options);
					tv_driver_info_name.setText(info.username);
					// Sex code "1" shows 男, "2" shows 女, and any other value leaves the field
					// blank. The recruit adapters differ: they show 女 for anything other than "1".
					tv_driver_info_sex.setText("1".equals(info.sex) ? "男" : "2".equals(info.sex) ? "女" : "");
					// For example, work_limit "8" shows as "驾龄8年".
					tv_driver_info_years.setText("驾龄" + info.work_limit + "年");
					tv_driver_info_addr.setText(info.address);
					// boss_require "1" selects the deposit-paying-boss text; any other value shows
					// the all-bosses text.
					tv_driver_info_boss.setText("1".equals(info.boss_require) ? "交保证金老板" : "所有老板");
					tv_driver_info_sale.setText("最低费用：" + info.pay + "元");
					tv_driver_info_device.setText(info.operation_id);
					// For example, order_num 12 and ping_num 5 produce "服务12次  评价5条".
					tv_driver_order.setText("服务" + bean.data.order_num + "次  评价" + bean.data.ping_num + "条");
				} else {
					// A parsed but rejected response shows the server's msg. A null bean falls
					// back to a generic retry text.
					ToastAlone.showToast(DriverInfoActivity.this,
							bean != null ? bean.msg : "获取数据失败，请稍后重试", 0);
				}
			}

			@Override
			public void onNetWorkerror(String message) {
				ld.cancel();
				ToastAlone.showToast(DriverInfoActivity.this, "网络错误，请稍后重试", 0);
			}
		}, user_id).exec();
	}

	/**
	 * 作为机手收到的评价
	 */
	private void getRated() {
		new RatedInfoTask(this, new NetRequetCallBack<RatedInfoBean>() {
			@Override
			public void onSuccess(ResponseInfo<RatedInfoBean> responseInfo,
					RatedInfoBean bean, boolean success, HttpException exception,
					String message) {
				if (success && bean != null && "0000".equals(bean.error_code)) {
					reliefRateAdapter.setData(bean.data.list);
					// The tab label carries the total count, so count_num 7 gives "机手评价(7)".
					tv_driver_info_rated.setText("机手评价(" + bean.data.info.count_num + ")");
				}
			}

			// A network failure leaves this list and its label unchanged and shows no message.
			// Only the profile request reports errors to the user.
			@Override
			public void onNetWorkerror(String message) {
			}
		}, user_id, "1", everpage).exec();
	}

	/**
	 * 作为雇主收到的评价
	 */
	private void getRelieferRated() {
		new RelieferInfoTask(this, new NetRequetCallBack<RelieferInfoBean>() {
			@Override
			public void onSuccess(ResponseInfo<RelieferInfoBean> responseInfo,
					RelieferInfoBean bean, boolean success, HttpException exception,
					String message) {
				if (success && bean != null && "0000".equals(bean.error_code)) {
					relieferRateAdapter.setData(bean.data.list);
					// Same pattern as getRated, but feeding the employer tab, so count_num 3 gives
					// "雇主评价(3)".
					tv_user_info_rated.setText("雇主评价(" + bean.data.info.count_num + ")");
				}
			}

			@Override
			public void onNetWorkerror(String message) {
			}
		}, user_id, "1", everpage).exec();
	}
}
