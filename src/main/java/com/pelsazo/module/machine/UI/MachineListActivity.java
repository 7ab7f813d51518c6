/*
 * Builds a filterable, paged list of machine posts of one lease type, with two tabs: tab "0" loads
 * through getNetData and MaReListTask, tab "1" through getNetQiuData and MaReQiuListTask. Each tab
 * has a three-column drop-down filter: area, price and a type list. The chosen values are kept in
 * shared string fields and sent with every request. A located or chosen city picks the area
 * entries and the city sent to the server. setFirstPageData, loadRelct and refreshRelct decide
 * whether a reply replaces the list or is appended to it, and a new request cancels whichever one
 * is still running.
 */
package com.pelsazo.module.machine.UI;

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
import com.pelsazo.module.machine.adapter.MachineListAdapter;
import com.pelsazo.module.machine.adapter.MachineZhaoListAdapter;
import com.pelsazo.module.machine.bean.ManchineBean;
import com.pelsazo.module.machine.bean.ManchineRentListBean;
import com.pelsazo.module.machine.task.MaReListTask;
import com.pelsazo.module.machine.task.MaReQiuListTask;
import com.pelsazo.module.machine.utils.DialogView;
import com.pelsazo.module.main.activity.CityListChooseActivity;
import com.pelsazo.module.main.bean.CityBean;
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

/**
 * Both tabs share one XListView, whose adapter is swapped between mAdapter and recruitAdapter when
 * a replacing reply arrives.
 */
public class MachineListActivity extends TitleActivity implements
        View.OnClickListener, XListView.IXListViewListener {

    /**
     * Built in code rather than inflated, so it can be passed to mDropDownMenu as the content
     * under the filter tabs each time a menu is rebuilt.
     */
    private XListView listView;
    private MachineListAdapter mAdapter;
    private MachineZhaoListAdapter recruitAdapter;

    private ManchineBean mManchineBean;// 设备类型
    private DialogView mDialogView;
    private View view;
    private View view_data_null;
    private LinearLayout ll_data_null_view;
    private ImageView iv_customer, iv_woker;
    /**
     * Holds only the rows of the last tab "0" reply, not the whole list; the adapter keeps the
     * accumulated rows.
     */
    private ArrayList<ManchineRentListBean.Data> dataList = new ArrayList<>();
    private ArrayList<ManchineRentListBean.Data> qiudataList = new ArrayList<>();

    private MaReListTask task;
    /**
     * Advanced by nextPage in both fetch methods, so the tab "1" requests also take their page
     * number from this counter.
     */
    private Page mPage;
    /**
     * Reset together with mPage in setFirstPageData and initData; no request reads it.
     */
    private Page mRPage;
    private Button dialog_button_cancle, rentout_btn, lease_btn;
    /**
     * Page size sent with every request; the load-more switch compares the adapter's row count
     * against the server's total rather than against this value.
     */
    private String everpage = "10";
    /**
     * "0" routes refreshes, load-more and filter rebuilds to the getNetData/initDialog path, and
     * any other value to getNetQiuData/initDialog2; onActivityResult can set it from the "typetab"
     * extra.
     */
    private String tabType = "0";
    private CityDBhelp bhelp;

    /**
     * Set only by onRefresh and cleared by the next replacing reply, which also stops the header
     * animation through onLoad.
     */
    private boolean refreshRelct = false;
    /**
     * True while a load-more reply is awaited; the reply then appends instead of replacing, and
     * clears the flag.
     */
    private boolean loadRelct = false;
    private LinearLayout ll_position_view;
    private LocationBean mLocationBean;
    private List<CityBean> tempList;
    private TextView tv_position_name;
    private LinearLayout layout_mall_shop_null;
    /**
     * Column titles for tab "0"; each filter handler shows the title again when position 0 is
     * picked, so its order must match the order of the popup views.
     */
    private String[] headers_rent = {"区域", "价格", "租赁方式"};
    private String[] headers_qiu = {"区域", "价格", "工期"};
    /**
     * Reused by both menu builders and cleared before each rebuild, so the menu always gets
     * exactly the three views just made.
     */
    private List<View> popupViews = new ArrayList<>();
    private GirdDropDownAdapter cityAdapter;
    private ListDropDownAdapter priceAdapter;
    private ListDropDownAdapter rentTypeAdapter;

    /**
     * The price filter sends the tapped index, not the text, so reordering these entries changes
     * what the server receives; picking the third entry sends "2".
     */
    private String[] price = {"不限", "面议", "由低到高", "由高到低"};
    private String[] type_rent = {"不限", "按月", "按天", "按台班", "按小时"};
    private String[] type_qiu = {"不限", "按月", "按天", "按台班", "按小时"};

    /**
     * Default until location or the city picker replaces it; it is both the key for the area list
     * in updateAreas and the city sent with each request.
     */
    private String cityName = "北京";
    /**
     * "1" is sent when no area is chosen (position 0 of the area menu); otherwise it holds the
     * area text itself.
     */
    private String areasChoose = "1";
    private String priceChoose = "0";
    private String rentTypeChoose = "0";
    private DropDownMenu mDropDownMenu;
    private IssLoadingPositionDialog issLoadingPositionDialog;
    private MaReQiuListTask qiutask;

    /**
     * Created in initData and used both for the delayed filter fetches and to drop them in
     * onDestroy.
     */
    private Handler mHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The city database helper must exist before initLocaiton, whose geocode callback reads
        // the city list through getCityNames.
        bhelp = CityDBhelp.CityInstan(this);
        // Starts the location lookup; its callback may later replace cityName, rebuild the menu
        // and fetch again.
        initLocaiton();
        initProvinceDatas();// 地点
        // Builds the tab "0" menu for the default city. initProvinceDatas is called first because
        // updateAreas reads mDistrictDatasMap.
        initDialog(updateAreas(cityName));// 设置当前城市的区县
    }

    /**
     * Starts the screen with the machine type bean and the params string that initParams reads
     * back; this overload also adds a "secondary" string.
     */
    public static void Jump(Context context, ManchineBean mManchineBean,
                            String secondary, String params) {
        Intent mIntent = new Intent(context, MachineListActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable(MANCHINE_TYPE, mManchineBean);
        mBundle.putString("secondary", secondary);
        mBundle.putString(ACTIVITY_PARAMS, params);
        mIntent.putExtras(mBundle);
        context.startActivity(mIntent);
    }

    /**
     * Same as the overload above without the "secondary" extra.
     */
    public static void Jump(Context context, ManchineBean mManchineBean,
                            String params) {
        Intent mIntent = new Intent(context, MachineListActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable(MANCHINE_TYPE, mManchineBean);
        mBundle.putString(ACTIVITY_PARAMS, params);
        mIntent.putExtras(mBundle);
        context.startActivity(mIntent);
    }

    @Override
    protected void initParams() {
        Intent mIntent = getIntent();

        // The bean is cast without a null check, and initView and findViewId use its fields, so
        // every caller must pass one.
        mManchineBean = (ManchineBean) mIntent
                .getSerializableExtra(MANCHINE_TYPE);
        // WhatType is passed on unchanged to MachineDetaiIssueActivity and MachineWantedActivity.
        WhatType = mIntent.getStringExtra(ACTIVITY_PARAMS);
    }

    @Override
    protected void initView() {
        // Title comes from the type bean read in initParams.
        setTitle(mManchineBean.leaseName);
        setTextRight("发布信息");
    }

    @Override
    protected void findViewId() {
        addView(View.inflate(this, R.layout.activity_machine_list_new, null));

        // The inflated dialog_item layout holds the three buttons shown in mDialogView by
        // showDialogView; its buttons are looked up here so setListener can wire them.
        view = View.inflate(this, R.layout.dialog_item, null);
        view_data_null = View.inflate(this, R.layout.layout_data_null, null);
        ll_data_null_view = (LinearLayout) view_data_null
                .findViewById(R.id.ll_data_null_view);
        dialog_button_cancle = (Button) view.findViewById(R.id.btn_cancel);
        rentout_btn = (Button) view.findViewById(R.id.rentout_btn);
        lease_btn = (Button) view.findViewById(R.id.lease_btn);

        iv_customer = (ImageView) findViewById(R.id.iv_customer);
        iv_woker = (ImageView) findViewById(R.id.iv_woker);
        tv_position_name = (TextView) findViewById(R.id.tv_position_name);
        ll_position_view = (LinearLayout) findViewById(R.id.ll_position_view);
        layout_mall_shop_null = (LinearLayout) findViewById(R.id.layout_mall_shop_null);

        mDropDownMenu = (DropDownMenu) findViewById(R.id.dropDownMenu);
        iv_woker.setImageDrawable(getResources().getDrawable(
                R.drawable.machine_drawable_black_two));
        iv_customer.setImageDrawable(getResources().getDrawable(
                R.drawable.machine_drawable_one));
        mDialogView = (DialogView) findViewById(R.id.dialog_view);
        // The list must exist before initDialog below, which hands it to the drop-down menu as its
        // content view.
        listView = new XListView(this);
        listView.setDivider(null);
        listView.setVerticalScrollBarEnabled(false);
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        initDialog(updateAreas(cityName));
        // The empty-state layout sits in a list header, so it is disabled and made non-clickable
        // and non-focusable to keep taps on it from acting as item taps.
        view_data_null.setEnabled(false);
        view_data_null.setClickable(false);
        view_data_null.setFocusable(false);
        // The header is added before the first setAdapter call; the inner ll_data_null_view is
        // what the replies toggle to show or hide the empty message.
        listView.addHeaderView(view_data_null);
        ll_data_null_view.setVisibility(View.GONE);

        // Tapping a tab "0" row opens MachinedDetailsActivity with the row id under "_id"; the
        // adapter also receives the lease type of the current bean.
        mAdapter = new MachineListAdapter(getApplicationContext(),
                new MachineListAdapter.OnItemClickLinter() {

                    @Override
                    public void onItemClickLinter(View bean,
                                                  ManchineRentListBean.Data data) {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("_id", data.id);
                        MachinedDetailsActivity.Jump(MachineListActivity.this,
                                mBundle);
                    }
                }, mManchineBean.leaseType);
        // Tapping a tab "1" row opens MachineDetaiIssueActivity with WhatType and the row id.
        recruitAdapter = new MachineZhaoListAdapter(getApplicationContext(),
                new MachineZhaoListAdapter.OnItemClickLinter() {

                    @Override
                    public void onItemClickLinter(View bean,
                                                  ManchineRentListBean.Data data) {
                        MachineDetaiIssueActivity.Jump(MachineListActivity.this,
                                WhatType, data.id);
                    }
                });
        // mAdapter is the starting adapter; the replies set whichever adapter belongs to their tab
        // again before refreshing it.
        listView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Both counters are created here, so any fetch before initData would fail on a null page.
        mPage = new Page();
        mRPage = new Page();
        setFirstPageData();
        mHandler = new Handler();
        // tabType is still "0" on a fresh start, so this normally runs the tab "0" path with
        // cleared filters and a first-page fetch.
        if (tabType.equals("0")) {
            mPage.setCurrentPage(0);
            mAdapter.clear();
            initChooseDate();
            getNetData();
        } else {
            mRPage.setCurrentPage(0);
            recruitAdapter.clear();
            areasChoose = "1";
            initChooseDate();
            getNetQiuData();
        }
    }

    /**
     * Resets the three filter values to "no filter": area "1", price "0" and type "0".
     */
    private void initChooseDate() {
        areasChoose = "1";
        priceChoose = "0";
        rentTypeChoose = "0";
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
        ll_position_view.setOnClickListener(this);

        // Pull-to-refresh and load-more on the list call back into onRefresh and onLoadMore.
        listView.setXListViewListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // The back arrow first closes an open dialog, as the hardware back key does in
                // onKeyDown.
                if (mDialogView.isShown()) {
                    mDialogView.closeDialog();
                } else {
                    finish();
                }
                break;
            case R.id.tv_right:
                // The dialog is shown only when the stored login state is 1; otherwise the tap
                // does nothing.
                if (SharedPreferencesUtil.getInstance(this).getLoginState() == 1) {
                    // No image and a listener that does nothing are passed, so opening and closing
                    // the dialog trigger no further work.
                    showDialogView(view, null,
                            new DialogView.OnDialogViewListener() {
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
            case R.id.ll_position_view:
                Intent intent = new Intent(this, CityListChooseActivity.class);
                // Request code 10 is matched in onActivityResult to read the chosen city.
                startActivityForResult(intent, 10);
                break;
            case R.id.iv_customer:
                // Switching to tab "0": the icons are swapped, the other tab's rows are cleared,
                // filters reset and the tab "0" menu is rebuilt for the current city before
                // fetching.
                tabType = "0";
                iv_woker.setImageDrawable(getResources().getDrawable(
                        R.drawable.machine_drawable_black_two));
                iv_customer.setImageDrawable(getResources().getDrawable(
                        R.drawable.machine_drawable_one));
                setFirstPageData();
                // mAdapter is not cleared; the first reply replaces its rows through refresh.
                recruitAdapter.clear();
                initChooseDate();// 清空条件
                initDialog(updateAreas(cityName));
                getNetData();
                break;
            case R.id.iv_woker:
                tabType = "1";
                iv_woker.setImageDrawable(getResources().getDrawable(
                        R.drawable.machine_drawable_two));
                iv_customer.setImageDrawable(getResources().getDrawable(
                        R.drawable.machine_drawable_black_one));
                mAdapter.clear();
                setFirstPageData();
                initChooseDate();// 清空条件
                // The tab "1" menu uses headers_qiu and type_qiu and its handlers fetch through
                // getNetQiuData.
                initDialog2(updateAreas(cityName));
                getNetQiuData();
                break;
            case R.id.rentout_btn:
                mDialogView.closeDialog();
                // The lease type is sent one-based: a leaseType of 0 is passed as "1", matching
                // the value sent in the list requests.
                MachineRentoutActivity.Jump(MachineListActivity.this,
                        String.valueOf(mManchineBean.leaseType + 1));
                break;
            case R.id.lease_btn:
                mDialogView.closeDialog();
                MachineWantedActivity.Jump(MachineListActivity.this, WhatType,
                        String.valueOf(mManchineBean.leaseType + 1));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result without data (for example a cancelled picker) changes nothing.
        if (data != null) {
            boolean flag = data.getBooleanExtra("flag", false);
            String callType = data.getStringExtra("typetab");
            // With "flag" set, the returned "typetab" becomes the active tab before either switch
            // below runs, so the city branch also follows it.
            if (flag) {
                tabType = callType;
                switch (resultCode) {
                    // Result 1888 switches to the tab named by "typetab", rebuilds its menu with
                    // cleared filters and reloads from the first page, as a tab tap does.
                    case 1888:
                        if (tabType.equals("0")) {
                            tabType = "0";
                            iv_woker.setImageDrawable(getResources()
                                    .getDrawable(
                                            R.drawable.machine_drawable_black_two));
                            iv_customer
                                    .setImageDrawable(getResources()
                                            .getDrawable(
                                                    R.drawable.machine_drawable_one));

                            setFirstPageData();
                            recruitAdapter.clear();
                            initChooseDate();// 清空条件
                            initDialog(updateAreas(cityName));
                            getNetData();
                        } else {
                            tabType = "1";
                            iv_woker.setImageDrawable(getResources()
                                    .getDrawable(
                                            R.drawable.machine_drawable_two));
                            iv_customer
                                    .setImageDrawable(getResources()
                                            .getDrawable(
                                                    R.drawable.machine_drawable_black_one));

                            mAdapter.clear();
                            setFirstPageData();
                            initChooseDate();// 清空条件
                            initDialog2(updateAreas(cityName));
                            getNetQiuData();
                        }
                        break;
                }

            }
            // Request 10 is the city picker started from ll_position_view.
            switch (requestCode) {

                case 10:
                    // The picked city becomes both the label and the key for the area list, and
                    // filters are reset because the old area values belong to the previous city.
                    cityName = data.getStringExtra("cityModel");
                    tv_position_name.setText(cityName);
                    // Only the active tab's menu is rebuilt and fetched; the other adapter is
                    // cleared.
                    if (tabType.equals("0")) {
                        initDialog(updateAreas(cityName));
                        setFirstPageData();
                        initChooseDate();// 清空条件
                        recruitAdapter.clear();
                        getNetData();
                    } else {
                        initDialog2(updateAreas(cityName));
                        setFirstPageData();
                        initChooseDate();// 清空条件
                        mAdapter.clear();
                        getNetQiuData();
                    }
                    break;

                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void showDialogView(View view, ImageView imageView,
                               DialogView.OnDialogViewListener listener) {
        // The container is emptied first, so calling this twice does not stack two copies of the
        // view.
        mDialogView.removeAllViews();
        mDialogView.setOnDialogViewListener(listener);
        // Button labels are set each time the dialog is opened.
        setWhatTypeType();
        mDialogView.addView(view);
        mDialogView.showDialog();
    }

    // 监听点击Android系统返回的事件
    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Only the first back-key event is handled here; repeated events from a held key go
        // straight to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            // When the dialog is open, back closes it and the event is consumed, so the screen
            // stays.
            if (mDialogView.isShown()) {
                mDialogView.closeDialog();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sets fixed texts on the two buttons of dialog_item.
     */
    private void setWhatTypeType() {
        rentout_btn.setText("出租");
        lease_btn.setText("求租");
    }

    @Override
    public void onRefresh() {
        // The flag tells the reply to call onLoad, which stops the refresh and stamps the refresh
        // time.
        refreshRelct = true;
        // setFirstPageData also clears loadRelct, so the reply replaces the list.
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
        // Marks the next reply as an append. The page is not reset, so the request asks for the
        // following page. A mark still set means the last load-more never landed, so its page is
        // asked for again.
        if (loadRelct) {
            // For example, a load-more that left the counter on 3 without a reply sets it back to
            // 2 here, and the advance in the fetch asks for 3 again.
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
     * Stops both list animations and sets the text shown as the last refresh time.
     */
    private void onLoad() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime("刚刚");
    }

    // 出租信息列表
    public void getNetData() {
        // Both tasks are cancelled, so a late reply from the other tab cannot overwrite this tab's
        // list.
        if (task != null) {
            task.cancel();
        }
        if (qiutask != null) {
            qiutask.cancel();
        }

        // The counter moves before the request is built, so the page sent is the one after the
        // current value; callers reset it to 0 for a first page.
        mPage.nextPage();
        // The loading dialog is made once and reused: an existing one is hidden and then shown
        // again.
        if (ld != null) {
            ld.cancel();
        } else {
            ld = new IssLoadingDialog(MachineListActivity.this);
        }
        ld.show();

        // Arguments in order: area, price, type, page, page size, one-based lease type, city and
        // "1"; getNetQiuData sends "2" in the last slot instead.
        task = new MaReListTask(this,
                new NetRequetCallBack<ManchineRentListBean>() {

                    @Override
                    public void onSuccess(ResponseInfo<ManchineRentListBean> responseInfo,
                                          ManchineRentListBean manchineListBean,
                                          boolean isSucess, HttpException error, String message) {
                        if (ld != null) {
                            ld.cancel();
                        }
                        if (isSucess) {
                            if (manchineListBean != null
                                    && manchineListBean.data != null) {
                                // The reply's list may be null; the empty view check below and the
                                // adapter calls receive it as it is.
                                dataList = manchineListBean.data.list;

                                // A reply that is not a load-more replaces the list and sets
                                // mAdapter back on the list, undoing a switch to recruitAdapter.
                                if (!loadRelct) {
                                    listView.setAdapter(mAdapter);
                                    mAdapter.refresh(dataList);

                                    // A null or empty first page shows the empty message in the
                                    // list header.
                                    if (dataList == null || dataList.size() <= 0) {
                                        ll_data_null_view.setVisibility(View.VISIBLE);
                                    } else {
                                        ll_data_null_view.setVisibility(View.GONE);
                                    }

                                    // Only a pull-to-refresh sets this, so onLoad and its time
                                    // stamp run only for refreshes.
                                    if (refreshRelct) {
                                        onLoad();
                                        refreshRelct = false;
                                    }
                                } else {
                                    // Appended rows extend the adapter's own list, whose size is
                                    // compared with the total below.
                                    mAdapter.appendToList(dataList);
                                    loadRelct = false;
                                }
                                // The total arrives as a string; if it cannot be parsed the
                                // exception is swallowed and load-more keeps its previous state.
                                try {
                                    int total = Integer
                                            .valueOf(manchineListBean.data.total);
                                    // With a total of 25 and pages of 10, the third page brings 25
                                    // rows and load-more is turned off; after two pages 20 < 25
                                    // keeps it on.
                                    if (mAdapter.getList().size() >= total) {
                                        listView.setPullLoadEnable(false);
                                    } else {
                                        listView.setPullLoadEnable(true);
                                    }
                                } catch (Exception e) {
                                }
                                // Both list animations stop after any successful reply, whichever
                                // gesture started it.
                                listView.stopRefresh();
                                listView.stopLoadMore();
                            } else {
                                ToastAlone.showToast(MachineListActivity.this,
                                        "获取数据失败，请稍后重试", Toast.LENGTH_SHORT);
                                listView.stopRefresh();
                                listView.stopLoadMore();
                            }
                        } else {
                            ToastAlone.showToast(MachineListActivity.this,
                                    "获取数据失败，请稍后重试", Toast.LENGTH_SHORT);
                            listView.stopRefresh();
                            listView.stopLoadMore();
                        }
                    }

                    @Override
                    public void onNetWorkerror(String message) {
                        if (ld != null) {
                            ld.cancel();
                        }
                        listView.stopRefresh();
                        listView.stopLoadMore();
                    }
                }, new String[]{areasChoose, priceChoose, rentTypeChoose,
                String.valueOf(mPage.getCurrentPageForString()), everpage,
                String.valueOf(mManchineBean.leaseType + 1), cityName, "1"});
        task.exec();

    }

    // 求租信息列表
    public void getNetQiuData() {
        // Same order as getNetData: cancel both tasks, advance the page counter, then show the
        // loading dialog.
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

        // Same arguments as the tab "0" request except the last, "2", and the reply is handled the
        // same way but with recruitAdapter and qiudataList.
        qiutask = new MaReQiuListTask(this,
                new NetRequetCallBack<ManchineRentListBean>() {

                    @Override
                    public void onSuccess(ResponseInfo<ManchineRentListBean> responseInfo,
                                          ManchineRentListBean manchineListBean,
                                          boolean isSucess, HttpException error, String message) {
                        if (ld != null) {
                            ld.cancel();
                        }
                        if (isSucess) {
                            if (manchineListBean != null
                                    && manchineListBean.data != null) {
                                qiudataList = manchineListBean.data.list;

                                if (!loadRelct) {
                                    listView.setAdapter(recruitAdapter);
                                    recruitAdapter.refresh(qiudataList);

                                    if (qiudataList == null || qiudataList.size() <= 0) {
                                        ll_data_null_view.setVisibility(View.VISIBLE);
                                    } else {
                                        ll_data_null_view.setVisibility(View.GONE);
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
                                ToastAlone.showToast(MachineListActivity.this,
                                        "获取数据失败，请稍后重试", Toast.LENGTH_SHORT);
                                listView.stopRefresh();
                                listView.stopLoadMore();
                            }
                        } else {
                            ToastAlone.showToast(MachineListActivity.this,
                                    "获取数据失败，请稍后重试", Toast.LENGTH_SHORT);
                            listView.stopRefresh();
                            listView.stopLoadMore();
                        }

                    }

                    @Override
                    public void onNetWorkerror(String message) {
                        if (ld != null) {
                            ld.cancel();
                        }
                        listView.stopRefresh();
                        listView.stopLoadMore();
                    }
                }, new String[]{areasChoose, priceChoose, rentTypeChoose,
                String.valueOf(mPage.getCurrentPageForString()), everpage,
                String.valueOf(mManchineBean.leaseType + 1), cityName, "2"});
        qiutask.exec();

    }

    /**
     * Builds the tab "0" filter menu: three new ListViews with their adapters become the popups of
     * mDropDownMenu with headers_rent. It replaces cityAdapter, priceAdapter and rentTypeAdapter,
     * which both menu builders share.
     */
    private void initDialog(final String[] areas) {
        ListView cityView = new ListView(this);
        ListView priceView = new ListView(this);
        ListView typeView = new ListView(this);
        // init city menu
        cityView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped entry so the adapter can highlight it.
                cityAdapter.setCheckItem(position);
                // Position 0 puts the column title back; any other position shows the chosen area
                // on the tab.
                mDropDownMenu.setTabText(position == 0 ? headers_rent[0] : areas[position]);
                mDropDownMenu.closeMenu();
                // Position 0 means no area and sends "1"; any other position sends the area text
                // from the array given to this menu.
                if (position == 0) {
                    areasChoose = "1";
                } else {
                    areasChoose = areas[position];
                }

                // The page counter is reset now and again inside the delayed fetch.
                setFirstPageData();
                setDelayqRequestRent();// 筛选请求时
            }
        });
        // init price menu
        priceView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                priceAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(position == 0 ? headers_rent[1] : price[position]);
                mDropDownMenu.closeMenu();
                // The index is sent as a string; 0 means no price filter.
                priceChoose = "" + position;
                setFirstPageData();
                setDelayqRequestRent();// 筛选请求时
            }
        });
        // init type menu
        typeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                rentTypeAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(position == 0 ? headers_rent[2] : type_rent[position]);
                mDropDownMenu.closeMenu();
                rentTypeChoose = "" + position;

                setFirstPageData();
                setDelayqRequestRent();// 筛选请求时
            }
        });

        // init city menu
        cityAdapter = new GirdDropDownAdapter(this, Arrays.asList(areas));
        cityView.setDividerHeight(0);
        cityView.setAdapter(cityAdapter);

        // init price menu
        priceView.setDividerHeight(0);
        priceAdapter = new ListDropDownAdapter(this, Arrays.asList(price));
        priceView.setAdapter(priceAdapter);
        // init type menu
        typeView.setDividerHeight(0);
        rentTypeAdapter = new ListDropDownAdapter(this, Arrays.asList(type_rent));
        typeView.setAdapter(rentTypeAdapter);

        // init popupViews
        popupViews.clear();
        popupViews.add(cityView);
        popupViews.add(priceView);
        popupViews.add(typeView);

        // init context view
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers_rent), popupViews, listView);
    }

    /**
     * Builds the tab "1" filter menu; it matches initDialog except that it uses headers_qiu and
     * type_qiu, and its handlers fetch through setDelayqRequestQiu.
     */
    private void initDialog2(final String[] areas) {
        ListView cityView = new ListView(this);
        ListView priceView = new ListView(this);
        ListView typeView = new ListView(this);
        // init city menu
        cityView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cityAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(position == 0 ? headers_qiu[0] : areas[position]);
                mDropDownMenu.closeMenu();
                if (position == 0) {
                    areasChoose = "1";
                } else {
                    areasChoose = areas[position];
                }
                setFirstPageData();
                setDelayqRequestQiu();// 筛选请求时
            }
        });
        // init price menu
        priceView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                priceAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(position == 0 ? headers_qiu[1] : price[position]);
                mDropDownMenu.closeMenu();
                priceChoose = "" + position;
                setFirstPageData();
                setDelayqRequestQiu();// 筛选请求时
            }
        });
        // init type menu
        typeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                rentTypeAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(position == 0 ? headers_qiu[2] : type_qiu[position]);
                mDropDownMenu.closeMenu();
                rentTypeChoose = "" + position;

                setFirstPageData();
                setDelayqRequestQiu();// 筛选请求时
            }
        });

        // init city menu
        cityAdapter = new GirdDropDownAdapter(this, Arrays.asList(areas));
        cityView.setDividerHeight(0);
        cityView.setAdapter(cityAdapter);

        // init price menu
        priceView.setDividerHeight(0);
        priceAdapter = new ListDropDownAdapter(this, Arrays.asList(price));
        priceView.setAdapter(priceAdapter);
        // init type menu
        typeView.setDividerHeight(0);
        rentTypeAdapter = new ListDropDownAdapter(this, Arrays.asList(type_qiu));
        typeView.setAdapter(rentTypeAdapter);

        // init popupViews
        popupViews.clear();
        popupViews.add(cityView);
        popupViews.add(priceView);
        popupViews.add(typeView);

        // init context view
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers_qiu), popupViews, listView);
    }

    /**
     * Reads the city list from the city database for an empty CityBean; reverseGeoCode matches the
     * located city against it.
     */
    private List<CityBean> getCityNames(CityBean city) {
        return bhelp.FindCity(city);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The located address is dropped with the screen.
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
     * Shows a position dialog until reverseGeoCode reports success or failure.
     */
    private void initLocaiton() {
        issLoadingPositionDialog = new IssLoadingPositionDialog(this);
        issLoadingPositionDialog.show();

        // Compares the stored city name with the stored position city to choose which coordinates
        // to geocode.
        String city = SharedPreferencesUtil.getInstance(MachineListActivity.this).getCityName();
        String city_now = SharedPreferencesUtil.getInstance(MachineListActivity.this).getCityPosition();
        String longitude = SharedPreferencesUtil.getInstance(MachineListActivity.this).getCityLongitude();
        String latitude = SharedPreferencesUtil.getInstance(MachineListActivity.this).getCityLatitude();

        // When they differ, the stored coordinates are geocoded and the stored city name is passed
        // on as the label to show.
        if (!TextUtils.equals(city, city_now)) {
            double longitude_d = Double.valueOf(longitude);
            double latitude_d = Double.valueOf(latitude);
            LatLng ptCenter = new LatLng(latitude_d, longitude_d);
            initChooseDate();
            setFirstPageData();
            reverseGeoCode(ptCenter, city);
        } else {
            // When they match, the coordinates in StaticInfo are used and an empty label is
            // passed, so the full geocoded address is shown instead.
            LatLng ptCenter = new LatLng(StaticInfo.BDLatitude, StaticInfo.BDLongitude);
            reverseGeoCode(ptCenter, "");
        }
    }

    /**
     * Looks up the address of the given point; on success it matches a known city, sets the label
     * and reloads the active tab for that city.
     */
    private void reverseGeoCode(LatLng ll, final String city) {
        BaiduMapUtilByRacer.getPoisByGeoCode(ll.latitude, ll.longitude,
                new BaiduMapUtilByRacer.GeoCodePoiListener() {

                    @Override
                    public void onGetSucceed(LocationBean locationBean,
                                             List<PoiInfo> poiList) {
                        // The dialog is dismissed before the finishing check so it never outlives
                        // the screen.
                        issLoadingPositionDialog.dismiss();
                        // A result arriving after the screen has started finishing is ignored.
                        if (isFinishing()) {
                            return;
                        }
                        CityBean bean = new CityBean();
                        // The database list is read each time a geocode succeeds.
                        tempList = getCityNames(bean);
                        // The location bean is cloned before use.
                        mLocationBean = (LocationBean) locationBean.clone();
                        if (mLocationBean != null && mLocationBean.city != null && tempList != null && tempList.size() > 0) {
                            for (int i = 0; i < tempList.size(); i++) {
                                // Matching uses contains: a located city of "北京市" matches the
                                // stored name "北京", and the stored name becomes cityName.
                                if (mLocationBean.city.contains(tempList.get(i).getCityname())) {
                                    cityName = tempList.get(i).cityname;
                                    // A non-empty label from initLocaiton wins; an empty one shows
                                    // city, district, street and street number joined.
                                    if (!TextUtils.isEmpty(city)) {
                                        tv_position_name.setText(city);
                                    } else {
                                        tv_position_name.setText(mLocationBean.getCity() + mLocationBean.getDistrict() + mLocationBean.getStreet() + mLocationBean.getStreetNum());
                                    }
                                    // Rebuilds the filter menu for the current tab and fetches
                                    // the located city's list from the first page.
                                    initChooseDate();
                                    setFirstPageData();
                                    if (tabType.equals("0")) {
                                        initDialog(updateAreas(cityName));
                                        getNetData();
                                    } else {
                                        initDialog2(updateAreas(cityName));
                                        getNetQiuData();
                                    }
                                    // Only the first matching city is used; if none matches,
                                    // nothing is refetched and the earlier list stays.
                                    break;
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
     * Returns the area entries for a city from mDistrictDatasMap, passed through addArea.
     */
    private String[] updateAreas(String cityName) {
        // Keys carry the "市" suffix: a cityName of "北京" looks up "北京市".
        String[] areas = mDistrictDatasMap.get(cityName + "市");
        // An unknown city gives one empty entry, so the area menu has only position 0, which sends
        // "1".
        if (areas == null) {
            areas = new String[]{""};
        } else {
            areas = addArea(areas);
        }
        return areas;
    }

    /**
     * Both counters are reset, whichever tab is active, and a load-more mark left by a failed or
     * cancelled load-more is dropped, so the next reply replaces the list.
     */
    private void setFirstPageData() {
        // Zero is the value before a first page: the advance in each fetch moves from it to the
        // first page number.
        mPage.setCurrentPage(0);
        mRPage.setCurrentPage(0);
        loadRelct = false;
    }

    private void setDelayqRequestRent() {
        // Runs the fetch 500 ms later on the main thread. Rapid selections each post a fetch, and
        // each fetch cancels the one before it, so the last selection decides the list. Each fetch
        // starts again from the first page, as the one before it has already advanced the page.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setFirstPageData();
                getNetData();
            }
        }, 500);
    }

    /**
     * Same delayed, resetting fetch as setDelayqRequestRent, through getNetQiuData for tab "1".
     */
    private void setDelayqRequestQiu() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setFirstPageData();
                getNetQiuData();
            }
        }, 500);

    }

}
