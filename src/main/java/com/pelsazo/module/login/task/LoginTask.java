/*
 * Sends the phone number and password as the mobile and passwd parameters to user/login and parses
 * the reply with IssParse.parseLogin into a LoginBean. LoginActivity stores that bean's data on
 * success.
 */
package com.pelsazo.module.login.task;

import android.app.Activity;

import com.pelsazo.module.login.bean.LoginBean;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.IssParse;
import com.pelsazo.net.NetRequetCallBack;

/**
 * 说明:登录
 */
public class LoginTask extends BaseTask<LoginBean> {

    public LoginTask(Activity activity, NetRequetCallBack<LoginBean> callBack, String mobile, String passwd) {
        super(callBack, "user/login");
        put("mobile", mobile);
        put("passwd", passwd);
    }

    @Override
    protected LoginBean parse(String result) throws Exception {
        return IssParse.parseLogin(result);
    }
}
