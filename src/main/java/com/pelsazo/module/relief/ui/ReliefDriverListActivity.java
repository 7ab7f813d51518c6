/*
 * Pages through relief drivers in a pull-to-refresh list, ten per request. onRefresh and
 * onLoadMore each set loadRelct and call getNetData, which advances mPage and starts a request.
 * The reply callback then replaces or appends the adapter's rows according to that flag, and turns
 * load-more on or off by comparing the row count with the server's total. Tapping a row's order
 * icon opens DriverInfoActivity for that row's user id.
 */
package com.pelsazo.module.relief.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.pelsazo.R;
import com.pelsazo.TitleActivity;
import com.pelsazo.dialog.IssLoadingDialog;
import com.pelsazo.module.relief.adapter.RecruitDateAdapter;
import com.pelsazo.module.relief.bean.DriverListsBean;
import com.pelsazo.module.relief.task.DriverListTask;
import com.pelsazo.net.NetRequetCallBack;
import com.pelsazo.utils.Page;
import com.pelsazo.utils.ToastAlone;
import com.pelsazo.view.refreshview.XListView;

/**
 * 说明:替班机手列表，点击一行或下单图标查看机手详情
 */
public class ReliefDriverListActivity extends TitleActivity implements
		View.OnClickListener, XListView.IXListViewListener {
	private XListView listView;
	private RecruitDateAdapter adapter;
	private DriverListTask task;
	private Page mPage;
	/**
	 * Page size sent with every request, kept as a string because the task takes string
	 * parameters.
	 */
	private String everpage = "10";
	/**
	 * True while the pending request is a load-more, so its rows are appended instead of replacing
	 * the list.
	 */
	private boolean loadRelct = false;

	public static void Jump(Context context) {
		context.startActivity(new Intent(context, ReliefDriverListActivity.class));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initParams() {
	}

	@Override
	protected void initView() {
		setTitle("替班机手");
	}

	@Override
	protected void findViewId() {
		addView(View.inflate(this, R.layout.layout_driver_date, null));
		listView = (XListView) findViewById(R.id.list_recruit);
		adapter = new RecruitDateAdapter(this, this, new RecruitDateAdapter.OnClickListener() {

			@Override
			public void onOrderClick(String userId) {
				DriverInfoActivity.Jump(ReliefDriverListActivity.this, userId);
			}
		});
		listView.setAdapter(adapter);
	}

	@Override
	protected void initData() {
		mPage = new Page();
		onRefresh();
	}

	@Override
	protected void setListener() {
		iv_back.setOnClickListener(this);
		listView.setXListViewListener(this);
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

	@Override
	public void onRefresh() {
		// Resets the page before getNetData calls nextPage, so a refresh starts over instead of
		// continuing from the last page loaded.
		mPage.setCurrentPage(0);
		loadRelct = false;
		getNetData();
	}

	@Override
	public void onLoadMore() {
		loadRelct = true;
		getNetData();
	}

	/**
	 * 获取机手列表
	 */
	private void getNetData() {
		if (task != null) {
			task.cancel();
		}
		if (ld == null) {
			ld = new IssLoadingDialog(this);
		}
		mPage.nextPage();
		ld.show();
		task = new DriverListTask(this, new NetRequetCallBack<DriverListsBean>() {
			@Override
			public void onSuccess(ResponseInfo<DriverListsBean> responseInfo,
					DriverListsBean bean, boolean success, HttpException exception,
					String message) {
				ld.cancel();
				// Both indicators are stopped because one callback serves both refresh and
				// load-more.
				listView.stopRefresh();
				listView.stopLoadMore();
				if (success && bean != null && "0000".equals(bean.error_code)) {
					if (loadRelct) {
						adapter.setDataMore(bean.data.list);
					} else {
						adapter.setDataRefresh(bean.data.list);
					}
					// Load-more stays enabled only while fewer rows are shown than the server's
					// total. With a total of "25" and pages of 10, it stays on after 10 and 20
					// rows and turns off at 25.
					listView.setPullLoadEnable(adapter.getCount() < Integer.valueOf(bean.data.total));
				} else {
					// Any other outcome shows the server's msg when a bean came back, and a
					// generic retry message otherwise.
					ToastAlone.showToast(ReliefDriverListActivity.this,
							bean != null ? bean.msg : "获取数据失败，请稍后重试", 0);
				}
			}

			@Override
			public void onNetWorkerror(String message) {
				ld.cancel();
				listView.stopRefresh();
				listView.stopLoadMore();
				ToastAlone.showToast(ReliefDriverListActivity.this, "网络错误，请稍后重试", 0);
			}
		}, mPage.getCurrentPageForString(), everpage);
		task.exec();
	}
}
