/*
 * Runs the mall search screen in two states: a history list that showHistory rebuilds from the
 * local database, and search results that sreach fills in. A search starts from the right title
 * button or from tapping a history row. sreach stores the word first, then sends SreachBrandTask.
 * On a 0000 reply it hides the history and shows either the brand-plus-products block or the
 * products-only block. Clearing the field, deleting one row or clearing all history goes back to
 * the history state by calling showHistory again.
 */
package com.pelsazo.module.mall.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.pelsazo.R;
import com.pelsazo.TitleActivity;
import com.pelsazo.db.HaierAppSqliteDB;
import com.pelsazo.module.mall.adapter.MallBrandListAdapter;
import com.pelsazo.module.mall.adapter.MallProductListAdapter;
import com.pelsazo.module.mall.bean.MallSreachHistoryBean;
import com.pelsazo.module.mall.bean.SreachBrandBean;
import com.pelsazo.module.mall.task.SreachBrandTask;
import com.pelsazo.net.NetRequetCallBack;
import com.pelsazo.utils.ToastAlone;

/**
 * 说明:商城搜索。搜品牌和商品，有品牌时列出品牌和商品，没有时只列商品；搜过的词存为搜索历史，可逐条删除或清空
 */
public class SreachBrandsActivity extends TitleActivity implements View.OnClickListener {

    private EditText et_sreach_content;//搜索词
    private View iv_delete_sreach, btn_delete_sreach_history;
    private View rl_last_sreach_history, rl_no_sreach_brands, ll_have_sreach_brands;//历史、无品牌结果、有品牌结果
    private LinearLayout ll_sreach_last;//历史记录
    private MallBrandListAdapter brandAdapter;
    /**
     * Both product adapters get the same shop list on every successful search. Only the one inside
     * the visible container is seen, so switching between the two layouts needs no copying.
     */
    private MallProductListAdapter productAdapter, noBrandProductAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initParams() {
    }

    @Override
    protected void initView() {
        setTitle("商城搜索");
        setTextRight("搜索");
    }

    @Override
    protected void findViewId() {
        // The layout must be added before the lookups below, which find their views inside it.
        addView(View.inflate(this, R.layout.activity_sreach_brands, null));
        et_sreach_content = (EditText) findViewById(R.id.et_sreach_content);
        iv_delete_sreach = findViewById(R.id.iv_delete_sreach);
        btn_delete_sreach_history = findViewById(R.id.btn_delete_sreach_history);
        rl_last_sreach_history = findViewById(R.id.rl_last_sreach_history);
        rl_no_sreach_brands = findViewById(R.id.rl_no_sreach_brands);
        ll_have_sreach_brands = findViewById(R.id.ll_have_sreach_brands);
        ll_sreach_last = (LinearLayout) findViewById(R.id.ll_sreach_last);
        brandAdapter = new MallBrandListAdapter(this, this, "");
        ((ListView) findViewById(R.id.lv_have_sreach_brands)).setAdapter(brandAdapter);
        productAdapter = new MallProductListAdapter(this, this, "");
        ((ListView) findViewById(R.id.lv_have_sreach_brands_products)).setAdapter(productAdapter);
        noBrandProductAdapter = new MallProductListAdapter(this, this, "");
        ((ListView) findViewById(R.id.lv_no_sreach_brands_products)).setAdapter(noBrandProductAdapter);
    }

    @Override
    protected void initData() {
        // The screen starts in the history state, and no request is made until the user searches.
        showHistory();
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        iv_delete_sreach.setOnClickListener(this);
        btn_delete_sreach_history.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // The text is trimmed, so a field holding only spaces counts as empty and shows
                // the prompt instead of searching.
                String word = et_sreach_content.getText().toString().trim();
                if (TextUtils.isEmpty(word)) {
                    ToastAlone.showToast(this, "请输入搜索内容", 2000);
                } else {
                    sreach(word);
                }
                break;
            case R.id.iv_delete_sreach:
                // Clearing the field also hides any shown results and goes back to the history
                // list.
                et_sreach_content.setText("");
                showHistory();
                break;
            case R.id.btn_delete_sreach_history:
                // After the delete call, showHistory reads the stored history again; with no rows
                // left, the whole history block is hidden.
                HaierAppSqliteDB.delAllDeviceBean(this);
                showHistory();
                break;
            default:
                break;
        }
    }

    /** 显示搜索历史，隐藏搜索结果；点一条再搜一次，点删除去掉这条 */
    private void showHistory() {
        // Both result blocks are hidden here, so calling this after a search switches the screen
        // back to history.
        rl_no_sreach_brands.setVisibility(View.GONE);
        ll_have_sreach_brands.setVisibility(View.GONE);
        // The rows are rebuilt from scratch on every call. Without removeAllViews, each delete or
        // clear would append a second copy of the list.
        ll_sreach_last.removeAllViews();
        for (MallSreachHistoryBean history : HaierAppSqliteDB.getDeviceList(this)) {
            // The word is final so that both click listeners below capture this row's word.
            final String word = history.sreachContent;
            View item = View.inflate(this, R.layout.wiapcontent_text_item_mall_sreach, null);
            TextView text = (TextView) item.findViewById(R.id.text);
            text.setText(word);
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    et_sreach_content.setText(word);
                    // The word goes back into the field and is searched again, and sreach inserts
                    // it into history once more.
                    sreach(word);
                }
            });
            item.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HaierAppSqliteDB.delSreachOne(SreachBrandsActivity.this, word);
                    // The list is redrawn so the row disappears; if it was the last one, the
                    // history block is hidden at the end of showHistory.
                    showHistory();
                }
            });
            ll_sreach_last.addView(item);
        }
        // For example, two stored words give two children and the block shows; after both are
        // deleted the count is 0 and the block is hidden.
        rl_last_sreach_history.setVisibility(ll_sreach_last.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    private void sreach(String word) {
        // The word is saved before the request, so it stays in history even when the search fails
        // or the network is down.
        HaierAppSqliteDB.insertDeviceList(this, word);
        new SreachBrandTask(this, new NetRequetCallBack<SreachBrandBean>() {
            @Override
            public void onSuccess(ResponseInfo<SreachBrandBean> responseInfo, SreachBrandBean bean, boolean isSuccess,
                                  HttpException error, String message) {
                // Only a successful call with error_code 0000 changes the screen. Anything else
                // leaves the current view as it is and toasts the message passed to the callback.
                if (isSuccess && bean != null && "0000".equals(bean.error_code)) {
                    // A null or empty brand list selects the products-only layout. For example, no
                    // brands and three shops shows rl_no_sreach_brands with those three items.
                    boolean hasBrand = bean.data.brand != null && !bean.data.brand.isEmpty();
                    rl_last_sreach_history.setVisibility(View.GONE);
                    ll_have_sreach_brands.setVisibility(hasBrand ? View.VISIBLE : View.GONE);
                    rl_no_sreach_brands.setVisibility(hasBrand ? View.GONE : View.VISIBLE);
                    brandAdapter.setData(bean.data.brand);
                    productAdapter.setData(bean.data.shop);
                    noBrandProductAdapter.setData(bean.data.shop);
                } else {
                    ToastAlone.showToast(SreachBrandsActivity.this, message, 2000);
                }
            }

            @Override
            public void onNetWorkerror(String message) {
                // A network failure leaves the screen as it was and shows the shared network error
                // string.
                ToastAlone.showToast(SreachBrandsActivity.this, getResources().getString(R.string.e_net_error), 2000);
            }
        }, word).exec();
    }
}
