/*
 * Shows the detail page for one purchase request and controls access to the poster's phone number.
 * initParams reads the "_id" and "type" intent extras. getNetData loads the details with the
 * listing id and the logged-in user id, and setViewData fills the views. setViewData also stores
 * phoneNum, phone_status and alliance, which onClick uses to choose one of three paths: open the
 * phone dialog directly, ask to spend alliance coins, or show the application's generic dialog.
 * Both network methods share the inherited loading dialog ld.
 */
package com.pelsazo.module.secondary.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelsazo.PelsaZoApplication;
import com.pelsazo.R;
import com.pelsazo.TitleActivity;
import com.pelsazo.bean.SucGeneralBean;
import com.pelsazo.dialog.DialogViews_Technician;
import com.pelsazo.dialog.IssLoadingDialog;
import com.pelsazo.module.machine.bean.ManchineDetailsBean;
import com.pelsazo.module.secondary.task.ScondarySoldNewDetailsTask;
import com.pelsazo.module.secondary.task.UniconDeductionsTask;
import com.pelsazo.net.NetRequetCallBack;
import com.pelsazo.utils.SharedPreferencesUtil;
import com.pelsazo.utils.ToastAlone;
import com.pelsazo.view.TitleorTextView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * 二级页面 -- 求购详情
 */
public class SecondaryBuyDetaiIActivity extends TitleActivity implements
		View.OnClickListener {
	/**
	 * Listing id from the "_id" extra; it is sent to both the detail request and the coin
	 * deduction request.
	 */
	private String id;
	private TextView macheine_detail_time;
	private TextView macheine_detail_title;
	private TitleorTextView macheine_detail_contacter;
	private TitleorTextView macheine_detail_xinghao;
	private TextView issue_detail_infomation;
	private TitleorTextView tv_rent_price_choose_issue;
	private Button btn_shop_phone_num;
	private TitleorTextView tv_rent_ton;
	private TitleorTextView tv_rent_use_time;
	private TextView tv_sold_choose_addr;
	private TitleorTextView tv_rent_num;
	/**
	 * Passed to PelsaZoApplication.isTonShow to decide whether the tonnage row or the usage-time
	 * row is shown.
	 */
	private String type;
	private String phoneNum;
	/**
	 * Replaced by the value from the response; "0" lets the phone button open the phone dialog
	 * without the coin flow.
	 */
	private String phone_status="1";
	/**
	 * Parsed from the response. If parsing fails, it keeps its previous value, which starts at 0.
	 */
	private int alliance = 0;
	public static void Jump(Context mContext, String data) {
		Intent intent = new Intent(mContext,
				SecondaryBuyDetaiIActivity.class);
		intent.putExtra(ACTIVITY_PARAMS, data);
		mContext.startActivity(intent);
	}

	/**
	 * Sets the "_id" and "type" extras, which are the keys initParams reads.
	 */
	public static void Jump(Context context, String type, String id) {
		Intent it = new Intent(context, SecondaryBuyDetaiIActivity.class);
		it.putExtra("_id", id);
		it.putExtra("type", type);
		context.startActivity(it);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initParams() {
		this.id = this.getIntent().getStringExtra("_id");
		type = this.getIntent().getStringExtra("type");
	}

	@Override
	protected void initView() {
		this.setTitle("求购详情");
		this.tvRight.setVisibility(View.GONE);
	}

	@Override
	protected void findViewId() {
		this.addView(View.inflate(this,
				R.layout.activity_secondary_buy_detail, null));
		macheine_detail_time = (TextView) findViewById(R.id.macheine_detail_time);// 发布时间
		macheine_detail_title = (TextView) findViewById(R.id.macheine_detail_title);// 标题
		macheine_detail_contacter = (TitleorTextView) findViewById(R.id.macheine_detail_contacter);// 联系人
		issue_detail_infomation = (TextView) findViewById(R.id.macheine_detail_infomation);// 简介
		tv_rent_price_choose_issue = (TitleorTextView) findViewById(R.id.tv_rent_price_choose_issue);// 价格选择
		btn_shop_phone_num = (Button) findViewById(R.id.btn_shop_phone_num);// 联系电话
		macheine_detail_xinghao = (TitleorTextView) findViewById(R.id.macheine_detail_xinghao);// 型号
		tv_rent_ton = (TitleorTextView) findViewById(R.id.tv_rent_ton);// 吨位选择
		tv_rent_use_time = (TitleorTextView) findViewById(R.id.tv_rent_use_time);// 使用时间选择
		tv_sold_choose_addr = (TextView) findViewById(R.id.tv_sold_choose_addr);// 出售地选择
		this.tv_rent_num = (TitleorTextView) findViewById(R.id.tv_rent_num);//数量
	}

	@Override
	protected void initData() {
		getNetData();
	}

	@Override
	protected void setListener() {
		iv_back.setOnClickListener(this);
		btn_shop_phone_num.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Kept so that a new getNetData call can cancel a request that is still running.
	 */
	ScondarySoldNewDetailsTask task;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			this.finish();
			break;

		case R.id.btn_shop_phone_num:
			// phoneNum is set only by setViewData, so taps before the details load do nothing.
			if (!TextUtils.isEmpty(phoneNum)) {
				if(phone_status.equals("0")){
					PelsaZoApplication.showPhoneDialog(phoneNum,
							SecondaryBuyDetaiIActivity.this);
				}else{
					// For example, alliance 25 opens the 20-coin confirmation, while alliance 5
					// falls through to PelsaZoApplication.showDialog.
					if (alliance >= 20) {
						showDialog(this);
					} else {
						PelsaZoApplication.showDialog(this);
					}
				}
	
			}
			break;
		}
	}

	/**
	 * Reuses one loading dialog: it is cancelled if already present, otherwise created, then
	 * shown. Both callbacks close it.
	 */
	private void getNetData() {
		if (ld != null) {
			ld.cancel();
		} else {
			ld = new IssLoadingDialog(this);
		}
		ld.show();

		if (task != null) {
			task.cancel();
		}
		String userid = SharedPreferencesUtil.getInstance(this).getLoginId();
		task = new ScondarySoldNewDetailsTask(this,
				new NetRequetCallBack<ManchineDetailsBean>() {

					@Override
					public void onSuccess(
							ResponseInfo<ManchineDetailsBean> responseInfo,
							ManchineDetailsBean manchineDetailsBean,
							boolean status, HttpException error, String msg) {
						if (ld != null) {
							ld.cancel();
						}
						// If status is false or the bean is null, the loader closes and the views
						// stay unchanged.
						if (status) {
							if (manchineDetailsBean == null) {
								return;
							}
							// Parse or lookup errors thrown inside setViewData are printed and
							// swallowed, so views set before the failing line keep their new text.
							try {
								setViewData(manchineDetailsBean);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onNetWorkerror(String msg) {
						if (ld != null) {
							ld.cancel();
						}
					}
				}, id, userid);
		task.exec();
	}

	private void setViewData(ManchineDetailsBean manchineDetailsBean) {
		// When data is null, nothing changes, including phoneNum, so the phone button stays inert.
		if (manchineDetailsBean.data != null) {
				phone_status = manchineDetailsBean.data.phone_status;
				try {
					alliance = Integer.parseInt(manchineDetailsBean.data.alliance);
				} catch (Exception e) {
					e.printStackTrace();
				}
				macheine_detail_title.setText(manchineDetailsBean.data.title);
				// With "0", the price gets the unit suffix (price "12" shows as "12万元"). With "1",
				// the negotiable label is shown. Any other value leaves the price row untouched.
				if (manchineDetailsBean.data.device_status.equals("0")) {
					// 数字
					String price_type = "万元";
					tv_rent_price_choose_issue
							.setContentText(manchineDetailsBean.data.price
									+ price_type);
				} else if (manchineDetailsBean.data.device_status.equals("1")) {
					// 面议
					String price_type = "面议";
					tv_rent_price_choose_issue.setContentText(price_type);
				}
				macheine_detail_contacter
						.setContentText(manchineDetailsBean.data.contacter);
				issue_detail_infomation
						.setText(manchineDetailsBean.data.device_info);
				phoneNum = manchineDetailsBean.data.phone;
				macheine_detail_xinghao
						.setContentText(manchineDetailsBean.data.device_model);// 型号
				tv_rent_num.setContentText(manchineDetailsBean.data.number+"台");// 数量
				if (PelsaZoApplication.isTonShow(type)) {
					tv_rent_ton.setVisibility(View.VISIBLE);
					tv_rent_use_time.setVisibility(View.GONE);
					tv_rent_ton
							.setContentText(manchineDetailsBean.data.tonnage+"吨");
				} else {
					tv_rent_ton.setVisibility(View.GONE);
					tv_rent_use_time.setVisibility(View.VISIBLE);
					// year and month are used as indices into PelsaZoApplication's arrays. An
					// out-of-range or non-numeric value throws, and onSuccess catches it. The
					// month lookup runs even when year is 6.
					String year = PelsaZoApplication.secondary_buy_year[Integer
							.parseInt(manchineDetailsBean.data.year)];
					String month = PelsaZoApplication.secondary_buy_month[Integer
							.parseInt(manchineDetailsBean.data.month)];
					// When year is 6, only the year label is shown and the month label is dropped.
					if (Integer.parseInt(manchineDetailsBean.data.year) == 6) {
						tv_rent_use_time.setContentText(year);
					} else {
						tv_rent_use_time.setContentText(year + month);
					}
				}
				// The three address parts are joined with no separator.
				tv_sold_choose_addr
						.setText(manchineDetailsBean.data.addr_province
								+ manchineDetailsBean.data.addr_city
								+ manchineDetailsBean.data.addr_region);
				macheine_detail_time
						.setText("发布时间："
								+ manchineDetailsBean.data.dateline);// 发布时间
		}
	}
	/**
	 * Sends the deduction request with the listing id, the fixed argument 1 and the user id. On
	 * error_code "0000", it shows the phone dialog for phoneNum. On any other code, it shows the
	 * server message for 1000 ms. A network error only closes the loader.
	 */
	private void getUniconCoindata() {
		if (ld != null) {
			ld.cancel();
		} else {
			ld = new IssLoadingDialog(this);
		}
		ld.show();
		String userid = SharedPreferencesUtil.getInstance(this).getLoginId();
		UniconDeductionsTask task=new UniconDeductionsTask(this, new NetRequetCallBack<SucGeneralBean>() {

			@Override
			public void onSuccess(ResponseInfo<SucGeneralBean> responseInfo,
					SucGeneralBean manchineDetailsBean, boolean status,
					HttpException error, String msg) {
				if (ld != null) {
					ld.cancel();
				}
				if (status) {
					if (manchineDetailsBean.error_code.equals("0000")) {// 扣除成功
						PelsaZoApplication.showPhoneDialog(phoneNum,SecondaryBuyDetaiIActivity.this);
					} else {
						ToastAlone.showToast(SecondaryBuyDetaiIActivity.this,manchineDetailsBean.msg,1000);
					}
				}
			}

			@Override
			public void onNetWorkerror(String msg) {
				if (ld != null) {
					ld.cancel();
				}
			}
		}, id,1, userid);
		task.exec();
	}
	/**
	 * The context is cast to Activity, so callers must pass an Activity; onClick passes this.
	 */
	private void showDialog(Context mContext) {
		DialogViews_Technician tDialog = new DialogViews_Technician(
				(Activity) mContext, true,
				new DialogViews_Technician.DialogViews_Tech() {
					@Override
					public void doOk() {
					}

					// The deduction runs from the doCancle callback; doOk has an empty body.
					@Override
					public void doCancle() {
						getUniconCoindata();
					}
				});
		tDialog.setCancel("取消");
		tDialog.setOk("继续");
		// The cost shown here is fixed at 20, matching the alliance threshold checked in onClick.
		tDialog.setContentText("此操作将消耗" + 20 + "个联盟币");
		tDialog.show();
	}
}
