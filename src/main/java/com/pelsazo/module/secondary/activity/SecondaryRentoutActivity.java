/*
 * Screen for composing a secondary-market rental listing: the user fills in title, model,
 * location, purchase time, price, tonnage or usage age, details, contact and photos, then submits.
 * Photos come back through onActivityResult, are downscaled and rewritten as JPEG files, and sit
 * in the grid adapter behind a placeholder entry at index 0. Three popup lists set the integer
 * indices year_type, month_type and price_type, which getIssueBean sends as strings. Submitting
 * runs IschieckEdit, then IschieckContent, then builds a fixed-order string array and hands it
 * with the photos to ScondaryRentoutNewTask. The back and success paths report to the caller with
 * result code 1888 and a flag extra.
 */
package com.pelsazo.module.secondary.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import android.widget.GridView;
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
import com.pelsazo.module.machine.adapter.PicAdapter;
import com.pelsazo.module.machine.bean.PicBean;
import com.pelsazo.module.machine.utils.StaticClass;
import com.pelsazo.module.maintain.activity.SelectPicActivity;
import com.pelsazo.module.maintain.utils.BitmapUtils;
import com.pelsazo.module.secondary.task.ScondaryRentoutNewTask;
import com.pelsazo.net.NetRequetCallBack;
import com.pelsazo.utils.BitmapCompressor;
import com.pelsazo.utils.DateTimePickDialogUtilNew;
import com.pelsazo.utils.MyTextUtils;
import com.pelsazo.utils.SharedPreferencesUtil;
import com.pelsazo.utils.ToastAlone;
import com.pelsazo.view.TitleorEditView;
import com.pelsazo.view.TitleorTextView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 二手刊登出租
 */
public class SecondaryRentoutActivity extends TitleActivity implements
		View.OnClickListener {

	private TitleorEditView machine_ren_title;
	private EditText machine_ren_xiangqing;
	private TitleorTextView tv_buy_time;
	private Button macheine_ren_btn;
	// 设备所在地
	private TitleorTextView machine_ren_address;
	private EditText et_rent_ton_choose;
	private TitleorEditView macheine_ren_phone, macheine_ren_lianxiren,
			machine_ren_xinghang;
	private GridView pic_gridview;
	private PicAdapter adapter;
	private String info_type;
	private View view_sold_use_time_year, view_sold_ton;
	private EditText et_rent_issue_date_choose;
	private TextView tv_sold_use_time_year, tv_sold_use_time_month;
	private TextView tv_rent_date_choose_issue;//价格单位
	/**
	 * Region, city and province are filled only by the area dialog callback and stay null until an
	 * area is picked.
	 */
	private String region;// 区/县
	private String city;// 市
	private String province;// 省
	private String user_id;
	private AreasManagerData mAreasManagerData;
	private String mobile;
	/**
	 * Refreshed in onResume; only the value 1 lets the submit button send a request.
	 */
	private int loginState = 0;

	private View layout;
	private LinearLayout ll_sold_use_time_year, ll_sold_use_time_month,
			ll_sold_use_year_all, ll_sold_ton_all, ll_rent_date_type_issue;
	/**
	 * Popups for usage years, months and price unit, built in initData and toggled by taps on
	 * their rows.
	 */
	private PopupWindow pwMyPopWindow;
	private PopupWindow pwMyPopWindow_date;
	private PopupWindow pwMyPopWindow_price;
	private ListView lvPopupList;
	/**
	 * Usage-year labels; the picked index, not the text, is submitted as year_type, and the last
	 * index hides the month row.
	 */
	private String[] year = { "1年以下", "1年", "2年", "3年", "4年", "5年", "5年以上" };
	/**
	 * Month labels; index 0 stands for no limit and is the value month_type is reset to.
	 */
	private String[] month = { "不限", "1个月", "2个月", "3个月", "4个月", "5个月", "6个月",
			"7个月", "8个月", "9个月", "10个月", "11个月" };
	private ColumnListAdapter columnListAdapter;

	/**
	 * Selected indices into year, month and the shared price list. All start at 0, and a
	 * price_type of 0 makes the price box required.
	 */
	private int year_type = 0;
	private int month_type = 0;
	private int price_type = 0;

	private View popupWindowView;

	/**
	 * Starts the screen without an info_type extra and without expecting a result, so initParams
	 * reads null.
	 */
	public static void Jump(Context context) {
		Intent mIntent = new Intent(context, SecondaryRentoutActivity.class);
		context.startActivity(mIntent);
	}

	/**
	 * Starts the screen with request code 1888. The caller gets the flag and typetab extras
	 * through setResult(1888, ...) on back or on a successful submit.
	 */
	public static void Jump(Activity context, String info_type) {
		Intent mIntent = new Intent(context, SecondaryRentoutActivity.class);
		mIntent.putExtra("info_type", info_type);
		context.startActivityForResult(mIntent, 1888);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Reads the listing type that chooses which rows initView shows, drives the tonnage check in
	 * IschieckEdit, and becomes the second element of the submitted array.
	 */
	protected void initParams() {
		info_type = getIntent().getStringExtra("info_type");
	}

	/**
	 * Needs findViewId to have assigned the layout fields and initParams to have set info_type.
	 * When isTonShow is true the tonnage row replaces the usage-years row; otherwise the reverse.
	 */
	protected void initView() {
		setTitle(getResources().getString(R.string.machine_issue_title));
		tvRight.setVisibility(View.GONE);
		tvRight.setVisibility(View.GONE);
		if(PelsaZoApplication.isTonShow(info_type)){
			ll_sold_use_year_all.setVisibility(View.GONE);
			view_sold_use_time_year.setVisibility(View.GONE);
			ll_sold_ton_all.setVisibility(View.VISIBLE);
			view_sold_ton.setVisibility(View.VISIBLE);
		}else{
			ll_sold_use_year_all.setVisibility(View.VISIBLE);
			view_sold_use_time_year.setVisibility(View.VISIBLE);
			ll_sold_ton_all.setVisibility(View.GONE);
			view_sold_ton.setVisibility(View.GONE);
		}
	}

	/**
	 * Inflates the form layout into the title activity's container and binds each row, switching
	 * the phone field to numeric input.
	 */
	protected void findViewId() {
		addView(View.inflate(this, R.layout.activity_secondary_sold, null));
		pic_gridview = (GridView) findViewById(R.id.pic_gridview);
		macheine_ren_phone = (TitleorEditView) findViewById(R.id.macheine_ren_phone);
		macheine_ren_lianxiren = (TitleorEditView) findViewById(R.id.macheine_ren_lianxiren);
		machine_ren_xinghang = (TitleorEditView) findViewById(R.id.machine_ren_xinghang);
		view_sold_ton = findViewById(R.id.view_sold_ton);
		view_sold_use_time_year = findViewById(R.id.view_sold_use_time_year);
		machine_ren_title = (TitleorEditView) findViewById(R.id.machine_ren_title);
		machine_ren_xiangqing = (EditText) findViewById(R.id.machine_ren_xiangqing);
		et_rent_ton_choose = (EditText) findViewById(R.id.et_rent_ton_choose);
		macheine_ren_btn = (Button) findViewById(R.id.macheine_ren_btn);
		ll_rent_date_type_issue = (LinearLayout) findViewById(R.id.ll_rent_date_type_issue);
		machine_ren_address = (TitleorTextView) findViewById(R.id.tv_device_addr);
		tv_buy_time = (TitleorTextView) findViewById(R.id.tv_buy_time);
		ll_sold_use_time_year = (LinearLayout) findViewById(R.id.ll_sold_use_time_year);
		ll_sold_use_time_month = (LinearLayout) findViewById(R.id.ll_sold_use_time_month);
		ll_sold_use_year_all = (LinearLayout) findViewById(R.id.ll_sold_use_year_all);
		ll_sold_ton_all = (LinearLayout) findViewById(R.id.ll_sold_ton_all);
		macheine_ren_phone.setInputType(InputType.TYPE_CLASS_NUMBER);
		et_rent_issue_date_choose = (EditText) findViewById(R.id.et_rent_issue_date_choose);
		tv_sold_use_time_year = (TextView) findViewById(R.id.tv_sold_use_time_year);
		tv_sold_use_time_month = (TextView) findViewById(R.id.tv_sold_use_time_month);
		tv_rent_date_choose_issue = (TextView) findViewById(R.id.tv_rent_date_choose_issue);
		adapter = new PicAdapter(this);
		pic_gridview.setAdapter(adapter);
		pic_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Only the first cell reacts. It opens the picker and passes the adapter's current
				// size, which counts the placeholder seeded below.
				if (position == 0) {
					if (adapter.getList().size() > 5) {
						Toast.makeText(SecondaryRentoutActivity.this, "最多选择五张图片",
								Toast.LENGTH_SHORT).show();
					} else {
						Intent intent = new Intent(
								SecondaryRentoutActivity.this,
								SelectPicActivity.class);
						intent.putExtra("COUNT", adapter.getList().size());
						intent.putExtra("isSingle", false);
						startActivityForResult(intent, 1);
					}
				}
			}
		});
		// Seeds the grid with one empty PicBean at index 0 that serves as the add cell; getListPic
		// drops it before upload.
		List<PicBean> list = new ArrayList<PicBean>();
		list.add(new PicBean());
		adapter.refresh(list);
	}

	/**
	 * Builds the three popups and loads the area data. The area data must be loaded before the
	 * address row is tapped, because the dialog receives mAreasManagerData.
	 */
	protected void initData() {
		initPopupWindow();
		initPopupWindowDate();
		initPopupWindowPrice();
		setUpData();
	}

	protected void setListener() {
		iv_back.setOnClickListener(this);
		macheine_ren_btn.setOnClickListener(this);
		tv_buy_time.setOnClickListener(this);
		machine_ren_address.setOnClickListener(this);
		ll_sold_use_time_year.setOnClickListener(this);
		ll_sold_use_time_month.setOnClickListener(this);
		ll_rent_date_type_issue.setOnClickListener(this);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Dispatches on resultCode, not requestCode: 10001 carries one photo Uri and 10002 a list
		// of file paths.
		switch (resultCode) {
		case 10001:
			if (data != null) {
				Uri picUri = data.getParcelableExtra("picUri");
				// Decodes a sampled copy bounded by 400 by 800 and writes it back to the same
				// path, so the file on disk is replaced by the smaller JPEG before it is listed.
				Bitmap bitmap = BitmapCompressor.decodeSampledBitmapFromFile(
						picUri.getPath(), 400, 800);
				saveBitmap2file(bitmap, picUri.getPath());
				PicBean picBean = new PicBean();
				picBean.path = picUri.getPath();
				adapter.appendToItem(picBean);
			}
			break;
		case 10002:
			if (data != null) {
				List<String> uploadPic = data
						.getStringArrayListExtra("mSelectedImage");
				List<PicBean> listpic = new ArrayList<PicBean>();
				for (int i = 0; i < uploadPic.size(); i++) {
					Bitmap bitmap = BitmapCompressor
							.decodeSampledBitmapFromFile(uploadPic.get(i), 400,
									800);
					// The name is the millisecond time plus a random int, added numerically before
					// concatenation. For example, 1000 plus 250 gives 1250.jpeg.
					File tempFile = BitmapUtils
							.createCameraPath(
									"/yizugou/pic/",
									System.currentTimeMillis()
											+ (int) (Math.random() * 1000000)
											+ ".jpeg");
					// An image whose JPEG cannot be written is left out rather than listed with no
					// file behind it.
					if (!saveBitmap2file(bitmap, tempFile.getPath())) {
						continue;
					}
					PicBean picBean = new PicBean();
					picBean.path = tempFile.getPath();
					listpic.add(picBean);
					System.out.println("aaaa == " + tempFile.getPath());
				}
				// All converted images are appended in one call after the loop.
				adapter.appendToList(listpic);
			}
			break;

		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/***
	 * 保存方法
	 */
	private boolean saveBitmap2file(Bitmap bmp, String filename) {
		// Returns false only when the file cannot be opened; otherwise it returns what compress
		// reports at full JPEG quality. A failed close is logged and does not change that result.
		Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
		int quality = 100;
		OutputStream stream = null;
		try {
			stream = new FileOutputStream(filename);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return false;
		}
		boolean result = bmp.compress(format, quality, stream);
		try {
			stream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Reloads phone, user id and login state from preferences on every resume, so a login done on
	 * another screen takes effect on return. user_id becomes the first submitted element.
	 */
	protected void onResume() {
		super.onResume();
		mobile = SharedPreferencesUtil.getInstance(this).getPhone();
		user_id = SharedPreferencesUtil.getInstance(this).getLoginId();
		loginState = SharedPreferencesUtil.getInstance(this).getLoginState();
	}

	public void onClick(View v) {
		switch (v.getId()) {
		// The back arrow reports flag false with typetab 0 under result code 1888, the same
		// payload the hardware back key sends.
		case R.id.iv_back:
			Intent intent = new Intent();
			intent.putExtra("flag", false);
			intent.putExtra("typetab", "0");
			setResult(1888, intent);
			finish();
			break;
		case R.id.tv_device_addr:
			// Hides the soft keyboard before opening the area dialog. The callback stores the
			// three names separately for submission and shows them joined in the row.
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			new AreasChooseDialogUtil(SecondaryRentoutActivity.this,
					new AreasChooseDialogUtil.OnItemClickLinter() {

						@Override
						public void onItemClickLinter(String provinceName,
								String cityName, String regionName) {
							machine_ren_address.setContentText(provinceName
									+ cityName + regionName);
							region = regionName;
							city = cityName;
							province = provinceName;
						}
					}, mAreasManagerData);
			break;
		case R.id.tv_buy_time:
			// Passes the current purchase time so the picker can start from it.
			String buy_time = tv_buy_time.getContentText();
			DateTimePickDialogUtilNew dateTimePicKDialog2 = new DateTimePickDialogUtilNew(
					SecondaryRentoutActivity.this, buy_time);
			dateTimePicKDialog2.dateTimePicKDialog(tv_buy_time.getText());
			break;
		case R.id.ll_rent_date_type_issue:
			if (pwMyPopWindow_price.isShowing()) {
				dismissPopWindow(pwMyPopWindow_price);
			} else {
				// Anchors the popup at the row's left edge just below it: a row at y 300 that is
				// 120 pixels tall puts the popup top at 420. Tapping again while it shows closes
				// it.
				int[] location = new int[2];
				v.getLocationOnScreen(location);
				pwMyPopWindow_price.showAtLocation(v, Gravity.NO_GRAVITY,
						location[0], location[1]
								+ ll_rent_date_type_issue.getHeight());
			}
			break;
		case R.id.macheine_ren_btn:
			// Submission happens only when loginState is 1; any other state ignores the tap with
			// no message. onSubmit returns null after showing its own toast.
			if (loginState == 1) {
				String[] strings = onSubmit();
				if (strings != null) {
					getNetData(strings);
				}
			}
			break;
		case R.id.ll_sold_use_time_year:
			if (pwMyPopWindow.isShowing()) {
				dismissPopWindow(pwMyPopWindow);
			} else {
				int[] location = new int[2];
				v.getLocationOnScreen(location);
				pwMyPopWindow.showAtLocation(v, Gravity.NO_GRAVITY,
						location[0], location[1]
								+ ll_sold_use_time_year.getHeight());
			}
			break;
		case R.id.ll_sold_use_time_month:
			if (pwMyPopWindow_date.isShowing()) {
				dismissPopWindow(pwMyPopWindow_date);
			} else {
				int[] location = new int[2];
				v.getLocationOnScreen(location);
				pwMyPopWindow_date.showAtLocation(v, Gravity.NO_GRAVITY,
						location[0], location[1]
								+ ll_sold_use_time_month.getHeight());
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Returns the message for the first failing rule in a fixed order, or an empty string when all
	 * pass. The price is required only while price_type is 0, and the tonnage only when the
	 * listing type shows tonnage.
	 */
	public String IschieckEdit() {
		String content = "";
		if (machine_ren_title.isEditContent())
			content = "标题不能为空";
		else if (machine_ren_xinghang.isEditContent())
			content = "型号不能为空";
		else if (machine_ren_address.isEditContent())
			content = "设备所在地不能为空";
		else if (tv_buy_time.isEditContent())
			content = "购买时间不能为空";
		else if (price_type == 0
				&& TextUtils.isEmpty(et_rent_issue_date_choose
								.getText().toString())) {
			content = "报价不能为空";
		}
		else if (PelsaZoApplication.isTonShow(info_type)
				&& TextUtils.isEmpty(et_rent_ton_choose
						.getText().toString())) {
			content = "吨位不能为空";
		}
		else if (machine_ren_xiangqing.getText().toString().trim().equals(""))
			content = "详细不能为空";
		else if (macheine_ren_phone.isEditContent())
			content = "手机号不能为空";
		else if (macheine_ren_lianxiren.isEditContent())
			content = "联系人不能为空";
		return content;
	}

	/**
	 * Runs only after IschieckEdit passes. It checks the phone format, then the contact name
	 * against limit 7, then the model against limit 14, and returns the first message or an empty
	 * string.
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
	 * Returns the request array only when both checks give empty strings; otherwise it shows the
	 * message as a long toast and returns null.
	 */
	public String[] onSubmit() {
		String[] ss = null;
		String tishiContent = IschieckEdit();
		if (tishiContent.length() > 0) {
			Toast.makeText(this, tishiContent, Toast.LENGTH_LONG).show();
		} else {
			String tishiContent2 = IschieckContent();
			if (tishiContent2.length() > 0) {
				Toast.makeText(this, tishiContent2, Toast.LENGTH_LONG).show();
			} else {
				ss = getIssueBean();
			}
		}
		return ss;
	}

	/**
	 * The array carries no keys, so its order is the contract with the task: user, type, title,
	 * model, province, city, region, purchase time, tonnage, year index, month index, price, price
	 * index, details, contact, phone. Choosing 3年 gives year_type 3, sent as "3".
	 */
	public String[] getIssueBean() {
		String uname = machine_ren_title.getEditContent();
		String device_model = machine_ren_xinghang.getEditContent();
		// Appends the suffix to the picked text before MyTextUtils.getTime converts it.
		String buy_time = tv_buy_time.getContentText() + "30秒";
		String ton = et_rent_ton_choose.getText().toString();
		String price = et_rent_issue_date_choose.getText().toString().trim();
		String xiangqing = machine_ren_xiangqing.getText().toString().trim();
		String lianxiren = macheine_ren_lianxiren.getEditContent();
		String phone = macheine_ren_phone.getEditContent();
		return new String[] { user_id, info_type,uname, device_model, province,
				city, region, MyTextUtils.getTime(buy_time), ton, year_type + "",
				month_type + "", price, price_type+"", xiangqing, lianxiren, phone };
	}

	public void getNetData(String[] strings) {
		// Keeps a single loading dialog: an existing one is cancelled and shown again, otherwise a
		// new one is created.
		if (ld != null) {
			ld.cancel();
		} else {
			ld = new IssLoadingDialog(this);
		}
		ld.show();
		ScondaryRentoutNewTask task = new ScondaryRentoutNewTask(
				SecondaryRentoutActivity.this,
				new NetRequetCallBack<BaseDomain>() {

					@Override
					public void onSuccess(
							ResponseInfo<BaseDomain> responseInfo,
							BaseDomain second, boolean success,
							HttpException exception, String Message) {
						// Success with error_code 0000 closes the screen with flag true. Success
						// with any other code shows the server's msg. A successful call with a
						// null body only hides the dialog.
						if (ld != null) {
							ld.cancel();
						}
						if (success) {
							if (second != null) {
								if (second.error_code != null
										&& second.error_code.equals("0000")) {
									Toast.makeText(
											SecondaryRentoutActivity.this,
											"发布成功", Toast.LENGTH_SHORT).show();
									Intent intent = new Intent();
									intent.putExtra("typetab", "0");
									intent.putExtra("flag", true);
									setResult(1888, intent);
									finish();
								} else {
									ToastAlone.showToast(
											SecondaryRentoutActivity.this,
											second.msg, Toast.LENGTH_SHORT);
								}
							}
						} else {
							// Reached when onSuccess is called with success false.
							Toast.makeText(SecondaryRentoutActivity.this,
									"服务器异常，发布失败", Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onNetWorkerror(String message) {
						if (ld != null) {
							ld.cancel();
						}
						ToastAlone.showToast(SecondaryRentoutActivity.this,
								"发布失败，请核对您输入的内容", Toast.LENGTH_SHORT);
					}
				}, strings, getListPic());
		// Starts the request; results arrive only through the callback above.
		task.exec();
	}

	/**
	 * Copies each grid entry except index 0, the add-cell placeholder, so only real photos are
	 * uploaded.
	 */
	private List<PicBean> getListPic() {
		List<PicBean> listpic = new ArrayList<PicBean>();
		for (int i = 0; i < adapter.getList().size(); i++) {
			if (i != 0) {
				listpic.add(adapter.getList().get(i));
			}
		}
		return listpic;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back-key event, not its repeats, sets the cancel result and finishes.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0
				) {
			Intent intent = new Intent();
			intent.putExtra("flag", false);
			intent.putExtra("typetab", "0");
			setResult(1888, intent);
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}

	@SuppressLint("InflateParams")
	private void initPopupWindow() {
		// Inflates a fresh popup layout. layout, lvPopupList and columnListAdapter are shared
		// fields that the next two init methods overwrite, so each listener works through its own
		// popup field instead.
		layout = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.task_detail_popupwindow, null);
		lvPopupList = (ListView) layout.findViewById(R.id.lv_popup_list);
		pwMyPopWindow = new PopupWindow(layout);
		pwMyPopWindow.setFocusable(true);
		pwMyPopWindow.setOutsideTouchable(true);
		columnListAdapter = new ColumnListAdapter(this);
		lvPopupList.setAdapter(columnListAdapter);
		columnListAdapter.setItemList(year);
		lvPopupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				dismissPopWindow(pwMyPopWindow);
				// Ignores a pick equal to the text already shown; otherwise it stores the index.
				// Index 6, the last entry, hides the month row and resets the month to index 0.
				if (!tv_sold_use_time_year.getText().toString()
						.equals(year[position].toString())) {
					year_type = position;
					tv_sold_use_time_year.setText(year[position].toString());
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
		lvPopupList.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		pwMyPopWindow.setWidth(lvPopupList.getMeasuredWidth());
		// The height is the list's measured height times the item count, which is 7 here.
		pwMyPopWindow.setHeight(lvPopupList.getMeasuredHeight() * year.length);
		// With a background set, outside touches and the back key dismiss the popup on older
		// platform versions. The colour keeps it transparent.
		pwMyPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		pwMyPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
			}
		});
	}

	/**
	 * Accepts null so it can be called before a popup exists.
	 */
	public void dismissPopWindow(PopupWindow popupwindow) {
		if (popupwindow != null) {
			popupwindow.dismiss();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		dismissPopWindow(pwMyPopWindow);
		dismissPopWindow(pwMyPopWindow_date);
	}

	public boolean onTouchEvent(MotionEvent event) {
		// A touch that reaches the activity closes the year and month popups.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			dismissPopWindow(pwMyPopWindow);
			dismissPopWindow(pwMyPopWindow_date);
			break;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Loads the province data that the address dialog reads.
	 */
	private void setUpData() {
		mAreasManagerData = AreasManagerData
				.getAreasManagerData(SecondaryRentoutActivity.this);
		mAreasManagerData.initProvinceDatas();
	}

	@SuppressLint("InflateParams")
	private void initPopupWindowDate() {
		layout = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.task_detail_popupwindow, null);
		lvPopupList = (ListView) layout.findViewById(R.id.lv_popup_list);
		pwMyPopWindow_date = new PopupWindow(layout);
		pwMyPopWindow_date.setFocusable(true);
		pwMyPopWindow_date.setOutsideTouchable(true);
		columnListAdapter = new ColumnListAdapter(this);
		lvPopupList.setAdapter(columnListAdapter);
		columnListAdapter.setItemList(month);
		lvPopupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				dismissPopWindow(pwMyPopWindow_date);
				// Stores the month index only when the pick differs from the text shown; for
				// example, 3个月 gives month_type 3.
				if (!tv_sold_use_time_month.getText().toString()
						.equals(month[position].toString())) {
					month_type = position;
					tv_sold_use_time_month.setText(month[position].toString());
				}
			}
		});
		lvPopupList.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		pwMyPopWindow_date.setWidth(lvPopupList.getMeasuredWidth());
		// Height for the 12 month entries.
		pwMyPopWindow_date
				.setHeight(lvPopupList.getMeasuredHeight() * month.length);
		pwMyPopWindow_date.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		pwMyPopWindow_date.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
			}
		});
	}

	@SuppressLint("InflateParams")
	private void initPopupWindowPrice() {
		layout = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.task_detail_popupwindow, null);
		lvPopupList = (ListView) layout.findViewById(R.id.lv_popup_list);
		pwMyPopWindow_price = new PopupWindow(layout);
		pwMyPopWindow_price.setFocusable(true);
		pwMyPopWindow_price.setOutsideTouchable(true);
		columnListAdapter = new ColumnListAdapter(this);
		lvPopupList.setAdapter(columnListAdapter);
		columnListAdapter.setItemList(PelsaZoApplication.secondary_buy_price);
		lvPopupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				dismissPopWindow(pwMyPopWindow_price);
				// Index 1 clears and disables the price box, and IschieckEdit then stops requiring
				// a price because price_type is no longer 0. Any other index re-enables the box.
				if (!tv_rent_date_choose_issue.getText().toString()
						.equals(PelsaZoApplication.secondary_buy_price[position].toString())) {
					price_type = position;
					if(position == 1){
						et_rent_issue_date_choose.setText("");
						et_rent_issue_date_choose.setEnabled(false);
					} else{
						et_rent_issue_date_choose.setEnabled(true);
					}
					tv_rent_date_choose_issue.setText(PelsaZoApplication.secondary_buy_price[position].toString());
				}
			}
		});
		lvPopupList.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		pwMyPopWindow_price.setWidth(lvPopupList.getMeasuredWidth());
		// The height scales with the length of the shared price list.
		pwMyPopWindow_price
				.setHeight(lvPopupList.getMeasuredHeight() * PelsaZoApplication.secondary_buy_price.length);
		pwMyPopWindow_price.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		pwMyPopWindow_price.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
			}
		});
	}
}
