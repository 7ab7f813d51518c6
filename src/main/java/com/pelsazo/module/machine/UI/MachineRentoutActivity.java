/*
 * Builds and submits a machine rent-out listing. The form collects a title, model, location,
 * purchase time, price type and amount, rental status, details, contact details and up to five
 * photos. Submitting checks the login state, runs two validation passes (IschieckEdit, then
 * IschieckContent) and packs the fields into a positional string array. It hands that array and
 * the photos to MachineRentoutTask. Result code 1888 goes back to the caller, with flag true only
 * after the server answers "0000". The photo grid keeps an empty PicBean at position 0 as the add
 * button, and every photo index assumes that placeholder is there.
 */
package com.pelsazo.module.machine.UI;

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
import com.pelsazo.R;
import com.pelsazo.TitleActivity;
import com.pelsazo.bean.BaseDomain;
import com.pelsazo.dialog.IssLoadingDialog;
import com.pelsazo.module.common.adapter.ColumnListAdapter;
import com.pelsazo.module.machine.adapter.PicAdapter;
import com.pelsazo.module.machine.bean.PicBean;
import com.pelsazo.module.machine.task.MachineRentoutTask;
import com.pelsazo.module.machine.utils.StaticClass;
import com.pelsazo.module.maintain.activity.SelectPicActivity;
import com.pelsazo.module.maintain.utils.BitmapUtils;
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
 * Form screen that keeps its input in widgets and the fields below; the submit path reads them all
 * only when the submit button is clicked.
 */
public class MachineRentoutActivity extends TitleActivity implements
		View.OnClickListener {
	private GridView pic_gridview;

	/**
	 * Refreshed from SharedPreferences in every onResume, so they reflect a login that happened
	 * while this screen was in the background.
	 */
	private String mobile, user_id;
	private int loginState = 0;// 用户是否登录-----0表示未登录
	private TitleorEditView macheine_ren_phone;// 联系电话
	private TitleorEditView macheine_ren_lianxiren;// 联系人
	private TitleorEditView machine_ren_xinghang;// 型号
	private TitleorEditView machine_ren_title;// 标题
	private EditText machine_ren_xiangqing;// 详情
	private Button macheine_ren_btn;// 出租按钮
	/**
	 * Price-type labels; the index of the chosen label is what price_type stores and what gets
	 * sent, so reordering them changes the submitted codes.
	 */
	private String[] price = { "面议", "元/月", "元/天", "元/台班", "元/小时" };

	private TitleorTextView machine_ren_address;
	private TitleorTextView tv_buy_time;// 购买时间
	private TitleorTextView tv_rent_end_time;// 退场时间
	private TextView tv_rent_price_choose;// 选择价格类型
	private EditText et_rent_price_choose;// 报价
	private LinearLayout ll_rent_price_type;// 价格类型布局
	private LinearLayout ll_rent_state_wait;// 待租
	private LinearLayout ll_rent_state_busy;// 在租
	/**
	 * 0 means waiting to be rented and 1 means currently rented; only 1 makes the end time
	 * visible, validated and submitted.
	 */
	private int rent_status = 0;// 租赁状态
	private View view_rent_end_time_line;// 离场时间view
	/**
	 * Starts at 1 to match the "元/月" label set in findViewId; 0 (the first label) disables the
	 * price field and skips its validation.
	 */
	private int price_type = 1;// 价格类型

	/**
	 * Loaded with province data in setUpData and passed to the area dialog when the location field
	 * is clicked.
	 */
	private AreasManagerData mAreasManagerData;
	private String region;// 区
	private String province;// 省
	private String city;// 市
	/**
	 * Read from the launching intent in initParams and sent as the second element of the submitted
	 * array; null if the caller used the Jump overload without it.
	 */
	private String info_type;

	public static void Jump(Context c) {
		Intent intent = new Intent(c, MachineRentoutActivity.class);
		c.startActivity(intent);
	}

	/**
	 * Starts the screen with an info_type but without waiting for a result, so the 1888 result set
	 * on finish goes nowhere.
	 */
	public static void Jump(Context c, String info_type) {
		Intent intent = new Intent(c, MachineRentoutActivity.class);
		intent.putExtra("info_type", info_type);
		c.startActivity(intent);
	}

	/**
	 * Starts for result with request code 1888, the same number this screen uses as its result
	 * code on back and on successful publish.
	 */
	public static void Jump(Activity c, String info_type) {
		Intent intent = new Intent(c, MachineRentoutActivity.class);
		intent.putExtra("info_type", info_type);
		c.startActivityForResult(intent, 1888);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initParams() {
		info_type = getIntent().getStringExtra("info_type");
	}

	@Override
	protected void initView() {
		setTitle(getResources().getString(R.string.machine_issue_title));
		tvRight.setVisibility(View.GONE);
	}

	@Override
	protected void findViewId() {
		// Inflates the form into the TitleActivity content area; the findViewById calls below
		// depend on this layout already being added.
		addView(View.inflate(this, R.layout.activity_manchine_rentou, null));

		pic_gridview = (GridView) findViewById(R.id.pic_gridview);
		macheine_ren_phone = (TitleorEditView) this
				.findViewById(R.id.macheine_ren_phone);
		macheine_ren_lianxiren = (TitleorEditView) this
				.findViewById(R.id.macheine_ren_lianxiren);
		machine_ren_xinghang = (TitleorEditView) this
				.findViewById(R.id.machine_ren_xinghang);
		view_rent_end_time_line = findViewById(R.id.view_rent_end_time_line);
		machine_ren_title = (TitleorEditView) this
				.findViewById(R.id.machine_ren_title);
		machine_ren_xiangqing = (EditText) this
				.findViewById(R.id.machine_ren_xiangqing);
		macheine_ren_btn = (Button) this.findViewById(R.id.macheine_ren_btn);
		machine_ren_address = (TitleorTextView) this
				.findViewById(R.id.tv_device_addr);
		tv_buy_time = (TitleorTextView) findViewById(R.id.tv_buy_time);
		tv_rent_end_time = (TitleorTextView) findViewById(R.id.tv_rent_end_time);

		// Restricts the phone field to a numeric keyboard; the real format check happens later in
		// StaticClass.checkPhone.
		macheine_ren_phone.setInputType(InputType.TYPE_CLASS_NUMBER);

		ll_rent_price_type = (LinearLayout) findViewById(R.id.ll_rent_price_type);
		ll_rent_state_wait = (LinearLayout) findViewById(R.id.ll_rent_state_wait);
		ll_rent_state_busy = (LinearLayout) findViewById(R.id.ll_rent_state_busy);
		tv_rent_price_choose = (TextView) findViewById(R.id.tv_rent_price_choose);
		et_rent_price_choose = (EditText) findViewById(R.id.et_rent_price_choose);

		// Must agree with the initial price_type of 1, otherwise the popup's "label differs" check
		// would compare against the wrong text.
		tv_rent_price_choose.setText("元/月");
		adapter = new PicAdapter(this);
		pic_gridview.setAdapter(adapter);
		pic_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Only the placeholder at position 0 opens the picker; tapping an existing photo
				// does nothing here.
				if (position == 0) {
					// The size includes the placeholder, so placeholder plus 5 photos gives 6,
					// which is greater than 5 and blocks further picking.
					if (adapter.getList().size() > 5) {

						Toast.makeText(MachineRentoutActivity.this, "最多选择五张图片",
								Toast.LENGTH_SHORT).show();
					} else {
						// 打开选择面板
						Intent intent = new Intent(
								MachineRentoutActivity.this,
								SelectPicActivity.class);
						// Passes the current list size, placeholder included, to the picker.
						intent.putExtra("COUNT", adapter.getList().size());
						intent.putExtra("isSingle", false);
						startActivityForResult(intent, 1);
					}
				}

			}

		});
		// 车辆证明图片
		List<PicBean> list = new ArrayList<PicBean>();
		// Seeds the grid with the empty add-button item; getListPic skips index 0 on the
		// assumption that this item is there.
		list.add(new PicBean());
		adapter.refresh(list);

	}

	@Override
	protected void initData() {
		// Creates the price popup and loads area data; the price-type click handler uses
		// pwMyPopWindow without a null check, so this must run before that click.
		initPopupWindow();
		setUpData();
	}

	@Override
	protected void setListener() {
		iv_back.setOnClickListener(this);
		macheine_ren_btn.setOnClickListener(this);// 出租按钮
		ll_rent_price_type.setOnClickListener(this);// 价格类型选择
		tv_buy_time.setOnClickListener(this);// 购买时间
		tv_rent_end_time.setOnClickListener(this);// 退场时间
		ll_rent_state_wait.setOnClickListener(this);// 待租状态
		ll_rent_state_busy.setOnClickListener(this);// 在租状态
		machine_ren_address.setOnClickListener(this);// 设备所在地选择
	}

	private PicAdapter adapter;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Dispatches on the result code set by the picker (10001 camera, 10002 gallery), not on
		// the request code.
		switch (resultCode) {
		// 相机返回
		case 10001:
			if (data != null) {
				Uri picUri = data.getParcelableExtra("picUri");
				// Decodes a downsampled bitmap bounded by 400 by 800 and writes it back over the
				// camera file, so the uploaded file is the smaller version.
				Bitmap bitmap = BitmapCompressor
						.decodeSampledBitmapFromFile(picUri.getPath(), 400, 800);
				saveBitmap2file(bitmap, picUri.getPath());
				PicBean picBean = new PicBean();
				picBean.path = picUri.getPath();
				adapter.appendToItem(picBean);
			}
			break;
		case 10002:
			// 图库返回
			if (data != null) {
				List<String> uploadPic = data.getStringArrayListExtra("mSelectedImage");
				List<PicBean> listpic = new ArrayList<PicBean>();
				for (int i = 0; i < uploadPic.size(); i++) { // 压缩图片
					Bitmap bitmap = BitmapCompressor
							.decodeSampledBitmapFromFile(uploadPic.get(i), 400,
									800);
					// Evaluated left to right, the long millisecond time and the random int are
					// added numerically before the string is appended: 5000 plus 42 gives
					// "5042.jpeg", not "500042.jpeg".
					File tempFile = BitmapUtils.createCameraPath("/yizugou/pic/",
							System.currentTimeMillis()
									+ ((int) (Math.random() * 1000000)) + ".jpeg");
					// A selected image whose compressed copy cannot be written is dropped rather
					// than appended with a missing file.
					if (!saveBitmap2file(bitmap, tempFile.getPath())) {
						continue;
					}
					PicBean picBean = new PicBean();
					picBean.path = tempFile.getPath();
					listpic.add(picBean);
					System.out.println("aaaa == " + tempFile.getPath());

				}
				// Appends all gallery photos at once after the loop, keeping the placeholder at
				// index 0.
				adapter.appendToList(listpic);
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	// 将生成的图片保存到内存卡中
	private boolean saveBitmap2file(Bitmap bmp, String filename) {
		// Writes the bitmap as JPEG at quality 100 to the given path, overwriting any existing
		// file; it returns false if the file cannot be opened, otherwise whatever compress
		// reports, and a failure on close is only printed.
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
			if (stream != null) {
				stream.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	protected void onResume() {
		super.onResume();
		// Re-read on every resume so that submitting after logging in elsewhere sees the new
		// loginState and user_id.
		mobile = SharedPreferencesUtil.getInstance(this).getPhone();
		user_id = SharedPreferencesUtil.getInstance(this).getLoginId();
		loginState = SharedPreferencesUtil.getInstance(this).getLoginState();
	}

	public void onClick(View mView) {
		switch (mView.getId()) {
		// Sets flag false and typetab "0" before finishing so the caller can tell the user left
		// without publishing.
		case R.id.iv_back:
			Intent intent = new Intent();
			intent.putExtra("flag", false);
			intent.putExtra("typetab", "0");
			setResult(1888, intent);
			finish();
			break;
		case R.id.tv_device_addr:// 设备所在地
			// Hides the soft keyboard first so the area dialog is not covered by it.
			InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(mView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			new AreasChooseDialogUtil(this,
					new AreasChooseDialogUtil.OnItemClickLinter() {
					@Override
					public void onItemClickLinter(String provinceName,
							String cityName, String regionName) {
						// Shows the three names joined together while keeping each part separately
						// for the submitted array.
						machine_ren_address.setContentText(provinceName + cityName
								+ regionName);
						region = regionName;
						city = cityName;
						province = provinceName;
					}

				}, mAreasManagerData);
			break;
		case R.id.tv_buy_time:// 购买时间
			// Seeds the picker with the currently shown time and gives it the view's text to
			// update.
			String buy_time = tv_buy_time.getContentText();
			DateTimePickDialogUtilNew dateTimePicKDialog2 = new DateTimePickDialogUtilNew(
					this, buy_time);
			dateTimePicKDialog2.dateTimePicKDialog(tv_buy_time.getText());
			break;
		case R.id.tv_rent_end_time:// 退场时间
			String end_time = tv_rent_end_time.getContentText();
			DateTimePickDialogUtilNew dateTimePicKDialog = new DateTimePickDialogUtilNew(
					this, end_time);
			dateTimePicKDialog.dateTimePicKDialog(tv_rent_end_time.getText());
			break;
		case R.id.ll_rent_price_type:
			if (pwMyPopWindow.isShowing()) {
				dismissPopWindow(pwMyPopWindow);
			} else {
				// 得到 location 的坐标，0是 x坐标，1是y坐标
				int location[] = new int[2];
				// Places the popup at the row's screen position shifted down by the row's height,
				// so it opens directly below the price-type row.
				mView.getLocationOnScreen(location);
				pwMyPopWindow.showAtLocation(mView, Gravity.NO_GRAVITY,
						location[0], location[1] + ll_rent_price_type.getHeight());
			}
			break;
		case R.id.ll_rent_state_wait:// 待租状态
			// Waiting status hides the end-time row and its divider, and getIssueBean then sends
			// an empty end time.
			rent_status = 0;
			tv_rent_end_time.setVisibility(View.GONE);
			view_rent_end_time_line.setVisibility(View.GONE);
			ll_rent_state_busy
					.setBackgroundResource(R.drawable.icon_rent_btn_bg_n);
			ll_rent_state_wait
					.setBackgroundResource(R.drawable.icon_rent_btn_bg_p);
			break;
		case R.id.ll_rent_state_busy:// 在租状态
			rent_status = 1;
			tv_rent_end_time.setVisibility(View.VISIBLE);
			view_rent_end_time_line.setVisibility(View.VISIBLE);
			ll_rent_state_busy
					.setBackgroundResource(R.drawable.icon_rent_btn_bg_p);
			ll_rent_state_wait
					.setBackgroundResource(R.drawable.icon_rent_btn_bg_n);
			break;
		case R.id.macheine_ren_btn:// 提交
			// Submission proceeds only when loginState is 1; any other value makes the click do
			// nothing, without a message.
			if (loginState == 1) {
				String[] strings = onSubmit();
				if (strings != null) {
					getNetData(strings);
				}
			}

			break;

		default:
			break;
		}

	}

	// 判断输入的内容是否合法
	public String IschieckEdit() {
		// Returns the message for the first empty required field in this fixed order, or an empty
		// string when all are filled. The price is skipped when price_type is 0, and the end time
		// is checked only when rent_status is 1.
		String content = "";
		if (machine_ren_title.isEditContent()) {
			content = "标题不能为空";
		} else if (machine_ren_xinghang.isEditContent()) {
			content = "型号不能为空";
		} else if (machine_ren_address.isEditContent()) {
			content = "设备所在地不能为空";
		} else if (tv_buy_time.isEditContent()) {
			content = "购买时间不能为空";
		} else if (price_type != 0
				&& TextUtils.isEmpty(et_rent_price_choose.getText()
						.toString())) {
			content = "报价不能为空";
		} else if (tv_rent_end_time.isEditContent() && rent_status == 1) {
			content = "退场时间不能为空";
		} else if (machine_ren_xiangqing.getText().toString().trim()
				.equals("")) {
			content = "详细不能为空";
		} else if (macheine_ren_phone.isEditContent()) {
			content = "手机号不能为空";
		} else if (macheine_ren_lianxiren.isEditContent()) {
			content = "联系人不能为空";
		}

		return content;
	}

	// 判断输入的内容是否合法
	public String IschieckContent() {
		// Second pass on already-filled fields: phone format first, then length limits of 7 for
		// the contact name and 14 for the model; returns the first failure's message or an empty
		// string.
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

	// 提交数据
	public String[] onSubmit() {
		// Returns null after showing a toast when either validation pass fails; the caller sends a
		// request only for a non-null array.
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

	// 发布信息
	public String[] getIssueBean() {
		String uname = machine_ren_title.getEditContent();
		String device_model = machine_ren_xinghang.getEditContent();
		String buy_time = tv_buy_time.getContentText();
		String price = et_rent_price_choose.getText().toString().trim();
		// Stays empty unless the status is rented, so a leftover end time from an earlier toggle
		// is not sent for a waiting listing.
		String out_time = "";
		if (rent_status == 1) {
			out_time = MyTextUtils.getTime(tv_rent_end_time.getContentText());
		}
		String xiangqing = machine_ren_xiangqing.getText().toString().trim();
		String lianxiren = macheine_ren_lianxiren.getEditContent();
		String phone = macheine_ren_phone.getEditContent();

		// MachineRentoutTask receives these 15 values by position: user, info type, title, model,
		// province, city, region, buy time, price, price type, rent status, end time, details,
		// contact, phone.
		return new String[] { user_id, info_type, uname, device_model,
				province, city, region, MyTextUtils.getTime(buy_time), price,
				price_type + "", rent_status + "", out_time, xiangqing,
				lianxiren, phone };
	}

	public void getNetData(String[] strings) {
		// Reuses one loading dialog: an existing one is cancelled and shown again, otherwise a new
		// one is created.
		if (ld != null) {
			ld.cancel();
		} else {
			ld = new IssLoadingDialog(this);
		}
		ld.show();

		MachineRentoutTask mMachineRentoutTask = new MachineRentoutTask(this,
				new NetRequetCallBack<BaseDomain>() {

					@Override
					public void onSuccess(
							ResponseInfo<BaseDomain> responseInfo,
							BaseDomain baseDomain, boolean success,
							HttpException exception, String Message) {
						if (ld != null) {
							ld.cancel();
						}
						// Success with a null body dismisses the dialog but shows no message.
						if (success) {
							if (baseDomain != null) {
								// Only error_code "0000" counts as published; it returns flag true
								// and typetab "0" with result 1888 and closes the screen, while
								// any other code shows the server's msg and stays on the form.
								if (baseDomain.error_code != null
										&& baseDomain.error_code
												.equals("0000")) {
									Toast.makeText(
											MachineRentoutActivity.this,
											"发布成功", Toast.LENGTH_SHORT).show();
									Intent intent = new Intent();
									intent.putExtra("typetab", "0");
									intent.putExtra("flag", true);
									setResult(1888, intent);
									finish();
								} else {
									ToastAlone.showToast(
											MachineRentoutActivity.this,
											baseDomain.msg, Toast.LENGTH_SHORT);
								}
							}
						} else {
							Toast.makeText(MachineRentoutActivity.this,
									"服务器异常，发布失败", Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onNetWorkerror(String message) {
						if (ld != null) {
							ld.cancel();
						}
						ToastAlone.showToast(MachineRentoutActivity.this,
								"发布失败，请核对您输入的内容", Toast.LENGTH_SHORT);
					}
				}, strings, getListPic());
		mMachineRentoutTask.exec();
	}

	// 车辆照片
	private List<PicBean> getListPic() {
		// Copies every grid item except index 0, the add-button placeholder, so only real photos
		// are uploaded.
		List<PicBean> listpic = new ArrayList<PicBean>();
		for (int i = 0; i < adapter.getList().size(); i++) {
			if (i != 0) {
				listpic.add(adapter.getList().get(i));
			}

		}
		return listpic;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns the same "not published" result as the title-bar back button; the repeat-count
		// check ignores auto-repeat from holding the key.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) { // 按下返回键退出
			Intent intent = new Intent();
			intent.putExtra("flag", false);
			intent.putExtra("typetab", "0");
			setResult(1888, intent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	/*******************************
	 * popupwindow begin
	 ***********************/

	// 布局View
	private View layout;
	// 选择框的列表 view
	private ListView lvPopupList;
	// 弹出框
	private PopupWindow pwMyPopWindow;
	// 代替adapter的实现类
	private ColumnListAdapter columnListAdapter;
	private View popupWindowView;

	/**
	 * Builds the price-type dropdown once. It is focusable and outside-touchable, so taps
	 * elsewhere close it, and choosing an item updates price_type and the price field.
	 */
	@SuppressLint({ "InflateParams", "ResourceAsColor" })
	@SuppressWarnings("deprecation")
	private void initPopupWindow() {
		LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 指定布局
		layout = mLayoutInflater.inflate(R.layout.task_detail_popupwindow,
				null);
		// 找出布局中的ListView
		lvPopupList = (ListView) layout.findViewById(R.id.lv_popup_list);
		pwMyPopWindow = new PopupWindow(layout);
		pwMyPopWindow.setFocusable(true);
		pwMyPopWindow.setOutsideTouchable(true);

		columnListAdapter = new ColumnListAdapter(this);
		lvPopupList.setAdapter(columnListAdapter);
		columnListAdapter.setItemList(price);

		// 布局中的ListView的点击事件
		lvPopupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				dismissPopWindow(pwMyPopWindow);
				// Choosing the label already shown changes nothing; a new choice stores its index
				// in price_type, and index 0 clears and disables the price input.
				if (!(tv_rent_price_choose.getText().toString()
						.equals(price[position].toString()))) {
					price_type = position;
					if (position == 0) {
						et_rent_price_choose.setText("");
						et_rent_price_choose.setEnabled(false);
					} else {
						et_rent_price_choose.setEnabled(true);
					}
					tv_rent_price_choose.setText(price[position].toString());
				}
			}
		});

		// Measures the list unconstrained and multiplies the measured height by the 5 price
		// labels: a 60-pixel measure gives a 300-pixel popup. A transparent background drawable is
		// set so outside touches can close the popup.
		lvPopupList.measure(View.MeasureSpec.UNSPECIFIED,
				View.MeasureSpec.UNSPECIFIED);
		// 设置popwindow的listview的宽度
		pwMyPopWindow.setWidth(lvPopupList.getMeasuredWidth());
		// 设置popwindow的listview的高度
		pwMyPopWindow.setHeight(lvPopupList.getMeasuredHeight()
				* price.length);

		// 设置popwindow的背景---背景透明
		pwMyPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// 设置popwindow的关闭事件
		pwMyPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			public void onDismiss() {
			}

		});

	}

	/**
	 * popwindow消失
	 */
	public void dismissPopWindow(PopupWindow mPopuWindow) {
		// Null-tolerant, so it can be called from onPause or touch handling even if
		// initPopupWindow has not run.
		if (mPopuWindow != null) {
			mPopuWindow.dismiss();
		}
	}

	/**
	 * Closes the dropdown when the screen leaves the foreground so it is not left attached to the
	 * window.
	 */
	protected void onPause() {
		super.onPause();
		dismissPopWindow(pwMyPopWindow);
	}

	/**
	 * 点击屏幕的时候，消失popwindow
	 */
	public boolean onTouchEvent(MotionEvent event) {
		// Only touches that reach the activity itself, not ones consumed by child views, close the
		// dropdown on ACTION_DOWN.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			dismissPopWindow(pwMyPopWindow);
			break;
		}
		return super.onTouchEvent(event);
	}

	// 获取所有省级数据
	private void setUpData() {
		// Loads province data up front so the area dialog opened from the location field has its
		// lists ready.
		mAreasManagerData = AreasManagerData
				.getAreasManagerData(MachineRentoutActivity.this);
		mAreasManagerData.initProvinceDatas();

	}

	/*******************************
	 * popupwindow End
	 **************************************/
}
