/*
 * A display-only dialog built from the dialog_mian layout that shows a day value and an amount in
 * tv_day and tv_union_money, filled by the caller through setDay and setUnionMoneyNum. No click
 * listeners are attached here, so it closes through cancel(), dismiss() or close(). Those paths
 * meet in close(), which dismisses on the Activity's UI thread while the Activity is not finishing
 * and the dialog is showing.
 */
package com.pelsazo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelsazo.R;

/**
 * 复用dialog，点击事件由外部接收
 */
public class DialogViews_main extends Dialog {
    /**
     * 活动上下文对象
     */
    private Activity mActivity;

    /**
     * 控件
     */
    private TextView tv_day;
    private TextView tv_union_money;

    /**
     * 数据
     */
    public DialogViews_type mAction_ask;

    /**
     * Both views are looked up only after setContentView installs the layout; calling the setters
     * before this would have nothing to write to.
     */
    public DialogViews_main(Activity context, boolean showtwo, DialogViews_type action) {
        super(context, R.style.dialog_normal);
        mActivity = context;
        setContentView(R.layout.dialog_mian);

        mAction_ask = action;
        initentView_photo();

    }

    public DialogViews_main(Activity context, boolean showtwo, DialogViews_type action, boolean showtitle) {
        super(context, R.style.dialog_normal);
        mActivity = context;
        setContentView(R.layout.dialog_mian);

        mAction_ask = action;
        initentView_photo();
    }

    /**
     * Writes the given text into tv_union_money.
     */
    public void setUnionMoneyNum(String title) {
        tv_union_money.setText(title);
    }

    public void setCancel(String string) {
    }

    public void setOk(String string) {
    }

    // 设置对话内容
    public void setDay(String str) {
        // Writes the given text into tv_day.
        tv_day.setText(str);
    }


    /**
     * 初始化控件
     */
    private void initentView_photo() {
        tv_day = (TextView) findViewById(R.id.tv_day);
        tv_union_money = (TextView) findViewById(R.id.tv_union_money);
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
        // A finishing Activity leaves the dialog as it is; cancel() and dismiss() still reach
        // their super calls first.
        if (!mActivity.isFinishing()) {
            mActivity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // dismiss() calls close() again, and because the dialog has stopped showing,
                    // this check ends the cycle.
                    if (DialogViews_main.this.isShowing()) {
                        DialogViews_main.this.dismiss();
                    }
                }
            });
        }
    }

    /**
     * 设置该窗口相对于origin原点的偏移量
     */
    public void setProperty(int x, int y) {
        // The params are written back with setAttributes, which is what applies them;
        // setProperty(0, 150) moves the window 150 pixels from its gravity position.
        Window mDialogWindow = getWindow();
        WindowManager.LayoutParams lp = mDialogWindow.getAttributes();
        lp.x = x;
        lp.y = y;
        mDialogWindow.setAttributes(lp);
    }

    /**
     * 数据借口
     */
    public interface DialogViews_type {
        public void doCancle();

        public void doOk();
    }

}
