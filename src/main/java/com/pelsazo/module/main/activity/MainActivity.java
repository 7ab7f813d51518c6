package com.pelsazo.module.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.R;
import com.pelsazo.TitleActivity;
import com.pelsazo.dialog.DialogViews_Setting;
import com.pelsazo.module.login.LoginActivity;
import com.pelsazo.module.machine.MachineMainActivity;
import com.pelsazo.module.machine.utils.StaticClass;
import com.pelsazo.utils.SharedPreferencesUtil;

/**
 * 说明:首页，每个入口打开一个模块
 */
public class MainActivity extends TitleActivity implements View.OnClickListener {

    private static final String[] ENTRIES = {"机械", "二手", "招聘"};
    private LinearLayout mContent;
    private TextView mUserName;
    private Button mLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initParams() {
    }

    @Override
    protected void initView() {
        setTitle(getResources().getString(R.string.app_name));
        iv_back.setVisibility(View.GONE);
    }

    @Override
    protected void findViewId() {
        addView(View.inflate(this, R.layout.main_activity, null));
        mContent = (LinearLayout) findViewById(R.id.linear_content);
        mUserName = (TextView) findViewById(R.id.tv_my_name);
    }

    @Override
    protected void initData() {
        for (String entry : ENTRIES) {
            Button button = new Button(this);
            button.setText(entry);
            button.setOnClickListener(this);
            mContent.addView(button);
        }
        mLogin = new Button(this);
        mLogin.setOnClickListener(this);
        mContent.addView(mLogin);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(this);
        boolean login = sp.getLoginState() == 1;
        mUserName.setText(login ? "已登录：" + sp.getLoginUserName() + "（" + sp.getPhone() + "）" : "未登录");
        mLogin.setText(login ? "退出登录" : "登录");
    }

    @Override
    public void onClick(View v) {
        String entry = ((TextView) v).getText().toString();
        if (entry.equals("机械")) {
            MachineMainActivity.Jump(this, StaticClass.MACHINE_TYPE);
        } else if (entry.equals("二手")) {
            MachineMainActivity.Jump(this, StaticClass.SECONDARY_TYPE);
        } else if (entry.equals("招聘")) {
            MachineMainActivity.Jump(this, StaticClass.RECRUIT_TYPE);
        } else if (entry.equals("登录")) {
            LoginActivity.Jump(this);
        } else if (entry.equals("退出登录")) {
            DialogViews_Setting dialog = new DialogViews_Setting(this, true, new DialogViews_Setting.DialogViews_asks() {
                @Override
                public void doCancle() {
                }

                @Override
                public void doOk() {
                    SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(MainActivity.this);
                    sp.removeUserid();
                    sp.putLoginState(0);
                    onResume();
                }
            });
            dialog.setContentText("确定退出登录？");
            dialog.show();
        }
    }
}
