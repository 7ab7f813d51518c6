/*
 * A version prompt built from the dialog_version_new layout that fills three text views and offers
 * an OK button and an update button, reporting taps to a DialogViews_asks1 callback. The
 * constructors inflate the layout, bind the views, drop the update button and divider when showtwo
 * is false, and optionally force the size view visible before they attach the listeners. The
 * setters then write into the bound views. Every way of closing ends in close(), which dismisses
 * on the Activity's UI thread only while the Activity is not finishing and the dialog is showing.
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
public class DialogViews_Version extends Dialog {
    /**
     * 活动上下文对象
     */
    private Activity mActivity;

    /**
     * 控件
     */
    private TextView tv_title;
    private TextView tv_title_exit;
    private TextView tv_title_content;
    private Button btn_ok;
    private Button btn_update;

    /**
     * 数据
     */
    public DialogViews_asks1 mAction_ask;


    /**
     * setContentView must run before initentView_photo, because the lookups search the installed
     * layout, and the buttons must be bound before they are hidden or given listeners.
     */
    public DialogViews_Version(Activity context, boolean showtwo, DialogViews_asks1 action) {
        super(context, R.style.dialog_normal);
        mActivity = context;
        setContentView(R.layout.dialog_version_new);

        mAction_ask = action;
        initentView_photo();

        // With showtwo false the update button is hidden along with the divider line.
        if (showtwo == false) {
            btn_update.setVisibility(View.GONE);
            findViewById(R.id.line).setVisibility(View.GONE);
        }

        setDataAndListener();
    }

    public DialogViews_Version(Activity context, boolean showtwo, DialogViews_asks1 action, boolean showtitle) {
        super(context, R.style.dialog_normal);
        mActivity = context;
        setContentView(R.layout.dialog_version_new);

        mAction_ask = action;
        initentView_photo();

        if (showtwo == false) {
            btn_update.setVisibility(View.GONE);
            findViewById(R.id.line).setVisibility(View.GONE);
        }
        // showtitle true forces the size view (tv_title_exit) visible; false keeps the layout's
        // own visibility.
        if (showtitle == true) {
            tv_title_exit.setVisibility(View.VISIBLE);
        }

        setDataAndListener();
    }

    //      设置标题
    public void setTitleText(String string) {
        // Despite the name, the text lands in the view bound to textview_version_size.
        tv_title_exit.setText(string);
    }

    // 设置确定按钮文字
    public void setCancel(String string) {
        // Sets the label of the OK button.
        btn_ok.setText(string);
    }

    // 设置对话内容
    public void setContentText(String str) {
        // Writes to tv_title, which is bound to textview_latest_version.
        tv_title.setText(str);

    }

    /**
     * Fills the view bound to textview_version_content.
     */
    public void setContent(String content) {
        tv_title_content.setText(content);
    }

    /**
     * 初始化控件
     */
    private void initentView_photo() {
        // The field names do not match the ids: tv_title holds the latest-version view and
        // tv_title_exit holds the size view.
        tv_title = (TextView) findViewById(R.id.textview_latest_version);
        tv_title_exit = (TextView) findViewById(R.id.textview_version_size);
        tv_title_content = (TextView) findViewById(R.id.textview_version_content);
        btn_ok = (Button) findViewById(R.id.Btn_okdialog_dialogask);
        btn_update = (Button) findViewById(R.id.dialog_version_button_update);
    }

    /**
     * 设置按钮监听
     */
    private void setDataAndListener() {
        // The update button reports through doCancle, the OK button through doOk.
        btn_update.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clicks arrive on the UI thread, so close() dismisses at once and the callback
                // runs after the dialog is gone.
                close();
                if (mAction_ask != null) {
                    mAction_ask.doCancle();
                }
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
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
        // Nothing is dismissed while the Activity is finishing, although the button callbacks
        // still run.
        if (!mActivity.isFinishing()) {
            mActivity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // dismiss() re-enters close(); the second pass stops here because the dialog
                    // is no longer showing.
                    if (DialogViews_Version.this.isShowing()) {
                        DialogViews_Version.this.dismiss();
                    }
                }
            });
        }
    }

    /**
     * 设置该窗口相对于origin原点的偏移量
     */
    public void setProperty(int x, int y) {
        // The window's params must go back through setAttributes for the offsets to apply;
        // setProperty(0, -80) raises the window 80 pixels from its gravity position.
        Window mDialogWindow = getWindow();
        WindowManager.LayoutParams lp = mDialogWindow.getAttributes();
        lp.x = x;
        lp.y = y;
        mDialogWindow.setAttributes(lp);
    }

    /**
     * 数据借口
     */
    public interface DialogViews_asks1 {
        /**
         * A tap on the update button reaches doCancle, and a tap on the OK button reaches doOk.
         */
        public void doCancle();

        public void doOk();
    }


}
