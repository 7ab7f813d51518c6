/*
 * Shows the details of a second-hand machine listed for sale and controls access to the seller's
 * phone number. Callers start it through Jump with a bundle holding "_id" and optionally a "type"
 * extra. initParams reads both, findViewId inflates the layout and uses type to pick between the
 * tonnage row and the use-time row, and initData starts getNetdata. Its callback passes the
 * response to setDetailsData, which fills the views and stores phoneNum, phone_status and
 * alliance. Those three fields then decide in onClick whether the number is shown directly or only
 * after a 20-coin confirmation that calls getUniconCoindata.
 */
package com.pelsazo.module.secondary.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.pelsazo.PelsaZoApplication;
import com.pelsazo.R;
import com.pelsazo.TitleActivity;
import com.pelsazo.bean.SucGeneralBean;
import com.pelsazo.dialog.DialogViews_Technician;
import com.pelsazo.dialog.IssLoadingDialog;
import com.pelsazo.module.machine.UI.uipersenter.MaDetailsInterFace;
import com.pelsazo.module.machine.bean.ManchineDetailsBean;
import com.pelsazo.module.maintain.activity.PhotoVewActivity;
import com.pelsazo.module.recruit.adapter.RecruitPicAdapter;
import com.pelsazo.module.secondary.task.ScondarySoldNewDetailsTask;
import com.pelsazo.module.secondary.task.UniconDeductionsTask;
import com.pelsazo.net.NetRequetCallBack;
import com.pelsazo.utils.SharedPreferencesUtil;
import com.pelsazo.utils.ToastAlone;
import com.pelsazo.view.TitleorTextView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.List;

/**
 * 描述：二手出售详情新版本
 * 
 */
public class SecondaryDetailsNewActivity extends TitleActivity implements
						View.OnClickListener ,MaDetailsInterFace{

	/* UI */
	private TextView  macheine_detail_title,macheine_detail_time;
	private TextView macheine_detail_infomation;
	private TitleorTextView  macheine_detail_xinghao;
	private TitleorTextView tv_device_addr;
	private TitleorTextView tv_buy_time;
	private TitleorTextView tv_rent_ton;
	private TitleorTextView tv_rent_price;
	private TitleorTextView tv_rent_use_time;
	private TitleorTextView macheine_detail_contacter;
	private Button btn_shop_phone_num;
	private GridView detail_pic_gridview;
	
	/* adapter */
	private RecruitPicAdapter adapter;
	/* data */
	private String id;
	/**
	 * Stays null until setDetailsData runs, so tapping the phone button before the details load
	 * does nothing.
	 */
	private String phoneNum;
	/**
	 * Overwritten from the response; only "0" shows the number without going through the coin
	 * checks.
	 */
	private String phone_status = "1";
	private String type;
	/**
	 * Parsed from the response's alliance string; if parsing fails it keeps its previous value,
	 * initially 0, which sends the click to the application-level dialog instead of the coin
	 * confirmation.
	 */
	private int alliance=0;

	/**
	 * Leaves the "type" extra unset, so isTonShow receives null when choosing which rows to show.
	 */
	public static void Jump(Context context, Bundle mBundle) {
		Intent mIntent = new Intent(context,
				SecondaryDetailsNewActivity.class);
		mIntent.putExtras(mBundle);
		context.startActivity(mIntent);

	}

	public static void Jump(Context context, Bundle mBundle, String type) {
		Intent mIntent = new Intent(context,
				SecondaryDetailsNewActivity.class);
		mIntent.putExtras(mBundle);
		mIntent.putExtra("type", type);
		context.startActivity(mIntent);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initParams() {
		// 获取 id
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// The caller's bundle must be present and carry "_id"; a launch without extras fails here
		// when getString is called on a null bundle.
		id = bundle.getString("_id");
		type = getIntent().getStringExtra("type");
		
	}

	@Override
	protected void initView() {
		setTitle("出售详情");
		tvRight.setVisibility(View.GONE);

	}

	@Override
	protected void findViewId() {
		View v=View.inflate(this, R.layout.activity_secondary_sold_new_details, null);
		addView(v);
		macheine_detail_title = (TextView) findViewById(R.id.macheine_detail_title);
		macheine_detail_time = (TextView) findViewById(R.id.macheine_detail_time);
		macheine_detail_infomation = (TextView) findViewById(R.id.macheine_detail_infomation);
		macheine_detail_xinghao = (TitleorTextView) findViewById(R.id.macheine_detail_xinghao);
		tv_device_addr = (TitleorTextView) findViewById(R.id.tv_device_addr);
		tv_buy_time = (TitleorTextView) findViewById(R.id.tv_buy_time);
		tv_rent_ton = (TitleorTextView) findViewById(R.id.tv_rent_ton);
		tv_rent_price = (TitleorTextView) findViewById(R.id.tv_rent_price);
		tv_rent_use_time = (TitleorTextView) findViewById(R.id.tv_rent_use_time);
		macheine_detail_contacter = (TitleorTextView) findViewById(R.id.macheine_detail_contacter);
		btn_shop_phone_num = (Button) findViewById(R.id.btn_shop_phone_num);
		detail_pic_gridview = (GridView) findViewById(R.id.detail_pic_gridview);
		
		// type is read here, so initParams must have run before this method.
		if (PelsaZoApplication.isTonShow(type)) {
			tv_rent_ton.setVisibility(View.VISIBLE);
			tv_rent_use_time.setVisibility(View.GONE);
		}else{
			tv_rent_ton.setVisibility(View.GONE);
			tv_rent_use_time.setVisibility(View.VISIBLE);

		}
		adapter = new RecruitPicAdapter(this);
		detail_pic_gridview.setAdapter(adapter);

		detail_pic_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// Opens the full-screen photo viewer at the tapped index, over the adapter's
				// current list.
				showpop(position, adapter.getList());
			}
		});

		if (type != null && type.equals("1")) {
		} else {
		}
	}

	@Override
	protected void initData() {
		getNetdata();
	}

	@Override
	protected void setListener() {
		iv_back.setOnClickListener(this);
		btn_shop_phone_num.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.btn_shop_phone_num:
			// Example: phone_status "1" and alliance "35" give 35 >= 20, so the coin confirmation
			// appears; with alliance "5" the application's own dialog is shown instead.
			if (!TextUtils.isEmpty(phoneNum)) {
				if(phone_status.equals("0")){
					PelsaZoApplication.showPhoneDialog(phoneNum, this);
				}else{
					if(alliance>=20){
						showDialog(this);
					}else{
						PelsaZoApplication.showDialog(this);
						
					}
				}
			}
			break;
		}

	}

	@Override
	public void setDetailsData(ManchineDetailsBean detailsBean) {
		if (detailsBean != null && detailsBean.data != null) {
			ManchineDetailsBean.Data bean = detailsBean.data;
			// Read before any view is filled, so the phone button's branch follows this response
			// even if a later view update throws.
			phone_status = detailsBean.data.phone_status;
			try {
				alliance = Integer.parseInt(detailsBean.data.alliance);
			} catch (Exception e) {
				e.printStackTrace();
			}
			macheine_detail_title.setText(bean.title);
			macheine_detail_time.setText("发布时间： " + bean.dateline);
			macheine_detail_xinghao.setContentText(bean.device_model);
			tv_device_addr.setContentText(bean.addr_province
					+ bean.addr_city + bean.addr_region);
			tv_buy_time.setContentText(bean.buy_time);
			// A device_status of "1" shows the price as negotiable instead of the numeric price
			// followed by the ten-thousand-yuan unit.
			if(bean.device_status.equals("1")){
				tv_rent_price.setContentText("面议");
			}else{
				tv_rent_price.setContentText(bean.price + "万元");
			}
			macheine_detail_infomation.setText(bean.device_info);
			macheine_detail_contacter.setContentText(bean.contacter);
			this.phoneNum = bean.phone;
			
			if (PelsaZoApplication.isTonShow(type)) {
				tv_rent_ton.setVisibility(View.VISIBLE);
				tv_rent_use_time.setVisibility(View.GONE);
				// The tonnage value is shown with a ton suffix.
				tv_rent_ton.setContentText(bean.tonnage + "吨");
			}else{
				tv_rent_ton.setVisibility(View.GONE);
				tv_rent_use_time.setVisibility(View.VISIBLE);
				try {
					// year and month are used as indexes into the application's lookup arrays. A
					// non-numeric value is caught below and leaves the use-time row unchanged; an
					// index past an array's end is not caught here and reaches the catch around
					// the setDetailsData call in getNetdata.
					String year = PelsaZoApplication.secondary_buy_year[Integer.parseInt(bean.year)];
					String month = PelsaZoApplication.secondary_buy_month[Integer.parseInt(bean.month)];
					// Index 6 shows the year entry alone, without a month appended.
					if(Integer.parseInt(bean.year)==6){
						tv_rent_use_time.setContentText(year);
					}else{
						tv_rent_use_time.setContentText(year+month);
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				
			}
			
			// findViewId normally creates the adapter, so this branch is the one that loads the
			// images.
			if (adapter != null) {
				adapter.refresh(bean.images);
			} else {
				adapter = new RecruitPicAdapter(this);
				detail_pic_gridview.setAdapter(adapter);
			}

		}
	}

	public void getNetdata() {
		// Reuses one dialog across requests: an existing one is cancelled and shown again, and a
		// new one is built only on the first call.
		if (ld != null) {
			ld.cancel();
		} else {
			ld = new IssLoadingDialog(this);
		}
		ld.show();
		String userid = SharedPreferencesUtil.getInstance(this).getLoginId();
		// Sends the listing id together with the logged-in user id stored in shared preferences.
		ScondarySoldNewDetailsTask task = new ScondarySoldNewDetailsTask(this,
				new NetRequetCallBack<ManchineDetailsBean>() {

					@Override
					public void onSuccess(
							ResponseInfo<ManchineDetailsBean> responseInfo,
							ManchineDetailsBean manchineDetailsBean,
							boolean success, HttpException exception,
							String Message) {
						if (ld != null) {
							ld.cancel();
						}
						// Both callbacks close the loading dialog, but only a successful response
						// updates the screen; failures leave the views empty.
						if (success) {
							try {
								setDetailsData(manchineDetailsBean);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onNetWorkerror(String message) {
						if (ld != null) {
							ld.cancel();
						}
					}
				}, id, userid);
		task.exec();

	}
	
	private void showpop(int position, List<String> mlist) {
		PhotoVewActivity.buildIntent(this, position, mlist, 0);
	}
	
	/**
	 * Runs when the user continues past the coin confirmation and requests the deduction for this
	 * listing before the number is revealed.
	 */
	private void getUniconCoindata() {
		if (ld != null) {
			ld.cancel();
		} else {
			ld = new IssLoadingDialog(this);
		}
		ld.show();
		String userid = SharedPreferencesUtil.getInstance(this).getLoginId();
		UniconDeductionsTask task = new UniconDeductionsTask(this,
				new NetRequetCallBack<SucGeneralBean>() {

					@Override
					public void onSuccess(
							ResponseInfo<SucGeneralBean> responseInfo,
							SucGeneralBean manchineDetailsBean,
							boolean success, HttpException exception,
							String Message) {
						if (ld != null) {
							ld.cancel();
						}
						if (success) {
							// Only the "0000" error code counts as a completed deduction and opens
							// the phone dialog; any other code shows the server's message in a
							// toast for 1000 ms.
							if(manchineDetailsBean.error_code.equals("0000")){
									PelsaZoApplication.showPhoneDialog(phoneNum, SecondaryDetailsNewActivity.this);
							}else{
									ToastAlone.showToast(SecondaryDetailsNewActivity.this,
											manchineDetailsBean.msg, 1000);
							}
						}
					}

					@Override
					public void onNetWorkerror(String message) {
						if (ld != null) {
							ld.cancel();
						}
					}
				}, id, 1,userid);
		task.exec();
	}
	
	/**
	 * Shown only when alliance is at least 20, and its text states that 20 alliance coins will be
	 * spent.
	 */
	private void showDialog(Context context) {
		DialogViews_Technician tDialog = new DialogViews_Technician(
				(Activity) context, true, new DialogViews_Technician.DialogViews_Tech() {

					@Override
					public void doOk() {
					
					}

					// Only this callback, bound to the button labelled "继续" (continue), starts the
					// deduction request, while doOk does nothing.
					@Override
					public void doCancle() {
						getUniconCoindata();
					}

				});
		tDialog.setCancel("取消");
		tDialog.setOk("继续");
		tDialog.setContentText("此操作将消耗20个联盟币");
		tDialog.show();

	}
}
