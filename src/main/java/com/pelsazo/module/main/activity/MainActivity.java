/*
 * Home screen built at runtime. initData adds one button per ENTRIES string plus a login button,
 * and onClick dispatches on the tapped button's text rather than its id. Most entries call a
 * module's Jump method or start an activity directly. The wallet and edit-job-seeking entries
 * first run a network task and navigate only on a good reply. showLoginState runs from onResume
 * and after logout, and keeps the name line and the login button label in step with
 * SharedPreferencesUtil.
 */
package com.pelsazo.module.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.pelsazo.R;
import com.pelsazo.TitleActivity;
import com.pelsazo.dialog.DialogViews_Setting;
import com.pelsazo.module.center.ordinary.activity.InviteFriendActivity;
import com.pelsazo.module.center.ordinary.activity.MyPurseTotalActivity;
import com.pelsazo.module.center.ordinary.activity.RecruitPersonViewActivity;
import com.pelsazo.module.center.wallet.bean.MyWalletBean;
import com.pelsazo.module.center.wallet.task.MyWalletTask;
import com.pelsazo.module.login.LoginActivity;
import com.pelsazo.module.machine.MachineMainActivity;
import com.pelsazo.module.machine.utils.StaticClass;
import com.pelsazo.module.maintain.activity.MaintenanceFactoryActivity;
import com.pelsazo.module.maintain.activity.MyAssessActivity;
import com.pelsazo.module.order.activity.MyOrderActivity;
import com.pelsazo.module.power.ui.operator.MoneyListActivity;
import com.pelsazo.module.power.ui.user.NearOperatorActivity;
import com.pelsazo.module.power.ui.user.UserOrderActivity;
import com.pelsazo.module.recruit.RecruitPersonActivity;
import com.pelsazo.module.recruit.bean.MyQiuWorkListBean;
import com.pelsazo.module.recruit.task.MyQiuWorkListTask;
import com.pelsazo.module.relief.ui.ReliefDriverListActivity;
import com.pelsazo.module.technicianaudit.activity.UploadActivity;
import com.pelsazo.net.NetRequetCallBack;
import com.pelsazo.module.mall.activity.MallTypeBrandActivity;
import com.pelsazo.utils.SharedPreferencesUtil;
import com.pelsazo.utils.ToastAlone;

/**
 * 说明:首页，每个入口打开一个模块
 */
public class MainActivity extends TitleActivity implements View.OnClickListener {

    /**
     * Array order is the on-screen button order. Renaming an entry needs the same change to its
     * literal in onClick, or its button does nothing.
     */
    private static final String[] ENTRIES = {"机械", "二手", "招聘", "出诊工时费", "附近操机手", "我的维修订单", "钱包", "邀请好友", "维修工厂订单", "我的评价", "我的订单", "替班机手", "商城", "上传身份证", "上传维修资格证", "求职简历", "修改求职"};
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
        // Its label is set by showLoginState, not here. That label, 登录 or 退出登录, is what onClick
        // matches, so one button serves both login and logout.
        mLogin = new Button(this);
        mLogin.setOnClickListener(this);
        mContent.addView(mLogin);
    }

    /**
     * Left empty because every button gets this activity as its listener when initData creates it.
     */
    @Override
    protected void setListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so a login finished elsewhere shows without
        // recreating the activity. It needs mUserName and mLogin already set up.
        showLoginState();
    }

    private void showLoginState() {
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(this);
        // Only a stored state of 1 counts as logged in; any other value, including the 0 written
        // on logout, shows 未登录.
        boolean login = sp.getLoginState() == 1;
        mUserName.setText(login ? "已登录：" + sp.getLoginUserName() + "（" + sp.getPhone() + "）" : "未登录");
        mLogin.setText(login ? "退出登录" : "登录");
    }

    @Override
    public void onClick(View v) {
        // Every view that reaches here is a button added in initData, so the cast holds. Text not
        // matched below falls through and nothing happens.
        String entry = ((TextView) v).getText().toString();
        if (entry.equals("机械")) {
            MachineMainActivity.Jump(this, StaticClass.MACHINE_TYPE);
        } else if (entry.equals("商城")) {
            MallTypeBrandActivity.Jump(this);
        } else if (entry.equals("二手")) {
            MachineMainActivity.Jump(this, StaticClass.SECONDARY_TYPE);
        } else if (entry.equals("招聘")) {
            MachineMainActivity.Jump(this, StaticClass.RECRUIT_TYPE);
        } else if (entry.equals("出诊工时费")) {
            MoneyListActivity.Jump(this, "1");// 服务端的样例订单 1
        } else if (entry.equals("附近操机手")) {
            NearOperatorActivity.Jump(this);
        } else if (entry.equals("我的维修订单")) {
            UserOrderActivity.Jump(this);
        } else if (entry.equals("钱包")) {
            new MyWalletTask(this, new NetRequetCallBack<MyWalletBean>() {
                @Override
                public void onSuccess(ResponseInfo<MyWalletBean> responseInfo, MyWalletBean bean, boolean isSuccess,
                                      HttpException error, String message) {
                    // All four checks must pass before bean.data is read; any other outcome shows
                    // the message passed to the callback.
                    if (isSuccess && bean != null && "0000".equals(bean.error_code) && bean.data != null) {
                        Intent intent = new Intent(MainActivity.this, MyPurseTotalActivity.class);
                        // MyPurseTotalActivity receives the two wallet totals as extras, together
                        // with isGet set to true.
                        intent.putExtra("isGet", true);
                        intent.putExtra("all_income", bean.data.all_income);
                        intent.putExtra("expend", bean.data.expend);
                        startActivity(intent);
                    } else {
                        ToastAlone.showToast(MainActivity.this, message, 0);
                    }
                }

                @Override
                public void onNetWorkerror(String message) {
                    // A network failure shows the shared e_net_error string instead of the
                    // callback message.
                    ToastAlone.showToast(MainActivity.this, R.string.e_net_error, 0);
                }
            }, SharedPreferencesUtil.getInstance(this).getLoginId()).exec();
        } else if (entry.equals("邀请好友")) {
            InviteFriendActivity.Jump(this);
        } else if (entry.equals("维修工厂订单")) {
            MaintenanceFactoryActivity.Jump(this);
        } else if (entry.equals("我的评价")) {
            MyAssessActivity.Jump(this);
        } else if (entry.equals("我的订单")) {
            MyOrderActivity.Jump(this);
        } else if (entry.equals("上传身份证")) {
            // Both upload entries open UploadActivity and differ only in the extra: key idcard
            // with value 1, or key qualifications with value 2.
            startActivity(new Intent(this, UploadActivity.class).putExtra("idcard", "1"));
        } else if (entry.equals("上传维修资格证")) {
            startActivity(new Intent(this, UploadActivity.class).putExtra("qualifications", "2"));
        } else if (entry.equals("替班机手")) {
            ReliefDriverListActivity.Jump(this);
        } else if (entry.equals("求职简历")) {
            RecruitPersonViewActivity.Jump(this, "1");// 求职分类: 挖掘机
        } else if (entry.equals("修改求职")) {
            // 修改自己最新的一条求职信息
            new MyQiuWorkListTask(this, new NetRequetCallBack<MyQiuWorkListBean>() {
                @Override
                public void onSuccess(ResponseInfo<MyQiuWorkListBean> responseInfo, MyQiuWorkListBean bean, boolean isSuccess,
                                      HttpException error, String message) {
                    // An empty list means no job-seeking record exists, so the toast is shown
                    // instead of opening the editor.
                    if (isSuccess && bean != null && "0000".equals(bean.error_code) && bean.data.list.size() > 0) {
                        RecruitPersonActivity.Jump1(MainActivity.this, bean.data.list.get(0).id, "1");
                    } else {
                        ToastAlone.showToast(MainActivity.this, "您还没有发布求职信息", 0);
                    }
                }

                @Override
                public void onNetWorkerror(String message) {
                    ToastAlone.showToast(MainActivity.this, R.string.e_net_error, 0);
                }
            }, SharedPreferencesUtil.getInstance(this).getLoginId()).exec();
        } else if (entry.equals("登录")) {
            LoginActivity.Jump(this);
        } else if (entry.equals("退出登录")) {
            // Cancelling leaves the login untouched; only doOk changes stored state.
            DialogViews_Setting dialog = new DialogViews_Setting(this, true, new DialogViews_Setting.DialogViews_asks() {
                @Override
                public void doCancle() {
                }

                @Override
                public void doOk() {
                    SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(MainActivity.this);
                    // Clears the user id and sets the state to 0, then redraws at once, so the
                    // button turns back into 登录 without leaving the screen.
                    sp.removeUserid();
                    sp.putLoginState(0);
                    showLoginState();
                }
            });
            dialog.setContentText("确定退出登录？");
            dialog.show();
        }
    }
}
