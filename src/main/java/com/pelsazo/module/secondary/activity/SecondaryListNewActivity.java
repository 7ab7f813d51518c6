/*
 * Shows a paged list of used-machine posts for one machine category, on two tabs: sale posts
 * (tabType "0", SecondarySoldListTask) and wanted posts (tabType "1", SecondBuyListTask). Both
 * tabs share one XListView and swap its adapter. A drop-down menu with three tabs (district,
 * price, and tonnage or years of use) writes the filter fields. Each filter change resets paging
 * and posts a fetch through mHandler 500 ms later. Each fetch cancels any running task of either
 * kind, advances mPage and sends the filters as a positional string array. The callback replaces
 * rows for a first page or appends them for load-more. The city comes from preferences or a
 * reverse geocode at start, and later from CityListChooseActivity; each city change rebuilds the
 * district menu.
 */
package com.pelsazo.module.secondary.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.pelsazo.PelsaZoApplication;
import com.pelsazo.R;
import com.pelsazo.StaticInfo;
import com.pelsazo.TitleActivity;
import com.pelsazo.dbhelp.CityDBhelp;
import com.pelsazo.dialog.IssLoadingDialog;
import com.pelsazo.dialog.IssLoadingPositionDialog;
import com.pelsazo.location.BaiduMapUtilByRacer;
import com.pelsazo.location.LocationBean;
import com.pelsazo.module.DropDownMenu;
import com.pelsazo.module.common.GirdDropDownAdapter;
import com.pelsazo.module.common.ListDropDownAdapter;
import com.pelsazo.module.machine.bean.ManchineBean;
import com.pelsazo.module.machine.bean.ManchineRentListBean;
import com.pelsazo.module.machine.utils.DialogView;
import com.pelsazo.module.main.activity.CityListChooseActivity;
import com.pelsazo.module.main.bean.CityBean;
import com.pelsazo.module.secondary.adapter.ScondaryBuyListNewAdapter;
import com.pelsazo.module.secondary.adapter.ScondaryListNewAdapter;
import com.pelsazo.module.secondary.task.SecondBuyListTask;
import com.pelsazo.module.secondary.task.SecondarySoldListTask;
import com.pelsazo.net.NetRequetCallBack;
import com.pelsazo.utils.Page;
import com.pelsazo.utils.SharedPreferencesUtil;
import com.pelsazo.utils.ToastAlone;
import com.pelsazo.view.refreshview.XListView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SecondaryListNewActivity extends TitleActivity implements View.OnClickListener,
		XListView.IXListViewListener {
	private XListView listView;
	private ScondaryListNewAdapter mAdapter;
	private ScondaryBuyListNewAdapter recruitAdapter;
	/**
	 * Holds only the last sale page received; each response replaces it, and the adapter keeps the
	 * accumulated rows.
	 */
	private ArrayList<ManchineRentListBean.Data> dataList = new ArrayList<ManchineRentListBean.Data>();
	private ArrayList<ManchineRentListBean.Data> qiudataList = new ArrayList<ManchineRentListBean.Data>();
	private SecondarySoldListTask task;
	private SecondBuyListTask qiutask;
	/**
	 * Both tabs' requests advance and send mPage. mRPage is only ever reset alongside it.
	 */
	private Page mPage, mRPage;
	/**
	 * Page size, sent as the fourth element of every request array.
	 */
	private String everpage = "10";
	/**
	 * "0" selects the sale fetch and mAdapter; any other value selects the wanted fetch and
	 * recruitAdapter.
	 */
	private String tabType = "0";
	/**
	 * Set by pull-to-refresh and load-more. Each stays true until a successful response consumes
	 * it; a load-more mark is also dropped when a first-page load starts.
	 */
	private boolean refreshRelct = false, loadRelct = false;
	private ManchineBean mManchineBean;
	private DialogView mDialogView;
	private ImageView iv_customer, iv_woker;
	private View view, view_data_null;
	private Button dialog_button_cancle, rentout_btn, lease_btn;
	private View ll_data_null_view;
	private DropDownMenu mDropDownMenu;

	// 地址条件
	private LocationBean mLocationBean;
	private LinearLayout ll_position_view;
	private TextView tv_position_name;

	private List<View> popupViews = new ArrayList<View>();
	private ListDropDownAdapter priceAdapter;
	private ListDropDownAdapter tonAndTimeAdapter;
	private GirdDropDownAdapter cityAdapter;
	private CityDBhelp bhelp;
	/**
	 * The menu sends the selected row index, not the label, as priceChoose, so the order of these
	 * entries fixes the codes the server receives.
	 */
	private String[] price = { "不限", "面议", "1-10万", "10-30万", "30-50万",
			"50万以上" };
	/**
	 * The selected index is sent as tonAndTimeChoose; used when isTonShow is true for the
	 * category.
	 */
	private String[] type_ton = { "不限", "6吨以下", "6-10吨", "10-20吨", "20-30吨",
			"30吨以上" };

	/**
	 * Same index coding as type_ton, used when isTonShow is false.
	 */
	private String[] type_time = { "不限", "一年以下", "1-2年", "2-3年", "3-4年",
			"4-5年", "5年以上" };

	/**
	 * A tab shows its header again when row 0, the no-limit row, is picked.
	 */
	private String[] headers_ton = { "区域", "价格", "吨位" };

	private String[] headers_time = { "区域", "价格", "使用年限" };
	private String cityName = "北京";
	/**
	 * "1" means no district filter; otherwise this holds the chosen district name. The price and
	 * tonnage/years fields hold row indices, with "0" meaning no filter.
	 */
	private String areasChoose = "1";
	private String priceChoose = "0";
	private String tonAndTimeChoose = "0";
	private IssLoadingPositionDialog issLoadingPositionDialog;
	private List<CityBean> tempList;
	/**
	 * Created with the activity, so delayed filter fetches run on the UI thread; onDestroy clears
	 * every pending post.
	 */
	private Handler mHandler = new Handler();

	/**
	 * Both overloads carry the machine category under MANCHINE_TYPE. Every request and detail
	 * screen uses its leaseType + 1 as the category code.
	 */
	public static void Jump(Context context, ManchineBean bean,
			String secondary, String params) {
		Intent intent = new Intent(context, SecondaryListNewActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable(MANCHINE_TYPE, bean);
		bundle.putString("secondary", secondary);
		bundle.putString(ACTIVITY_PARAMS, params);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	public static void Jump(Context context, ManchineBean bean, String params) {
		Intent intent = new Intent(context, SecondaryListNewActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable(MANCHINE_TYPE, bean);
		bundle.putString(ACTIVITY_PARAMS, params);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * Runs after super so the layout and mManchineBean exist. The menu is first built for the
	 * default cityName and is rebuilt once locating resolves a city.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bhelp = CityDBhelp.CityInstan(this);
		initLocaiton();
		initProvinceDatas();
		// initDialogTon and initDialogTime both clear popupViews first, so building the menu again
		// replaces its tabs instead of adding more.
		if (PelsaZoApplication.isTonShow(String
				.valueOf(mManchineBean.leaseType + 1))) {
			initDialogTon(updateAreas(cityName));
		} else {
			initDialogTime(updateAreas(cityName));
		}

	}

	@Override
	protected void initParams() {
		Intent intent = getIntent();
		// Must not be null: initView, findViewId and every request dereference mManchineBean.
		mManchineBean = (ManchineBean) intent
				.getSerializableExtra(MANCHINE_TYPE);
		WhatType = intent.getStringExtra(ACTIVITY_PARAMS);

	}

	@Override
	protected void initView() {
		setTitle(mManchineBean.leaseName);
		setTextRight("发布信息");
	}

	/**
	 * Inflates the screen and the publish-dialog content, then builds the list, the menu and both
	 * adapters.
	 */
	@Override
	protected void findViewId() {
		addView(View.inflate(this, R.layout.activity_seconddary_list_new,
				null));
		this.view = View.inflate(this, R.layout.dialog_item, null);
		dialog_button_cancle = (Button) this.view.findViewById(R.id.btn_cancel);
		rentout_btn = (Button) this.view.findViewById(R.id.rentout_btn);
		lease_btn = (Button) this.view.findViewById(R.id.lease_btn);
		iv_customer = (ImageView) findViewById(R.id.iv_customer);
		listView = (XListView) findViewById(R.id.macheine_list_listview);
		iv_woker = (ImageView) findViewById(R.id.iv_woker);
		view_data_null = View.inflate(this, R.layout.layout_data_null, null);
		ll_data_null_view = view_data_null.findViewById(R.id.ll_data_null_view);
		mDropDownMenu = (DropDownMenu) findViewById(R.id.dropDownMenu);
		tv_position_name = (TextView) findViewById(R.id.tv_position_name);
		ll_position_view = (LinearLayout) findViewById(R.id.ll_position_view);
		iv_woker.setImageDrawable(getResources().getDrawable(
				R.drawable.icon_buy_job_two));
		iv_customer.setImageDrawable(getResources().getDrawable(
				R.drawable.icon_recruit_drawable_one));
		mDialogView = (DialogView) findViewById(R.id.dialog_view);
		// This new list, not the one found in the layout, becomes the drop-down menu's content.
		// All adapters and the refresh listener are attached to it.
		listView = new XListView(this);
		listView.setDivider(null);
		listView.setVerticalScrollBarEnabled(false);
		listView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		if (PelsaZoApplication.isTonShow(String
				.valueOf(mManchineBean.leaseType + 1))) {
			initDialogTon(updateAreas(cityName));
		} else {
			initDialogTime(updateAreas(cityName));
		}
		/**
		 * 
		 * 空数据时显示
		 * */
		view_data_null.setEnabled(false);
		view_data_null.setClickable(false);
		view_data_null.setFocusable(false);
		// The empty-data view is a list header, so it scrolls with the rows. Each first-page
		// response toggles its inner view between GONE and VISIBLE.
		listView.addHeaderView(view_data_null);
		ll_data_null_view.setVisibility(View.GONE);
		// A sale row opens its detail screen with the row id and the category code.
		mAdapter = new ScondaryListNewAdapter(getApplicationContext(),
				new ScondaryListNewAdapter.OnItemClickLinter() {

					@Override
					public void onItemClickLinter(View v,
							ManchineRentListBean.Data bean) {
						Bundle bundle = new Bundle();
						bundle.putString("_id", bean.id);
						SecondaryDetailsNewActivity.Jump(
								SecondaryListNewActivity.this, bundle,
								String.valueOf(mManchineBean.leaseType + 1));
					}
				}, mManchineBean.leaseType);
		recruitAdapter = new ScondaryBuyListNewAdapter(
				getApplicationContext(),
				new ScondaryBuyListNewAdapter.OnItemClickLinter() {

					@Override
					public void onItemClickLinter(View v, ManchineRentListBean.Data bean) {

						SecondaryBuyDetaiIActivity.Jump(
								SecondaryListNewActivity.this,
								String.valueOf(mManchineBean.leaseType + 1),
								bean.id);
					}
				});
		// The sale adapter comes first to match the initial tabType "0". First-page responses set
		// the adapter again, since the wanted tab swaps it out.
		listView.setAdapter(mAdapter);

	}

	/**
	 * Resets both counters and the filters, clears the current tab's adapter and fetches its first
	 * page.
	 */
	@Override
	protected void initData() {
		mPage = new Page();
		mRPage = new Page();
		mPage.setCurrentPage(0);
		mRPage.setCurrentPage(0);
		if (tabType.equals("0")) {
			mPage.setCurrentPage(0);
			mAdapter.clear();
			initChooseDate();
			getNetData();
		} else {
			mRPage.setCurrentPage(0);
			recruitAdapter.clear();
			initChooseDate();
			getNetQiuData();
		}

	}

	private void initChooseDate() {
		areasChoose = "1";
		priceChoose = "0";
		tonAndTimeChoose = "0";
	}

	@Override
	protected void setListener() {
		// iv_back and tvRight are inherited fields and must be set by the time this runs.
		iv_back.setOnClickListener(this);
		tvRight.setOnClickListener(this);
		dialog_button_cancle.setOnClickListener(this);
		lease_btn.setOnClickListener(this);
		rentout_btn.setOnClickListener(this);
		iv_customer.setOnClickListener(this);
		iv_woker.setOnClickListener(this);
		ll_position_view.setOnClickListener(this);
		listView.setXListViewListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Back closes an open publish dialog before it closes the screen. The publish button only
	 * opens the dialog when login state is 1.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:

			// 首先判断dialogview是否被显示，并关闭dialogview
			if (mDialogView.isShown()) {
				mDialogView.closeDialog();
			} else {
				this.finish();
			}
			break;
		case R.id.tv_right:
			if (SharedPreferencesUtil.getInstance(this).getLoginState() == 1)
				showDialogView(view, null, new DialogView.OnDialogViewListener() {

					@Override
					public void onDialogViewOpen() {

					}

					@Override
					public void onDialogViewClose() {

					}
				});
			break;
		case R.id.btn_cancel:
			mDialogView.closeDialog();
			break;
		// Request code 10 is the one onActivityResult reads as a city change.
		case R.id.ll_position_view:
			Intent intent = new Intent(this, CityListChooseActivity.class);
			startActivityForResult(intent, 10);
			break;
		// Switching to sales resets paging and filters and clears the wanted rows. The menu is
		// rebuilt so its tab labels go back to the headers, then page one is fetched.
		case R.id.iv_customer:
			tabType = "0";
			iv_woker.setImageDrawable(getResources().getDrawable(
					R.drawable.icon_buy_job_two));
			iv_customer.setImageDrawable(getResources().getDrawable(
					R.drawable.icon_recruit_drawable_one));
			setFirstPageData();
			recruitAdapter.clear();
			initChooseDate();
			if (PelsaZoApplication.isTonShow(String
					.valueOf(mManchineBean.leaseType + 1))) {
				initDialogTon(updateAreas(cityName));
			} else {
				initDialogTime(updateAreas(cityName));
			}
			getNetData();
			break;
		// The mirror of the sale branch for wanted posts. Here the sale rows are cleared and the
		// buy task is started.
		case R.id.iv_woker:
			tabType = "1";
			iv_woker.setImageDrawable(getResources().getDrawable(
					R.drawable.icon_buy_job_one));
			iv_customer.setImageDrawable(getResources().getDrawable(
					R.drawable.icon_recruit_drawable_two));
			mAdapter.clear();
			mPage.setCurrentPage(0);
			mRPage.setCurrentPage(0);
			initChooseDate();
			setFirstPageData();
			if (PelsaZoApplication.isTonShow(String
					.valueOf(mManchineBean.leaseType + 1))) {
				initDialogTon(updateAreas(cityName));
			} else {
				initDialogTime(updateAreas(cityName));
			}
			getNetQiuData();
			break;
		case R.id.rentout_btn:
			mDialogView.closeDialog();
			SecondaryRentoutActivity.Jump(this,
					String.valueOf(mManchineBean.leaseType + 1));
			break;

		case R.id.lease_btn:
			mDialogView.closeDialog();
			SecondaryWantedActivity.Jump(this,
					String.valueOf(mManchineBean.leaseType + 1));
			break;
		default:
			break;
		}
	}

	/**
	 * Two independent checks run. First, flag with result 1888 switches to the tab named by
	 * typetab and refetches. Second, request code 10 applies a new city. One result can trigger
	 * both, and then the later fetch cancels the earlier task.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			boolean flag = data.getBooleanExtra("flag", false);
			String typetab = data.getStringExtra("typetab");
			if (flag) {
				tabType = typetab;
				switch (resultCode) {
				// Any typetab other than "0" selects the wanted tab.
				case 1888:
					if (tabType.equals("0")) {
						tabType = "0";
						iv_woker.setImageDrawable(getResources().getDrawable(
								R.drawable.icon_buy_job_two));
						iv_customer
								.setImageDrawable(getResources().getDrawable(
										R.drawable.icon_recruit_drawable_one));
						setFirstPageData();
						recruitAdapter.clear();
						getNetData();
					} else {
						tabType = "1";
						iv_woker.setImageDrawable(getResources().getDrawable(
								R.drawable.icon_buy_job_one));
						iv_customer.setImageDrawable(getResources()
								.getDrawable(R.drawable.icon_recruit_drawable_two));
						mAdapter.clear();
						setFirstPageData();
						getNetQiuData();
					}
					break;

				default:
					break;
				}
			}
			switch (requestCode) {
			case 10:// 城市切换
				// The new city resets filters and rebuilds the district menu before the current
				// tab's first page is fetched.
				cityName = data.getStringExtra("cityModel");
				tv_position_name.setText(cityName);
				initChooseDate();
				if (PelsaZoApplication.isTonShow(String
						.valueOf(mManchineBean.leaseType + 1))) {
					initDialogTon(updateAreas(cityName));
				} else {
					initDialogTime(updateAreas(cityName));
				}
				if (tabType.equals("0")) {
					setFirstPageData();
					initChooseDate();
					recruitAdapter.clear();
					getNetData();
				} else {
					mAdapter.clear();
					initChooseDate();
					setFirstPageData();
					getNetQiuData();
				}
				break;
			default:
				break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}

	}

	/**
	 * The same content view is added on every open, so the old children must be removed first.
	 * Android throws if a view that already has a parent is added again.
	 */
	public void showDialogView(View view, ImageView iv,
			DialogView.OnDialogViewListener listener) {
		mDialogView.removeAllViews();
		mDialogView.setOnDialogViewListener(listener);
		setWhatTypeType();
		mDialogView.addView(view);
		mDialogView.showDialog();

	}

	// 返回时，如果dialogview显示，就隐藏
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			if (mDialogView.isShown()) {
				mDialogView.closeDialog();
				flag = true;
			} else {
				flag = super.onKeyDown(keyCode, event);
			}
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}



	/**
	 * 设置发布对话框的按钮文字
	 */
	private void setWhatTypeType() {

		rentout_btn.setText("出售");
		lease_btn.setText("求购");

	}

	/**
	 * Refresh restarts from the first page with the chosen filters. Rows are replaced rather than
	 * appended, since loadRelct is not set.
	 */
	@Override
	public void onRefresh() {
		// Makes the first-page callback call onLoad, which stops the header and stamps the refresh
		// time.
		refreshRelct = true;
		if (tabType.equals("0")) {
			setFirstPageData();
			getNetData();
		} else {
			setFirstPageData();
			getNetQiuData();
		}
	}

	@Override
	public void onLoadMore() {
		// A mark still set means the last load-more never landed, so its page is asked for again.
		if (loadRelct) {
			// The counter is parsed back from its string form and stepped back one, so the fetch's
			// nextPage asks for the same page again. For example, a failed request for page 3
			// leaves the counter at 3; this sets 2 and the fetch advances it to 3.
			mPage.setCurrentPage(Integer.valueOf(mPage.getCurrentPageForString()) - 1);
		}
		loadRelct = true;
		if (tabType.equals("0")) {
			getNetData();
		} else {
			getNetQiuData();
		}
	}

	/**
	 * Stops both pull indicators and sets the header's last-refresh text.
	 */
	private void onLoad() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	/*
	 * 二手机械出售列表
	 */
	public void getNetData() {
		// Both tasks are cancelled, so a late response for the other tab cannot overwrite this
		// list.
		if (task != null) {
			task.cancel();
		}
		if (qiutask != null) {
			qiutask.cancel();
		}
		// Advances before the request array is built, so the array carries the new page. After a
		// reset to 0, the request goes out for the page after 0.
		mPage.nextPage();
		// One loading dialog is reused; any open instance is cancelled before it is shown again.
		if (ld != null) {
			ld.cancel();
		} else {
			ld = new IssLoadingDialog(this);
		}
		ld.show();
		// The positional array sends district, price index, page, page size, category code, city,
		// list kind and tonnage/years index. The sale list sends "1" in the kind slot;
		// getNetQiuData sends "2".
		task = new SecondarySoldListTask(this,
				new NetRequetCallBack<ManchineRentListBean>() {

					@Override
					public void onSuccess(
							ResponseInfo<ManchineRentListBean> responseInfo,
							ManchineRentListBean manchineListBean,
							boolean success, HttpException exception,
							String Message) {
						if (ld != null) {
							ld.cancel();
						}
						if (success) {
							if (manchineListBean != null
									&& manchineListBean.data != null
									&& manchineListBean.data.list != null) {
								dataList = manchineListBean.data.list;
								// With no load-more mark, this is a first page: the sale adapter
								// goes back on the list and its rows are replaced.
								if (!loadRelct) {
									listView.setAdapter(mAdapter);
									mAdapter.refresh(dataList);
									if (dataList != null && dataList.size() > 0) {
										ll_data_null_view
												.setVisibility(View.GONE);
									} else {
										ll_data_null_view
												.setVisibility(View.VISIBLE);
									}
									if (refreshRelct) {
										onLoad();
										refreshRelct = false;
									}
								} else {
									// A load-more result is appended, and clearing the mark lets
									// the next load-more advance normally.
									mAdapter.appendToList(dataList);
									loadRelct = false;
								}
								// Load-more stays on until the adapter holds total rows. With
								// total "25" and 10 per page, 20 rows keep it on and 25 turn it
								// off. A total that does not parse leaves the setting unchanged.
								try {
									int total = Integer
											.valueOf(manchineListBean.data.total);
									if (mAdapter.getList().size() >= total) {
										listView.setPullLoadEnable(false);
									} else {
										listView.setPullLoadEnable(true);
									}
								} catch (Exception e) {

								}
								listView.stopRefresh();
								listView.stopLoadMore();
							} else {
								ToastAlone.showToast(
										SecondaryListNewActivity.this,
										"获取数据失败，请稍后重试", Toast.LENGTH_SHORT);
								listView.stopRefresh();
								listView.stopLoadMore();
							}
						} else {
							ToastAlone.showToast(SecondaryListNewActivity.this,
									"获取数据失败，请稍后重试", Toast.LENGTH_SHORT);
							listView.stopRefresh();
							listView.stopLoadMore();
						}
					}

					@Override
					public void onNetWorkerror(String message) {
						// The indicators are only stopped here when a loading dialog exists.
						if (ld != null) {
							ld.cancel();
							listView.stopRefresh();
							listView.stopLoadMore();
						}
					}
				}, new String[] { areasChoose, priceChoose,
						String.valueOf(mPage.getCurrentPageForString()),
						everpage, String.valueOf(mManchineBean.leaseType + 1),
						cityName, "1", tonAndTimeChoose });
		task.exec();
	}

	/**
	 * 二手机械求购列表
	 */
	public void getNetQiuData() {
		if (qiutask != null) {
			qiutask.cancel();
		}
		if (task != null) {
			task.cancel();
		}
		mPage.nextPage();
		if (ld != null) {
			ld.cancel();
		}
		ld.show();
		qiutask = new SecondBuyListTask(this,
				new NetRequetCallBack<ManchineRentListBean>() {

					@Override
					public void onSuccess(
							ResponseInfo<ManchineRentListBean> responseInfo,
							ManchineRentListBean manchineListBean,
							boolean success, HttpException exception,
							String Message) {
						// Both indicators stop as soon as the callback runs, whatever the outcome.
						if (ld != null) {
							ld.cancel();
							listView.stopRefresh();
							listView.stopLoadMore();
						}
						if (success) {
							if (manchineListBean != null
									&& manchineListBean.data != null) {
								qiudataList = manchineListBean.data.list;
								if (!loadRelct) {
									// Puts the wanted adapter on the shared list, replacing the
									// sale adapter, on every first-page response.
									listView.setAdapter(recruitAdapter);
									recruitAdapter.refresh(qiudataList);
									if (qiudataList != null
											&& qiudataList.size() > 0) {
										ll_data_null_view
												.setVisibility(View.GONE);
									} else {
										ll_data_null_view
												.setVisibility(View.VISIBLE);
									}
									if (refreshRelct) {
										onLoad();
										refreshRelct = false;
									}
								} else {
									loadRelct = false;
									recruitAdapter.appendToList(qiudataList);
								}
								try {
									int total = Integer
											.valueOf(manchineListBean.data.total);
									if (recruitAdapter.getList().size() >= total) {
										listView.setPullLoadEnable(false);
									} else {
										listView.setPullLoadEnable(true);
									}
								} catch (Exception e) {
								}
								listView.stopRefresh();
								listView.stopLoadMore();
							} else {
								ToastAlone.showToast(
										SecondaryListNewActivity.this,
										"获取数据失败，请稍后重试", Toast.LENGTH_SHORT);
							}
						} else {
							ToastAlone.showToast(SecondaryListNewActivity.this,
									"获取数据失败，请稍后重试", Toast.LENGTH_SHORT);
						}
					}

					@Override
					public void onNetWorkerror(String message) {
						if (ld != null) {
							ld.cancel();
							listView.stopRefresh();
							listView.stopLoadMore();
						}
					}
				}, new String[] { areasChoose, priceChoose,
						String.valueOf(mPage.getCurrentPageForString()),
						everpage, String.valueOf(mManchineBean.leaseType + 1),
						cityName, "2", tonAndTimeChoose });
		qiutask.exec();
	}

	/**
	 * 筛选条件变化，重新请求网络数据
	 */
	private void requestNetDate() {

		if (tabType.equals("0")) {
			setFirstPageData();
			setDelayqRequestSold();
		} else {
			setFirstPageData();
			setDelayqRequestBuy();
		}
	}

	/**
	 * Builds the three menu tabs with tonnage as the third filter. A click marks the row, shows
	 * its label (or the header for row 0), closes the menu, stores the filter and schedules a
	 * first-page fetch.
	 */
	private void initDialogTon(final String[] areas) {
		// init city menu
		final ListView cityView = new ListView(this);
		final ListView priceView = new ListView(this);
		final ListView typeView = new ListView(this);

		cityView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// 记录选择的下标
				cityAdapter.setCheckItem(position);
				// 讲选择的值设置到“地域”里面
				mDropDownMenu
						.setTabText(position == 0 ? headers_ton[0] : areas[position]);
				// 点击某一个入口的区域，关闭下拉列表
				mDropDownMenu.closeMenu();
				if (position == 0) {
					areasChoose = "1";
				} else {
					// position indexes the same areas array the city adapter was built from, so
					// the label and the filter value match the row shown.
					areasChoose = areas[position];
				}
				// 网络请求
				requestNetDate();
			}
		});

		priceView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				priceAdapter.setCheckItem(position);
				mDropDownMenu.setTabText(position == 0 ? headers_ton[1]
						: price[position]);
				mDropDownMenu.closeMenu();
				// The row index becomes the filter, e.g. the third price row sends "2".
				priceChoose = position + "";
				requestNetDate();
			}
		});

		typeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				tonAndTimeAdapter.setCheckItem(position);
				mDropDownMenu.setTabText(position == 0 ? headers_ton[2]
						: type_ton[position]);
				mDropDownMenu.closeMenu();
				tonAndTimeChoose = position + "";
				requestNetDate();
			}
		});
		// These fields are replaced on every rebuild. The listeners read the fields rather than
		// local copies, so clicks always mark the newest adapters.
		cityAdapter = new GirdDropDownAdapter(this, Arrays.asList(areas));
		cityView.setDividerHeight(0);
		cityView.setAdapter(cityAdapter);

		priceView.setDividerHeight(0);
		priceAdapter = new ListDropDownAdapter(this, Arrays.asList(price));
		priceView.setAdapter(priceAdapter);

		typeView.setDividerHeight(0);
		tonAndTimeAdapter = new ListDropDownAdapter(this, Arrays.asList(type_ton));
		typeView.setAdapter(tonAndTimeAdapter);

		// init popupViews
		popupViews.clear();
		popupViews.add(cityView);
		popupViews.add(priceView);
		popupViews.add(typeView);

		// 设置菜单上面的的标题
		mDropDownMenu.setDropDownMenu(Arrays.asList(headers_ton),
				popupViews, listView);

	}

	/**
	 * Same construction as initDialogTon, but the third tab filters by years of use and shows
	 * headers_time.
	 */
	private void initDialogTime(final String[] areas) {
		// init city menu
		final ListView cityView = new ListView(this);
		final ListView priceView = new ListView(this);
		final ListView typeView = new ListView(this);

		cityView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// 记录选择的下标
				cityAdapter.setCheckItem(position);
				// 讲选择的值设置到“地域”里面
				mDropDownMenu.setTabText(position == 0 ? headers_time[0]
						: areas[position]);
				// 点击某一个入口的区域，关闭下拉列表
				mDropDownMenu.closeMenu();
				if (position == 0) {
					areasChoose = "1";
				} else {
					areasChoose = areas[position];
				}
				requestNetDate();
			}
		});

		priceView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				priceAdapter.setCheckItem(position);
				mDropDownMenu.setTabText(position == 0 ? headers_time[1]
						: price[position]);
				mDropDownMenu.closeMenu();
				priceChoose = position + "";
				requestNetDate();
			}
		});

		typeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				tonAndTimeAdapter.setCheckItem(position);
				mDropDownMenu.setTabText(position == 0 ? headers_time[2]
						: type_time[position]);
				mDropDownMenu.closeMenu();
				tonAndTimeChoose = position + "";
				requestNetDate();
			}
		});
		cityAdapter = new GirdDropDownAdapter(this, Arrays.asList(areas));
		cityView.setDividerHeight(0);
		cityView.setAdapter(cityAdapter);

		priceView.setDividerHeight(0);
		priceAdapter = new ListDropDownAdapter(this, Arrays.asList(price));
		priceView.setAdapter(priceAdapter);

		typeView.setDividerHeight(0);
		tonAndTimeAdapter = new ListDropDownAdapter(this, Arrays.asList(type_time));
		typeView.setAdapter(tonAndTimeAdapter);

		// init popupViews
		popupViews.clear();
		popupViews.add(cityView);
		popupViews.add(priceView);
		popupViews.add(typeView);

		// 设置菜单上面的的标题
		mDropDownMenu.setDropDownMenu(Arrays.asList(headers_time),
				popupViews, listView);

	}

	/**
	 * When the saved city differs from the located city position, the stored coordinates are
	 * geocoded and the saved city is used as the label. The stored longitude and latitude must
	 * then parse as numbers. Otherwise the StaticInfo coordinates are geocoded with an empty
	 * label, and the label is built from the address.
	 */
	private void initLocaiton() {

		issLoadingPositionDialog = new IssLoadingPositionDialog(this);
		issLoadingPositionDialog.show();
		String city = SharedPreferencesUtil.getInstance(this).getCityName();
		String city_now = SharedPreferencesUtil.getInstance(this)
				.getCityPosition();
		String longitude = SharedPreferencesUtil.getInstance(this)
				.getCityLongitude();
		String latitude = SharedPreferencesUtil.getInstance(this)
				.getCityLatitude();
		if (!TextUtils.equals(city, city_now)) {
			double longitude_d = Double.valueOf(longitude);
			double latitude_d = Double.valueOf(latitude);
			LatLng ptCenter = new LatLng(latitude_d, longitude_d);
			initChooseDate();
			setFirstPageData();
			reverseGeoCode(ptCenter, city);
		} else {
			LatLng ptCenter = new LatLng(StaticInfo.BDLatitude,
					StaticInfo.BDLongitude);
			reverseGeoCode(ptCenter, "");
		}

	}

	/** 逆地理编码 */
	private void reverseGeoCode(LatLng ll, final String city) {
		BaiduMapUtilByRacer.getPoisByGeoCode(ll.latitude, ll.longitude,
				new BaiduMapUtilByRacer.GeoCodePoiListener() {
					@Override
					public void onGetSucceed(LocationBean locationBean,
							List<PoiInfo> poiList) {

						issLoadingPositionDialog.dismiss();
						if (isFinishing()) {
							return;
						}
						CityBean bean = new CityBean();
						tempList = getCityNames(bean);
						mLocationBean = (LocationBean) locationBean.clone();
						if ((mLocationBean != null)
								&& (mLocationBean.city != null)
								&& (tempList != null) && (tempList.size() > 0)) {
							// The first database city whose name is contained in the located city
							// name wins. It then sets cityName and the label, resets filters and
							// paging, rebuilds the menu and fetches the current tab. With no
							// match, nothing is refetched.
							for (int i = 0; i < tempList.size(); i++) {
								// 判断当前城市是否存在
								if (mLocationBean.city.contains(tempList
										.get(i).getCityname())) {
									cityName = tempList.get(i).cityname;
									// A non-empty saved city is shown as is; otherwise the label
									// joins city, district, street and street number.
									if (!TextUtils.isEmpty(city)) {
										// 将当前城市设置到“当前城市”上面
										tv_position_name.setText(city);
									} else {
										// 将当前城市设置到“当前城市”上面
										tv_position_name.setText(mLocationBean
												.getCity()
												+ mLocationBean.getDistrict()
												+ mLocationBean.getStreet()
												+ mLocationBean.getStreetNum());
									}

									initChooseDate();
									setFirstPageData();
									if (PelsaZoApplication.isTonShow(String
											.valueOf(mManchineBean.leaseType + 1))) {
										initDialogTon(updateAreas(cityName));
									} else {
										initDialogTime(updateAreas(cityName));
									}
									if (tabType.equals("0")) {
										getNetData();
									} else {
										getNetQiuData();
									}
									return;
								}
							}

						}
					}

					@Override
					public void onGetFailed() {
						issLoadingPositionDialog.dismiss();
					}
				});
	}

	/**
	 * 获取城市的辖区列表
	 * 
	 * @param cityName
	 * @return
	 */
	private String[] updateAreas(String cityName) {
		String[] areas = mDistrictDatasMap.get(cityName + "市");

		if (areas == null) {
			areas = new String[] { "" };
		} else {
			areas = addArea(areas);
		}

		return areas;
	}

	/**
	 * 查询城市列表
	 * 
	 * @param city
	 * @return
	 */
	private List<CityBean> getCityNames(CityBean city) {
		return bhelp.FindCity(city);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mLocationBean = null;
		// A pending filter fetch and the list requests die with the screen.
		mHandler.removeCallbacksAndMessages(null);
		if (task != null) {
			task.cancel();
		}
		if (qiutask != null) {
			qiutask.cancel();
		}
	}

	/**
	 * 选项变化的时候刷新数据，需要设置第一页
	 */
	private void setFirstPageData() {

		mPage.setCurrentPage(0);
		mRPage.setCurrentPage(0);
		loadRelct = false;

	}

	/**
	 * 延迟刷新列表（出售）
	 */
	private void setDelayqRequestSold() {
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// The fetch before it has already advanced the page.
				setFirstPageData();
				getNetData();
			}
		}, 500);
	}

	/**
	 * 延迟刷新列表（求购）
	 */
	private void setDelayqRequestBuy() {
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				setFirstPageData();
				getNetQiuData();
			}
		}, 500);
	}
}
