/*
 * Collects a new recruitment post with a title, contact, phone and details, and submits it through
 * RecruirtAddneedTask. A submit click goes ahead only when the user is logged in. It then checks
 * for empty fields, checks the content, packs the fields into a six-slot string array and sends
 * it. Each place that finishes the screen sets result code 1888 with a boolean "flag" extra and a
 * "typetab" of "0". The flag is true only after the server answers error code 0000.
 */
package com.pelsazo.module.recruit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.pelsazo.R;
import com.pelsazo.TitleActivity;
import com.pelsazo.bean.BaseDomain;
import com.pelsazo.dialog.IssLoadingDialog;
import com.pelsazo.module.machine.utils.StaticClass;
import com.pelsazo.module.recruit.task.RecruirtAddneedTask;
import com.pelsazo.net.NetRequetCallBack;
import com.pelsazo.utils.SharedPreferencesUtil;
import com.pelsazo.utils.ToastAlone;
import com.pelsazo.view.TitleorEditView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public class RecruitIssueActivity extends TitleActivity implements
		View.OnClickListener {
	private int loginState = 0;
	private Button issue_btn;
	private EditText issue_infomation;
	private TitleorEditView issue_title_name;
	private TitleorEditView issue_contacter;
	private TitleorEditView issue_phone;
	private String info_type;
	private String mobile;
	private String user_id;

	public static void Jump(Context context, String typeTitle) {
		Intent intent = new Intent(context, RecruitIssueActivity.class);
		intent.putExtra(ACTIVITY_PARAMS, typeTitle);
		context.startActivity(intent);
	}

	/**
	 * The caller's onActivityResult sees request code 1888. Only info_type is passed on, and
	 * initParams reads it back for slot 2 of the submitted array.
	 */
	public static void Jump(Activity context, String typeTitle, String info_type) {
		Intent intent = new Intent(context, RecruitIssueActivity.class);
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

	@Override
	protected void initView() {
		setTitle(getResources().getString(R.string.machine_issue_title));
		tvRight.setVisibility(View.GONE);
	}

	@Override
	protected void findViewId() {
		addView(View.inflate(this, R.layout.activity_machine_issue, null));
		issue_title_name = (TitleorEditView) findViewById(R.id.issue_title_name);
		issue_contacter = (TitleorEditView) findViewById(R.id.issue_contacter);
		issue_infomation = (EditText) findViewById(R.id.re_detail_infomation);
		issue_phone = (TitleorEditView) findViewById(R.id.issue_phone);
		// Limits the phone field to numeric keyboard input.
		issue_phone.setInputType(InputType.TYPE_CLASS_NUMBER);
		issue_btn = (Button) findViewById(R.id.issue_btn);
		issue_infomation.setHint("请介绍对机手的要求，施工简介和福利待遇等");

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void setListener() {
		issue_btn.setOnClickListener(this);
		iv_back.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mobile = SharedPreferencesUtil.getInstance(this).getPhone();
		user_id = SharedPreferencesUtil.getInstance(this).getLoginId();
		// loginState is read again here so the submit click sees the current login. Any value
		// other than 1 makes the click do nothing.
		loginState = SharedPreferencesUtil.getInstance(this).getLoginState();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			Intent intent = new Intent();
			intent.putExtra("flag", false);// 设置结果，并进行传送
			intent.putExtra("typetab", "0");// 设置结果，并进行传送
			setResult(1888, intent);
			finish();
			break;
		case R.id.issue_btn:// 发布招聘信息
			// When the user is not logged in, no request is sent and no message appears. A null
			// from onSubmit means a validation toast has already been shown.
			if (loginState == 1) {
				String[] strings = onSubmit();
				if (strings != null)
					getNetData(strings);
			}
			break;
		default:
			break;
		}
	}

	RecruirtAddneedTask task;

	// 提交的方法
	public String[] onSubmit() {
		// Empty-field checks run before content checks, and the first failing message is shown as
		// a long toast. The array is built only when both checks return an empty string.
		String[] list = null;
		String str = IschieckEdit();
		if (str.length() > 0) {
			Toast.makeText(this, str, Toast.LENGTH_LONG).show();
		} else {
			str = IschieckContent();
			if (str.length() > 0) {
				Toast.makeText(this, str, Toast.LENGTH_LONG).show();
			} else {
				list = getIssueBean();
			}
		}
		return list;
	}

	public String IschieckEdit() {
		String str = "";
		// Checks stop at the first hit, in the order title, contact, phone, details. Details are
		// trimmed, so text made only of whitespace counts as empty.
		if (issue_title_name.isEditContent()) {
			str = "标题不能为空";
		} else if (issue_contacter.isEditContent()) {
			str = "联系人不能为空";
		} else if (issue_phone.isEditContent()) {
			str = "电话不能为空";
		} else if (issue_infomation.getText().toString().trim().equals("")) {
			str = "详情不能为空";
		}
		return str;
	}

	/**
	 * 判断有没有长度超
	 */
	public String IschieckContent() {
		String str = "";
		String contacter = issue_contacter.getEditContent();
		String phone = issue_phone.getEditContent();
		// The contact is tested against the limit 7 through StaticClass.checkSize. The phone is
		// checked only when the contact passes, so at most one message is returned.
		if (StaticClass.checkSize(contacter, 7))
			str = "您输入的联系人名称过长";
		else if (!StaticClass.checkPhone(phone))
			str = "您输入的联系电话不正确";
		return str;
	}

	/**
	 * 获取Bean
	 */
	public String[] getIssueBean() {
		// Building the array also shows the loading dialog, which stays up until a task callback
		// dismisses it.
		if (ld != null)
			ld.cancel();
		else
			ld = new IssLoadingDialog(this);
		ld.show();
		String title = issue_title_name.getEditContent();
		String contacter = issue_contacter.getEditContent();
		String infomation = issue_infomation.getText().toString().trim();
		String phone = issue_phone.getEditContent();
		// Slot order is fixed: 0 user id, 1 contact, 2 info type, 3 phone, 4 title, 5 details. The
		// array reaches RecruirtAddneedTask unchanged, so the task receives each value by its
		// position.
		String[] send = new String[6];
		send[0] = user_id;
		send[1] = contacter;
		send[2] = info_type;
		send[3] = phone;
		send[4] = title;
		send[5] = infomation;
		return send;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Repeated back events are ignored, so only the first press records the false flag. super
		// still handles the key after finish.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			Intent intent = new Intent();
			intent.putExtra("flag", false);// 设置结果，并进行传送
			intent.putExtra("typetab", "0");// 设置结果，并进行传送
			setResult(1888, intent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	private void getNetData(String[] strings) {
		if (task != null) {
			task.cancel();
		}
		if (ld == null) {
			ld = new IssLoadingDialog(this);
		}
		if (ld != null) {
			// Dismisses the dialog that getIssueBean just showed, then shows it again for this
			// request.
			ld.cancel();
		}
		ld.show();
		task = new RecruirtAddneedTask(this, new NetRequetCallBack<BaseDomain>() {
			@Override
			public void onSuccess(ResponseInfo<BaseDomain> responseInfo,
					BaseDomain baseDomain, boolean success, HttpException exception, String Message) {
				if (ld != null) {
					ld.cancel();
				}
				// When success is false, the dialog is dismissed but no message is shown.
				if(success){
					if (baseDomain != null) {
						// Only the server code 0000 counts as accepted. It sets flag true for the
						// caller and closes the screen, while any other code keeps the form open
						// for correction.
						if (baseDomain.error_code.equals("0000")) {
							Toast.makeText(RecruitIssueActivity.this, "提交成功",
									Toast.LENGTH_LONG).show();
							Intent intent = new Intent();
							intent.putExtra("flag", true);// 设置结果，并进行传送
							intent.putExtra("typetab", "0");// 设置结果，并进行传送
							setResult(1888, intent);
							finish();
							ToastAlone.showToast(RecruitIssueActivity.this, "发布成功", Toast.LENGTH_SHORT);
						} else {
							ToastAlone.showToast(RecruitIssueActivity.this, "发布失败，请核对您输入的内容", Toast.LENGTH_SHORT);
						}
					} else {
						ToastAlone.showToast(RecruitIssueActivity.this, "服务器异常，发布失败", Toast.LENGTH_SHORT);
					}
				}
			}

			@Override
			public void onNetWorkerror(String message) {
				// A network failure keeps the form filled in, so the user can submit again.
				if (ld != null) {
					ld.cancel();
					ToastAlone.showToast(RecruitIssueActivity.this,
							"发布失败，请核对您输入的内容", Toast.LENGTH_SHORT);
				}
			}
		}, strings);
		task.exec();
	}
}
