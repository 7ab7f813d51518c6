/*
 * Invite screen with three tabs, each a LinearLayout paired in list with its fragment and
 * ViewPager page. TitleActivity.onCreate runs the hooks: findViewId inflates the layout and
 * injects the views, then initData builds the pager. A tab tap goes through BaseRadioGroup, whose
 * listener turns the tab's tag into a page index. A page change marks that tab in the group and
 * recolors the three backgrounds. The activity is also registered with the application so
 * finishAll can close it.
 */
package com.pelsazo.module.center.ordinary.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelsazo.BaseRadioGroup;
import com.pelsazo.PelsaZoApplication;
import com.pelsazo.R;
import com.pelsazo.TitleActivity;
import com.pelsazo.ViewFragmentPari;
import com.pelsazo.module.center.ordinary.fragment.InviteFriendFragment;
import com.pelsazo.module.center.ordinary.fragment.InviteMoneyFragment;
import com.pelsazo.module.center.ordinary.fragment.InvitePeopleFragment;

import java.util.ArrayList;

/**
 * 说明:邀请好友, 三个页签: 分享邀请码 / 邀请的人 / 我的提成
 */
public class InviteFriendActivity extends TitleActivity implements OnClickListener {
    /**
     * Filled by ViewUtils.inject in findViewId; null before that call.
     */
    @ViewInject(R.id.ll_invite_friend)
    private LinearLayout ll_invite_friend;
    @ViewInject(R.id.ll_invite_people)
    private LinearLayout ll_invite_people;
    @ViewInject(R.id.ll_invite_money)
    private LinearLayout ll_invite_money;
    @ViewInject(R.id.viewpager)
    private ViewPager mViewpager;
    /**
     * List index is the page index and the tab's tag.
     */
    ArrayList<ViewFragmentPari> list = new ArrayList<ViewFragmentPari>();

    public static void Jump(Context context) {
        context.startActivity(new Intent(context, InviteFriendActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate has already run every hook, so registration happens after the views are
        // set up.
        super.onCreate(savedInstanceState);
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
        // The layout has to be in the content frame before inject can find the annotated views.
        addView(View.inflate(this, R.layout.activity_invite_friend, null));
        ViewUtils.inject(this);
        setTitle("邀请好友");
        // This screen has no right-hand action.
        tvRight.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        initFragment();
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back view uses this listener.
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
        }
    }

    private void initFragment() {
        final BaseRadioGroup radioGroup = new BaseRadioGroup();
        list.add(new ViewFragmentPari(ll_invite_friend, new InviteFriendFragment()));
        list.add(new ViewFragmentPari(ll_invite_people, new InvitePeopleFragment()));
        list.add(new ViewFragmentPari(ll_invite_money, new InviteMoneyFragment()));
        for (int i = 0; i < list.size(); i++) {
            list.get(i).getView().setOnClickListener(radioGroup);
            // The index is stored as the tag, and the listener below reads it back as an Integer.
            list.get(i).getView().setTag(i);
        }
        radioGroup.setListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab to page: the tag chosen above selects the page.
                mViewpager.setCurrentItem((Integer) v.getTag());
            }
        });
        // A limit of 3 is more than the 2 neighbours a three-page pager has, so no page is torn
        // down while swiping.
        mViewpager.setOffscreenPageLimit(list.size());
        mViewpager.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the radio group in step when the page changes by swiping, not by a tab
                // tap.
                radioGroup.selectView(list.get(position).getView());
                for (int i = 0; i < list.size(); i++) {
                    // The selected tab gets orange and the others shen_gary.
                    list.get(i).getView().setBackgroundColor(getResources().getColor(
                            i == position ? R.color.orange : R.color.shen_gary));
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the fragment made up front; FragmentPagerAdapter asks for an item only
                // when the manager doesn't already hold it.
                return list.get(position).getFragment();
            }

            @Override
            public int getCount() {
                return list.size();
            }
        });
        // Marks the first tab, matching page 0 where the pager starts.
        radioGroup.selectView(ll_invite_friend);
    }
}
