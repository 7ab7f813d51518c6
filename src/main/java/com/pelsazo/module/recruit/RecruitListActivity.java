/*
 * Lists either recruitment posts or job seekers for the category held in the passed ManchineBean,
 * in one XListView whose header holds two tab images. Each tab has its own Page counter and
 * adapter. A tab tap, pull-to-refresh or a returned result resets that tab's counter and fetches
 * again. getReNetData and getReQiuNetData cancel both tasks, advance the page, and send the
 * request. Their success callbacks either swap the tab's adapter in and replace its rows, or
 * append rows when the shared loadRelct flag marks a load-more, and then turn pull-load on or off
 * by comparing the row count with the server total. onLoadFail stops the spinners and rolls back a
 * failed load-more page.
 */
package com.pelsazo.module.recruit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.pelsazo.R;
import com.pelsazo.TitleActivity;
import com.pelsazo.dialog.IssLoadingDialog;
import com.pelsazo.module.machine.bean.ManchineBean;
import com.pelsazo.module.machine.utils.DialogView;
import com.pelsazo.module.recruit.adapter.QiuRecruitrenListAdapter;
import com.pelsazo.module.recruit.adapter.RecruitrenListAdapter;
import com.pelsazo.module.recruit.bean.MyQiuWorkListBean;
import com.pelsazo.module.recruit.bean.MyRecruitListBean;
import com.pelsazo.module.recruit.task.QiuRecruitListTask;
import com.pelsazo.module.recruit.task.RecruitListTask;
import com.pelsazo.net.NetRequetCallBack;
import com.pelsazo.utils.Page;
import com.pelsazo.utils.SharedPreferencesUtil;
import com.pelsazo.utils.ToastAlone;
import com.pelsazo.view.refreshview.XListView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one of two lists in one XListView by swapping adapters: tab "0" is recruitment posts, tab
 * "1" is job seekers. tabType records which tab is active, and each tab has its own page counter.
 */
public class RecruitListActivity extends TitleActivity implements
		View.OnClickListener,XListView.IXListViewListener {
	/**
	 * leaseName becomes the title, leaseType goes to both adapters, and leaseType+1 is sent in
	 * every list request and publish jump.
	 */
	private ManchineBean mManchineBean;
	private ImageView iv_customer;
	private ImageView iv_woker;
	private View headerView;
	private XListView listView;
	private DialogView mDialogView;
	private View view;
	private Button dialog_button_cancle;
	private Button rentout_btn;
	private Button lease_btn;
	private Handler mHandler;
	/**
	 * Counter for the recruitment tab; mQiuPage below is the job-seeker tab's own counter, so
	 * switching tabs never disturbs the other's position.
	 */
	private Page mPage;
	private Page mQiuPage;
	private QiuRecruitListTask qiutask;
	private QiuRecruitrenListAdapter qiuAdapter;
	private List<MyQiuWorkListBean.Data> qiudataList = new ArrayList<MyQiuWorkListBean.Data>();
	/**
	 * Page size sent with recruitment requests; job-seeker requests send "10" instead.
	 */
	private String everpage="5";
	private RecruitrenListAdapter recruitAdapter;
	private RecruitListTask reTask;
	private List<MyRecruitListBean.Data> dataList = new ArrayList<MyRecruitListBean.Data>();
	/**
	 * "0" means recruitment posts, "1" means job seekers; it decides which fetch onRefresh and
	 * onLoadMore call.
	 */
	private String tabType="0";
	/**
	 * Set by onRefresh so the next successful response calls onLoad; loadRelct marks a pending
	 * load-more so the response appends instead of replacing.
	 */
	private boolean refreshRelct = false;
	private boolean loadRelct = false;
	/**
	 * Packs the machine bean and type string into extras that initParams reads back.
	 */
	public static void Jump(Context context, ManchineBean manchineBean,String secondary,String whattype) {
		Intent intent = new Intent(context, RecruitListActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable(
				MANCHINE_TYPE, manchineBean);
		bundle.putString("secondary", secondary);
		bundle.putString(ACTIVITY_PARAMS, whattype);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	public static void Jump(Context context, ManchineBean manchineBean,String whattype) {
		Intent intent = new Intent(context, RecruitListActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable(
				MANCHINE_TYPE, manchineBean);
		bundle.putString(ACTIVITY_PARAMS, whattype);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initParams() {
		Intent intent = getIntent();
		mManchineBean = (ManchineBean) intent.getSerializableExtra(MANCHINE_TYPE);
		// WhatType is passed on to the publish and detail screens.
		WhatType=intent.getStringExtra(ACTIVITY_PARAMS);
	}

	@Override
	protected void initView() {
		setTitle(mManchineBean.leaseName);
		setTextRight("发布信息");
	}

	@Override
	protected void findViewId() {
		addView(View.inflate(this, R.layout.activity_machine_list, null));
		// The dialog content is inflated once and kept detached; showDialogView attaches it each
		// time the dialog opens.
		view = View.inflate(this, R.layout.dialog_item, null);
		dialog_button_cancle = (Button) view.findViewById(R.id.btn_cancel);
		rentout_btn = (Button) view.findViewById(R.id.rentout_btn);
		lease_btn = (Button) view.findViewById(R.id.lease_btn);
		headerView = LayoutInflater.from(this).inflate(
				R.layout.recruit_tab, null);
		iv_customer=(ImageView) headerView.findViewById(R.id.iv_customer);
		iv_woker=(ImageView) headerView.findViewById(R.id.iv_woker);
		listView = (XListView) findViewById(R.id.macheine_list_listview);
		mDialogView = (DialogView) findViewById(R.id.dialog_view);
		// The header is disabled and not clickable so it does not act as a list row; only its two
		// images respond to taps.
		headerView.setEnabled(false);
		headerView.setClickable(false);
		headerView.setFocusable(false);
		// The header is added before any setAdapter call, as ListView needs on older Android
		// versions.
		listView.addHeaderView(headerView);
		recruitAdapter=new RecruitrenListAdapter(getApplicationContext(),
				onReItemClickLinter, mManchineBean.leaseType);
		// A job-seeker row tap opens the detail screen with the "_id" and "type_id" keys that
		// RecruitPersonDetailActivity reads.
		qiuAdapter =new QiuRecruitrenListAdapter(getApplicationContext(),
				 mManchineBean.leaseType, new QiuRecruitrenListAdapter.OnReItemClickLinter() {
				
				@Override
				public void onItemClickLinter(View bean, MyQiuWorkListBean.Data data) {
					Bundle bundle=new Bundle();
					bundle.putString("_id", data.id);
					bundle.putInt("type_id", mManchineBean.leaseType);
					RecruitPersonDetailActivity.Jump(RecruitListActivity.this, bundle);
				}
			});
		 listView.setAdapter(recruitAdapter);
	}

	@Override
	protected void initData() {
		// Counters start at 0 because each fetch calls nextPage before it builds its request.
		mPage = new Page();
		mQiuPage = new Page();
		mHandler = new Handler();
		// tabType starts as "0", so the recruitment list is loaded first.
		if (tabType.equals("0")) {
			mPage.setCurrentPage(0);
			getReNetData();
		}else {
			mQiuPage.setCurrentPage(0);
			getReQiuNetData();
		}
	
		
	}

	@Override
	protected void setListener() {
		iv_back.setOnClickListener(this);
		tvRight.setOnClickListener(this);
		dialog_button_cancle.setOnClickListener(this);
		lease_btn.setOnClickListener(this);
		rentout_btn.setOnClickListener(this);
		iv_customer.setOnClickListener(this);
		iv_woker.setOnClickListener(this);
		listView.setXListViewListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			if (mDialogView.isShown()) {
				mDialogView.closeDialog();
			} else
				finish();
			break;
		case R.id.tv_right:
			// The publish dialog opens only when the stored login state is 1; otherwise the tap
			// does nothing.
			if (SharedPreferencesUtil.getInstance(this).getLoginState() == 1) {
				showDialogView(view, null, new DialogView.OnDialogViewListener() {

					@Override
					public void onDialogViewOpen() {

					}

					@Override
					public void onDialogViewClose() {

					}
				});
			}
			break;
		case R.id.btn_cancel:
			mDialogView.closeDialog();
			break;
		// Switching tabs clears the pending load-more flag so the response replaces the cleared
		// list instead of appending to it.
		case R.id.iv_customer:
			iv_woker.setImageDrawable(getResources().getDrawable(R.drawable.apply_job_two));
			iv_customer.setImageDrawable(getResources().getDrawable(R.drawable.recruit_drawable_one));
			mPage.setCurrentPage(0);
			recruitAdapter.clear();
			tabType="0";
			loadRelct=false;
			getReNetData();
			break;
		case R.id.iv_woker:
			iv_woker.setImageDrawable(getResources().getDrawable(R.drawable.apply_job_one));
			iv_customer.setImageDrawable(getResources().getDrawable(R.drawable.recruit_drawable_two));
			mQiuPage.setCurrentPage(0);
			qiuAdapter.clear();
			tabType="1";
			loadRelct=false;
			getReQiuNetData();
			break;
		case R.id.rentout_btn:
			mDialogView.closeDialog();
			// This button is labelled 招聘 by setWhatTypeType and opens the recruitment publish
			// form.
			RecruitIssueActivity.Jump(RecruitListActivity.this, WhatType, String.valueOf(mManchineBean.leaseType+1));
			break;
		case R.id.lease_btn:
			mDialogView.closeDialog();
				// The 求职 button opens the job-seeker publish form for the same category.
				RecruitPersonActivity.Jump(RecruitListActivity.this,String.valueOf(mManchineBean.leaseType+1));
			break;
		default:
			break;
		}
	}

	public void showDialogView(View view, ImageView imageView,
			DialogView.OnDialogViewListener dialogViewListener) {
		// The same inflated view is re-added on each open, so old children are removed first;
		// adding a view that still has a parent throws IllegalStateException.
		mDialogView.removeAllViews();
		mDialogView.setOnDialogViewListener(dialogViewListener);
		setWhatTypeType();
		mDialogView.addView(view);
		mDialogView.showDialog();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes an open dialog and consumes the key; otherwise the default handling runs.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			if (mDialogView.isShown()) {
				mDialogView.closeDialog();
				return true;
			} else
				return super.onKeyDown(keyCode, event);
		} else
			return super.onKeyDown(keyCode, event);
	}
	
	
	/**
	 * Sets the labels of the two dialog buttons each time the dialog is shown.
	 */
	private void setWhatTypeType() {
		rentout_btn.setText("招聘");
		lease_btn.setText("求职");
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	public void onRefresh() {
		// This flag tells the success callback to call onLoad and then clear it. A load-more still
		// in flight is cancelled by the fetch, so its flag is cleared too.
		refreshRelct=true;
		loadRelct=false;
		if (tabType.equals("0")) {
			mPage.setCurrentPage(0);
			getReNetData();
		}else {
			mQiuPage.setCurrentPage(0);
			getReQiuNetData();
		}
	}

	@Override
	public void onLoadMore() {
		// The page counter is not reset, so nextPage in the fetch moves on to the following page,
		// and the flag makes the response append.
		loadRelct=true;
		if (tabType.equals("0")) {
			getReNetData();
		}else {
			getReQiuNetData();
		}
	}
	
	
	
	/**
	 * Used only after a successful refresh, to stop both spinners and set the refresh-time label.
	 */
	private void onLoad() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	/**
	 * A failed fetch stops the pull spinners. A failed load-more also gives its page back, so the
	 * next one asks for that page again.
	 */
	private void onLoadFail(Page page) {
		listView.stopRefresh();
		listView.stopLoadMore();
		if (loadRelct) {
			// Example: a failed load-more of page "3" sets the counter to 2, so the next load-more
			// asks for page 3 again.
			page.setCurrentPage(Integer.valueOf(page.getCurrentPageForString()) - 1);
			loadRelct=false;
		}
	}
	
	
	

/**
 * 获取招聘信息
 */
	public void getReNetData(){
		// Requests of both tabs are cancelled first, since both callbacks set the shared
		// listView's adapter and flags.
		if (reTask!=null) {
			reTask.cancel();
		}
		if (qiutask!=null) {
			qiutask.cancel();
		}
		// The loading dialog is reused if it exists and is created here the first time; initData
		// always calls this method first.
		if (ld!=null) {
			ld.cancel();
		}else {
			ld=new IssLoadingDialog(this);
		}
		// The page advances before the argument array below reads it, so the request carries the
		// new page.
		mPage.nextPage();
		ld.show();
		reTask=new RecruitListTask(RecruitListActivity.this,
				new NetRequetCallBack<MyRecruitListBean>() {
					@Override
					public void onSuccess(
							ResponseInfo<MyRecruitListBean> responseInfo,
							MyRecruitListBean recruitListBean, boolean success,
							HttpException exception, String Message) {
						if (ld!=null) {
							ld.cancel();
						}
						if (success) {
							if (recruitListBean!=null) {
								if (recruitListBean.error_code.equals("0000")) {
									// The list holds only this response's page, not the
									// accumulated rows.
									dataList=recruitListBean.data.list;
									// Without a pending load-more (first load, refresh or tab
									// switch) the recruitment adapter is put back into the list
									// view and its rows replaced. This undoes a job-seeker adapter
									// left there by the other tab.
									if (!loadRelct) {
										listView.setAdapter(recruitAdapter);
										recruitAdapter.refresh(dataList);
										if (refreshRelct) {
										onLoad();
										refreshRelct =false;
									}
									}else {
										recruitAdapter.appendToList(dataList);
										loadRelct=false;
									}
									
									// Example: with total "12" and five rows per page, the third
									// page brings the count to 12, so pull-load is turned off. A
									// non-numeric total is swallowed and leaves pull-load
									// unchanged.
									try {
										int total = Integer.valueOf(recruitListBean.data.total);
										if (recruitAdapter.getList().size() >= total) {
											listView.setPullLoadEnable(false);
										} else {
											listView.setPullLoadEnable(true);
										}
									} catch (Exception e) {
									}
									listView.stopRefresh();
									listView.stopLoadMore();
								}else {
									ToastAlone.showToast(RecruitListActivity.this, "获取数据失败，请稍后重试", Toast.LENGTH_SHORT);
									onLoadFail(mPage);
								}
							}else {
								ToastAlone.showToast(RecruitListActivity.this, "获取数据失败，请稍后重试", Toast.LENGTH_SHORT);
								onLoadFail(mPage);
							}
							
						}else {
							ToastAlone.showToast(RecruitListActivity.this, "获取数据失败，请稍后重试", Toast.LENGTH_SHORT);
							onLoadFail(mPage);
						}
						
						
					}

					@Override
					public void onNetWorkerror(String message) {
						// A network error dismisses the loading dialog and ends the fetch as a
						// failure. The list is left as it was.
						if (ld!=null) {
							ld.cancel();
						}
						onLoadFail(mPage);
					}
				}, new String[] { mPage.getCurrentPageForString(),
						everpage,String.valueOf(mManchineBean.leaseType+1),"1" });
		reTask.exec();
	}
	
	/**
	 * Same flow as getReNetData for the job-seeker tab. It does not create the loading dialog, so
	 * it relies on the one made by the first getReNetData call.
	 */
	public void getReQiuNetData(){
		if (qiutask!=null) {
			qiutask.cancel();
		}
		if (reTask!=null) {
			reTask.cancel();
		}
		if (ld!=null) {
			ld.cancel();
		}
		mQiuPage.nextPage();
		ld.show();
		qiutask=new QiuRecruitListTask(this, new NetRequetCallBack<MyQiuWorkListBean>() {

			@Override
			public void onSuccess(ResponseInfo<MyQiuWorkListBean> responseInfo,
					MyQiuWorkListBean qiurecruitListBean, boolean success,
					HttpException exception, String Message) {
				if (ld!=null) {
					ld.cancel();
				}
				if (success) {
					if (qiurecruitListBean!=null) {
						if (qiurecruitListBean.error_code.equals("0000")) {
							qiudataList=qiurecruitListBean.data.list;
							if (!loadRelct) {
								// As in the recruitment callback, a non-append response swaps the
								// job-seeker adapter into the shared list view.
								listView.setAdapter(qiuAdapter);
								qiuAdapter.refresh(qiudataList);
								if (refreshRelct) {
								onLoad();
								refreshRelct =false;
							}
							}else {
								qiuAdapter.appendToList(qiudataList);
								loadRelct=false;
							}
							
							try {
								int total = Integer.valueOf(qiurecruitListBean.data.total);
								if (qiuAdapter.getList().size() >= total) {
									listView.setPullLoadEnable(false);
								} else {
									listView.setPullLoadEnable(true);
								}
							} catch (Exception e) {
							}
							listView.stopRefresh();
							listView.stopLoadMore();
						}else {
							ToastAlone.showToast(RecruitListActivity.this, "获取数据失败，请稍后重试", Toast.LENGTH_SHORT);
							onLoadFail(mQiuPage);
						}
					}else {
						ToastAlone.showToast(RecruitListActivity.this, "获取数据失败，请稍后重试", Toast.LENGTH_SHORT);
						onLoadFail(mQiuPage);
					}
					
				}else {
					ToastAlone.showToast(RecruitListActivity.this, "获取数据失败，请稍后重试", Toast.LENGTH_SHORT);
					onLoadFail(mQiuPage);
				}
				
			}

			@Override
			public void onNetWorkerror(String message) {
				if (ld!=null) {
					ld.cancel();
				}
				onLoadFail(mQiuPage);
			}
		}, new String[] { mQiuPage.getCurrentPageForString(),
				"10",String.valueOf(mManchineBean.leaseType+1),"0" });
		qiutask.exec();
	}
	/**
	 * As a field initializer this runs at construction, so it is non-null when findViewId passes
	 * it to the recruitment adapter.
	 */
	RecruitrenListAdapter.OnReItemClickLinter onReItemClickLinter=new RecruitrenListAdapter.OnReItemClickLinter() {
		
		@Override
		public void onItemClickLinter(View bean, MyRecruitListBean.Data data) {
			// A recruitment row tap opens the post detail with the row's id.
			RecruitDetailIssueActivity.Jump(RecruitListActivity.this,WhatType, data.id);
			
		}
	};
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled child activity returns no data
		boolean flag = data != null && data.getBooleanExtra("flag", false);
		String sttype=data != null ? data.getStringExtra("typetab") : null;
		// Only a child result with flag true reloads; typetab then picks the tab, with any value
		// other than "0" going to the job-seeker branch.
		if (flag) {
			tabType=sttype;
			loadRelct=false;
			if (tabType.equals("0")) {
				iv_woker.setImageDrawable(getResources().getDrawable(R.drawable.apply_job_two));
				iv_customer.setImageDrawable(getResources().getDrawable(R.drawable.recruit_drawable_one));
				mPage.setCurrentPage(0);
				recruitAdapter.clear();
				tabType="0";
				getReNetData();
			}else {
				iv_woker.setImageDrawable(getResources().getDrawable(R.drawable.apply_job_one));
				iv_customer.setImageDrawable(getResources().getDrawable(R.drawable.recruit_drawable_two));
				mQiuPage.setCurrentPage(0);
				qiuAdapter.clear();
				tabType="1";
				getReQiuNetData();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
