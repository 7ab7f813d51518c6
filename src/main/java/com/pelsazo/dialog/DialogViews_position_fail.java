/*
 * A one-button notice built from the dialog_position layout; tapping its OK button closes the
 * dialog and then calls doOk on a DialogViews_asks callback. The constructors inflate the layout,
 * bind the button, hide the divider with id line when showtwo is false, and attach the click
 * listener. Closing goes through close(), which dismisses on the Activity's UI thread only while
 * the Activity is not finishing and the dialog is still showing.
 */
package com.pelsazo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.pelsazo.R;

/**
 * 复用dialog，点击事件由外部接收
 */
public class DialogViews_position_fail extends Dialog {

    /**
     * The owning Activity, which close() checks for finishing and uses to run the dismissal on its
     * UI thread.
     */
    private Activity mActivity;

    /**
     * 控件
     */
    private Button btn_ok;

    /**
     * 数据
     */
    public DialogViews_asks mAction_ask;

    /**
     * 数据借口
     */
    public interface DialogViews_asks {
        public void doCancle();

        public void doOk();
    }

    /**
     * setContentView must precede initentView_photo, because findViewById searches that layout,
     * and the button must be bound before its listener is set.
     */
    public DialogViews_position_fail(Activity context, boolean showtwo, DialogViews_asks action) {
        super(context, R.style.dialog_normal);
        mActivity = context;
        setContentView(R.layout.dialog_position);

        mAction_ask = action;
        initentView_photo();

        // showtwo false hides only the divider; with a single button there is no second button to
        // hide.
        if (showtwo == false) {
            findViewById(R.id.line).setVisibility(View.GONE);
        }

        setDataAndListener();
    }

    public DialogViews_position_fail(Activity context, boolean showtwo, DialogViews_asks action, boolean showtitle) {
        super(context, R.style.dialog_normal);
        mActivity = context;
        setContentView(R.layout.dialog_position);

        mAction_ask = action;
        initentView_photo();

        if (showtwo == false) {
            findViewById(R.id.line).setVisibility(View.GONE);
        }

        setDataAndListener();
    }

    // 设置确定按钮文字
    public void setCancel(String string) {
        // Sets the label of the only button, btn_ok.
        btn_ok.setText(string);
    }

    /**
     * 初始化控件
     */
    private void initentView_photo() {
        btn_ok = (Button) findViewById(R.id.Btn_okdialog_dialogask);
    }

    /**
     * 设置按钮监听
     */
    private void setDataAndListener() {
        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Because the click runs on the UI thread, close() dismisses immediately and doOk
                // is called afterwards.
                close();
                if (mAction_ask != null) {
                    mAction_ask.doOk();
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
        // While the Activity is finishing no dismissal happens, though a click still calls doOk.
        if (!mActivity.isFinishing()) {
            mActivity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // dismiss() re-enters close(), and this check stops the second pass because
                    // the dialog is no longer showing.
                    if (DialogViews_position_fail.this.isShowing()) {
                        DialogViews_position_fail.this.dismiss();
                    }
                }
            });
        }
    }

    /**
     * 设置该窗口相对于origin原点的偏移量
     */
    public void setProperty(int x, int y) {
        // The offsets apply once setAttributes stores the params back; setProperty(0, 60) shifts
        // the window 60 pixels from its gravity position.
        Window mDialogWindow = getWindow();
        WindowManager.LayoutParams lp = mDialogWindow.getAttributes();
        lp.x = x;
        lp.y = y;
        mDialogWindow.setAttributes(lp);
    }
}
