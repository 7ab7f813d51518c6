/*
 * Shows one recruitment post in detail. The post id arrives as the "_id" intent extra, and
 * initData sends a detail request for it. A successful reply that carries data fills the title,
 * contact name, description, phone and posting time. A loading dialog stays up while the request
 * runs and is dismissed in every callback path. Login details are read again from shared
 * preferences on each resume.
 */
package com.pelsazo.module.recruit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelsazo.R;
import com.pelsazo.TitleActivity;
import com.pelsazo.dialog.IssLoadingDialog;
import com.pelsazo.module.machine.utils.StaticClass;
import com.pelsazo.module.recruit.bean.MyZhaoRecruitInfoBean;
import com.pelsazo.module.recruit.task.ZhaoRecruitQiuDetailTask;
import com.pelsazo.net.NetRequetCallBack;
import com.pelsazo.utils.SharedPreferencesUtil;
import com.pelsazo.view.TitleorTextView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public class RecruitDetailIssueActivity extends TitleActivity implements
		View.OnClickListener {
	private int loginState = 0;
	private TextView issue_detail_infomation;
	private TitleorTextView issue_detail_phone;
	private TitleorTextView issue_detail_contacter;
	private TextView issue_detail_title_name;
	private TextView macheine_detail_time;
	private String mobile;
	private String info_type;
	private String user_id;
	private String id;

	public static void Jump(Context context, String typeTitle) {
		Intent intent = new Intent(context, RecruitDetailIssueActivity.class);
		intent.putExtra(ACTIVITY_PARAMS, typeTitle);
		context.startActivity(intent);
	}

	/**
	 * Pass the id of the post to load here. The two-argument Jump sets no "_id", so initParams
	 * then leaves id null, and the detail request receives that null.
	 */
	public static void Jump(Context context, String typeTitle, String _id) {
		Intent intent = new Intent(context, RecruitDetailIssueActivity.class);
		intent.putExtra(ACTIVITY_PARAMS, typeTitle);
		intent.putExtra("_id", _id);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initParams() {
		// id must be set here before getNetData runs, because it goes to the task unchanged. The
		// title extra goes into the inherited WhatType field.
		Intent intent = getIntent();
		WhatType = intent.getStringExtra(ACTIVITY_PARAMS);
		id = intent.getStringExtra("_id");
	}

	@Override
	protected void initView() {
		setTitle(getResources().getString(R.string.recruit_issue_detailes_title));
		tvRight.setVisibility(View.GONE);
	}

	@Override
	protected void findViewId() {
		// The layout is inflated and added first so the findViewById lookups below can reach its
		// children. setViewData later writes to these five views.
		addView(View.inflate(this, R.layout.activity_machine_jishou_detail,
				null));
		macheine_detail_time = (TextView) findViewById(R.id.macheine_detail_time);
		issue_detail_title_name = (TextView) findViewById(R.id.issue_detail_title_name);
		issue_detail_contacter = (TitleorTextView) findViewById(R.id.issue_detail_contacter);
		issue_detail_infomation = (TextView) findViewById(R.id.macheine_detail_infomation);
		issue_detail_phone = (TitleorTextView) findViewById(R.id.issue_detail_phone);
	}

	@Override
	protected void initData() {
		getNetData();
	}

	@Override
	protected void setListener() {
		iv_back.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// These values are read again on every resume, so they reflect a login or logout made on
		// another screen while this one was paused.
		mobile = SharedPreferencesUtil.getInstance(this).getPhone();
		user_id = SharedPreferencesUtil.getInstance(this).getLoginId();
		loginState = SharedPreferencesUtil.getInstance(this).getLoginState();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the back icon is registered with this listener, and any other id falls through to
		// the no-op default.
		case R.id.iv_back:
			finish();
			break;
		default:
			break;
		}
	}

	// 获取值
	private String getWhatType() {
		if (WhatType.equals(StaticClass.RECRUIT_TYPE)) {

		}
		return "";
	}

	ZhaoRecruitQiuDetailTask task;

	private void getNetData() {
		// One dialog is reused: an existing one is dismissed before it is shown again, and
		// otherwise one is created, so repeated loads do not stack dialogs.
		if (ld != null) {
			ld.cancel();
		} else {
			ld = new IssLoadingDialog(this);
		}
		ld.show();
		// Any previous task is cancelled before the field is overwritten with a new task built
		// from the current id.
		if (task != null) {
			task.cancel();
		}
		task = new ZhaoRecruitQiuDetailTask(
				this,
				new NetRequetCallBack<MyZhaoRecruitInfoBean>() {
					@Override
					public void onSuccess(ResponseInfo<MyZhaoRecruitInfoBean> responseInfo,
							MyZhaoRecruitInfoBean myRecruitInfoBean,
							boolean success, HttpException exception, String Message) {
						// The dialog is dismissed first so it closes on success, on empty data and
						// on server failure alike.
						if (ld != null) {
							ld.cancel();
						}
						if(success){
							// A successful call that yields no bean, or a bean without data, is
							// reported like a server error.
							if (myRecruitInfoBean != null && myRecruitInfoBean.data != null) {
								setViewData(myRecruitInfoBean);
							} else {
								Toast.makeText(RecruitDetailIssueActivity.this,
										"服务器异常，查询失败", Toast.LENGTH_SHORT).show();
							}
						}else{
							Toast.makeText(RecruitDetailIssueActivity.this,
									"服务器异常，查询失败", Toast.LENGTH_SHORT).show();
						}
						
					}

					@Override
					public void onNetWorkerror(String message) {
						if (ld != null) {
							ld.cancel();
						}
						Toast.makeText(RecruitDetailIssueActivity.this,
								"查询数据异常", Toast.LENGTH_SHORT).show();
					}
				}, id);
		task.exec();
	}

	/**
	 * Callers must pass a bean whose data is non-null, because every line below dereferences it.
	 * onSuccess checks this before calling.
	 */
	private void setViewData(MyZhaoRecruitInfoBean myRecruitInfoBean) {
		issue_detail_title_name.setText(myRecruitInfoBean.data.title);
		issue_detail_contacter.setContentText(myRecruitInfoBean.data.uname);
		issue_detail_infomation.setText(myRecruitInfoBean.data.self_intro);
		issue_detail_phone.setContentText(myRecruitInfoBean.data.phone);
		macheine_detail_time.setText("发布时间：" + myRecruitInfoBean.data.up_time);
	}

}
