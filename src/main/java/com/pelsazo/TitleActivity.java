/*
 * Base screen with a shared title bar. onCreate inflates act_title, binds the back, right-text and
 * title views, and then calls the five subclass hooks in a fixed order. Subclasses put their own
 * layout into the content frame with addView, usually in findViewId. Province data is copied in
 * from the AreasManagerData singleton on request.
 */
package com.pelsazo;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelsazo.dialog.IssLoadingDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 说明:带标题栏的界面基类。onCreate 依次调用 initParams → findViewId → initView → initData → setListener
 */
public abstract class TitleActivity extends FragmentActivity {

    /**
     * Static and not final; these serve as intent extra keys.
     */
    public static String ACTIVITY_PARAMS = "activity_params";
    public static String MANCHINE_TYPE = "manchine_type";
    protected String WhatType = "";
    protected IssLoadingDialog ld;
    protected View iv_back;
    protected TextView tvRight;
    private TextView mTitle;
    private FrameLayout mContent;
    /** 市 → 区 */
    protected Map<String, String[]> mDistrictDatasMap = new HashMap<String, String[]>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls, which look only in this layout.
        setContentView(R.layout.act_title);
        iv_back = findViewById(R.id.iv_back);
        tvRight = (TextView) findViewById(R.id.tv_right);
        mTitle = (TextView) findViewById(R.id.title_textview);
        mContent = (FrameLayout) findViewById(R.id.view_contenner);
        // The hooks run after the title views are bound, so any hook may use iv_back and tvRight.
        initParams();
        findViewId();
        initView();
        initData();
        setListener();
    }

    protected abstract void initParams();

    protected abstract void initView();

    protected abstract void findViewId();

    protected abstract void initData();

    protected abstract void setListener();

    public void setTitle(String title) {
        // Calls with a String resolve to this overload, not Activity.setTitle(CharSequence), so
        // the text goes into the custom title bar.
        mTitle.setText(title);
    }

    public void setTextRight(String text) {
        // Made visible here, so callers only set text.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(text);
    }

    public void addView(View view) {
        mContent.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /** 读入省市区数据 */
    protected void initProvinceDatas() {
        AreasManagerData data = AreasManagerData.getAreasManagerData(this);
        data.initProvinceDatas();
        // putAll overwrites keys that are already there, so calling this again just refreshes the
        // same entries.
        mDistrictDatasMap.putAll(data.mDistrictDatasMap);
    }

    /** 区列表前加"不限" */
    protected String[] addArea(String[] areas) {
        // {"A","B"} gives {"不限","A","B"}; an empty array gives {"不限"}.
        String[] all = new String[areas.length + 1];
        all[0] = "不限";
        System.arraycopy(areas, 0, all, 1, areas.length);
        return all;
    }
}
