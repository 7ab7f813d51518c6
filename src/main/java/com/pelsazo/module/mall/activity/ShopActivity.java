/*
 * Lists whole machines with filters supplied by the server. getSeo loads the filter groups into
 * the choose adapter, and getGoods queries products using the filters currently stored in the
 * static OffersMachineSeoListBeanList. The adapter records selections in that shared list and
 * calls back, which runs getGoods again. That list is the only state linking the filter rows to
 * the product grid, and initParams clears it so a new screen starts with no selections.
 */
package com.pelsazo.module.mall.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.pelsazo.R;
import com.pelsazo.TitleActivity;
import com.pelsazo.module.mall.adapter.ShopMachineChooseAdapter;
import com.pelsazo.module.mall.adapter.ShopMachineListAdapter;
import com.pelsazo.module.mall.bean.OffersMachineBean;
import com.pelsazo.module.mall.bean.OffersMachineListBean;
import com.pelsazo.module.mall.bean.OffersMachineSeoListBean;
import com.pelsazo.module.mall.bean.OffersMachineSeoQueryBean;
import com.pelsazo.module.mall.task.OffersMachineSeoTask;
import com.pelsazo.module.mall.task.OffersMachineTask;
import com.pelsazo.net.NetRequetCallBack;
import com.pelsazo.utils.ToastAlone;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明:整机商城。上方筛选条件分组，每组选一项；选中后按所选条件重新查询下方的商品
 */
public class ShopActivity extends TitleActivity implements View.OnClickListener {

    /** 已选的筛选项，每组(uid)最多一项，由 ShopMachineChooseAdapter 维护 */
    public static List<OffersMachineSeoListBean> OffersMachineSeoListBeanList = new ArrayList<OffersMachineSeoListBean>();
    private ListView lv_mall_choose;//筛选条件
    private GridView gridview_all_shop;//商品
    private TextView tv_shop_num;//商品数
    private View layout_mall_shop_null;//无商品
    private ShopMachineChooseAdapter chooseAdapter;
    private ShopMachineListAdapter listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initParams() {
        // Without this, selections left in the static list by an earlier instance would filter the
        // first query.
        OffersMachineSeoListBeanList.clear();
    }

    @Override
    protected void initView() {
        setTitle("整机商城");
    }

    @Override
    protected void findViewId() {
        addView(View.inflate(this, R.layout.activity_shop_machine, null));
        lv_mall_choose = (ListView) findViewById(R.id.lv_mall_choose);
        gridview_all_shop = (GridView) findViewById(R.id.gridview_all_shop);
        tv_shop_num = (TextView) findViewById(R.id.tv_shop_num);
        layout_mall_shop_null = findViewById(R.id.layout_mall_shop_null);
        chooseAdapter = new ShopMachineChooseAdapter(this, new ShopMachineChooseAdapter.OnItemClickLinter() {
            @Override
            public void onItemClickLinter() {
                getGoods();
            }
        });
        lv_mall_choose.setAdapter(chooseAdapter);
        // Half the screen width goes to the product adapter, e.g. 1080 px gives 540.
        listAdapter = new ShopMachineListAdapter(this, this, getResources().getDisplayMetrics().widthPixels / 2, "整机商城");
        gridview_all_shop.setAdapter(listAdapter);
    }

    @Override
    protected void initData() {
        getSeo();
        // Runs without waiting for the filters, so the first query is sent with the freshly
        // cleared list, i.e. an empty JSON array.
        getGoods();
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    private void getSeo() {
        new OffersMachineSeoTask(this, new NetRequetCallBack<OffersMachineBean>() {
            @Override
            public void onSuccess(ResponseInfo<OffersMachineBean> responseInfo, OffersMachineBean bean, boolean isSuccess,
                                  HttpException error, String message) {
                if (isSuccess && bean != null && "0000".equals(bean.error_code)) {
                    // The filter rows are replaced only on success, and bean.data is expected to
                    // be non-null there.
                    chooseAdapter.setData(bean.data.seo);
                } else {
                    ToastAlone.showToast(ShopActivity.this, message, 2000);
                }
            }

            @Override
            public void onNetWorkerror(String message) {
                ToastAlone.showToast(ShopActivity.this, getResources().getString(R.string.e_net_error), 2000);
            }
        }).exec();
    }

    /** 按已选的筛选项查询商品 */
    private void getGoods() {
        // The shared list is read at call time, so the query reflects whatever the adapter has
        // stored when it triggers the callback.
        List<OffersMachineSeoQueryBean> query = new ArrayList<OffersMachineSeoQueryBean>();
        // Only id, unit and cents are copied, so each chosen filter becomes one object with just
        // those fields; two choices give a JSON array of two such objects.
        for (OffersMachineSeoListBean choose : OffersMachineSeoListBeanList) {
            OffersMachineSeoQueryBean bean = new OffersMachineSeoQueryBean();
            bean.id = choose.id;
            bean.unit = choose.unit;
            bean.cents = choose.cents;
            query.add(bean);
        }
        new OffersMachineTask(this, new NetRequetCallBack<ArrayList<OffersMachineListBean>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<OffersMachineListBean>> responseInfo, ArrayList<OffersMachineListBean> list,
                                  boolean isSuccess, HttpException error, String message) {
                // Success needs only the HTTP flag and a non-null list; there is no error_code to
                // check, since the reply is parsed as a bare list.
                if (isSuccess && list != null) {
                    listAdapter.setData(list);
                    // The count is the size of the returned list, not a separate total; an empty
                    // list shows 共0件商品 together with the empty-state layout.
                    tv_shop_num.setText("共" + list.size() + "件商品");
                    layout_mall_shop_null.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    ToastAlone.showToast(ShopActivity.this, message, 2000);
                }
            }

            @Override
            public void onNetWorkerror(String message) {
                ToastAlone.showToast(ShopActivity.this, getResources().getString(R.string.e_net_error), 2000);
            }
        }, "", "", new Gson().toJson(query), 1, 50).exec();
    }
}
