/*
 * Paged list of repair-factory orders. initData creates the Page and calls onRefresh, and both
 * onRefresh and onLoadMore go through getNetData. getNetData sends OrderListTask with the login
 * id, the page number and the page size. The loadRelct flag, set just before each request, tells
 * the callback whether to replace or append rows.
 */
package com.pelsazo.module.maintain.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.pelsazo.R;
import com.pelsazo.TitleActivity;
import com.pelsazo.dialog.IssLoadingDialog;
import com.pelsazo.module.maintain.adapter.MaintenanceFactoryListAdapter;
import com.pelsazo.module.maintain.bean.OrderListBean;
import com.pelsazo.module.maintain.task.OrderListTask;
import com.pelsazo.net.NetRequetCallBack;
import com.pelsazo.utils.Page;
import com.pelsazo.utils.SharedPreferencesUtil;
import com.pelsazo.utils.ToastAlone;
import com.pelsazo.view.refreshview.XListView;

/**
 * 说明:维修订单列表，点击一行打开订单详情，详情有改动时刷新
 */
public class MaintenanceFactoryActivity extends TitleActivity implements
		View.OnClickListener, XListView.IXListViewListener {
	private XListView listView;
	private MaintenanceFactoryListAdapter adapter;
	private OrderListTask task;
	private Page mPage;
	/**
	 * Page size sent with every request, as a string.
	 */
	private String everpage = "10";
	private boolean loadRelct = false;

	public static void Jump(Context context) {
		context.startActivity(new Intent(context, MaintenanceFactoryActivity.class));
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
		setTitle("维修工厂订单");
	}

	@Override
	protected void findViewId() {
		addView(View.inflate(this, R.layout.activity_maintenance_factory, null));
		listView = (XListView) findViewById(R.id.maintenance_list_listview);
		adapter = new MaintenanceFactoryListAdapter(this, this);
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
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 订单详情里取消或确认后刷新列表
		if (requestCode == 1 && resultCode == RESULT_OK) {
			onRefresh();
		}
	}

	@Override
	public void onRefresh() {
		// The reset to 0 happens before getNetData calls nextPage, so a refresh restarts from the
		// page after 0 and replaces the earlier rows.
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
	 * 获取维修订单
	 */
	private void getNetData() {
		// Cancels any earlier request before starting this one, so only the newest request is
		// meant to deliver rows.
		if (task != null) {
			task.cancel();
		}
		if (ld == null) {
			ld = new IssLoadingDialog(this);
		}
		// nextPage runs on every call, including load-more, so each load-more asks for the page
		// after the last one requested.
		mPage.nextPage();
		ld.show();
		task = new OrderListTask(this, new NetRequetCallBack<OrderListBean>() {
			@Override
			public void onSuccess(ResponseInfo<OrderListBean> responseInfo,
					OrderListBean bean, boolean success, HttpException exception,
					String message) {
				ld.cancel();
				// Both stop calls run whichever gesture started the request, so neither the header
				// nor the footer keeps spinning.
				listView.stopRefresh();
				listView.stopLoadMore();
				if (success && bean != null && "0000".equals(bean.error_code)) {
					if (loadRelct) {
						adapter.appendToList(bean.data.list);
					} else {
						adapter.refresh(bean.data.list);
					}
					// Example with a total of 23 and 10 per page: after two pages 20 < 23 keeps
					// load-more on, and the third page brings the count to 23 and turns it off. A
					// non-numeric total throws NumberFormatException.
					listView.setPullLoadEnable(adapter.getList().size() < Integer.valueOf(bean.data.total));
				} else {
					ToastAlone.showToast(MaintenanceFactoryActivity.this,
							bean != null ? bean.msg : "获取数据失败，请稍后重试", 0);
				}
			}

			@Override
			public void onNetWorkerror(String message) {
				ld.cancel();
				listView.stopRefresh();
				listView.stopLoadMore();
				ToastAlone.showToast(MaintenanceFactoryActivity.this, "网络错误，请稍后重试", 0);
			}
		}, SharedPreferencesUtil.getInstance(this).getLoginId(),
				mPage.getCurrentPageForString(), everpage);
		task.exec();
	}
}
