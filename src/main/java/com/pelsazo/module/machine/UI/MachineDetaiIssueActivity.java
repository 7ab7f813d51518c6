/*
 * Shows the details of one published rental request, fetched from the server by its post id. The
 * three-argument Jump puts that id under the "_id" extra, and initParams reads it. findViewId
 * inflates the layout and binds the views. initData calls getNetData, which shows a loading dialog
 * and runs MachinedQiuDetailTask with the id and the logged-in user id. On success, setViewData
 * turns the coded response fields into display text and remembers the contact phone, which the
 * phone button then offers through PelsaZoApplication.showPhoneDialog.
 */
package com.pelsazo.module.machine.UI;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelsazo.PelsaZoApplication;
import com.pelsazo.R;
import com.pelsazo.TitleActivity;
import com.pelsazo.dialog.IssLoadingDialog;
import com.pelsazo.module.machine.bean.ManchineDetailsBean;
import com.pelsazo.module.machine.task.MachinedQiuDetailTask;
import com.pelsazo.net.NetRequetCallBack;
import com.pelsazo.utils.SharedPreferencesUtil;
import com.pelsazo.view.TitleorTextView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * 说明: 已经发布的求租信息详情
 */
public class MachineDetaiIssueActivity extends TitleActivity implements View.OnClickListener {

    /**
     * The running detail request, held so that a repeated getNetData cancels it before starting
     * another.
     */
    MachinedQiuDetailTask task;
    private Button  btn_shop_phone_num;
    /**
     * Filled only by the three-argument Jump; the two-argument form leaves it null when it is
     * passed to the task.
     */
    private String id;/*发帖ID*/
    /**
     * Set by setViewData from the response and empty until a successful load, so the phone button
     * does nothing before then.
     */
    private String phoneNum;
    private TitleorTextView  macheine_detail_contacter;
    private TextView  macheine_detail_title, macheine_detail_time, issue_detail_infomation, tv_rent_price_choose_issue;
    private TitleorTextView macheine_detail_xinghao,
            tv_rent_date/*出租期限*/,
            tv_rent_money/*付款方式*/,
            tv_device_addr/*设备地址*/,
            tv_rent_num/*出租台数*/,
            tv_buy_time/*购机时间*/;


    public static void Jump(Context context, String params) {
        Intent intent = new Intent(context, MachineDetaiIssueActivity.class);
        intent.putExtra(ACTIVITY_PARAMS, params);
        context.startActivity(intent);
    }

    public static void Jump(Context context, String params, String Qid) {
        Intent intent = new Intent(context, MachineDetaiIssueActivity.class);
        intent.putExtra(ACTIVITY_PARAMS, params);
        intent.putExtra("_id", Qid);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initParams() {
        Intent intent = getIntent();
        this.id = intent.getStringExtra("_id");
    }

    @Override
    protected void initView() {
        setTitle(getResources().getString(R.string.issue_detailes_title));
        tvRight.setVisibility(View.GONE);
    }

    @Override
    protected void findViewId() {
        addView(View.inflate(MachineDetaiIssueActivity.this, R.layout.activity_machine_issue_detail, null));
        macheine_detail_time = (TextView) findViewById(R.id.macheine_detail_time);
        macheine_detail_title = (TextView) findViewById(R.id.macheine_detail_title);
        macheine_detail_contacter = (TitleorTextView) findViewById(R.id.macheine_detail_contacter);
        issue_detail_infomation = (TextView) findViewById(R.id.macheine_detail_infomation);
        tv_rent_price_choose_issue = (TextView) findViewById(R.id.tv_rent_price_choose_issue);
        btn_shop_phone_num = (Button) findViewById(R.id.btn_shop_phone_num);
        macheine_detail_xinghao = (TitleorTextView) findViewById(R.id.macheine_detail_xinghao);
        tv_rent_date = (TitleorTextView) findViewById(R.id.tv_rent_date);
        tv_rent_money = (TitleorTextView) findViewById(R.id.tv_rent_money);
        tv_device_addr = (TitleorTextView) findViewById(R.id.tv_device_addr);
        tv_rent_num = (TitleorTextView) findViewById(R.id.tv_rent_num);
        tv_buy_time = (TitleorTextView) findViewById(R.id.tv_buy_time);
    }

    @Override
    protected void initData() {
        getNetData();
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
        btn_shop_phone_num.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_shop_phone_num:
                // Skips the dialog when the details have not loaded yet or the response carried no
                // phone.
                if (!TextUtils.isEmpty(phoneNum))
                    PelsaZoApplication.showPhoneDialog(phoneNum, this);
                break;
            default:
                break;
        }
    }

    private void getNetData() {
        // Keeps a single loading dialog: an existing one is cancelled before it is shown again,
        // otherwise a new one is created.
        if (ld != null)
            ld.cancel();
        else
            ld = new IssLoadingDialog(this);
        ld.show();
        // A previous request still held in task is cancelled before it is replaced.
        if (task != null) {
            task.cancel();
        }
        // The login id from shared preferences is sent along with the post id.
        String userid = SharedPreferencesUtil.getInstance(this).getLoginId();
        task = new MachinedQiuDetailTask(this, new NetRequetCallBack<ManchineDetailsBean>() {
            @Override
            public void onSuccess(ResponseInfo<ManchineDetailsBean> responseInfo, ManchineDetailsBean manchineDetailsBean, boolean resFlag, HttpException ex, String Message) {
                // The dialog is closed on both success and network-error callbacks, whether or not
                // the data is usable.
                if (ld != null)
                    ld.cancel();
                // Views are filled only when the result flag is set and a bean arrived; otherwise
                // the screen keeps its empty layout.
                if (resFlag && manchineDetailsBean != null) {
                    // An exception while filling views is printed and stops setViewData where it
                    // occurred, so earlier views keep their new text and later ones stay unfilled.
                    try {
                        setViewData(manchineDetailsBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onNetWorkerror(String msg) {
                if (ld != null)
                    ld.cancel();
            }
        }, id, userid);
        task.exec();
    }

    /**
     * Does nothing when the response has no data block; otherwise it writes each view in turn.
     */
    private void setViewData(ManchineDetailsBean bean) {
        if (bean.data != null) {
            macheine_detail_title.setText(bean.data.title);
            String type = "";
            // Codes 0 to 4 in hour choose the text appended to price. For example, price "300"
            // with hour "2" shows "300元/天", and any other code leaves the bare price.
            if (bean.data.hour.equals("0")) type = "面议";
            else if (bean.data.hour.equals("1")) type = "元/月";
            else if (bean.data.hour.equals("2")) type = "元/天";
            else if (bean.data.hour.equals("3")) type = "元/台班";
            else if (bean.data.hour.equals("4")) type = "元/小时";
            tv_rent_price_choose_issue.setText(bean.data.price + type);
            macheine_detail_contacter.setContentText(bean.data.contacter);
            issue_detail_infomation.setText(bean.data.infomation);
            phoneNum = bean.data.phone;
            macheine_detail_xinghao.setContentText(bean.data.device_model);
            tv_buy_time.setContentText(bean.data.buy_time);
            String date_type="";
            // Codes 0 to 3 in time_limit choose the unit after deadline, so deadline "3" with code
            // "1" reads "3天"; other codes add nothing.
            if (bean.data.time_limit.equals("0")) date_type="月";
            else if (bean.data.time_limit.equals("1")) date_type="天";
            else if (bean.data.time_limit.equals("2")) date_type="台班";
            else if (bean.data.time_limit.equals("3")) date_type="小时";
            tv_rent_date.setContentText(bean.data.deadline +date_type);
            // The count of units always gets 台 appended, even when leave_num is empty.
            tv_rent_num.setContentText(bean.data.leave_num + "台");
            String money="";
            // Codes 0 to 2 in approach_status pick a payment text; any other code leaves the
            // payment field empty.
            if(bean.data.approach_status.equals("0"))money="现款";
            else if(bean.data.approach_status.equals("1"))money="工期结束付款";
            else if(bean.data.approach_status.equals("2"))money="协商付款";
            tv_rent_money.setContentText(money);
            // Province, city and region are joined with no separator between them.
            tv_device_addr.setContentText(bean.data.addr_province+bean.data.addr_city+bean.data.addr_region);
            // The publish time is shown as the raw dateline string after a fixed label.
            macheine_detail_time.setText("发布时间：" + bean.data.dateline);
        }
    }
}
