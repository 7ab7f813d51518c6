/*
 * A confirmation dialog built from the dialog_release layout that passes its OK and cancel clicks
 * to a caller-supplied DialogViews_asks2 callback. The constructor inflates the layout, looks up
 * the views, optionally hides the cancel button with its divider, then wires the listeners; the
 * setters only change text afterwards. Clicks, cancel() and dismiss() all lead into close(), which
 * dismisses on the Activity's UI thread while the Activity is not finishing and the dialog is
 * still showing. Because dismiss() calls close() again, the isShowing check is what ends that
 * cycle after one pass.
 */
package com.pelsazo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.pelsazo.R;

/**
 * 复用dialog，点击事件由外部接收
 */
public class DialogViews_Release extends Dialog {
    /**
     * 活动上下文对象
     */
    private Activity mActivity;

    /**
     * 控件
     */
    private TextView tv_title;
    private Button btn_ok;
    private Button btn_cancle;

    /**
     * 数据
     */
    public DialogViews_asks2 mAction_ask;

    /**
     * 数据传输借口
     */
    public interface DialogViews_asks2 {
        /**
         * Runs after the cancel click has already gone through close(), so the dialog is normally
         * gone by the time this is called.
         */
        public void doCancle();

        public void doOk();
    }

    /**
     * Keep this order: setContentView supplies the views that initentView_photo looks up, and both
     * the hide block and setDataAndListener use the buttons it fills in.
     */
    public DialogViews_Release(Activity context, boolean showtwo, DialogViews_asks2 action) {
        super(context, R.style.dialog_normal);
        mActivity = context;
        setContentView(R.layout.dialog_release);

        mAction_ask = action;
        initentView_photo();

        // With showtwo false only the OK button is left, and the view with id line is hidden as
        // well so no separator remains.
        if (showtwo == false) {
            btn_cancle.setVisibility(View.GONE);
            findViewById(R.id.line).setVisibility(View.GONE);
        }

        setDataAndListener();
    }

    public DialogViews_Release(Activity context, boolean showtwo, DialogViews_asks2 action, boolean showtitle) {
        super(context, R.style.dialog_normal);
        mActivity = context;
        setContentView(R.layout.dialog_release);

        mAction_ask = action;
        initentView_photo();

        if (showtwo == false) {
            btn_cancle.setVisibility(View.GONE);
            findViewById(R.id.line).setVisibility(View.GONE);
        }

        setDataAndListener();
    }

    // 设置确定按钮文字
    public void setCancel(String string) {
        // Despite the name, this sets the OK button's label; the cancel button's label goes
        // through setcan.
        btn_ok.setText(string);
    }

    // 设置对话内容
    public void setContentText(String str) {
        tv_title.setText(str);

    }

    public void setcan(String can) {
        btn_cancle.setText(can);


    }


    /**
     * 初始化控件
     */
    private void initentView_photo() {
        tv_title = (TextView) findViewById(R.id.Tv_title_dialgask);
        btn_ok = (Button) findViewById(R.id.Btn_okdialog_dialogask);
        btn_cancle = (Button) findViewById(R.id.Btn_cancledialog_dialogask);
    }

    /**
     * 设置按钮监听
     */
    private void setDataAndListener() {
        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clicks arrive on the UI thread, where runOnUiThread runs its action at once, so
                // the dialog is already dismissed before doOk is called.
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
        // If the Activity is finishing, nothing is dismissed here, although a click still goes on
        // to call its callback.
        if (!mActivity.isFinishing()) {
            mActivity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // This check stops the cycle: dismiss() calls close() again, and by then
                    // isShowing is false.
                    if (DialogViews_Release.this.isShowing()) {
                        DialogViews_Release.this.dismiss();
                    }
                }
            });
        }
    }

    /**
     * 设置该窗口相对于origin原点的偏移量
     */
    public void setProperty(int x, int y) {
        // The changed x and y offsets apply only once setAttributes hands the params back. For
        // example, setProperty(0, 200) shifts the window 200 pixels from where its gravity places
        // it.
        Window mDialogWindow = getWindow();
        WindowManager.LayoutParams lp = mDialogWindow.getAttributes();
        lp.x = x;
        lp.y = y;
        mDialogWindow.setAttributes(lp);
    }
}
