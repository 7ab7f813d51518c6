/*
 * Builds the mall landing screen from two independent requests. getTypes merges server open-status
 * onto a locally defined list of machine types, and getBrands loads brands for the currently
 * selected typeId. Tapping a type stores its id in typeId and reloads brands; tapping a brand
 * opens BrandListActivity with that type id and the brand's id and name. The two grids share only
 * typeId, which starts empty and is sent as is.
 */
package com.pelsazo.module.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.pelsazo.R;
import com.pelsazo.TitleActivity;
import com.pelsazo.module.machine.utils.MallTypeStaticClass;
import com.pelsazo.module.mall.adapter.MallBrandGridAdapter;
import com.pelsazo.module.mall.adapter.MallTypeGridAdapter;
import com.pelsazo.module.mall.bean.MallBrandsListBean;
import com.pelsazo.module.mall.bean.MallTypeListBean;
import com.pelsazo.module.mall.task.MallBrandsListTask;
import com.pelsazo.module.mall.task.MallTypeListTask;
import com.pelsazo.net.NetRequetCallBack;
import com.pelsazo.utils.ToastAlone;

import java.util.List;

/**
 * 说明:商城首页。机械类型宫格(服务器决定哪些类型开放)、所选类型的品牌宫格，搜索入口和整机商城入口
 */
public class MallTypeBrandActivity extends TitleActivity implements View.OnClickListener {

    private View ll_sreach_machine;//搜索
    private View btn_offers_machine;//整机商城
    private GridView machine_gridview, gridview;//类型、品牌
    private MallTypeGridAdapter typeAdapter;
    private MallBrandGridAdapter brandAdapter;
    /**
     * Starts empty, so the first brand request from initData carries an empty type id; a type tap
     * overwrites it with the tapped item's numeric id as a string.
     */
    private String typeId = "";//选中的类型，空为全部

    /**
     * Static entry point for callers that only hold a Context; no extras are needed because the
     * screen loads everything itself.
     */
    public static void Jump(Context context) {
        context.startActivity(new Intent(context, MallTypeBrandActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initParams() {
    }

    @Override
    protected void initView() {
        setTitle("商城");
    }

    @Override
    protected void findViewId() {
        addView(View.inflate(this, R.layout.activity_mall_type_brand, null));
        ll_sreach_machine = findViewById(R.id.ll_sreach_machine);
        btn_offers_machine = findViewById(R.id.btn_offers_machine);
        machine_gridview = (GridView) findViewById(R.id.machine_gridview);
        gridview = (GridView) findViewById(R.id.gridview);
        typeAdapter = new MallTypeGridAdapter(this, this, new MallTypeGridAdapter.OnItemClickLinter() {
            @Override
            public void onItemClickLinter(MallTypeListBean.ListData itemData) {
                // Each tap issues a fresh brand request; the brand grid is replaced only when that
                // request succeeds, so a failed reload keeps the previous brands.
                typeId = "" + itemData.id;
                getBrands();
            }
        });
        machine_gridview.setAdapter(typeAdapter);
        brandAdapter = new MallBrandGridAdapter(this, this, new MallBrandGridAdapter.OnItemClickLinter() {
            @Override
            public void onItemClickLinter(MallBrandsListBean.ListData itemData) {
                Intent intent = new Intent(MallTypeBrandActivity.this, BrandListActivity.class);
                // typeId is read when the brand is tapped, so the list screen gets whichever type
                // was last selected, or an empty string if none was.
                intent.putExtra("NAME_TYPE", typeId);
                intent.putExtra("BRAND_ID", "" + itemData.id);
                intent.putExtra("BRAND_name", itemData.brand_name);
                startActivity(intent);
            }
        });
        gridview.setAdapter(brandAdapter);
    }

    @Override
    protected void initData() {
        // Neither request waits for the other; brands are first fetched with the empty typeId
        // before any selection is possible.
        getTypes();
        getBrands();
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
        ll_sreach_machine.setOnClickListener(this);
        btn_offers_machine.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_sreach_machine:
                startActivity(new Intent(this, SreachBrandsActivity.class));
                break;
            case R.id.btn_offers_machine:
                startActivity(new Intent(this, ShopActivity.class));
                break;
            default:
                break;
        }
    }

    /** 类型图片取自 MallTypeStaticClass，是否开放(type_status)取自服务器，服务器没有的类型不开放 */
    private void getTypes() {
        new MallTypeListTask(this, new NetRequetCallBack<MallTypeListBean>() {
            @Override
            public void onSuccess(ResponseInfo<MallTypeListBean> responseInfo, MallTypeListBean bean, boolean isSuccess,
                                  HttpException error, String message) {
                // Unlike the brand callback, this also requires bean.data to be non-null, since
                // the merge loop iterates over it.
                if (isSuccess && bean != null && "0000".equals(bean.error_code) && bean.data != null) {
                    // Displayed types come only from this local list; server entries whose id
                    // matches no local type are ignored.
                    List<MallTypeListBean.ListData> types = MallTypeStaticClass.getMachineData();
                    for (MallTypeListBean.ListData type : types) {
                        // Resetting to "0" first means a type absent from the reply keeps "0", and
                        // when several server entries share an id the last one wins. Example:
                        // local ids 1, 2, 3 and a reply holding only id 2 with status "1" leave 1
                        // and 3 at "0" and 2 at "1".
                        type.type_status = "0";
                        for (MallTypeListBean.ListData server : bean.data) {
                            if (server.id == type.id) {
                                type.type_status = server.type_status;
                            }
                        }
                    }
                    typeAdapter.refresh(types);
                } else {
                    ToastAlone.showToast(MallTypeBrandActivity.this, message, 2000);
                }
            }

            @Override
            public void onNetWorkerror(String message) {
                ToastAlone.showToast(MallTypeBrandActivity.this, getResources().getString(R.string.e_net_error), 2000);
            }
        }).exec();
    }

    private void getBrands() {
        new MallBrandsListTask(this, new NetRequetCallBack<MallBrandsListBean>() {
            @Override
            public void onSuccess(ResponseInfo<MallBrandsListBean> responseInfo, MallBrandsListBean bean, boolean isSuccess,
                                  HttpException error, String message) {
                if (isSuccess && bean != null && "0000".equals(bean.error_code)) {
                    brandAdapter.refresh(bean.data);
                } else {
                    ToastAlone.showToast(MallTypeBrandActivity.this, message, 2000);
                }
            }

            @Override
            public void onNetWorkerror(String message) {
                ToastAlone.showToast(MallTypeBrandActivity.this, getResources().getString(R.string.e_net_error), 2000);
            }
        }, typeId).exec();
    }
}
