/*
 * A dialog built from the dialog_technician layout with one text view and an OK and cancel button,
 * whose clicks go to a DialogViews_Tech callback declared at the end of the class. The
 * constructors inflate the layout, bind the views, hide the cancel button and divider when showtwo
 * is false, and optionally force the text view visible before they wire the listeners. Each click
 * first closes the dialog and then calls the matching callback method. Closing always passes
 * through close(), which dismisses on the Activity's UI thread while the Activity is not finishing
 * and the dialog is still showing.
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

public class DialogViews_Technician extends Dialog {

    /**
     * 活动上下文对象
     */
    private Activity mActivity;

    /**
     * 控件
     */
    private TextView tv_title_exit;
    private Button btn_ok;
    private Button btn_cancle;

    /**
     * 数据
     */
    public DialogViews_Tech mAction_ask;

    /**
     * The order matters: findViewById finds nothing until setContentView has run, and the hide
     * block and listeners both use the buttons that initentView_photo binds.
     */
    public DialogViews_Technician(Activity context, boolean showtwo, DialogViews_Tech action) {
        super(context, R.style.dialog_normal);
        mActivity = context;
        setContentView(R.layout.dialog_technician);

        mAction_ask = action;
        initentView_photo();

        // When showtwo is false, the cancel button and the divider with id line are both removed
        // from the layout.
        if (showtwo == false) {
            btn_cancle.setVisibility(View.GONE);
            findViewById(R.id.line).setVisibility(View.GONE);
        }

        setDataAndListener();
    }

    public DialogViews_Technician(Activity context, boolean showtwo, DialogViews_Tech action, boolean showtitle) {
        super(context, R.style.dialog_normal);
        mActivity = context;
        setContentView(R.layout.dialog_technician);

        mAction_ask = action;
        initentView_photo();

        if (showtwo == false) {
            btn_cancle.setVisibility(View.GONE);
            findViewById(R.id.line).setVisibility(View.GONE);
        }
        // With showtitle true the text view is forced visible; otherwise its layout visibility
        // stands.
        if (showtitle == true) {
            tv_title_exit.setVisibility(View.VISIBLE);
        }

        setDataAndListener();
    }

    // 设置确定按钮文字
    public void setCancel(String string) {
        // Labels the OK button (btn_ok), whatever the method name suggests.
        btn_ok.setText(string);
    }

    // 设置取消按钮文字
    public void setOk(String string) {
        // Although named setOk, this labels the cancel button; setCom does exactly the same.
        btn_cancle.setText(string);
    }

    // 设置对话内容
    public void setContentText(String str) {
        // The dialog's text goes into tv_title_exit, which is bound to R.id.title, the only text
        // view this class uses.
        tv_title_exit.setText(str);

    }

    //      设置取消文字
    public void setCom(String com) {
        btn_cancle.setText(com);
    }


    /**
     * 初始化控件
     */
    private void initentView_photo() {
        tv_title_exit = (TextView) findViewById(R.id.title);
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
                // close() runs its action immediately when called on the UI thread, so the dialog
                // is dismissed before the callback fires.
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
        // Nothing is dismissed while the Activity is finishing; the click callbacks are still
        // called.
        if (!mActivity.isFinishing()) {
            mActivity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // dismiss() calls back into close(), and this check ends that loop because the
                    // dialog is no longer showing.
                    if (DialogViews_Technician.this.isShowing()) {
                        DialogViews_Technician.this.dismiss();
                    }
                }
            });
        }
    }

    /**
     * 设置该窗口相对于origin原点的偏移量
     */
    public void setProperty(int x, int y) {
        // The new offsets apply only through setAttributes; setProperty(0, 120) places the window
        // 120 pixels below its gravity position.
        Window mDialogWindow = getWindow();
        WindowManager.LayoutParams lp = mDialogWindow.getAttributes();
        lp.x = x;
        lp.y = y;
        mDialogWindow.setAttributes(lp);
    }

    /**
     * 数据借口
     */
    public interface DialogViews_Tech {
        /**
         * doCancle follows a cancel click and doOk follows an OK click, each after close().
         */
        public void doCancle();

        public void doOk();
    }

}
