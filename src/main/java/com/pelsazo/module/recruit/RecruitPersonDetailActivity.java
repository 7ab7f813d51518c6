/*
 * Shows one job seeker's details. initParams reads the "_id" and "type_id" extras, initData sends
 * RecruitQiuDetailTask with that id, and a successful response with non-null data is bound to the
 * views by setViewData. numImage indexes StaticClass.array_machine_image: it starts as the passed
 * type_id and is replaced by info_type minus one when that parses. When a request fails, only the
 * loading dialog is dismissed and the views keep their layout defaults.
 */
package com.pelsazo.module.recruit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsazo.R;
import com.pelsazo.TitleActivity;
import com.pelsazo.dialog.IssLoadingDialog;
import com.pelsazo.module.machine.utils.StaticClass;
import com.pelsazo.module.recruit.bean.MyRecruitInfoBean;
import com.pelsazo.module.recruit.task.RecruitQiuDetailTask;
import com.pelsazo.net.NetRequetCallBack;
import com.pelsazo.view.TitleorTextView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * 求职详情
 *
 */
public class RecruitPersonDetailActivity extends TitleActivity implements View.OnClickListener{
	private TextView timeText;
	private TextView tv_name;
	private TextView tv_work;
	private TitleorTextView tv_phone;
	private TitleorTextView tv_now_address;
	private TitleorTextView tv_holp_month_pay;
	private TitleorTextView tv_holp_work_type;
	private TextView et_self_introduction;
	private TextView shan_self;
	private ImageView imageView;
	/**
	 * Index into StaticClass.array_machine_image for the header image.
	 */
	private int numImage;
	public static void Jump(Context context) {
		Intent intent = new Intent(context,  RecruitPersonDetailActivity.class);
		context.startActivity(intent);
	}
	public static void Jump(Context context,Bundle bundle) {
		Intent intent = new Intent(context,  RecruitPersonDetailActivity.class);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}
	/**
	 * Detail id sent to RecruitQiuDetailTask; it is null when the screen is opened without a
	 * bundle.
	 */
	private String id;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initParams() {
		Intent intent=getIntent();
		Bundle bundle=intent.getExtras();
		// The overload without a bundle starts the screen with no extras: no id, type 0.
		if (bundle!=null) {
			id=bundle.getString("_id");
			numImage=bundle.getInt("type_id");
		}
	}

	@Override
	protected void initView() {
		setTitle(getResources().getString(R.string.qiu_issue_detailes_title));
		tvRight.setVisibility(View.GONE);
	}

	@Override
	protected void findViewId() {
		addView(View.inflate(this, R.layout.activity_recruit_person_detail, null));
		timeText=(TextView) findViewById(R.id.tv_release_time);
		imageView=(ImageView) findViewById(R.id.iv_header);
		tv_name=(TextView) findViewById(R.id.tv_name);
		tv_work=(TextView) findViewById(R.id.tv_work);
		tv_phone=(TitleorTextView) findViewById(R.id.tv_phone);
		tv_now_address=(TitleorTextView) findViewById(R.id.tv_now_address);
		tv_holp_month_pay=(TitleorTextView) findViewById(R.id.tv_holp_month_pay);
		tv_holp_work_type=(TitleorTextView) findViewById(R.id.tv_holp_work_type);
		et_self_introduction=(TextView) findViewById(R.id.et_self_introduction);
		shan_self=(TextView) findViewById(R.id.shan_self);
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
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;

		default:
			break;
		}
	}
	
	private void getNetData() {
		
		// Reuses the loading dialog if one exists, otherwise creates it, before showing it.
		if (ld!=null) {
			ld.cancel();
		}else {
			ld=new IssLoadingDialog(this);
		}
		ld.show();
		// An earlier detail request is cancelled before a new one is made.
		if (task!=null) {
			task.cancel();
		}
		task=new RecruitQiuDetailTask(this, new NetRequetCallBack<MyRecruitInfoBean>() {
			
			@Override
			public void onSuccess(ResponseInfo<MyRecruitInfoBean> responseInfo,
					MyRecruitInfoBean myRecruitInfoBean, boolean success,
					HttpException exception, String Message) {
				if (ld!=null) {
					ld.cancel();
				}
				// Failure or missing data leaves the views unfilled, with no message shown.
				if (success) {
					if (myRecruitInfoBean!=null && myRecruitInfoBean.data!=null) {
						setViewData(myRecruitInfoBean);
					}
				}
				
			}
			
			@Override
			public void onNetWorkerror(String message) {
				if (ld!=null) {
					ld.cancel();
				}
				
			}
		}, id);
		task.exec();
	}

	RecruitQiuDetailTask task ;
	
	/**
	 * 将bean里面的值和view绑定
	 * 
	 * @param myRecruitInfoBean
	 */
	private void setViewData(MyRecruitInfoBean myRecruitInfoBean) {
		try {
		// info_type is 1-based: "3" gives index 2. A value that does not parse keeps the type_id
		// passed in the extras.
		numImage=Integer.valueOf(myRecruitInfoBean.data.info_type)-1;
		} catch (Exception e) {
		}
		imageView.setImageResource(StaticClass.array_machine_image[numImage]);
		timeText.setText("发布时间："+myRecruitInfoBean.data.up_time);
		String sex;
		// "1" shows 男 and any other value shows 女.
		if (myRecruitInfoBean.data.sex.equals("1")) {
			sex="男";
		}else {
			sex="女";
		}
		// Produces "name | sex | N岁", for example "… | 男 | 30岁".
		tv_name.setText(myRecruitInfoBean.data.uname+" | "+sex+" | "+myRecruitInfoBean.data.age+"岁");
		tv_work.setText("  "+myRecruitInfoBean.data.years+"年工作经验");
		tv_phone.setContentText(myRecruitInfoBean.data.phone);
		tv_now_address.setContentText(myRecruitInfoBean.data.addr);
		tv_holp_month_pay.setContentText(myRecruitInfoBean.data.salary);
		String full_time;
		// "1" is shown as 兼职 (part-time) and any other value as 全职 (full-time).
		if (myRecruitInfoBean.data.full_time.equals("1")) {
			full_time="兼职";
		}else {
			full_time="全职";
		}
		tv_holp_work_type.setContentText("  "+full_time);
		et_self_introduction.setText(myRecruitInfoBean.data.self_intro);
		try {
			if (myRecruitInfoBean.data.be_good!=null) {
				String ss="";
				// be_good holds comma-separated 1-based codes: "2,5" picks the labels at indexes 1
				// and 4 and shows them trimmed, joined by commas.
				String[] sourceStrArray=myRecruitInfoBean.data.be_good.split(",");
				for (int i = 0; i < sourceStrArray.length; i++) {
					String nei=sourceStrArray[i];
					Integer integer=Integer.valueOf(nei);
					String content=StaticClass.array_machine_string_trim[integer-1];
					if (i>0) {
					ss=ss+","+content.trim();
					}else {
						ss=content.trim();
					}
				}
				// The text is set only after every code maps; a bad number or index is swallowed
				// and leaves the field unchanged.
				shan_self.setText(ss);
			}
		} catch (Exception e) {
		}
		
	}

}
