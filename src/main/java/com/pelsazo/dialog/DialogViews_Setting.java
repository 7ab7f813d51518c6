/*
 * A dialog built from the dialog_setting layout with a content line, an optional title and an OK
 * and cancel button, whose clicks go to a DialogViews_asks callback. The constructors inflate the
 * layout, bind the four views, and apply the showtwo and showtitle visibility choices before they
 * attach the click listeners. Afterwards the caller sets text through the setters. Every close
 * path goes through close(), which posts the dismissal to the Activity's UI thread and acts only
 * while the Activity is not finishing and the dialog is showing.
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
public class DialogViews_Setting extends Dialog {
    /**
     * 活动上下文对象
     */
    private Activity mActivity;

    /**
     * 控件
     */
    private TextView tv_title;
    private TextView tv_title_exit;
    private Button btn_ok;
    private Button btn_cancle;

    /**
     * 数据
     */
    public DialogViews_asks mAction_ask;

    /**
     * 数据借口
     */
    public interface DialogViews_asks {
        /**
         * Called right after close() when the cancel button is tapped; the OK button calls doOk
         * instead.
         */
        public void doCancle();

        public void doOk();
    }

    /**
     * setContentView has to come before initentView_photo, because findViewById searches the
     * content view it installs, and the buttons must be bound before they are hidden or given
     * listeners.
     */
    public DialogViews_Setting(Activity context, boolean showtwo, DialogViews_asks action) {
        super(context, R.style.dialog_normal);
        mActivity = context;
        setContentView(R.layout.dialog_setting);

        mAction_ask = action;
        initentView_photo();

        // Hiding the cancel button also hides the view with id line, so a single OK button is
        // left.
        if (showtwo == false) {
            btn_cancle.setVisibility(View.GONE);
            findViewById(R.id.line).setVisibility(View.GONE);
        }

        setDataAndListener();
    }

    public DialogViews_Setting(Activity context, boolean showtwo, DialogViews_asks action, boolean showtitle) {
        super(context, R.style.dialog_normal);
        mActivity = context;
        setContentView(R.layout.dialog_setting);

        mAction_ask = action;
        initentView_photo();

        if (showtwo == false) {
            btn_cancle.setVisibility(View.GONE);
            findViewById(R.id.line).setVisibility(View.GONE);
        }
        // showtitle true forces the title view visible; false leaves it as the layout defines it.
        if (showtitle == true) {
            tv_title_exit.setVisibility(View.VISIBLE);
        }

        setDataAndListener();
    }

    //      设置标题
    public void setTitleText(String string) {
        // Writes to tv_title_exit, the title view; the body text goes into tv_title through
        // setContentText.
        tv_title_exit.setText(string);
    }

    // 设置确定按钮文字
    public void setCancel(String string) {
        // Sets the OK button's label, not the cancel button's.
        btn_ok.setText(string);
    }

    /**
     * 设置内容
     */
    public void setContentText(String str) {
        tv_title.setText(str);

    }

    /**
     * 设置取消文字并隐藏标题
     */
    public void setComBtn(String can) {
        // Besides relabelling cancel, this hides the title view, even if showtitle made it
        // visible.
        btn_cancle.setText(can);
        tv_title_exit.setVisibility(View.GONE);

    }


    /**
     * 初始化控件
     */
    private void initentView_photo() {
        tv_title = (TextView) findViewById(R.id.Tv_title_dialgask);
        tv_title_exit = (TextView) findViewById(R.id.Tv_title_exit);
        btn_ok = (Button) findViewById(R.id.Btn_okdialog_dialogask);
        btn_cancle = (Button) findViewById(R.id.Btn_cancledialog_dialogask);
    }

    /**
     * 添加点击事件
     */
    private void setDataAndListener() {
        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // On the UI thread, close() dismisses at once, so the callback below runs with the
                // dialog already closed.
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
        // A finishing Activity skips the dismissal entirely, but the click callbacks still run.
        if (!mActivity.isFinishing()) {
            mActivity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // dismiss() calls close() again; after super.dismiss() the dialog is no longer
                    // showing, so that second pass does nothing.
                    if (DialogViews_Setting.this.isShowing()) {
                        DialogViews_Setting.this.dismiss();
                    }
                }
            });
        }
    }

    /**
     * 设置该窗口相对于origin原点的偏移量
     */
    public void setProperty(int x, int y) {
        // Setting x and y on the params alone does nothing; setAttributes applies them. For
        // example, setProperty(-50, 0) moves the window 50 pixels left of its gravity position.
        Window mDialogWindow = getWindow();
        WindowManager.LayoutParams lp = mDialogWindow.getAttributes();
        lp.x = x;
        lp.y = y;
        mDialogWindow.setAttributes(lp);
    }
}
