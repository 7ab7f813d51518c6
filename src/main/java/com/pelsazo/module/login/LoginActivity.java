/*
 * Logs a user in with a phone number and password. TitleActivity drives the setup hooks: this
 * class inflates its form into the title frame and wires the back and login buttons. On login it
 * checks the trimmed fields, shows a loading dialog and runs LoginTask. On a successful reply it
 * stores the user's id, login state, phone, name and invitation code through SharedPreferencesUtil
 * and closes itself.
 */
package com.pelsazo.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.pelsazo.R;
import com.pelsazo.TitleActivity;
import com.pelsazo.dialog.IssLoadingDialog;
import com.pelsazo.module.login.bean.LoginBean;
import com.pelsazo.module.login.task.LoginTask;
import com.pelsazo.net.NetRequetCallBack;
import com.pelsazo.utils.SharedPreferencesUtil;
import com.pelsazo.utils.ToastAlone;

/**
 * 说明:手机号+密码登录
 */
public class LoginActivity extends TitleActivity implements View.OnClickListener {

    private EditText mPhone;
    private EditText mPass;

    /**
     * Starts the login screen with no extras.
     */
    public static void Jump(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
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
        setTitle(getResources().getString(R.string.login_login));
    }

    @Override
    protected void findViewId() {
        // The form must be added before the findViewById calls below, or they return null.
        addView(View.inflate(this, R.layout.activity_login, null));
        mPhone = (EditText) findViewById(R.id.edit_phone);
        mPass = (EditText) findViewById(R.id.edit_pass);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {
        // iv_back comes from TitleActivity, and both clicks go to onClick below.
        iv_back.setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_login:
                login();
                break;
            default:
                break;
        }
    }

    private void login() {
        // Both values are trimmed, so input of only spaces counts as empty, and spaces at either
        // end of the password are not sent.
        final String phone = mPhone.getText().toString().trim();
        String pass = mPass.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastAlone.showToast(this, "请输入手机号", 0);
            return;
        }
        if (TextUtils.isEmpty(pass)) {
            ToastAlone.showToast(this, "请输入密码", 0);
            return;
        }
        // The inherited loading dialog is created once and reused on later attempts.
        if (ld == null) {
            ld = new IssLoadingDialog(this);
        }
        ld.show();
        new LoginTask(this, new NetRequetCallBack<LoginBean>() {
            @Override
            public void onSuccess(ResponseInfo<LoginBean> responseInfo, LoginBean bean, boolean isSuccess,
                                  HttpException error, String message) {
                // Cancelled first on every reply, and the network-error path cancels it too, so
                // the dialog does not stay up after a failure.
                ld.cancel();
                // data must be non-null, because its fields are stored below.
                if (isSuccess && bean != null && "0000".equals(bean.error_code) && bean.data != null) {
                    SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(LoginActivity.this);
                    sp.putLoginId(bean.data.uid);
                    sp.putLoginState(1);
                    sp.putPhone(bean.data.mobile);
                    sp.putLoginUserName(bean.data.username);
                    sp.putInvitation(bean.data.invitation);
                    finish();
                } else {
                    // Falls back to a fixed text when the callback gives no message.
                    ToastAlone.showToast(LoginActivity.this, message != null ? message : "登录失败", 0);
                }
            }

            @Override
            public void onNetWorkerror(String message) {
                ld.cancel();
                ToastAlone.showToast(LoginActivity.this, getResources().getString(R.string.e_net_error), 0);
            }
        }, phone, pass).exec();
    }
}
