/*
 * Runs an Android form screen where a signed-in user posts a machine-wanted listing: title, model,
 * area, entry time, price and its unit, duration and its unit, quantity, payment option, details,
 * contact and phone. Two popup lists set the unit state in date_type and price_type, and the three
 * payment rows set money_type. getIssueBean reads all three when it builds the request. A submit
 * tap runs onSubmit's two validation passes, then getIssueBean, which builds a 17-slot string
 * array and shows a loading dialog. issueImplement then submits, and onRersponse closes the dialog
 * and either finishes with a success result or shows an error toast.
 */
package com.pelsazo.module.machine.UI;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.pelsazo.AreasChooseDialogUtil;
import com.pelsazo.AreasManagerData;
import com.pelsazo.R;
import com.pelsazo.TitleActivity;
import com.pelsazo.bean.BaseDomain;
import com.pelsazo.dialog.IssLoadingDialog;
import com.pelsazo.module.common.adapter.ColumnListAdapter;
import com.pelsazo.module.machine.UI.uipersenter.IssueImplement;
import com.pelsazo.module.machine.UI.uipersenter.IssueInterface;
import com.pelsazo.module.machine.utils.StaticClass;
import com.pelsazo.utils.DateTimePickDialogUtilNew;
import com.pelsazo.utils.MyTextUtils;
import com.pelsazo.utils.SharedPreferencesUtil;
import com.pelsazo.utils.ToastAlone;
import com.pelsazo.view.TitleorEditView;
import com.pelsazo.view.TitleorTextView;

/**
 * Acts as both the click handler for its own views and the IssueInterface callback that the
 * IssueImplement presenter reports to.
 */
public class MachineWantedActivity extends TitleActivity implements View.OnClickListener,IssueInterface<BaseDomain>{
	

	private ListView lvPopupList;
	private PopupWindow pwMyPopWindow;// 只是一种提示框
	private PopupWindow pwMyPopWindow_date;// 只是一种提示框
	private ColumnListAdapter columnListAdapter;
	private TitleorEditView issue_title_name;
	private TitleorEditView issue_ren_xinghao;
	private TitleorTextView tv_device_addr_issue;
	private TitleorTextView tv_buy_time_issue;
	private TitleorEditView issue_contacter;
	private EditText issue_infomation;
	private TitleorEditView issue_phone;
	private Button issue_btn;
	private String province;
	private String city;
	private String region;
	private String user_id;
	private String info_type;
	private LinearLayout ll_rent_issue_price_type,ll_rent_date_type_issue;
	private EditText et_rent_price_choose_issue,et_rent_issue_date_choose,et_rent_issue_num;
	private LinearLayout ll_rent_issue_money,ll_rent_issue_end_money,ll_rent_issue_consult_money;
	private TextView tv_rent_date_choose_issue;
	private TextView tv_rent_price_choose;
	private int loginState = 0;// 1是登录，0是未登录
	private int money_type = 0;// 0 是定金，1是尾款
	private int price_type = 3;// 0 是面议，1 是月租金，2是天租金，3是台班，4是小时
	private int date_type = 2;// 0 是按月，1是按天 ，2是按台班，3是按小时
	private String mobile;// 登陆注册的手机号
	private View layout;
	private IssueImplement issueImplement;
	int lastX, lastY;
	/**
	 * Starts as the 台班 pair to match the default units; the date popup replaces it with one of the
	 * four unit arrays below, and index 0 is always 面议.
	 */
	private String[] price = {"面议","元/台班"};
	/**
	 * Its order matches date_type's codes, so a list position can be stored directly as date_type
	 * (position 2 is 台班, the default).
	 */
	private String[] price_date = {"月","天","台班","小时"};
	private String[] price_type_month ={"面议","元/月"};
	private String[] price_type_day ={"面议","元/天"};
	private String[] price_type_taiban ={"面议","元/台班"};
	private String[] price_type_hour ={"面议","元/小时"};
	/**
	 * Filled with province data in setUpData and handed to the area dialog in onClick.
	 */
	private AreasManagerData mAreasManagerData;
	
	/**
	 * Starts the screen without a result and without info_type, so the info_type slot in
	 * getIssueBean stays null on this path.
	 */
	public static void Jump(Context context,String params) {
		Intent intent = new Intent(context, MachineWantedActivity.class);
		intent.putExtra(ACTIVITY_PARAMS, params);
		context.startActivity(intent);
	}
	/**
	 * Starts the screen for a result with request code 1888; the screen answers with result code
	 * 1888 and a flag extra telling whether a post succeeded.
	 */
	public static void Jump(Activity context, String params,String info_type) {
		Intent intent = new Intent(context, MachineWantedActivity.class);
		intent.putExtra(ACTIVITY_PARAMS, params);
		intent.putExtra("info_type", info_type);
		context.startActivityForResult(intent, 1888);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built after super.onCreate, so the presenter gets whatever WhatType the base setup left;
		// initParams is the only place here that assigns it from the intent.
		issueImplement = new IssueImplement(this, this, WhatType);

	}
	@Override
	protected void initParams() {
		Intent intent = getIntent();
		WhatType = intent.getStringExtra(ACTIVITY_PARAMS);
		info_type = intent.getStringExtra("info_type");
		
	}

	@Override
	protected void initView() {
		setTitle(getResources().getString(R.string.machine_issue_title));
		tvRight.setVisibility(View.GONE);
	}

	@Override
	protected void findViewId() {
		addView(View.inflate(this, R.layout.activity_machine_wanted, null));
		issue_title_name = (TitleorEditView) findViewById(R.id.issue_title_name);// 标题
		issue_ren_xinghao = (TitleorEditView) findViewById(R.id.issue_ren_xinghao);// 型号
		tv_device_addr_issue = (TitleorTextView) findViewById(R.id.tv_device_addr_issue);// 施工地点
		tv_buy_time_issue = (TitleorTextView) findViewById(R.id.tv_buy_time_issue);// 进场时间
		issue_contacter = (TitleorEditView) findViewById(R.id.issue_contacter);// 联系人
		issue_infomation = (EditText) findViewById(R.id.re_detail_infomation);// 详情
		issue_phone = (TitleorEditView) findViewById(R.id.issue_phone);// 电话
		// The numeric class makes the phone field open a digit keyboard.
		issue_phone.setInputType(InputType.TYPE_CLASS_NUMBER);
		issue_btn = (Button) findViewById(R.id.issue_btn);
		ll_rent_issue_price_type = (LinearLayout) findViewById(R.id.ll_rent_issue_price_type);// 价格设备类型
		et_rent_price_choose_issue = (EditText) findViewById(R.id.et_rent_price_choose_issue);// 初始报价
		ll_rent_date_type_issue=(LinearLayout) findViewById(R.id.ll_rent_date_type_issue);// 设备时长类别
		tv_rent_date_choose_issue = (TextView) findViewById(R.id.tv_rent_date_choose_issue);//时长类别 月/天 

		tv_rent_price_choose = (TextView) findViewById(R.id.tv_rent_price_choose);// 类型报价单位
		
		et_rent_issue_date_choose = (EditText) findViewById(R.id.et_rent_issue_date_choose);// 工期（耗时）
		et_rent_issue_num = (EditText) findViewById(R.id.et_rent_issue_num);// 数量
		ll_rent_issue_money = (LinearLayout) findViewById(R.id.ll_rent_issue_money);// 定金价格
		ll_rent_issue_end_money = (LinearLayout) findViewById(R.id.ll_rent_issue_end_money);// 月/天尾款支付
		ll_rent_issue_consult_money = (LinearLayout) findViewById(R.id.ll_rent_issue_consult_money);// 面议
		
		
		// Matches the starting price_type 3 and date_type 2 (台班), as the layout shows the time unit.
		tv_rent_price_choose.setText("元/台班");
		
		issue_infomation.setHint("工程简介及设备需求");

	}

	@Override
	protected void initData() {

			// Both popups are built here, before any click can reach them. initPopupWindow runs
			// again each time a new duration unit is picked.
			initPopupWindow();//初始第一个单位的选择
			initPopupWindowDate();//初始化第二个时间类别的选择
			// Loads the area data before the address row can be tapped.
			setUpData();
			
	}

	@Override
	protected void setListener() {
		issue_btn.setOnClickListener(this);
		iv_back.setOnClickListener(this);
		tv_device_addr_issue.setOnClickListener(this);
		tv_buy_time_issue.setOnClickListener(this);
		ll_rent_issue_price_type.setOnClickListener(this);
		ll_rent_date_type_issue.setOnClickListener(this);
		ll_rent_issue_money.setOnClickListener(this);
		ll_rent_issue_end_money.setOnClickListener(this);
		ll_rent_issue_consult_money.setOnClickListener(this);
		 
	}
	/**
	 * Re-read on each resume, so loginState, user_id and mobile reflect the stored values whenever
	 * the screen returns to the front.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		mobile = SharedPreferencesUtil.getInstance(this).getPhone();
		user_id = SharedPreferencesUtil.getInstance(this).getLoginId();
		loginState = SharedPreferencesUtil.getInstance(this).getLoginState();
	}

	@Override
	public void onClick(View v) {
		String[] strings;
		DateTimePickDialogUtilNew dateTimePicKDialog;
		String buy_time;
		switch (v.getId()) {
		// Reports flag false with typetab "1" under result code 1888 before closing, the same
		// result the hardware back key sends.
		case R.id.iv_back:
			Intent intent = new Intent();
			intent.putExtra("flag",false);
			intent.putExtra("typetab", "1");
			setResult(1888, intent);
			finish();
			break;
		case R.id.issue_btn:
			// When not logged in the tap does nothing. When logged in, only a non-null onSubmit
			// result lets submitIssue run; null means a check failed or WhatType is not the
			// machine type.
			if (loginState == 1) {
				strings = onSubmit();
				if (strings != null) {
					issueImplement.submitIssue();
				}
			}
			break;
		case R.id.tv_device_addr_issue:// 施工地点
			// 隐藏软键盘
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// The keyboard is hidden first so the area dialog is not opened under it.
			inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			new AreasChooseDialogUtil(MachineWantedActivity.this,
					new AreasChooseDialogUtil.OnItemClickLinter() {

						@Override
						public void onItemClickLinter(String provinceName,
								String cityName, String regionName) {
							// Shows the three names joined and keeps each part apart, because
							// getIssueBean sends province, city and region as separate slots.
							tv_device_addr_issue.setContentText(provinceName
									+ cityName + regionName);
							region = regionName;
							city = cityName;
							province = provinceName;
						}
					}, mAreasManagerData);
			break;
		case R.id.tv_buy_time_issue:// 进场时间
			// The current entry time seeds the picker.
			buy_time = tv_buy_time_issue.getContentText();
			dateTimePicKDialog = new DateTimePickDialogUtilNew(
					this, buy_time);
			dateTimePicKDialog.dateTimePicKDialog(tv_buy_time_issue
					.getText());
			break;
		case R.id.ll_rent_date_type_issue://设备需求时长单位点击与屏幕显示

			if (pwMyPopWindow_date.isShowing()) {
				dismissPopWindow(pwMyPopWindow_date);
			} else {
				int[] location = new int[2];
				// Places the popup's top-left at the row's left edge and just below it: a row at
				// y=400 with height 120 opens the list at y=520.
				v.getLocationOnScreen(location);
				pwMyPopWindow_date.showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1]+ll_rent_date_type_issue.getHeight());
			}
			break;
		case R.id.ll_rent_issue_price_type://报价单位点击与屏幕显示
			
			if (pwMyPopWindow.isShowing()) {
				dismissPopWindow(pwMyPopWindow);
			} else {
				int[] location = new int[2];
				v.getLocationOnScreen(location);
				pwMyPopWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1]+ll_rent_issue_price_type.getHeight());
			}
			break;
		case R.id.ll_rent_issue_money:
			// The three payment rows act as one choice. The tapped row gets the pressed
			// background, the other two get the normal one, and money_type becomes 0, 1 or 2 for
			// the consult row.
			ll_rent_issue_money.setBackgroundResource(R.drawable.icon_rent_btn_bg_p);
			ll_rent_issue_end_money.setBackgroundResource(R.drawable.icon_rent_btn_bg_n);
			ll_rent_issue_consult_money.setBackgroundResource(R.drawable.icon_rent_btn_bg_n);
			money_type = 0;
			break;
			
		case R.id.ll_rent_issue_end_money:
			ll_rent_issue_money.setBackgroundResource(R.drawable.icon_rent_btn_bg_n);
			ll_rent_issue_end_money.setBackgroundResource(R.drawable.icon_rent_btn_bg_p);
			ll_rent_issue_consult_money.setBackgroundResource(R.drawable.icon_rent_btn_bg_n);
			money_type = 1;
			break;
		case R.id.ll_rent_issue_consult_money:
			ll_rent_issue_money.setBackgroundResource(R.drawable.icon_rent_btn_bg_n);
			ll_rent_issue_end_money.setBackgroundResource(R.drawable.icon_rent_btn_bg_n);
			ll_rent_issue_consult_money.setBackgroundResource(R.drawable.icon_rent_btn_bg_p);
			money_type = 2;
			break;
		}
	}


	/**
	 * 发布提交信息
	 */
	@Override
	public String[] onSubmit() {
		String tishiContent;
		String[] bean = null;

		// Each pass returns an empty string when all is well or the message of the first failure,
		// which is shown as a long toast before returning null.
		tishiContent = IschieckEdit();
		if (tishiContent.length() > 0) {
			Toast.makeText(this, tishiContent, Toast.LENGTH_LONG).show();
			return bean;
		}

		tishiContent = IschieckContent();
		if (tishiContent.length() > 0) {
			Toast.makeText(this, tishiContent, Toast.LENGTH_LONG).show();
			return bean;
		}
		// Reached only after both passes; this call also shows the loading dialog that onRersponse
		// later cancels.
		bean = getIssueBean();
		return bean;
	}


	@Override
	public void onRersponse(boolean resFlag, int code, BaseDomain baseDomain) {
		// The loading dialog is cancelled first, whatever the outcome.
		if (ld != null) {
			ld.cancel();
		}
		// Success needs all four: the request flag, HTTP code 200, a non-null body and error_code
		// "0000". Only then is flag true returned with result code 1888 and the screen closed.
		if (resFlag && code == 200) {
			if (baseDomain != null) {
				if (baseDomain.error_code.equals("0000")) {
					Intent intent = new Intent();
					intent.putExtra("flag", true);
					intent.putExtra("typetab", "1");
					setResult(1888, intent);
					finish();
					ToastAlone.showToast(this, "发布成功", Toast.LENGTH_SHORT);

				} else {
					ToastAlone.showToast(this, "发布失败，请核对您输入的内容",
							Toast.LENGTH_SHORT);
				}
			} else {
				ToastAlone.showToast(this, "服务器异常，发布失败",
						Toast.LENGTH_SHORT);
			}
		} else {
			ToastAlone.showToast(this, "服务器异常，发布失败",
					Toast.LENGTH_SHORT);
		}
	}

	/**
	 * 非空的检查
	 */
	public String IschieckEdit() {
		// Checks run in screen order and stop at the first failure. The price check is skipped
		// when price_type is 0 (面议), since that choice clears and disables the price field.
		String tishiContent = "";
		if (issue_title_name.isEditContent()) {
			tishiContent = "标题不能为空";
		} else if (issue_ren_xinghao.isEditContent()) {
			tishiContent = "型号不能为空";
		} else if (tv_device_addr_issue.isEditContent()) {
			tishiContent = "施工地点不能为空";
		} else if (tv_buy_time_issue.isEditContent()) {
			tishiContent = "进场时间不能为空";
		} else if (price_type != 0&&TextUtils.isEmpty(et_rent_price_choose_issue.getText().toString())) {
			tishiContent = "报价不能为空";
		}  else if (TextUtils.isEmpty(et_rent_issue_date_choose.getText().toString())) {
			tishiContent = "工期不能为空";
		}  else if (TextUtils.isEmpty(et_rent_issue_num.getText().toString())) {
			tishiContent = "数量不能为空";
		}else if (issue_infomation.getText().toString().trim().equals("")) {
			tishiContent = "详情不能为空";
		} else if (issue_contacter.isEditContent()) {
			tishiContent = "联系不能为空";
		} else if (issue_phone.isEditContent()) {
			tishiContent = "电话不能为空";
		}

		return tishiContent;

	}

	/**
	 * 相关的检查
	 */
	public String IschieckContent() {
		String tishiContent = "";
		String contacter = issue_contacter.getEditContent();
		String phone = issue_phone.getEditContent();
		// A contact name that checkSize flags against the limit 7 is rejected first. The phone is
		// checked only after the name passes.
		if (StaticClass.checkSize(contacter, 7)) {
			tishiContent = "您输入的联系人名称过长";
		} else if (!StaticClass.checkPhone(phone)) {
			tishiContent = "您输入的联系电话不正确";
		}
		return tishiContent;
	}

	public String[] getIssueBean() {
		// Reuses an existing dialog by cancelling it before showing it again; otherwise it creates
		// one. Either way the dialog is showing when this returns, including when WhatType does
		// not match and null comes back.
		if (ld != null) {
			ld.cancel();
		} else {
			ld = new IssLoadingDialog(this);
		}
		ld.show();
		String title = issue_title_name.getEditContent();// 标题
		String contacter = issue_contacter.getEditContent();// 联系人
		String infomation = issue_infomation.getText().toString().trim();// 详情
		String phone = issue_phone.getEditContent();
		String xinghao = issue_ren_xinghao.getEditContent();
		String buy_time_issue =tv_buy_time_issue.getContentText();
		String price_choose_issue =et_rent_price_choose_issue.getText().toString().trim();
		String date_choose_issue =et_rent_issue_date_choose.getText().toString().trim();
		String num_choose_issue =et_rent_issue_num.getText().toString().trim();
		String[] strings = null;
		// Only the machine type builds an array; any other WhatType returns null, and onClick then
		// skips submission.
		if (WhatType.equals(StaticClass.MACHINE_TYPE)) {
			// Each slot's meaning comes from its position, so reordering changes what the receiver
			// reads. The three codes are sent as text, for example date_type 2 becomes "2".
			// money_type can also be "2" after the consult row is tapped.
			strings = new String[] { user_id,// 用户ID
					info_type,// 供求
					title,// 标题
					xinghao,// 型号
					province,// 省---
					city,// 市---
					region,// 县---
					MyTextUtils.getTime(buy_time_issue),// 进场时间
					date_choose_issue,// 工期
					date_type+"",// 设备时效 0 是按月，1是按天，2是按台班，3是按小时
					price_choose_issue,// 起租报价
					price_type+"",// 设备报价 0 是面议，1 是月租金，2是天租金，3是台班，4是小时
					num_choose_issue,// 数量
					money_type+"",// 尾款支付 0 是定金，1是尾款
					infomation,// 内容
					contacter,// 联系人
					phone};// 联系电话
		}
		return strings;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press, not auto-repeats, sets the cancel result and closes the
		// screen.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			 Intent intent = new Intent();
				intent.putExtra("flag",false);
				intent.putExtra("typetab", "1");
				setResult(1888, intent);
				finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Both popups are closed when the screen leaves the foreground.
		dismissPopWindow(pwMyPopWindow);
		dismissPopWindow(pwMyPopWindow_date);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		// A touch that reaches the activity itself closes either popup.
		case MotionEvent.ACTION_DOWN:
			dismissPopWindow(pwMyPopWindow);
			dismissPopWindow(pwMyPopWindow_date);
			break;
		}
		return super.onTouchEvent(event);
	}
	
	private void setUpData() {
		mAreasManagerData = AreasManagerData.getAreasManagerData(MachineWantedActivity.this);
		mAreasManagerData.initProvinceDatas();
	}
	
	/**
	 * Accepts null, so it can be called before a popup exists.
	 */
	public void dismissPopWindow(PopupWindow popupwindow) {
		if (popupwindow != null) {
			popupwindow.dismiss();
		}
	}
	@SuppressLint("InflateParams")
	private void initPopupWindow() {
		// layout, lvPopupList and columnListAdapter are shared with initPopupWindowDate, so after
		// either method runs they point at the popup it built.
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout = inflater
				.inflate(R.layout.task_detail_popupwindow, null);
		lvPopupList = (ListView) layout.findViewById(R.id.lv_popup_list);
		pwMyPopWindow = new PopupWindow(layout);
		pwMyPopWindow.setFocusable(true);
		pwMyPopWindow.setOutsideTouchable(true);
		columnListAdapter = new ColumnListAdapter(this);
		lvPopupList.setAdapter(columnListAdapter);
		// Reads the current price array, so a rebuild after a unit change lists that unit's
		// labels.
		columnListAdapter.setItemList(price);
		lvPopupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				dismissPopWindow(pwMyPopWindow);
				// Picking the label already shown changes nothing.
				if(!tv_rent_price_choose.getText().toString().equals(price[position].toString())){
					
					// Index 0 is 面议 in every price array; it sets price_type 0, which IschieckEdit
					// uses to skip the price check.
					if(position == 0){
						price_type = position;
						//若是报价的单位选择面议则将文本框设置为不可编辑且内容为空
						et_rent_price_choose_issue.setText("");
						et_rent_price_choose_issue.setEnabled(false);
					}else{
						// The code comes from the label text. After the date popup picks 天, for
						// example, position 1 is "元/天" and gives price_type 2.
						if(price[position].toString().equals("元/月")){
							price_type = 1;
						}else if(price[position].toString().equals("元/天")){
							price_type = 2;
						}else if(price[position].toString().equals("元/台班")){
							price_type = 3;
						}else if(price[position].toString().equals("元/小时")){
							price_type = 4;
						}
						et_rent_price_choose_issue.setEnabled(true);
					}
					tv_rent_price_choose.setText(price[position].toString());
					
				}
			
			}
		});
		// Measured with no limits so the popup's width fits the list's own width.
		lvPopupList.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		pwMyPopWindow.setWidth(lvPopupList.getMeasuredWidth());
		// The height is one measured row times the item count; two entries give two rows.
		// Measuring with UNSPECIFIED sets no size limit.
		pwMyPopWindow.setHeight(lvPopupList.getMeasuredHeight() * price.length);
		// A background is set so touches outside close the window; it is fully transparent.
		pwMyPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		pwMyPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
			}
		});
		
	}

	@SuppressLint("InflateParams")
	private void initPopupWindowDate() {
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout = inflater
				.inflate(R.layout.task_detail_popupwindow, null);
		// Builds the duration-unit popup the same way as the price popup, over price_date's four
		// entries.
		lvPopupList = (ListView) layout.findViewById(R.id.lv_popup_list);
		pwMyPopWindow_date = new PopupWindow(layout);
		pwMyPopWindow_date.setFocusable(true);
		pwMyPopWindow_date.setOutsideTouchable(true);
		columnListAdapter = new ColumnListAdapter(this);
		lvPopupList.setAdapter(columnListAdapter);
		columnListAdapter.setItemList(price_date);
		lvPopupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				dismissPopWindow(pwMyPopWindow_date);
				if(!tv_rent_date_choose_issue.getText().toString().equals(price_date[position].toString())){
					// The position is stored as date_type directly. Picking 小时 gives date_type 3,
					// the hour price array, price_type 4 and the label "元/小时".
					date_type = position;
					tv_rent_date_choose_issue.setText(price_date[position].toString());
					if(date_type == 0){
						price = price_type_month;
						price_type =1;
					}else if(date_type ==1){
						price = price_type_day;
						price_type =2;
						}else if(date_type ==2){
							price = price_type_taiban;
							price_type = 3;
							}else if(date_type ==3){
								price = price_type_hour;
								price_type = 4;
								}
					// A new unit always selects the priced option, never 面议, so the price field is
					// enabled again even if 面议 had disabled it.
					et_rent_price_choose_issue.setEnabled(true);
					tv_rent_price_choose.setText(price[1].toString());
					// Rebuilds the price popup so its list shows the new unit's pair; the previous
					// price popup object is replaced.
					initPopupWindow();
				}
			}
		});
		lvPopupList.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		pwMyPopWindow_date.setWidth(lvPopupList.getMeasuredWidth());
		// Sized for four rows, one measured row per price_date entry.
		pwMyPopWindow_date.setHeight(lvPopupList.getMeasuredHeight() * price_date.length);
		pwMyPopWindow_date.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		pwMyPopWindow_date.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
			}
		});
	}

	
}
