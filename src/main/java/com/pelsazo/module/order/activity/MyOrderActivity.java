/*
 * Shows the signed-in user's orders in a pull-to-refresh XListView, ten per page. onRefresh and
 * onLoadMore both go through getNetData and differ only in the loadRelct flag, which the reply
 * callback reads to decide whether to replace or append rows. mPage holds the page counter shared
 * by these calls and is advanced before every request. Each new request cancels the previous task.
 * Load-more stays enabled only while fewer rows are shown than the server's total.
 */
package com.pelsazo.module.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.pelsazo.R;
import com.pelsazo.TitleActivity;
import com.pelsazo.dialog.IssLoadingDialog;
import com.pelsazo.module.order.adapter.MyOrderAdapter;
import com.pelsazo.module.order.bean.MyOrderBean;
import com.pelsazo.module.order.task.MyOrderTask;
import com.pelsazo.net.NetRequetCallBack;
import com.pelsazo.utils.Page;
import com.pelsazo.utils.SharedPreferencesUtil;
import com.pelsazo.utils.ToastAlone;
import com.pelsazo.view.refreshview.XListView;

/**
 * 说明:我的订单列表，每行带订单状态标识
 */
public class MyOrderActivity extends TitleActivity implements
		View.OnClickListener, XListView.IXListViewListener {
	private XListView listView;
	private MyOrderAdapter adapter;
	private MyOrderTask task;
	private Page mPage;
	/**
	 * The page size, kept as text because it is sent as a request parameter unchanged.
	 */
	private String everpage = "10";
	/**
	 * This is true while a load-more request is pending. It is set before getNetData so the
	 * callback appends rows instead of replacing them.
	 */
	private boolean loadRelct = false;

	public static void Jump(Context context) {
		context.startActivity(new Intent(context, MyOrderActivity.class));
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
		setTitle("我的订单");
	}

	@Override
	protected void findViewId() {
		addView(View.inflate(this, R.layout.activity_myorder, null));
		listView = (XListView) findViewById(R.id.list_order);
		adapter = new MyOrderAdapter(this);
		listView.setAdapter(adapter);
	}

	@Override
	protected void initData() {
		mPage = new Page();
		// The first load goes through the same path as a pull-down refresh.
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
		// The counter is reset to 0 here, and getNetData advances it before sending, so a refresh
		// asks for the page that follows 0.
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
	 * 获取我的订单
	 */
	private void getNetData() {
		// The task still in flight is stopped before a new one starts, for example a load-more
		// that is still running when a refresh begins.
		if (task != null) {
			task.cancel();
		}
		// The dialog is created once, on the first request, and reused after that.
		if (ld == null) {
			ld = new IssLoadingDialog(this);
		}
		mPage.nextPage();
		ld.show();
		task = new MyOrderTask(this, new NetRequetCallBack<MyOrderBean>() {
			@Override
			public void onSuccess(ResponseInfo<MyOrderBean> responseInfo,
					MyOrderBean bean, boolean success, HttpException exception,
					String message) {
				// The dialog and both XListView indicators are stopped on every outcome, because
				// either a refresh or a load-more may be the pending request.
				ld.cancel();
				listView.stopRefresh();
				listView.stopLoadMore();
				if (success && bean != null && "0000".equals(bean.error_code)) {
					if (loadRelct) {
						adapter.addDishes(bean.data.list);
					} else {
						adapter.setDishes(bean.data.list);
					}
					adapter.initData();
					// For example, a total of "25" with ten rows per page gives 10, then 20, then
					// 25 rows. Since 25 < 25 is false, pull-to-load turns off after the third
					// page.
					listView.setPullLoadEnable(adapter.getCount() < Integer.valueOf(bean.data.total));
				} else {
					ToastAlone.showToast(MyOrderActivity.this,
							bean != null ? bean.msg : "获取数据失败，请稍后重试", 0);
				}
			}

			@Override
			public void onNetWorkerror(String message) {
				ld.cancel();
				listView.stopRefresh();
				listView.stopLoadMore();
				ToastAlone.showToast(MyOrderActivity.this, "网络错误，请稍后重试", 0);
			}
		}, SharedPreferencesUtil.getInstance(this).getLoginId(),
				mPage.getCurrentPageForString(), everpage);
		task.exec();
	}
}
