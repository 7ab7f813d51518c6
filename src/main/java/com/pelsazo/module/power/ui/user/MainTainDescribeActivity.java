/*
 * Collects a fault description, either typed text or a voice recording, and sends it back to the
 * calling screen over EventBus. Both paths end in sendDescribe, which wraps the type, content and
 * duration in a DescribeTypeBean, posts it as a MessageEvent and closes the screen. Text becomes
 * type 1 with duration 0. A recording becomes type 2, with the name and length that RecordDialog
 * reports; the length is parsed to an int. initData creates the directory for recordings.
 */
package com.pelsazo.module.power.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.pelsazo.PelsaZoApplication;
import com.pelsazo.R;
import com.pelsazo.TitleActivity;
import com.pelsazo.dialog.RecordDialog;
import com.pelsazo.event.MessageEvent;
import com.pelsazo.module.power.bean.DescribeTypeBean;
import com.pelsazo.utils.ToastAlone;

import java.io.File;

import de.greenrobot.event.EventBus;

/**
 * 说明:故障描述：文字或语音，以 MessageEvent(100, DescribeTypeBean) 带回
 */
public class MainTainDescribeActivity extends TitleActivity implements View.OnClickListener {

    private EditText et_maintain_describe;
    private Button btn_words_describe;
    private Button recordButton;

    public static void Jump(Context context) {
        Intent intent = new Intent(context, MainTainDescribeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initView() {
        setTitle("故障描述");
        // There is no right-hand title button; the two buttons in the layout do the sending.
        tvRight.setVisibility(View.GONE);
    }

    @Override
    protected void findViewId() {
        addView(View.inflate(this, R.layout.activity_power_maintain_describe, null));
        et_maintain_describe = (EditText) findViewById(R.id.et_maintain_describe);
        btn_words_describe = (Button) findViewById(R.id.btn_words_describe);
        recordButton = (Button) findViewById(R.id.recordButton);
    }

    @Override
    protected void initData() {
        // 录音文件写在这个目录下
        new File(PelsaZoApplication.RECORD_PATH).mkdirs();
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
        btn_words_describe.setOnClickListener(this);
        recordButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_words_describe://文字描述
                // The text is trimmed, so input of only whitespace counts as empty and shows the
                // prompt without leaving the screen.
                String content = et_maintain_describe.getText().toString().trim();
                if (content.length() == 0) {
                    ToastAlone.showToast(this, "请输入故障描述", 1000);
                    break;
                }
                sendDescribe(1, content, 0);
                break;
            case R.id.recordButton://语音描述
                // A new dialog is made for each tap, and its listener is set before show so that a
                // finished recording reaches sendDescribe.
                RecordDialog recordDialog = new RecordDialog(this);
                recordDialog.closeDialog();
                recordDialog.setFeedbackListener(new RecordDialog.FeedbackListener() {
                    @Override
                    public void sendRecords(String recordLength, String recordName) {
                        // recordLength arrives as text and is parsed here; for example, "12"
                        // becomes a time of 12.
                        sendDescribe(2, recordName, Integer.parseInt(recordLength));
                    }
                });
                recordDialog.show();
                break;
            default:
                break;
        }
    }

    private void sendDescribe(int type, String content, int time) {
        DescribeTypeBean describeTypeBean = new DescribeTypeBean();
        describeTypeBean.type = type;
        describeTypeBean.content = content;
        describeTypeBean.time = time;
        // The event is posted before finish, so subscribers on the default bus receive it as this
        // screen closes; nothing comes back through an activity result.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.MAINTAIN_DESCRIBE_TYPE, describeTypeBean));
        finish();
    }
}
