/*
 * Shows a wallet screen. Income and expense totals come from the launching Intent, and two tabs
 * over a ViewPager hold an income fragment and a cost fragment. initData needs findViewId to have
 * run first, because it writes to the injected TextViews and builds the pager. Headers and pages
 * stay in step both ways: a tap goes through BaseRadioGroup to a listener that recolours the
 * headers and moves the pager, and a swipe calls selectView on the matching header. The isGet
 * extra picks the page that opens first.
 */
package com.pelsazo.module.center.ordinary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.BaseRadioGroup;
import com.pelsazo.PelsaZoApplication;
import com.pelsazo.R;
import com.pelsazo.TitleActivity;
import com.pelsazo.ViewFragmentPari;
import com.pelsazo.module.center.ordinary.fragment.MyMoneyCostFragment;
import com.pelsazo.module.center.ordinary.fragment.MyMoneyIncomeFragment;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

/**
 * 我的钱包
 *
 */
public class MyPurseTotalActivity extends TitleActivity implements OnClickListener {
    /**
     * True opens the income page (index 0). False, which is also the value when the extra is
     * absent, opens the cost page (index 1).
     */
    private boolean isGet = false;
    @ViewInject(R.id.tv_my_purse_get)
    private TextView tv_my_purse_get;
    @ViewInject(R.id.tv_my_purse_out)
    private TextView tv_my_purse_out;
    @ViewInject(R.id.iv_customer)
    private LinearLayout iv_customer;
    @ViewInject(R.id.iv_woker)
    private LinearLayout iv_woker;
    @ViewInject(R.id.viewpager)
    private ViewPager mViewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with the application-wide instance.
        PelsaZoApplication.getInstance().addActivity(this);
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void findViewId() {
        // The layout must be added before ViewUtils.inject, so the @ViewInject ids can be found
        // and the annotated fields get filled.
        addView(View.inflate(this, R.layout.activity_my_purse_total, null));
        ViewUtils.inject(this);
        setTitle("我的钱包");
        tvRight.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing string extra yields null, and TextView.setText(null) shows empty text.
        isGet = intent.getBooleanExtra("isGet", false);
        String expend = intent.getStringExtra("expend");
        String all_income = intent.getStringExtra("all_income");
        tv_my_purse_get.setText(all_income);
        tv_my_purse_out.setText(expend);
        initFragment();
    }

    @Override
    protected void setListener() {
        // Only the back button uses this listener, so onClick handles just iv_back.
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void initFragment() {
        BaseRadioGroup radioGroup = new BaseRadioGroup();
        // Insertion order fixes the page index: 0 is income and 1 is cost. The loop below stores
        // that index as each header's tag.
        list.add(new ViewFragmentPari(findViewById(R.id.iv_customer), new MyMoneyIncomeFragment()));
        list.add(new ViewFragmentPari(findViewById(R.id.iv_woker), new MyMoneyCostFragment()));
        for (int i = 0; i < list.size(); i++) {
            list.get(i).getView().setOnClickListener(radioGroup);
            list.get(i).getView().setTag(i);
        }
        radioGroup.setListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads back the Integer tag set in the loop above, so the tapped header maps
                // straight to its page.
                int position = (int) v.getTag();
                if (position == 0) {
                    // Orange marks the selected header and shen_gary marks the other one.
                    iv_customer.setBackgroundColor(getResources().getColor(R.color.orange));
                    iv_woker.setBackgroundColor(getResources().getColor(R.color.shen_gary));
                } else {
                    iv_customer.setBackgroundColor(getResources().getColor(R.color.shen_gary));
                    iv_woker.setBackgroundColor(getResources().getColor(R.color.orange));
                }

                mViewpager.setCurrentItem(position);
            }


        });
        // A limit equal to the page count (2) keeps both fragments alive while switching.
        mViewpager.setOffscreenPageLimit(list.size());
        mViewpager.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only positions that have a header are passed to the radio group.
                if (position < list.size()) {
                    radioGroup.selectView(list.get(position).getView());
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
        FragAdapter adapter = new FragAdapter();
        mViewpager.setAdapter(adapter);
        // For example, isGet=false colours the cost header orange, shows page 1 and selects
        // iv_woker.
        if (isGet) {
            mViewpager.setCurrentItem(0);
            radioGroup.selectView(findViewById(R.id.iv_customer));
        } else {
            iv_customer.setBackgroundColor(getResources().getColor(R.color.shen_gary));
            iv_woker.setBackgroundColor(getResources().getColor(R.color.orange));
            mViewpager.setCurrentItem(1);
            radioGroup.selectView(findViewById(R.id.iv_woker));
        }
    }

    /**
     * Serves fragments straight from list. initFragment fills list before this adapter is
     * attached, so getCount returns 2.
     */
    public class FragAdapter extends FragmentPagerAdapter {

        public FragAdapter() {
            super(getSupportFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position).getFragment();
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }

    /**
     * This field is initialised when the instance is built, so it already exists by the time
     * initFragment runs. It is shared by initFragment, the page listener and FragAdapter.
     */
    ArrayList<ViewFragmentPari> list = new ArrayList<ViewFragmentPari>();
}
