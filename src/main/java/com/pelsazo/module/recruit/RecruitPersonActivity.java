/*
 * A form screen for publishing or editing a job-seeker profile. It gathers name, phone, years of
 * work, age, address, sex, work type, salary, an introduction, skill tags and an optional cropped
 * photo. Submitting runs the presence checks and then the format checks and packs the answers into
 * a fixed-position String array. MySendWorkTask posts a new profile and MyEditWorkTask updates one
 * named by an id. Picker dialogs and listeners store their choices in fields such as sex,
 * viewTypeNUm, listContent and bitmaps, which the payload builders read at submit time. The photo
 * goes from a popup to the camera or album, then to a crop step, then to a PNG saved on external
 * storage.
 */
package com.pelsazo.module.recruit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.pelsazo.R;
import com.pelsazo.TitleActivity;
import com.pelsazo.bean.BaseDomain;
import com.pelsazo.dialog.IssLoadingDialog;
import com.pelsazo.module.machine.bean.PicBean;
import com.pelsazo.module.machine.utils.DialogView;
import com.pelsazo.module.machine.utils.DialogView.OnDialogViewListener;
import com.pelsazo.module.machine.utils.MobileDeviceUtil;
import com.pelsazo.module.machine.utils.StaticClass;
import com.pelsazo.module.machine.utils.WrapContentLayout;
import com.pelsazo.module.recruit.task.MyEditWorkTask;
import com.pelsazo.module.recruit.task.MySendWorkTask;
import com.pelsazo.net.NetRequetCallBack;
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
import java.util.ArrayList;
import java.util.List;

/**
 * One activity serves both modes: an "edit" extra of "1" sends Submit to the edit task, and
 * anything else, including no extra, publishes a new entry.
 */
public class RecruitPersonActivity extends TitleActivity implements
		OnClickListener {
	private Button button1;
	private Button button2;
	/** 快速发布类型 */
	private String info_type;
	private TitleorTextView person_type;
	private TitleorTextView person_gongzi;
	private TitleorEditView person_name;
	private TitleorEditView person_phone;
	private TitleorEditView person_work;
	private TitleorEditView person_birthday;
	private TitleorEditView person_address;
	private EditText person_jieshao;
	private Button person_btn;
	/**
	 * The record id from Jump1's "_id" extra; the edit payload sends it in slot 0.
	 */
	private String id;
	private String edit;

	/**
	 * Starts the screen without asking for a result, so the caller gets no flag back.
	 */
	public static void Jump(Context context, String info_type, int num) {
		Intent intent = new Intent(context, RecruitPersonActivity.class);
		intent.putExtra("info_type", info_type);
		context.startActivity(intent);
	}

	/**
	 * Request code 1888 lets the caller read the "flag" and "typetab" extras that back navigation
	 * and a successful publish put in the result.
	 */
	public static void Jump(Activity context, String info_type) {
		Intent intent = new Intent(context, RecruitPersonActivity.class);
		intent.putExtra("info_type", info_type);
		context.startActivityForResult(intent, 1888);
	}

	/**
	 * Opens the screen in edit mode; info_type is not set here, so initParams reads it as null.
	 */
	public static void Jump1(Context context, String id, String edit) {
		Intent intent = new Intent(context, RecruitPersonActivity.class);
		intent.putExtra("_id", id);
		intent.putExtra("edit", edit);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * 获取参数
	 * */
	protected void initParams() {
		// Extras that were not supplied come back as null; a null edit leaves the screen in
		// publish mode.
		Intent intent = getIntent();
		info_type = intent.getStringExtra("info_type");
		id = intent.getStringExtra("_id");
		edit = intent.getStringExtra("edit");
	}

	/**
	 * 初始化TitleView
	 * */
	protected void initView() {
		setTitle(getResources().getString(R.string.machine_issue_title));
		tvRight.setVisibility(View.GONE);
	}

	private LayoutInflater layoutInflater;

	/**
	 * 初始化组件控件
	 * */
	protected void findViewId() {
		// The work-type and salary panels are inflated once here and kept in fields, so
		// showDialogView re-attaches the same view objects each time a picker opens.
		addView(View.inflate(this, R.layout.activity_recruit_person, null));
		layoutInflater = LayoutInflater.from(RecruitPersonActivity.this);
		viewType = layoutInflater.inflate(R.layout.dialog_item_work_type, null);
		findviewType(viewType);
		viewPrice = layoutInflater
				.inflate(R.layout.dialog_item_work_price, null);
		findviewPrice(viewPrice);
		radioGroup = (RadioGroup) findViewById(R.id.radiogroup1);
		person_name = (TitleorEditView) findViewById(R.id.person_name);
		person_phone = (TitleorEditView) findViewById(R.id.person_phone);
		person_phone.setInputType(InputType.TYPE_CLASS_NUMBER);
		person_work = (TitleorEditView) findViewById(R.id.person_work);
		person_birthday = (TitleorEditView) findViewById(R.id.person_birthday);
		person_address = (TitleorEditView) findViewById(R.id.person_address);
		person_jieshao = (EditText) findViewById(R.id.person_jieshao);
		person_lianxiren = (TitleorTextView) findViewById(R.id.person_lianxiren);
		person_type = (TitleorTextView) findViewById(R.id.person_type);
		person_gongzi = (TitleorTextView) findViewById(R.id.person_gongzi);
		person_btn = (Button) findViewById(R.id.ti_person_btn);
		wrapContentLayout = (WrapContentLayout) findViewById(R.id.new_search_history);

		mDialogView = (DialogView) findViewById(R.id.dialog_view);
		inflater = LayoutInflater.from(RecruitPersonActivity.this);
		// Builds the tappable skill tags from the shared string array; taps then fill listContent.
		refreshData(StaticClass.array_machine_string);
		// sex starts as "1" at field initialisation, so "1" is sent if the user never touches the
		// radio group.
		radioGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// 获取用户选择的哪个单选按钮
						switch (group.getCheckedRadioButtonId()) {
						case R.id.radiobutton1:// 男
							sex = "1";
							break;
						case R.id.radiobutton2:
							sex = "0";
							break;
						default:
							break;
						}
					}
				});
		// On focus loss, a non-empty work field gets "年" appended unless it already ends with it,
		// e.g. "3" becomes "3年" and "3年" stays as it is. The validators and payload builders strip
		// the suffix again.
		person_work.setEditTextClick(
				new android.view.View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if (!hasFocus && !person_work.isEditContent()) {
							String year = person_work.getEditContent();
							year = year.substring(year.length() - 1,
									year.length());
							if (!"年".equals(year))
								person_work.setEditContent(person_work
										.getEditContent() + "年");
						}
					}
				}, "work");
		// Same rule for age with the "岁" suffix: "25" becomes "25岁" when focus leaves the field.
		person_birthday.setEditTextClick(
				new android.view.View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if (!hasFocus && !person_birthday.isEditContent()) {
							String year = person_birthday.getEditContent();
							year = year.substring(year.length() - 1,
									year.length());
							if (!"岁".equals(year))
								person_birthday.setEditContent(person_birthday
										.getEditContent() + "岁");
						}
					}
				}, "year");
	}

	/**
	 * Each salary button carries its own label as its tag, so the label text itself becomes the
	 * chosen salary that is shown and submitted.
	 */
	private void findviewPrice(View viewPrice) {
		Button pricebut1 = (Button) viewPrice.findViewById(R.id.price_one_btn);
		Button pricebut2 = (Button) viewPrice.findViewById(R.id.price_two_btn);
		Button pricebut3 = (Button) viewPrice.findViewById(R.id.price_three_btn);
		Button pricebut4 = (Button) viewPrice.findViewById(R.id.price_four_btn);
		Button pricebut6= (Button) viewPrice.findViewById(R.id.price_sex_btn);
		Button pricebut7 = (Button) viewPrice.findViewById(R.id.price_btn_cancel);
		pricebut1.setTag(pricebut1.getText().toString());
		pricebut2.setTag(pricebut2.getText().toString());
		pricebut3.setTag(pricebut3.getText().toString());
		pricebut4.setTag(pricebut4.getText().toString());
		pricebut6.setTag(pricebut6.getText().toString());
		pricebut1.setOnClickListener(priceclick);
		pricebut2.setOnClickListener(priceclick);
		pricebut3.setOnClickListener(priceclick);
		pricebut4.setOnClickListener(priceclick);
		pricebut6.setOnClickListener(priceclick);
		pricebut7.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialogView.closeDialog();
			}
		});
	}

	/**
	 * work_two_btn is tagged "1" and work_one_btn "0". The type listener shows "0" as 全职 and any
	 * other tag as 兼职, and sends the tag as the work type.
	 */
	private void findviewType(View v) {
		button1 = (Button) v.findViewById(R.id.work_two_btn);
		button1.setTag("1");
		button2 = (Button) v.findViewById(R.id.work_one_btn);
		button2.setTag("0");
		Button button3 = (Button) v.findViewById(R.id.btn_cancel);
		button1.setOnClickListener(type);
		button2.setOnClickListener(type);
		button3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialogView.closeDialog();
			}
		});
	}

	protected void initData() {
	}

	protected void setListener() {
		iv_back.setOnClickListener(this);
		person_btn.setOnClickListener(this);
		person_gongzi.setOnClickListener(this);
		person_type.setOnClickListener(this);
		person_lianxiren.setOnClickListener(this);
	}

	private String mobile;// 手机号码
	private String user_id;// 用户id

	private int loginState;

	/**
	 * Phone, user id and login state are read again on every resume, so a login finished on
	 * another screen takes effect before the next submit.
	 */
	protected void onResume() {
			super.onResume();
			mobile = SharedPreferencesUtil.getInstance(this).getPhone();
			user_id = SharedPreferencesUtil.getInstance(this).getLoginId();
			loginState = SharedPreferencesUtil.getInstance(this).getLoginState();
	}

	private WrapContentLayout wrapContentLayout;
	private LayoutInflater inflater;

	/**
	 * Rebuilds the tag list from scratch on each call. A null or empty array hides the container
	 * instead of leaving stale tags.
	 */
	public void refreshData(String[] list) {
		wrapContentLayout.removeAllViews();
		if (list != null && list.length > 0) {
			wrapContentLayout.setVisibility(View.VISIBLE);
			for (int i = 0; i < list.length; i++) {
				LinearLayout view = (LinearLayout) inflater.inflate(
						R.layout.wiapcontent_text_item, null);
				TextView textView = (TextView) view
						.findViewById(R.id.textView1);
				if (this != null) {
					textView.setMaxWidth(MobileDeviceUtil
							.convertDpToPixel(this, 120));
				}
				textView.setEllipsize(TextUtils.TruncateAt.END);
				// Line breaks are removed so a tag stays on one line, and an empty entry is shown
				// as 暂无.
				String keyword = list[i].replaceAll("\n", "");
				if (TextUtils.isEmpty(keyword)) {
					keyword = "暂无";
				}
				textView.setText(keyword);
				// The view tag holds the zero-based position, which the click handler turns into
				// the selection key.
				textView.setTag(i);
				textView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Keys are one-based: tapping the third tag (tag 2) stores key 3 with
						// value "3", and tapping it again removes the key and restores the
						// unselected colours.
						int ss = (Integer) v.getTag();
						ss++;
						TextView view = (TextView) v;
						if (listContent.get(ss) != null) {
							listContent.remove(ss);
							v.setBackgroundResource(R.drawable.recruit_wap_item_text_bg);
							view.setTextColor(getResources().getColor(R.color.black));
						} else {
							listContent.put(ss, "" + ss);
							view.setTextColor(getResources().getColor(R.color.white));
							v.setBackgroundResource(R.drawable.recruit_wap_item_text_red_bg);
						}
					}
				});
				wrapContentLayout.addView(view);
			}
		} else {
			wrapContentLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Selected skill positions keyed by one-based index. SparseArray keeps its keys in ascending
	 * order, so getArrayString emits them sorted whatever order they were tapped in.
	 */
	private SparseArray<String> listContent = new SparseArray<String>();

	public void onClick(View v) {
		switch (v.getId()) {
		// Back from the title bar reports flag false under request code 1888, the same result as
		// the hardware back key.
		case R.id.iv_back:
			Intent intent = new Intent();
			intent.putExtra("flag", false);
			intent.putExtra("typetab", "1");
			setResult(1888, intent);
			finish();
			break;
		// Opens the camera or album popup; the chosen photo ends up in bitmaps after cropping.
		case R.id.person_lianxiren:
			uploadimg();
			break;
		case R.id.person_type:// 选择期望工作性质
			showDialogView(viewType, null,
					new DialogView.OnDialogViewListener() {

						@Override
						public void onDialogViewOpen() {
						}

						@Override
						public void onDialogViewClose() {
						}
					});
			break;
		case R.id.person_gongzi:// 选择期望月薪
			showDialogView(viewPrice, null,
					new DialogView.OnDialogViewListener() {

						@Override
						public void onDialogViewOpen() {
						}

						@Override
						public void onDialogViewClose() {
						}
					});
			break;
		// In edit mode, only a non-null edit payload sends the update and stops at break.
		// Otherwise control reaches the login check, and the publish path runs only when
		// loginState is 1. A logged-out user gets no message.
		case R.id.ti_person_btn:
			if (edit != null) {// 编辑信息
				if (edit.equals("1")) {
					String[] strings = onSubmit1();
					if (strings != null) {
						EditData(strings);
						break;
					}
				}
			}
			if (loginState == 1) {// 已登录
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

	/**
	 * Returns the message for the first empty field in a fixed order, ending with the rule that at
	 * least one skill tag is selected. It returns "" only when every field is filled.
	 * isEditContent is used here as the empty-field test.
	 */
	public String IschieckEdit() {
		String content = "";
		if (person_name.isEditContent()) {
			content = "姓名不能为空";
		} else if (person_phone.isEditContent()) {
			content = "手机号不能为空";
		} else if (person_work.isEditContent()) {
			content = "工作经验不能为空";
		} else if (person_birthday.isEditContent()) {
			content = "年龄不能为空";
		} else if (person_address.isEditContent()) {
			content = "现居住地地址不能为空";
		} else if (person_type.getContentText().equals("")) {
			content = "期望工作性质不能为空";
		} else if (person_gongzi.getContentText().equals("")) {
			content = "期望月薪不能为空";
		} else if (person_jieshao.getText().toString().trim().equals("")) {
			content = "自我介绍不能为空";
		} else if (listContent.size() == 0) {
			content = "擅长维修不能为空";
		}
		return content;
	}

	/**
	 * Called only after IschieckEdit returns "", so work and age are non-empty here. Returns ""
	 * when all pass.
	 */
	public String IschieckContent() {
		String content = "";
		// The checks run in a fixed order: phone format, then age, then work years, then name
		// length (limit 7), then address length (limits 14 and 2). Only the first failure is
		// reported.
		if (!StaticClass.checkPhone(person_phone.getEditContent())) {
			content = "您输入的联系电话不正确";
		} else {
			String year = person_birthday.getEditContent();
			// The unit added on focus loss is stripped before the number check: "25岁" and a
			// still-focused "25" are both checked as "25".
			if (!StaticClass.checkYear(year.replace("岁", ""))) {
				content = "您输入的年龄不正确";
			} else {
				String work = person_work.getEditContent();
				if (!StaticClass
						.checkWork(work.replace("年", ""))) {
					content = "您输入的工作经验不正确";
				} else if (StaticClass.checkSize(person_name.getEditContent(),
						7)) {
					content = "您输入的联系人名称过长";
				} else if (StaticClass.checkSize(
						person_address.getEditContent(), 14)) {
					content = "您输入的现居住地名称过长";
				} else if (!StaticClass.checkSize(
						person_address.getEditContent(), 2)) {
					content = "您输入的现居住地名称过短";
				}
			}
		}
		return content;
	}

	/**
	 * Publish path: both validation layers must return "". A null result means a toast has already
	 * told the user why.
	 */
	public String[] onSubmit() {
		String[] ss = null;
		String tishiContent = IschieckEdit();
		if (!tishiContent.equals("")) {
			Toast.makeText(this, tishiContent, Toast.LENGTH_LONG).show();
		} else {
			String tishiContent2 = IschieckContent();
			if (!tishiContent2.equals("")) {
				Toast.makeText(this, tishiContent2, Toast.LENGTH_LONG).show();
			} else {
				ss = getIssueBean();
			}
		}
		return ss;
	}

	/**
	 * Edit path: only the presence checks from IschieckEdit run before the edit payload is built.
	 */
	public String[] onSubmit1() {
		String[] ss = null;
		String tishiContent = IschieckEdit();
		if (!tishiContent.equals("")) {
			Toast.makeText(this, tishiContent, Toast.LENGTH_LONG).show();
		} else {
			ss = getIssueBean1();
		}
		return ss;
	}

	public String[] getIssueBean1() {

		// The edit payload puts the record id first and has no info_type. Work and age are sent
		// without their 年/岁 suffix, as in getIssueBean. Sex, work type and salary sit at 6, 9 and 10.
		String[] strings = new String[12];
		try {
			strings[0] = id;
			strings[1] = user_id;// 用户id
			strings[2] = person_name.getEditContent();
			strings[3] = person_phone.getEditContent();
			strings[4] = person_work.getEditContent().replace("年", "");
			// 年龄
			strings[5] = person_birthday.getEditContent().replace("岁", "");
			strings[6] = sex;// 性别
			strings[7] = person_address.getEditContent();
			// A comma-joined list of one-based skill keys, e.g. "1,3".
			strings[8] = getArrayString();
			strings[9] = viewTypeNUm;
			// The salary slot carries the chosen button's label text, as shown in the field.
			strings[10] = person_gongzi.getContentText();
			strings[11] = person_jieshao.getText().toString().trim();
		} catch (Exception E) {
			E.printStackTrace();
		}
		return strings;
	}

	public String[] getIssueBean() {
		// Positions are fixed: 0 user id, 1 name, 2 info_type, 3 phone, 4 work years, 5 age, 6
		// sex, 7 address, 8 skill keys, 9 work type, 10 salary, 11 introduction, 12 photo path
		// (null without a photo). An exception is only printed, so the array can come back with
		// trailing nulls.
		String[] strings = new String[13];
		try {
			strings[0] = user_id;// 用户id
			strings[1] = person_name.getEditContent();
			strings[2] = info_type;

			strings[3] = person_phone.getEditContent();

			String work = person_work.getEditContent();
			String year = person_birthday.getEditContent();

			// Same suffix stripping as IschieckContent, so work and age are sent as bare numbers,
			// e.g. "3年" and "3" both become "3".
			year = year.replace("岁", "");
			work = work.replace("年", "");
			strings[4] = work;// 工作经验
			strings[5] = year;// 年龄
			strings[6] = sex;// 性别
			strings[7] = person_address.getEditContent();
			strings[8] = getArrayString();
			strings[9] = viewTypeNUm;
			strings[10] = person_gongzi.getContentText();
			strings[11] = person_jieshao.getText().toString().trim();
			// Only the first saved photo's file path is sent; the edit payload has no photo slot.
			if (bitmaps.size() > 0) {
				strings[12] = bitmaps.get(0).path;
			}
		} catch (Exception E) {
			E.printStackTrace();
		}
		return strings;
	}

	/**
	 * 选中的维修信息
	 * */
	public String getArrayString() {
		// Joins the values in key order with commas: keys {1, 3} give "1,3", and an empty
		// selection gives "". The capacity argument only sizes the buffer up front.
		int nums = listContent.size();
		StringBuilder buffer = new StringBuilder(listContent.size() * 28);
		for (int i = 0; i < nums; i++) {
			if (i > 0) {
				buffer.append(",");
			}
			String key = listContent.valueAt(i);
			buffer.append(key);
		}
		return buffer.toString();
	}

	private void getNetData(String[] strings) {
		// A pending publish request is cancelled first, so only the latest submission can deliver
		// a callback. The one loading dialog is reused and shown again.
		if (task != null)
			task.cancel();
		if (ld != null)
			ld.cancel();
		else
			ld = new IssLoadingDialog(this);
		ld.show();
		task = new MySendWorkTask(this,
				new NetRequetCallBack<BaseDomain>() {

					@Override
					public void onSuccess(ResponseInfo responseInfo,
							BaseDomain t, boolean r, HttpException e,
							String Message) {// 回调函数
						if (ld != null)
							ld.cancel();
						// A transport failure (r false) shows the server error toast. A response
						// with error_code "0000" reports flag true to the caller and closes the
						// screen. Any other code asks the user to check the input. If r is true
						// but t is null, the dialog only closes.
						if (r) {
							if (t != null) {
								if (t.error_code.equals("0000")) {
									Intent intent = new Intent();
									intent.putExtra("flag", true);
									intent.putExtra("typetab", "1");
									setResult(1888, intent);
									finish();
									ToastAlone.showToast(
											RecruitPersonActivity.this, "发布成功",
											Toast.LENGTH_SHORT);
								} else {
									ToastAlone
											.showToast(
													RecruitPersonActivity.this,
													"发布失败，请核对您输入的内容",
													Toast.LENGTH_SHORT);
								}
							}
						} else {
							ToastAlone.showToast(RecruitPersonActivity.this,
									"服务器异常，发布失败", Toast.LENGTH_SHORT);
						}
					}

					@Override
					public void onNetWorkerror(String message) {
						if (ld != null)
							ld.cancel();
						ToastAlone.showToast(RecruitPersonActivity.this,
								"发布失败，请核对您输入的内容", Toast.LENGTH_SHORT);
					}
				}, strings);
		task.exec();
	}

	private void EditData(String[] strings) {
		// Mirrors getNetData's cancel-and-reuse of the task and dialog, but both callbacks only
		// dismiss the loading dialog. The screen stays open, no result is set and no toast is
		// shown.
		if (task1 != null)
			task1.cancel();
		if (ld != null)
			ld.cancel();
		else
			ld = new IssLoadingDialog(this);
		ld.show();
		task1 = new MyEditWorkTask(this,
				new NetRequetCallBack<BaseDomain>() {

					@Override
					public void onSuccess(ResponseInfo responseInfo,
							BaseDomain t, boolean r, HttpException e,
							String Message) {// 回调函数
						if (ld != null)
							ld.cancel();
					}

					@Override
					public void onNetWorkerror(String message) {
						if (ld != null)
							ld.cancel();
					}
				}, strings);
		task1.exec();
	}

	private String sb = "";
	/**
	 * Stores the tapped button's tag as the work type sent in slot 9, closes the picker and shows
	 * the matching label.
	 */
	View.OnClickListener type = new OnClickListener() {
		public void onClick(View v) {
			String id = (String) v.getTag();
			viewTypeNUm = id;
			mDialogView.closeDialog();
			if (viewTypeNUm.equals("0")) {
				person_type.setContentText("全职");
			} else {
				person_type.setContentText("兼职");
			}
		}
	};
	/**
	 * Puts the tapped salary label into the salary field, which is what the payload reads at
	 * submit.
	 */
	View.OnClickListener priceclick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			String id = (String) v.getTag();
			viewPriceNUm = id;
			mDialogView.closeDialog();
			person_gongzi.setContentText(id);
		}
	};
	private MyEditWorkTask task1;
	private String sex = "1";
	private View viewType;
	private String viewTypeNUm;
	private View viewPrice;
	private String viewPriceNUm;
	private RadioGroup radioGroup;
	private TitleorTextView person_lianxiren;
	private PopupWindow popupWindow;
	private View popupWindowView;
	private DialogView mDialogView;
	/**
	 * Holds at most one photo, because the crop result clears the list before adding the new
	 * entry.
	 */
	private List<PicBean> bitmaps = new ArrayList<PicBean>();

	/**
	 * A view can have only one parent, so the previous panel is removed before the kept view is
	 * added again. Re-adding it while it is still attached would throw IllegalStateException.
	 */
	public void showDialogView(View view, ImageView image,
			OnDialogViewListener clickView) {
		mDialogView.removeAllViews();
		mDialogView.setOnDialogViewListener(clickView);
		mDialogView.addView(view);
		mDialogView.showDialog();
	}

	private MySendWorkTask task;

	/**
	 * Asks the system crop activity for a square 300 by 300 image. return-data true makes it
	 * return the bitmap in the "data" extra, which is handled under request 1007.
	 */
	public void startPhotoZoom(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 1007);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// This switch reads the result code, not the request code: 10003 carries an address name
		// into the address field and expects data to be non-null. The request-code switch below
		// still runs afterwards.
		switch (resultCode) {
		case 10003:
			String reqAddressName = data.getStringExtra("addressName");
			data.getStringExtra("addressNum");
			person_address.setEditContent(reqAddressName);
			break;
		default:
			break;
		}
		switch (requestCode) {
		case 1007:
			if (data != null) {
				Bundle extras = data.getExtras();
				if (extras != null) {
					// The cropped bitmap comes back in the extras, not as a file, and is written
					// to disk here so its path can go in the publish payload.
					Bitmap photo = extras.getParcelable("data");
					String path = Environment.getExternalStorageDirectory()
							+ "/YIZUGOU/";
					File file = new File(path);
					if (!file.exists()) {
						// mkdir creates only the last folder level, under the external storage
						// root.
						file.mkdir();
					}
					// The file name comes from the current time in milliseconds, so each crop
					// writes a new file instead of overwriting the last one.
					String localpath = path + System.currentTimeMillis()
							+ ".png";
					File file2 = new File(localpath);
					try {
						FileOutputStream out = new FileOutputStream(file2);
						// PNG compression is lossless, so the quality value 50 has no effect on
						// the saved file.
						photo.compress(Bitmap.CompressFormat.PNG, 50, out);
						out.flush();
						out.close();
					} catch (FileNotFoundException e) {
						e.printStackTrace();
						break;// an unsaved photo is not kept
					} catch (IOException e) {
						e.printStackTrace();
						break;
					}
					PicBean picBean = new PicBean();
					picBean.bitmap = photo;
					picBean.path = localpath;
					// Clearing first means a newer photo replaces the earlier one, and the field
					// label changes to 已选择.
					bitmaps.clear();
					bitmaps.add(picBean);
					person_lianxiren.setContentText("已选择");
				}
			}
			break;
		case 10001:
			// This must be the same file the camera intent in uploadimg writes to. A cancelled
			// camera leaves nothing to crop.
			if (resultCode == RESULT_OK) {
				File f = new File(getExternalCacheDir(), "Camera_.jpg");
				startPhotoZoom(Uri.fromFile(f));
			}
			break;
		case 10002:
			// The picked image's URI goes straight to the crop step; a cancelled pick returns no
			// data and is ignored.
			if (data != null) {
				startPhotoZoom(data.getData());
			}
			break;
		default:
			break;
		}

		// The base class still receives every result after this screen's own handling.
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void uploadimg() {
		// A new popup and a new set of listeners are built on each call. The full-screen size and
		// focusable flag make it cover the form and take key input.
		popupWindowView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.popuwindow_user, null);
		popupWindow = new PopupWindow(popupWindowView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, true);
		// The popup gets a background drawable so that touches outside it and the back key can
		// dismiss it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setAnimationStyle(R.style.popupAnimation);

		Button button_photograph = (Button) popupWindowView
				.findViewById(R.id.btn_photograph);
		button_photograph.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try {
					Intent intentCamera = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);
					intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri
							.fromFile(new File(getExternalCacheDir(),
									"Camera_.jpg")));
					// Camera output goes to Camera_.jpg in the external cache dir, the file
					// request 10001 passes to the crop step. If the camera fails to start, a toast
					// says so and the popup stays open.
					startActivityForResult(intentCamera, 10001);
					popupWindow.dismiss();
				} catch (Exception e) {
					Toast.makeText(RecruitPersonActivity.this, "无法打开相机",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
		Button button_album = (Button) popupWindowView
				.findViewById(R.id.btn_album);
		button_album.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The album pick targets external images and is wrapped in a chooser. Its result
				// comes back under request 10002, whose URI is then cropped.
				Intent localIntent = new Intent(Intent.ACTION_PICK);
				localIntent.setType("image/*");
				localIntent.setDataAndType(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						"image/*");
				Intent localIntent2 = Intent.createChooser(localIntent,
						"选择图片");
				startActivityForResult(localIntent2, 10002);
				popupWindow.dismiss();
			}
		});
		Button cancleButton = (Button) popupWindowView
				.findViewById(R.id.btn_cancel);
		// Cancel only dismisses the popup; any photo already chosen stays in bitmaps.
		cancleButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				popupWindow.dismiss();
			}
		});

		// The button is used only as the anchor that supplies a window for the popup, which is
		// centred on the screen.
		popupWindow.showAtLocation(button_photograph, Gravity.CENTER, 0, 0);
	}

	public void getFile() {
	}

	/**
	 * 点击返回时
	 * */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 是否触发按键为back键
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// Only the first back event (repeat count 0) sets flag false under 1888 and finishes,
			// so held-key repeats do not set the result again.
			Intent intent = new Intent();
			intent.putExtra("flag", false);
			intent.putExtra("typetab", "1");
			setResult(1888, intent);
			finish();
		}
		// The event still goes to the base class after the result has been set.
		return super.onKeyDown(keyCode, event);
	}

}
