/*
 * Shows a grid of categories and routes a tap to the machine, secondary or recruit list screen,
 * depending on the type string passed in the launching intent. A Jump helper starts the screen
 * with that type under ACTIVITY_PARAMS, and initParams reads it into WhatType. initView picks the
 * title from it. initData fills the grid from StaticClass.getMachineData(), with the same items
 * for every type. The click callback built in initData reads WhatType at tap time and hands the
 * tapped item and the type to the chosen list's Jump.
 */
package com.pelsazo.module.machine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.pelsazo.R;
import com.pelsazo.TitleActivity;
import com.pelsazo.module.machine.UI.MachineListActivity;
import com.pelsazo.module.machine.adapter.MachineMainGridAdapter;
import com.pelsazo.module.machine.bean.ManchineBean;
import com.pelsazo.module.machine.utils.StaticClass;
import com.pelsazo.module.recruit.RecruitListActivity;
import com.pelsazo.module.secondary.activity.SecondaryListNewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明:二级界面分类的homeactivity(机械，二手，招聘)
 */
public class MachineMainActivity extends TitleActivity implements View.OnClickListener {

    /**
     * Intent extra key under which the type string travels from Jump to initParams.
     */
    public static String ACTIVITY_PARAMS = "activity_params";
    private GridView mGridView;
    private MachineMainGridAdapter mAdapter;
    /**
     * Type read from the intent; compared case-insensitively against the StaticClass constants in
     * both the title logic and the click logic.
     */
    private String WhatType = "";

    public static void Jump(Context context, String params, String secondary) {
        Intent intent = new Intent(context, MachineMainActivity.class);
        intent.putExtra(ACTIVITY_PARAMS, params);
        context.startActivity(intent);
    }

    /**
     * Starts this screen for a result under request code 100, which the calling activity can match
     * in onActivityResult.
     */
    public static void Jump(Activity activity, String type) {
        Intent intent = new Intent(activity, MachineMainActivity.class);
        intent.putExtra(ACTIVITY_PARAMS, type);
        activity.startActivityForResult(intent,100);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initParams() {
        Intent intent = getIntent();
        WhatType = intent.getStringExtra(ACTIVITY_PARAMS);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        setTitle(getResources().getString(R.string.machine_main_title));
        tvRight.setVisibility(View.GONE);
        // Any type other than the machine or secondary constant, including an unknown one, gets
        // the recruit title.
        if (WhatType.equalsIgnoreCase(StaticClass.MACHINE_TYPE)) {
            setTitle(getResources().getString(R.string.machine_main_title));
        } else if (WhatType.equalsIgnoreCase(StaticClass.SECONDARY_TYPE)) {
            setTitle(getResources().getString(R.string.secondary_main_tiyle));
        } else {
            setTitle(getResources().getString(R.string.recruit_main_tiyle));
        }
        tvRight.setVisibility(View.GONE);
    }

    @Override
    protected void findViewId() {
        addView(View.inflate(MachineMainActivity.this, R.layout.activity_machine_maim, null));
        mGridView = (GridView) findViewById(R.id.machine_gridview);
    }

    @Override
    protected void initData() {
        // The static category data is copied into a fresh list before it reaches the adapter, so
        // the adapter never holds StaticClass's own list object.
        List<ManchineBean> list = new ArrayList<>();
        list.addAll(StaticClass.getMachineData());
        mAdapter = new MachineMainGridAdapter(getApplicationContext(), new MachineMainGridAdapter.OnItemClickLinter() {
            @Override
            public void onItemClickLinter(ManchineBean Mbean) {
                // Recruit items open the recruit list and secondary items open the secondary list;
                // any other type, including machine, falls through to the machine list.
                if (WhatType.equalsIgnoreCase(StaticClass.RECRUIT_TYPE)) {
                    RecruitListActivity.Jump(MachineMainActivity.this, Mbean, WhatType);
                } else if (WhatType.equalsIgnoreCase(StaticClass.SECONDARY_TYPE)) { //跳到二手列表

                    SecondaryListNewActivity.Jump(MachineMainActivity.this, Mbean, WhatType);
                } else {
                    MachineListActivity.Jump(MachineMainActivity.this, Mbean, WhatType);
                }
            }
        });
        // The adapter is attached to the grid first and receives its items afterwards through
        // appendToList.
        mGridView.setAdapter(mAdapter);
        mAdapter.appendToList(list);
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
