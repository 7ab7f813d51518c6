/*
 * Lists the goods of one brand, optionally narrowed by a type, and loads them in pages of
 * PAGE_SIZE through OffersMachineTask. Intent extras supply the type, the brand id and the brand
 * name, which becomes the title and is also given to the adapter. initData requests page 1, and
 * each load-more increments page and requests the next. Pull-to-refresh is switched off, and
 * load-more stays on only while the latest page came back full.
 */
package com.pelsazo.module.mall.activity;

import android.os.Bundle;
import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.pelsazo.R;
import com.pelsazo.TitleActivity;
import com.pelsazo.module.mall.adapter.OffersMachineListAdapter;
import com.pelsazo.module.mall.bean.OffersMachineListBean;
import com.pelsazo.module.mall.task.OffersMachineTask;
import com.pelsazo.net.NetRequetCallBack;
import com.pelsazo.utils.ToastAlone;
import com.pelsazo.view.refreshview.XListView;

import java.util.ArrayList;

/**
 * 说明:某品牌(可限定类型)的商品列表，分页加载
 */
public class BrandListActivity extends TitleActivity implements View.OnClickListener {

    /**
     * This is also the test for more data: a page of exactly 10 items means another page may
     * exist.
     */
    private static final int PAGE_SIZE = 10;
    private String type, brand_id, brand_name;//类型 id、品牌 id、品牌名
    private XListView maintenance_list_listview;
    private View layout_mall_shop_null;//无商品
    private OffersMachineListAdapter adapter;
    /**
     * Pages start at 1, and onLoadMore increments this before each further request.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initParams() {
        type = getIntent().getStringExtra("NAME_TYPE");
        brand_id = getIntent().getStringExtra("BRAND_ID");
        brand_name = getIntent().getStringExtra("BRAND_name");
    }

    @Override
    protected void initView() {
        setTitle(brand_name);
    }

    @Override
    protected void findViewId() {
        addView(View.inflate(this, R.layout.activity_brand_machine, null));
        maintenance_list_listview = (XListView) findViewById(R.id.maintenance_list_listview);
        layout_mall_shop_null = findViewById(R.id.layout_mall_shop_null);
        adapter = new OffersMachineListAdapter(this, this, brand_name);
        maintenance_list_listview.setAdapter(adapter);
        // Refresh is switched off, which is why onRefresh is left empty.
        maintenance_list_listview.setPullRefreshEnable(false);
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
        maintenance_list_listview.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                page++;
                getData();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    private void getData() {
        new OffersMachineTask(this, new NetRequetCallBack<ArrayList<OffersMachineListBean>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<OffersMachineListBean>> responseInfo, ArrayList<OffersMachineListBean> list,
                                  boolean isSuccess, HttpException error, String message) {
                // Loading is stopped on both success and failure so the footer never stays in the
                // loading state.
                maintenance_list_listview.stopLoadMore();
                if (isSuccess && list != null) {
                    adapter.setData(list);
                    // For example, 10 items keeps load-more on, while 7 turns it off because the
                    // list has reached its end.
                    maintenance_list_listview.setPullLoadEnable(list.size() == PAGE_SIZE);
                    // The empty view depends on the adapter's count after setData, not on the size
                    // of this page alone.
                    layout_mall_shop_null.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                } else {
                    ToastAlone.showToast(BrandListActivity.this, message, 2000);
                }
            }

            @Override
            public void onNetWorkerror(String message) {
                maintenance_list_listview.stopLoadMore();
                ToastAlone.showToast(BrandListActivity.this, getResources().getString(R.string.e_net_error), 2000);
            }
        }, type, brand_id, "", page, PAGE_SIZE).exec();
    }
}
