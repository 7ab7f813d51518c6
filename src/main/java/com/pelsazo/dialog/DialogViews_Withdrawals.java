/*
 * A dialog built from the dialog_withdrawals layout with a title, a body line, a tv_tixian value,
 * an editable field and an OK and cancel button, whose clicks go to a DialogViews_askss callback.
 * Each change to the field is trimmed and posted on the default EventBus as a MessageEvent
 * carrying 10 and the text, so subscribers follow the input while the dialog is open. The
 * constructors bind the views and install that watcher, apply the showtwo and showtitle visibility
 * choices, then wire the buttons. Closing always runs through close(), which dismisses on the
 * Activity's UI thread while the Activity is not finishing and the dialog is still showing.
 */
package com.pelsazo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelsazo.R;
import com.pelsazo.event.MessageEvent;

import de.greenrobot.event.EventBus;

/**
 * 复用dialog，点击事件由外部接收
 */
public class DialogViews_Withdrawals extends Dialog {
    /**
     * 活动上下文对象
     */
    private Activity mActivity;

    /**
     * 控件
     */
    private TextView tv_title;
    private TextView tv_title_exit;
    /**
     * The field whose text is posted to EventBus on every change; no method here reads it back.
     */
    private EditText withdrawals_edit;
    private Button btn_ok;
    private Button btn_cancle;
    private TextView tv_tixian;

    /**
     * 数据
     */
    public DialogViews_askss mAction_ask;


    /**
     * setContentView has to come first, because initentView_photo looks up the views in that
     * layout and also attaches the text watcher to the field it finds.
     */
    public DialogViews_Withdrawals(Activity context, boolean showtwo, DialogViews_askss action) {
        super(context, R.style.dialog_normal);
        mActivity = context;
        setContentView(R.layout.dialog_withdrawals);

        mAction_ask = action;
        initentView_photo();

        // With showtwo false the cancel button and the divider with id line are both hidden,
        // leaving only OK.
        if (showtwo == false) {
            btn_cancle.setVisibility(View.GONE);
            findViewById(R.id.line).setVisibility(View.GONE);
        }

        setDataAndListener();
    }


    public DialogViews_Withdrawals(Activity context, boolean showtwo, DialogViews_askss action, boolean showtitle) {
        super(context, R.style.dialog_normal);
        mActivity = context;
        setContentView(R.layout.dialog_withdrawals);

        mAction_ask = action;
        initentView_photo();

        if (showtwo == false) {
            btn_cancle.setVisibility(View.GONE);
            findViewById(R.id.line).setVisibility(View.GONE);
        }
        // showtitle true forces the title view visible; otherwise it keeps the visibility the
        // layout gives it.
        if (showtitle == true) {
            tv_title_exit.setVisibility(View.VISIBLE);
        }

        setDataAndListener();
    }

    //      设置标题
    public void setTitleText(String string) {
        tv_title_exit.setText(string);
    }

    // 设置确定按钮文字
    public void setCancel(String string) {
        // Labels the OK button.
        btn_ok.setText(string);
    }

    //      设置可提现
    public void setPrice(String price) {
        // Writes into tv_tixian, a separate view from the editable field.
        tv_tixian.setText(price);
    }

    // 设置对话内容
    public void setContentText(String str) {
        tv_title.setText(str);

    }


    /**
     * 初始化控件
     */
    private void initentView_photo() {
        tv_title = (TextView) findViewById(R.id.Tv_title_dialgask);
        tv_title_exit = (TextView) findViewById(R.id.Tv_title_exit);
        tv_tixian = (TextView) findViewById(R.id.tv_tixian);
        withdrawals_edit = (EditText) findViewById(R.id.withdrawals_edit);
        btn_ok = (Button) findViewById(R.id.Btn_okdialog_dialogask);
        btn_cancle = (Button) findViewById(R.id.Btn_cancledialog_dialogask);

        // 输入变化时通过EventBus发送输入内容
        withdrawals_edit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field rather than s; both hold the same text here. Trimming means an
                // input of " 12.5 " is posted as "12.5", and clearing the field posts an empty
                // string.
                String string = withdrawals_edit.getText().toString().trim();
                // A post happens on every edit, including deletions, so a subscriber sees each
                // keystroke rather than only the final value.
                EventBus.getDefault().post(
                        new MessageEvent(10, string));
            }
        });

    }

    /**
     * 设置按钮监听
     */
    private void setDataAndListener() {
        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // On the UI thread close() dismisses immediately, so the callback runs after the
                // dialog is already closed.
                close();
                if (mAction_ask != null) {
                    mAction_ask.doOk();
                }
            }
        });

        btn_cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                close();
                if (mAction_ask != null) {
                    mAction_ask.doCancle();
                }
            }
        });
    }

    /**
     * 取消提示框
     */
    public void cancel() {
        super.cancel();
        close();
    }

    /**
     * 销毁提示框
     */
    public void dismiss() {
        super.dismiss();
        close();
    }

    /**
     * 内部销毁
     */
    public void close() {
        // When the Activity is finishing, this does nothing, but the click callbacks still run.
        if (!mActivity.isFinishing()) {
            mActivity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // dismiss() calls close() again, and after super.dismiss() this check is
                    // false, which ends the loop.
                    if (DialogViews_Withdrawals.this.isShowing()) {
                        DialogViews_Withdrawals.this.dismiss();
                    }
                }
            });
        }
    }

    /**
     * 设置该窗口相对于origin原点的偏移量
     */
    public void setProperty(int x, int y) {
        // The offsets apply only when setAttributes hands the params back; setProperty(30, 0)
        // moves the window 30 pixels right of its gravity position.
        Window mDialogWindow = getWindow();
        WindowManager.LayoutParams lp = mDialogWindow.getAttributes();
        lp.x = x;
        lp.y = y;
        mDialogWindow.setAttributes(lp);
    }

    /**
     * 数据借口
     */
    public interface DialogViews_askss {
        /**
         * Each method is called after close(): doOk for the OK button and doCancle for the cancel
         * button.
         */
        public void doCancle();

        public void doOk();
    }

}
