/*
 * Screen for posting a wanted listing. The user fills text fields, picks a location through an
 * area dialog, and picks year, month and price options from three drop-down popups; the chosen
 * positions are kept in year_type, month_type and price_type. While the stored login state is 1,
 * the submit button runs two validation passes, packs the fields into a sixteen-entry string array
 * and sends it with ScondaryWantedNewTask. The back arrow, the back key and a successful post each
 * set result code 1888, with flags telling the caller whether a post succeeded.
 */
package com.pelsazo.module.secondary.activity;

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
import com.pelsazo.PelsaZoApplication;
import com.pelsazo.R;
import com.pelsazo.TitleActivity;
import com.pelsazo.bean.BaseDomain;
import com.pelsazo.dialog.IssLoadingDialog;
import com.pelsazo.module.common.adapter.ColumnListAdapter;
import com.pelsazo.module.machine.utils.StaticClass;
import com.pelsazo.module.secondary.task.ScondaryWantedNewTask;
import com.pelsazo.net.NetRequetCallBack;
import com.pelsazo.utils.SharedPreferencesUtil;
import com.pelsazo.utils.ToastAlone;
import com.pelsazo.view.TitleorEditView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public class SecondaryWantedActivity extends TitleActivity implements View.OnClickListener {
	private TitleorEditView macheine_ren_phone, macheine_ren_lianxiren, machine_ren_xinghang;
	private View view_sold_ton, view_sold_use_time_year;
	private EditText machine_ren_xiangqing, et_rent_issue_num;
	private String mobile, user_id;
	private EditText et_rent_issue_date_choose, et_rent_ton_choose;
	private Button macheine_ren_btn;
	private LinearLayout ll_sold_choose_addr;
	private TextView tv_sold_choose_addr;
	/**
	 * Set only by the area dialog callback. They stay null until a place is picked and are sent as
	 * they are in the submit array.
	 */
	private String region, city, province;
	private TitleorEditView machine_ren_title;
	private LinearLayout ll_sold_use_time_year, ll_sold_use_time_month, ll_rent_date_type_issue, ll_sold_use_year_all, ll_sold_ton_all;
	private TextView tv_sold_use_time_year, tv_sold_use_time_month;
	private TextView tv_rent_date_choose_issue;
	/**
	 * Refreshed in onResume. Submit goes ahead only when this equals 1; otherwise a tap on the
	 * button does nothing.
	 */
	private int loginState = 0;
	/**
	 * Read from the launching intent. It decides whether the ton row or the year/month rows show
	 * and whether ton is required, and it is sent as the second submit entry.
	 */
	private String info_type;
	/**
	 * Zero-based positions picked in the three popups, sent as strings. month_type is forced back
	 * to 0 when year position 6 is picked; price_type 0 makes the price text required.
	 */
	private int year_type = 0;
	private int month_type = 0;
	private int price_type = 0;

	/**
	 * Starts without extras, so info_type is null on this path.
	 */
	public static void Jump(Context context) {
		Intent intent = new Intent(context, SecondaryWantedActivity.class);
		context.startActivity(intent);
	}

	/**
	 * A plain start, so no result is delivered back to the caller.
	 */
	public static void Jump(Context context, String info_type, String id) {
		Intent intent = new Intent(context, SecondaryWantedActivity.class);
		intent.putExtra("info_type", info_type);
		intent.putExtra("id", id);
		context.startActivity(intent);
	}

	/**
	 * Uses 1888 as the request code, the same number this screen passes to setResult. The caller's
	 * onActivityResult can match on it and read the flag and typetab extras.
	 */
	public static void Jump(Activity context, String info_type) {
		Intent intent = new Intent(context, SecondaryWantedActivity.class);
		intent.putExtra("info_type", info_type);
		context.startActivityForResult(intent, 1888);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initParams() {
		info_type = getIntent().getStringExtra("info_type");
	}

	/**
	 * Needs findViewId and initParams to have run, since it toggles views they found based on
	 * info_type. When isTonShow is true, the ton row and its divider show and the year rows hide;
	 * otherwise the reverse.
	 */
	@Override
	protected void initView() {
		this.setTitle(getResources().getString(R.string.machine_issue_title));
		tvRight.setVisibility(View.GONE);
		if (PelsaZoApplication.isTonShow(info_type)) {
			ll_sold_use_year_all.setVisibility(View.GONE);
			view_sold_use_time_year.setVisibility(View.GONE);
			ll_sold_ton_all.setVisibility(View.VISIBLE);
			view_sold_ton.setVisibility(View.VISIBLE);
		} else {
			ll_sold_use_year_all.setVisibility(View.VISIBLE);
			view_sold_use_time_year.setVisibility(View.VISIBLE);
			ll_sold_ton_all.setVisibility(View.GONE);
			view_sold_ton.setVisibility(View.GONE);
		}

	}

	@Override
	protected void findViewId() {
		// Must come before the lookups below, which search the views this call adds.
		this.addView(View.inflate(this, R.layout.activity_secondary_wanted, null));
		macheine_ren_phone = (TitleorEditView) findViewById(R.id.macheine_ren_phone);
		macheine_ren_lianxiren = (TitleorEditView) findViewById(R.id.macheine_ren_lianxiren);
		machine_ren_xinghang = (TitleorEditView) findViewById(R.id.machine_ren_xinghang);
		view_sold_ton = findViewById(R.id.view_sold_ton);
		view_sold_use_time_year = findViewById(R.id.view_sold_use_time_year);
		machine_ren_title = (TitleorEditView) findViewById(R.id.machine_ren_title);
		machine_ren_xiangqing = (EditText) findViewById(R.id.machine_ren_xiangqing);
		et_rent_issue_num = (EditText) findViewById(R.id.et_rent_issue_num);
		et_rent_issue_date_choose = (EditText) findViewById(R.id.et_rent_issue_date_choose);
		et_rent_ton_choose = (EditText) findViewById(R.id.et_rent_ton_choose);
		macheine_ren_btn = (Button) findViewById(R.id.macheine_ren_btn);
		ll_sold_choose_addr = (LinearLayout) findViewById(R.id.ll_sold_choose_addr);
		tv_sold_choose_addr = (TextView) findViewById(R.id.tv_sold_choose_addr);
		ll_sold_use_time_year = (LinearLayout) findViewById(R.id.ll_sold_use_time_year);
		ll_sold_use_time_month = (LinearLayout) findViewById(R.id.ll_sold_use_time_month);
		ll_sold_use_year_all = (LinearLayout) findViewById(R.id.ll_sold_use_year_all);
		ll_rent_date_type_issue = (LinearLayout) findViewById(R.id.ll_rent_date_type_issue);
		ll_sold_ton_all = (LinearLayout) findViewById(R.id.ll_sold_ton_all);
		// Only limits the keyboard to digits; the phone format is still checked by checkPhone on
		// submit.
		macheine_ren_phone.setInputType(InputType.TYPE_CLASS_NUMBER);
		tv_sold_use_time_year = (TextView) findViewById(R.id.tv_sold_use_time_year);
		tv_sold_use_time_month = (TextView) findViewById(R.id.tv_sold_use_time_month);
		tv_rent_date_choose_issue = (TextView) findViewById(R.id.tv_rent_date_choose_issue);
	}

	/**
	 * Builds the three popups and the area data. onClick calls isShowing on the popups, so this
	 * must run before any row tap.
	 */
	@Override
	protected void initData() {
		initPopupWindow();
		initPopupWindowDate();
		initPopupWindowPrice();
		setUpData();
	}

	@Override
	protected void setListener() {
		iv_back.setOnClickListener(this);
		macheine_ren_btn.setOnClickListener(this);
		ll_sold_choose_addr.setOnClickListener(this);
		ll_sold_use_time_year.setOnClickListener(this);
		ll_sold_use_time_month.setOnClickListener(this);
		ll_rent_date_type_issue.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Login data is read again on every resume, so a login done on another screen while this
		// one was paused counts for the next submit.
		mobile = SharedPreferencesUtil.getInstance(this).getPhone();
		user_id = SharedPreferencesUtil.getInstance(this).getLoginId();
		loginState = SharedPreferencesUtil.getInstance(this).getLoginState();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Back arrow: reports flag false and typetab "0" under code 1888, the same result the back
		// key sends.
		case R.id.iv_back:
			Intent intent = new Intent();
			intent.putExtra("flag", false);
			intent.putExtra("typetab", "0");
			setResult(1888, intent);
			this.finish();
			break;
		// Tapping the price row toggles its popup: a second tap while it is showing closes it.
		case R.id.ll_rent_date_type_issue:

			if (pwMyPopWindow_price.isShowing()) {
				dismissPopWindow(pwMyPopWindow_price);
			} else {
				int[] location = new int[2];
				v.getLocationOnScreen(location); // 获取点击的坐标 参数就是一个数组
				// Opens the popup at the row's left edge, just under it. A row at screen y 300
				// with height 48 puts the popup top at y 348.
				pwMyPopWindow_price.showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1] + ll_rent_date_type_issue.getHeight());
			}
			break;
		// A null array from onSubmit means a check failed and a toast was already shown, so no
		// request is sent.
		case R.id.macheine_ren_btn:
			if (loginState == 1) {
				String[] strings = onSubmit();
				if (strings != null) {
					getNetData(strings);
				}
			}
			break;
		case R.id.ll_sold_choose_addr:
			// The soft keyboard is hidden before the area dialog opens so it does not cover the
			// dialog.
			InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			new AreasChooseDialogUtil(SecondaryWantedActivity.this, new AreasChooseDialogUtil.OnItemClickLinter() {

				@Override
				public void onItemClickLinter(String provinceName, String cityName, String regionName) {
					// The label shows the three names joined with no separator, and the same three
					// names are stored for submission.
					tv_sold_choose_addr.setText(provinceName + cityName + regionName);
					region = regionName;
					city = cityName;
					province = provinceName;
				}
			}, mAreasManagerData);

			break;
		// Year row: same toggle and below-the-row placement as the price row.
		case R.id.ll_sold_use_time_year:

			if (pwMyPopWindow.isShowing()) {
				dismissPopWindow(pwMyPopWindow);
			} else {
				int[] location = new int[2];
				v.getLocationOnScreen(location); // 获取点击的坐标 参数就是一个数组
				pwMyPopWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1] + ll_sold_use_time_year.getHeight());
			}

			break;
		// Month row: same toggle; this row is hidden when year position 6 is picked.
		case R.id.ll_sold_use_time_month:

			if (pwMyPopWindow_date.isShowing()) {
				dismissPopWindow(pwMyPopWindow_date);
			} else {
				int[] location = new int[2];
				v.getLocationOnScreen(location); // 获取点击的坐标 参数就是一个数组
				pwMyPopWindow_date.showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1] + ll_sold_use_time_month.getHeight());
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Checks run in a fixed order, and only the first failure's message is returned; an empty
	 * string means every check passed. Ton is required only when isTonShow(info_type) holds, and
	 * the price text only when price_type is 0.
	 */
	public String IschieckEdit() {
		String content = "";
		if (machine_ren_title.isEditContent()) {
			content = "标题不能为空";
		} else if (machine_ren_xinghang.isEditContent()) {
			content = "型号不能为空";
		} else if (TextUtils.isEmpty(tv_sold_choose_addr.getText().toString())) {
			content = "设备所在地不能为空";
		} else if (PelsaZoApplication.isTonShow(info_type) && TextUtils.isEmpty(et_rent_ton_choose.getText().toString())) {
			content = "吨位不能为空";
		} else if (price_type == 0 && TextUtils.isEmpty(et_rent_issue_date_choose.getText().toString())) {
			content = "报价不能为空";
		} else if (TextUtils.isEmpty(et_rent_issue_num.getText().toString())) {
			content = "数量不能为空";
		} else if (machine_ren_xiangqing.getText().toString().trim().equals("")) {
			content = "详细不能为空";
		} else if (macheine_ren_phone.isEditContent()) {
			content = "手机号不能为空";
		} else if (macheine_ren_lianxiren.isEditContent()) {
			content = "联系人不能为空";
		}
		return content;

	}

	/**
	 * Second pass, reached only after IschieckEdit passes. It checks the phone format, then checks
	 * the contact name against a size limit of 7 and the model against 14, and returns the first
	 * failing message or an empty string.
	 */
	public String IschieckContent() {
		String content = "";
		String lianxiren = macheine_ren_lianxiren.getEditContent();
		String phone = macheine_ren_phone.getEditContent();
		String xinghang = machine_ren_xinghang.getEditContent();
		if (!StaticClass.checkPhone(phone)) {
			content = "您输入的联系电话不正确";
		} else if (StaticClass.checkSize(lianxiren, 7)) {
			content = "您输入的联系人名称过长";
		} else if (StaticClass.checkSize(xinghang, 14)) {
			content = "您输入的型号名称过长";
		}
		return content;

	}

	/**
	 * Shows a long toast with the first failing message from either pass and returns null; it
	 * returns the filled array only when both passes give empty strings.
	 */
	public String[] onSubmit() {
		String[] ss = null;
		String tishiContent = IschieckEdit();
		if (tishiContent.length() > 0) {
			Toast.makeText(SecondaryWantedActivity.this, tishiContent, Toast.LENGTH_LONG).show();
		} else {
			String tishiContent2 = IschieckContent();
			if (tishiContent2.length() > 0) {
				Toast.makeText(SecondaryWantedActivity.this, tishiContent2, Toast.LENGTH_LONG).show();
			} else {
				ss = getIssueBean();

			}
		}
		return ss;
	}

	/**
	 * Positions are fixed: user_id, info_type, title, model, province, city, region, ton, year,
	 * month, price, price type, count, detail, contact, phone. The three type indexes become
	 * strings, so year_type 3 is sent as "3".
	 */
	public String[] getIssueBean() {
		String uname = machine_ren_title.getEditContent();
		String device_model = machine_ren_xinghang.getEditContent();
		String ton = et_rent_ton_choose.getText().toString();
		String price = et_rent_issue_date_choose.getText().toString().trim();
		String xiangqing = machine_ren_xiangqing.getText().toString().trim();
		String lianxiren = macheine_ren_lianxiren.getEditContent();
		String phone = macheine_ren_phone.getEditContent();
		String num = et_rent_issue_num.getText().toString().trim();

		return new String[] { user_id, info_type, uname, device_model, province, city, region, ton, year_type + "", month_type + "", price, price_type + "",
				num, xiangqing, lianxiren, phone };
	}

	/**
	 * Reuses the loading dialog field: an existing one is cancelled and shown again, otherwise a
	 * new one is created, so one dialog serves every submit. Both callbacks cancel it before
	 * reporting.
	 */
	public void getNetData(String[] strings) {
		if (ld != null) {
			ld.cancel();
		} else {
			ld = new IssLoadingDialog(this);
		}
		ld.show();
		ScondaryWantedNewTask task = new ScondaryWantedNewTask(this, new NetRequetCallBack<BaseDomain>() {

			@Override
			public void onSuccess(ResponseInfo<BaseDomain> responseInfo, BaseDomain baseDomain, boolean isSuccess, HttpException error, String Message) {
				if (ld != null) {
					ld.cancel();
				}
				if (isSuccess) {
					if (baseDomain != null) {
						// Only error_code "0000" counts as posted. That case returns flag true and
						// typetab "1" under 1888 and closes the screen; any other code shows the
						// server's msg. If isSuccess holds but baseDomain is null, nothing is
						// shown.
						if (baseDomain.error_code != null && baseDomain.error_code.equals("0000")) {
							// 发布成功
							Toast.makeText(SecondaryWantedActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
							Intent intent = new Intent();
							intent.putExtra("typetab", "1");
							intent.putExtra("flag", true);
							setResult(1888, intent);
							finish();
						} else {
							ToastAlone.showToast(SecondaryWantedActivity.this, baseDomain.msg, Toast.LENGTH_SHORT);
						}
					}
				} else {
					// isSuccess false: a fixed failure toast; the screen stays open so the user
					// can retry.
					Toast.makeText(SecondaryWantedActivity.this, "服务器异常，发布失败", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onNetWorkerror(String message) {
				if (ld != null) {
					ld.cancel();
				}
				ToastAlone.showToast(SecondaryWantedActivity.this, "发布失败，请核对您输入的内容", Toast.LENGTH_SHORT);
			}
		}, strings);
		// Starts the request; the outcome arrives only through the callback above.
		task.exec();
	}

	/**
	 * Only the first back-key event (repeat count 0) sets the 1888 result with flag false and
	 * typetab "0" and finishes. Every key event is then still passed to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			Intent intent = new Intent();
			intent.putExtra("flag", false);
			intent.putExtra("typetab", "0");
			setResult(1888, intent);
			this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The popups are built in initData. layout, lvPopupList and columnListAdapter are shared
	 * fields that each of the three builders assigns again, so after initData they refer to the
	 * price popup's views.
	 */
	private PopupWindow pwMyPopWindow_date, pwMyPopWindow_price;
	/**
	 * Province data loaded by setUpData and handed to each area dialog.
	 */
	private AreasManagerData mAreasManagerData;
	private View layout;
	private ListView lvPopupList;
	private View popupWindowView;
	private PopupWindow pwMyPopWindow;
	private ColumnListAdapter columnListAdapter;

	/**
	 * Builds the year drop-down from secondary_buy_year. A new pick stores its position in
	 * year_type and shows its label.
	 */
	@SuppressLint("InflateParams")
	private void initPopupWindow() {
		// PopupWindow浮动下拉框布局
		layout = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.task_detail_popupwindow, null);
		lvPopupList = (ListView) layout.findViewById(R.id.lv_popup_list);
		pwMyPopWindow = new PopupWindow(layout);
		pwMyPopWindow.setFocusable(true);
		pwMyPopWindow.setOutsideTouchable(true);
		columnListAdapter = new ColumnListAdapter(this);
		lvPopupList.setAdapter(columnListAdapter);
		columnListAdapter.setItemList(PelsaZoApplication.secondary_buy_year);
		lvPopupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				dismissPopWindow(pwMyPopWindow);
				// Picking the label already shown changes nothing, so state only moves on a new
				// choice.
				if (!tv_sold_use_time_year.getText().toString().equals(PelsaZoApplication.secondary_buy_year[position].toString())) {
					year_type = position;
					tv_sold_use_time_year.setText(PelsaZoApplication.secondary_buy_year[position].toString());
					// Position 6 hides the month row, sets its label to a fixed text and resets
					// month_type to 0. Any other position shows the month row again without
					// touching month_type.
					if (year_type == 6) {
						ll_sold_use_time_month.setVisibility(View.GONE);
						tv_sold_use_time_month.setText("不限");
						month_type = 0;
					} else {
						ll_sold_use_time_month.setVisibility(View.VISIBLE);
					}

				}

			}

		});

		// 设置自定义布局的高和宽
		lvPopupList.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		// Width comes from the same unconstrained measure, so the popup is as wide as the list
		// measured itself.
		pwMyPopWindow.setWidth(lvPopupList.getMeasuredWidth());
		// Measuring with UNSPECIFIED sets no size limit, so the list reports about one row. Height is
		// that row times the entry count: 40px rows and 7 entries give 280px.
		pwMyPopWindow.setHeight(lvPopupList.getMeasuredHeight() * PelsaZoApplication.secondary_buy_year.length);
		// With setOutsideTouchable, a background drawable (even a transparent one) is what lets a
		// PopupWindow close on outside touches on older Android versions.
		pwMyPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Empty listener: closing a popup changes no state.
		pwMyPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
			}
		});
	}

	/**
	 * Null-tolerant dismiss used by every close path in this class.
	 */
	public void dismissPopWindow(PopupWindow popupwindow) {
		if (popupwindow != null) {
			popupwindow.dismiss();
		}
	}

	/**
	 * All three popups are closed on pause so none stay showing once the screen leaves the
	 * foreground.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		dismissPopWindow(pwMyPopWindow);
		dismissPopWindow(pwMyPopWindow_date);
		dismissPopWindow(pwMyPopWindow_price);
	}

	/**
	 * Any touch-down that reaches the activity itself closes all three popups, then normal
	 * handling continues.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			dismissPopWindow(pwMyPopWindow);
			dismissPopWindow(pwMyPopWindow_date);
			dismissPopWindow(pwMyPopWindow_price);
			break;
		default:
			break;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Loads the province data for the area dialog into mAreasManagerData.
	 */
	private void setUpData() {
		mAreasManagerData = AreasManagerData.getAreasManagerData(this);
		mAreasManagerData.initProvinceDatas();
	}

	/**
	 * Month drop-down over secondary_buy_month, built like the year popup. A new pick stores
	 * month_type and shows its label.
	 */
	@SuppressLint("InflateParams")
	private void initPopupWindowDate() {
		// PopupWindow浮动下拉框布局
		layout = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.task_detail_popupwindow, null);
		lvPopupList = (ListView) layout.findViewById(R.id.lv_popup_list);
		pwMyPopWindow_date = new PopupWindow(layout);
		pwMyPopWindow_date.setFocusable(true);
		pwMyPopWindow_date.setOutsideTouchable(true);
		columnListAdapter = new ColumnListAdapter(this);
		lvPopupList.setAdapter(columnListAdapter);
		columnListAdapter.setItemList(PelsaZoApplication.secondary_buy_month);
		lvPopupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				dismissPopWindow(pwMyPopWindow_date);
				if (!tv_sold_use_time_month.getText().toString().equals(PelsaZoApplication.secondary_buy_month[position].toString())) {
					month_type = position;
					tv_sold_use_time_month.setText(PelsaZoApplication.secondary_buy_month[position].toString());

				}

			}

		});

		// 设置自定义布局的高和宽
		lvPopupList.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		pwMyPopWindow_date.setWidth(lvPopupList.getMeasuredWidth());
		// Same row-times-count sizing as the year popup, using the month list's length.
		pwMyPopWindow_date.setHeight(lvPopupList.getMeasuredHeight() * PelsaZoApplication.secondary_buy_month.length);
		pwMyPopWindow_date.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		pwMyPopWindow_date.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
			}
		});
	}

	/**
	 * Price drop-down over secondary_buy_price. A new pick stores price_type, updates the price
	 * text field and shows the label.
	 */
	@SuppressLint("InflateParams")
	private void initPopupWindowPrice() {
		// PopupWindow浮动下拉框布局
		layout = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.task_detail_popupwindow, null);
		lvPopupList = (ListView) layout.findViewById(R.id.lv_popup_list);
		pwMyPopWindow_price = new PopupWindow(layout);
		pwMyPopWindow_price.setFocusable(true);
		pwMyPopWindow_price.setOutsideTouchable(true);
		columnListAdapter = new ColumnListAdapter(this);
		lvPopupList.setAdapter(columnListAdapter);
		columnListAdapter.setItemList(PelsaZoApplication.secondary_buy_price);
		lvPopupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				dismissPopWindow(pwMyPopWindow_price);
				if (!tv_rent_date_choose_issue.getText().toString().equals(PelsaZoApplication.secondary_buy_price[position].toString())) {
					price_type = position;
					// Position 1 empties and disables the price text. Other positions enable it
					// again and leave any earlier text in place.
					if (position == 1) {
						et_rent_issue_date_choose.setText("");
						et_rent_issue_date_choose.setEnabled(false);
					} else {
						et_rent_issue_date_choose.setEnabled(true);
					}
					tv_rent_date_choose_issue.setText(PelsaZoApplication.secondary_buy_price[position].toString());

				}

			}

		});

		// 设置自定义布局的高和宽
		lvPopupList.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		pwMyPopWindow_price.setWidth(lvPopupList.getMeasuredWidth());
		// Height uses the price list's length with the same row-times-count sizing.
		pwMyPopWindow_price.setHeight(lvPopupList.getMeasuredHeight() * PelsaZoApplication.secondary_buy_price.length);
		pwMyPopWindow_price.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		pwMyPopWindow_price.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
			}
		});
	}

}
