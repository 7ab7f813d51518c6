/*
 * Shows one product: the intent supplies its id and title, initData fetches the detail by that id,
 * and setData fills the image pager, price, sold-out badge, store name and the three tab panels
 * (parameters with technical images, after-sales, comments). The info field stays null until that
 * fetch succeeds. The consult and buy clicks check info first, so they do nothing before data
 * arrives. Buying needs a stored login and creates an order on the server. It then hands the order
 * id and seller phone to PayTypeActivity through that class's static fields.
 */
package com.pelsazo.module.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.pelsazo.R;
import com.pelsazo.TitleActivity;
import com.pelsazo.module.login.LoginActivity;
import com.pelsazo.module.mall.adapter.MallShopPagerAdapter;
import com.pelsazo.module.mall.adapter.ShopDetailCommentAdapter;
import com.pelsazo.module.mall.adapter.ShopDetailInfoGridAdapter;
import com.pelsazo.module.mall.adapter.ShopDetailSalaGridAdapter;
import com.pelsazo.module.mall.adapter.ShopDetailTechnologyGridAdapter;
import com.pelsazo.module.mall.bean.BuyOrderBean;
import com.pelsazo.module.mall.bean.ShopDetailMallBean;
import com.pelsazo.module.mall.task.BuyGoodsTask;
import com.pelsazo.module.mall.task.GoodsInfoTask;
import com.pelsazo.net.NetRequetCallBack;
import com.pelsazo.utils.SharedPreferencesUtil;
import com.pelsazo.utils.ToastAlone;

/**
 * 说明:商品详情。图片轮播、基本信息(店铺、参数、技术图片)、售后保障、评价；可咨询店铺、立即购买
 */
public class GoodsDetailActivity extends TitleActivity implements View.OnClickListener {

    /**
     * Both come from the intent extras in initParams; shop_id is the only key sent to the detail
     * and order requests.
     */
    protected String shop_id, title;//商品 id、标题
    /**
     * Null until setData runs; onClick, the buy callback and OffersGoodsDetailActivity all read it
     * afterwards.
     */
    protected ShopDetailMallBean.Info info;//商品信息
    private ViewPager view_pager;//商品图片
    private TextView tv_shop_detail_title, tv_shop_new_price, tv_shop_name, tv_sala_content;
    /**
     * Protected, together with tv_shop_old_price, so OffersGoodsDetailActivity can reveal the
     * market price; this class never changes its visibility.
     */
    protected View ll_shop_old_price;//市场价
    protected TextView tv_shop_old_price;
    private View iv_mall_detail_sell_out;//已售罄
    private View btn_mall_base_info, btn_mall_sale, btn_mall_rated, btn_shop_buy;
    private View layout_base_info, layout_base_sala, layout_base_comment;
    private ShopDetailInfoGridAdapter infoAdapter;//参数
    private ShopDetailTechnologyGridAdapter technologyAdapter;//技术图片
    private ShopDetailSalaGridAdapter salaAdapter;//售后保障图片
    private ShopDetailCommentAdapter commentAdapter;//评价

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initParams() {
        shop_id = getIntent().getStringExtra("shop_id");
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void initView() {
        setTitle(title);
        setTextRight("咨询");
    }

    @Override
    protected void findViewId() {
        addView(View.inflate(this, R.layout.activity_goods_detail, null));
        // Screen width in pixels; a fifth of it goes to the technical and after-sales grid
        // adapters, e.g. 1080 px gives 216.
        int width = getResources().getDisplayMetrics().widthPixels;
        view_pager = (ViewPager) findViewById(R.id.view_pager);
        tv_shop_detail_title = (TextView) findViewById(R.id.tv_shop_detail_title);
        tv_shop_new_price = (TextView) findViewById(R.id.tv_shop_new_price);
        ll_shop_old_price = findViewById(R.id.ll_shop_old_price);
        tv_shop_old_price = (TextView) findViewById(R.id.tv_shop_old_price);
        iv_mall_detail_sell_out = findViewById(R.id.iv_mall_detail_sell_out);
        btn_mall_base_info = findViewById(R.id.btn_mall_base_info);
        btn_mall_sale = findViewById(R.id.btn_mall_sale);
        btn_mall_rated = findViewById(R.id.btn_mall_rated);
        btn_shop_buy = findViewById(R.id.btn_shop_buy);
        layout_base_info = findViewById(R.id.layout_base_info);
        layout_base_sala = findViewById(R.id.layout_base_sala);
        layout_base_comment = findViewById(R.id.layout_base_comment);
        tv_shop_name = (TextView) findViewById(R.id.tv_shop_name);
        tv_sala_content = (TextView) findViewById(R.id.tv_sala_content);
        infoAdapter = new ShopDetailInfoGridAdapter(this, this);
        ((GridView) findViewById(R.id.gridview)).setAdapter(infoAdapter);
        technologyAdapter = new ShopDetailTechnologyGridAdapter(this, this, width / 5);
        ((GridView) findViewById(R.id.gridview_technology)).setAdapter(technologyAdapter);
        salaAdapter = new ShopDetailSalaGridAdapter(this, this, width / 5);
        ((GridView) findViewById(R.id.list_sala)).setAdapter(salaAdapter);
        commentAdapter = new ShopDetailCommentAdapter(this, this);
        ((ListView) findViewById(R.id.list_comment)).setAdapter(commentAdapter);
    }

    @Override
    protected void initData() {
        // The detail is requested once here; a reply that is not a success shows the server
        // message and leaves info null, so consult and buy stay inert.
        new GoodsInfoTask(this, new NetRequetCallBack<ShopDetailMallBean>() {
            @Override
            public void onSuccess(ResponseInfo<ShopDetailMallBean> responseInfo, ShopDetailMallBean bean, boolean isSuccess,
                                  HttpException error, String message) {
                // Success needs the HTTP result, a parsed bean and error_code "0000"; anything
                // else goes to the toast branch.
                if (isSuccess && bean != null && "0000".equals(bean.error_code)) {
                    setData(bean.data);
                } else {
                    ToastAlone.showToast(GoodsDetailActivity.this, message, 2000);
                }
            }

            @Override
            public void onNetWorkerror(String message) {
                ToastAlone.showToast(GoodsDetailActivity.this, getResources().getString(R.string.e_net_error), 2000);
            }
        }, shop_id).exec();
    }

    @Override
    protected void setListener() {
        // The four page buttons are assigned in findViewId; calling this before it would
        // dereference null fields.
        iv_back.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        btn_mall_base_info.setOnClickListener(this);
        btn_mall_sale.setOnClickListener(this);
        btn_mall_rated.setOnClickListener(this);
        btn_shop_buy.setOnClickListener(this);
    }

    protected void setData(ShopDetailMallBean.Data data) {
        // Expects data, data.shop and its info to be non-null; the rest of the method reads from
        // this cached info.
        info = data.shop.info;
        // 多于一张图时循环轮播，从中间一组开始以便两个方向都能滑动
        view_pager.setAdapter(new MallShopPagerAdapter(this, info.shop_img, this).setInfiniteLoop(info.shop_img.size() > 1));
        if (info.shop_img.size() > 1) {
            // Rounds the midpoint down to a multiple of the image count: with 4 images,
            // Integer.MAX_VALUE / 2 is 1073741823 and the remainder is 3, so the pager starts at
            // 1073741820, a multiple of 4 with plenty of room either way.
            view_pager.setCurrentItem(Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % info.shop_img.size());
        }
        tv_shop_detail_title.setText(info.shop_name);
        // Renders the sale price as ¥ plus shop_money plus 元, with shop_money inserted as
        // received.
        tv_shop_new_price.setText("¥ " + info.shop_money + "元");
        // The sold-out badge shows only when shop_status is exactly the string "1"; any other
        // value, including null, hides it.
        iv_mall_detail_sell_out.setVisibility("1".equals(info.shop_status) ? View.VISIBLE : View.GONE);
        tv_shop_name.setText(info.store_name);
        // Parameters come from data.shop.details, while the technical images come from
        // info.shop_imgs, a different list from the pager's shop_img.
        infoAdapter.refresh(data.shop.details);
        technologyAdapter.refresh(info.shop_imgs);
        tv_sala_content.setText(data.protect.center);
        salaAdapter.setData(data.protect.logo);
        commentAdapter.setData(data.comment);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_mall_base_info:
                showTab(layout_base_info);
                break;
            case R.id.btn_mall_sale:
                showTab(layout_base_sala);
                break;
            case R.id.btn_mall_rated:
                showTab(layout_base_comment);
                break;
            case R.id.tv_right://咨询店铺
                // info is checked first, so a tap before the detail loads neither toasts nor opens
                // login; the chat screen gets info.info_id as store_id and the store name as
                // title.
                if (info != null && checkLogin()) {
                    Intent intent = new Intent(this, ChatActivity.class);
                    intent.putExtra("store_id", info.info_id);
                    intent.putExtra("title", info.store_name);
                    startActivity(intent);
                }
                break;
            case R.id.btn_shop_buy:
                if (info != null && checkLogin()) {
                    buy();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Exactly one of the three panels is visible afterwards: each is compared by reference with
     * tab, so passing any other view hides all three.
     */
    private void showTab(View tab) {
        layout_base_info.setVisibility(tab == layout_base_info ? View.VISIBLE : View.GONE);
        layout_base_sala.setVisibility(tab == layout_base_sala ? View.VISIBLE : View.GONE);
        layout_base_comment.setVisibility(tab == layout_base_comment ? View.VISIBLE : View.GONE);
    }

    /**
     * A stored login state of 1 passes; otherwise the user is told to log in, LoginActivity is
     * opened, and the caller must abort.
     */
    private boolean checkLogin() {
        if (SharedPreferencesUtil.getInstance(this).getLoginState() == 1) {
            return true;
        }
        ToastAlone.showToast(this, "请先登录", 2000);
        LoginActivity.Jump(this);
        return false;
    }

    /** 下单，成功后去选择支付方式 */
    private void buy() {
        String uid = SharedPreferencesUtil.getInstance(this).getLoginId();
        new BuyGoodsTask(this, new NetRequetCallBack<BuyOrderBean>() {
            @Override
            public void onSuccess(ResponseInfo<BuyOrderBean> responseInfo, BuyOrderBean bean, boolean isSuccess,
                                  HttpException error, String message) {
                if (isSuccess && bean != null && "0000".equals(bean.error_code)) {
                    // The order id and seller phone go through PayTypeActivity's static fields,
                    // which must be set before startActivity because that screen reads them
                    // instead of intent extras; only the price travels as an extra.
                    PayTypeActivity.order_id = bean.data.order_id;
                    PayTypeActivity.phoneNum = info.shop_tel;
                    Intent intent = new Intent(GoodsDetailActivity.this, PayTypeActivity.class);
                    intent.putExtra("order_price", info.shop_money);
                    startActivity(intent);
                } else {
                    ToastAlone.showToast(GoodsDetailActivity.this, message, 2000);
                }
            }

            @Override
            public void onNetWorkerror(String message) {
                ToastAlone.showToast(GoodsDetailActivity.this, getResources().getString(R.string.e_net_error), 2000);
            }
        }, uid, shop_id, "1").exec();
    }
}
