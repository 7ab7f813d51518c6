/*
 * Collects a rental-request post (title, contact, phone and details), checks it and hands it to an
 * IssueImplement for submission, then reports the outcome to the launching screen. onResume
 * reloads the phone, user id and login state from SharedPreferencesUtil each time the screen
 * shows. The submit button acts only when that login state is 1. A submit runs onSubmit, which
 * checks for empty fields, then contact length and phone format, and only then builds the
 * parameter array and shows the loading dialog; submitIssue follows, and onRersponse closes the
 * dialog and reports.
 */
package com.pelsazo.module.machine.UI;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.pelsazo.R;
import com.pelsazo.TitleActivity;
import com.pelsazo.bean.BaseDomain;
import com.pelsazo.dialog.IssLoadingDialog;
import com.pelsazo.module.machine.UI.uipersenter.IssueImplement;
import com.pelsazo.module.machine.UI.uipersenter.IssueInterface;
import com.pelsazo.module.machine.utils.StaticClass;
import com.pelsazo.utils.SharedPreferencesUtil;
import com.pelsazo.utils.ToastAlone;
import com.pelsazo.view.TitleorEditView;

/**
 * 说明: 机械的发布求租界面
 */
public class MachineIssueActivity extends TitleActivity implements View.OnClickListener,IssueInterface<BaseDomain> {
    private TitleorEditView issue_title_name, issue_contacter, issue_phone;
    private EditText issue_infomation;

    private Button issue_btn;
    /*实现类*/
    private IssueImplement issueImplement;

    /**
     * Login state copied from preferences in onResume; submission requires 1, and 0 is the value
     * before the first resume.
     */
    private int loginState=0;

    /**
     * Passed by the three-argument Jump and placed third in the submitted parameter array for
     * every type.
     */
    private String info_type;
    public static void Jump(Context context, String params) {
        Intent intent = new Intent(context, MachineIssueActivity.class);
        intent.putExtra(ACTIVITY_PARAMS, params);
        context.startActivity(intent);
    }

    /**
     * Starts for a result with request code 1888, the same number this screen uses as its result
     * code on every exit it sets.
     */
    public static void Jump(Activity context, String params, String info_type) {
        Intent intent = new Intent(context, MachineIssueActivity.class);
        intent.putExtra(ACTIVITY_PARAMS, params);
        intent.putExtra("info_type", info_type);
        context.startActivityForResult(intent, 1888);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This activity is passed both as the context and as the IssueInterface implementation.
        issueImplement=new IssueImplement(MachineIssueActivity.this,this,WhatType);
    }

    @Override
    protected void initParams() {
        Intent intent = getIntent();
        WhatType = intent.getStringExtra(ACTIVITY_PARAMS);
        info_type = intent.getStringExtra("info_type");
    }

    @Override
    protected void initView() {
        setTitle(getResources().getString(R.string.machine_issue_title));
        tvRight.setVisibility(View.GONE);
    }

    @Override
    protected void findViewId() {
        addView(View.inflate(MachineIssueActivity.this, R.layout.activity_machine_issue, null));
        issue_title_name = (TitleorEditView) findViewById(R.id.issue_title_name);
        issue_contacter = (TitleorEditView) findViewById(R.id.issue_contacter);
        issue_infomation = (EditText) findViewById(R.id.re_detail_infomation);
        issue_phone = (TitleorEditView) findViewById(R.id.issue_phone);
        // Number-only input for the phone field; the format is still checked by checkPhone on
        // submit.
        issue_phone.setInputType(InputType.TYPE_CLASS_NUMBER);
        issue_btn = (Button) findViewById(R.id.issue_btn);
        issue_infomation.setHint("工程简介及设备需求");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        issue_btn.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume, so a login completed on another screen takes effect when the
        // user comes back here.
        mobile = SharedPreferencesUtil.getInstance(this).getPhone();
        user_id = SharedPreferencesUtil.getInstance(this).getLoginId();
        loginState = SharedPreferencesUtil.getInstance(this).getLoginState();

    }
    private String mobile;
    private String user_id;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // The back button reports flag false with typetab "1", so the caller can tell a
                // cancel from a successful post.
                Intent intent_back = new Intent();
                intent_back.putExtra("flag", false);
                intent_back.putExtra("typetab", "1");//返回状态传入1
                setResult(1888, intent_back);
                finish();
                break;
            case R.id.issue_btn:
                // When the login state is not 1, the tap is ignored without any message.
                if(loginState==1) {
                    String[] SubmitBean = onSubmit();
                    if (SubmitBean != null) {
                        // submitIssue runs only after validation passed and getIssueBean has shown
                        // the loading dialog, which onRersponse later cancels.
                        issueImplement.submitIssue();
                    }
                }
                break;
        }
    }
    @Override
    public String[] onSubmit(){
        // Null is returned whenever a check fails, after its message is toasted; only a fully
        // valid form yields the array.
        String[] SubmitBean=null;
        String tishi = IschieckEdit();/*是否为空*/
        if (tishi.length() > 0) {
            Toast.makeText(MachineIssueActivity.this, tishi, Toast.LENGTH_LONG).show();
        } else {/*检测输入的内容是否符合规范*/
            String result = IschieckContent();
            if (result.length() > 0) {
                Toast.makeText(MachineIssueActivity.this, result, Toast.LENGTH_LONG).show();
            } else {
                SubmitBean = getIssueBean();
            }
        }
        return SubmitBean;
    }

    @Override
    public void onRersponse( boolean resFlag, int code, BaseDomain bean){
        if (ld != null)
            ld.cancel();
        // Success needs the result flag, code 200, a bean and error_code "0000". A bean with
        // another error code is blamed on the input, while a missing bean or failed request
        // reports a server error.
        if (resFlag && code == 200) {
            if (bean != null) {
                if (bean.error_code.equals("0000")) {
                    // setResult comes before finish so that flag true and typetab "1" reach the
                    // caller.
                    Intent intent_issue = new Intent();
                    intent_issue.putExtra("flag", true);
                    intent_issue.putExtra("typetab", "1");//成功状态传入1
                    setResult(1888, intent_issue);
                    finish();
                    ToastAlone.showToast(this, "发布成功", Toast.LENGTH_SHORT);
                } else {
                    ToastAlone.showToast(this, "发布失败，请核对您输入的内容", Toast.LENGTH_SHORT);
                }
            } else {
                ToastAlone.showToast(this, "服务器异常，发布失败", Toast.LENGTH_SHORT);
            }
        } else {
            ToastAlone.showToast(this, "服务器异常，发布失败", Toast.LENGTH_SHORT);
        }
    }
    /**
     * 返回一个检查提示的标语
     */
    public String IschieckEdit() {
        // An empty string means every field is filled; otherwise it returns the message of the
        // first failing check, in the order title, contact, phone, details.
        String tishi = "";
        if (issue_title_name.isEditContent()) {
            tishi = "标题不能为空";
        } else if (issue_contacter.isEditContent()) {
            tishi = "联系不能为空";
        } else if (issue_phone.isEditContent()) {
            tishi = "电话不能为空";
        } else if (issue_infomation.getText().toString().trim().equals("")) {
            tishi = "详情不能为空";
        }
        return tishi;
    }

    /**
     * 检测输入的内容是否符合规范
     */
    public String IschieckContent() {
        // An empty string means both checks passed. The contact name is tested first with
        // StaticClass.checkSize against 7, then the phone with StaticClass.checkPhone, and only
        // the first failure's message is returned.
        String tishi = "";
        String contacter = issue_contacter.getEditContent();
        String phone = issue_phone.getEditContent();
        if (StaticClass.checkSize(contacter, 7)) {
            tishi = "您输入的联系人名称过长";
        } else if (!StaticClass.checkPhone(phone)) {
            tishi = "您输入的联系电话不正确";
        }
        return tishi;
    }

    /**
     * 获取提交的参数数组
     */
    public String[] getIssueBean() {
        // The loading dialog is shown here, so it stays visible while submitIssue runs until
        // onRersponse closes it.
        if (ld != null){
            ld.cancel();
        } else{
            ld = new IssLoadingDialog(MachineIssueActivity.this);
        }
        ld.show();
        String INname = issue_title_name.getEditContent();
        String INcontacter = issue_contacter.getEditContent();
        String INinfomation = issue_infomation.getText().toString().trim();
        String INphone = issue_phone.getEditContent();
        String[] bean_machine=null;
        // Compared case-sensitively here. Machine posts send user id, title, info_type, contacter,
        // phone, details; every other type sends user id, contacter, info_type, phone, title,
        // details, so title moves from second to fifth place.
        if(WhatType.equals(StaticClass.MACHINE_TYPE)){
            bean_machine =new String[]{user_id,INname,info_type,INcontacter,INphone,INinfomation};
        }else { //招聘
            bean_machine =new String[]{user_id,INcontacter,info_type,INphone,INname,INinfomation};
        }
        return bean_machine;
    }

    private String getWhatType() {
        if (WhatType.equals(StaticClass.RECRUIT_TYPE)) {
        }
        return "";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event (repeat count 0) sets the cancel result and finishes; the
        // event still goes on to the default handler.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent intent_back = new Intent();
            intent_back.putExtra("flag", false);
            intent_back.putExtra("typetab", "1");//返回状态传入1
            setResult(1888, intent_back);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
