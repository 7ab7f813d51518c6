/*
 * A confirm dialog built from the dialog_setting layout shows a title, a message and OK and cancel
 * buttons, and reports the user's choice through a DialogViews_asksa1 callback. Each constructor
 * inflates the layout, looks up the views, can collapse the dialog to a single button, and then
 * wires the click handlers. The views must be found before any listener or text setter touches
 * them. Dismissal paths go through close(), which moves to the activity's UI thread and dismisses
 * only while the dialog is showing.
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

public class DialogViews_withdrawalsPass extends Dialog {
	private Activity mActivity;
	private Button btn_ok, btn_cancle;
	private TextView tv_title, tv_title_exit;
	/**
	 * Receives the button choice. It may be null, in which case a click only closes the dialog.
	 */
	public DialogViews_asksa1 mAction_ask;

	public interface DialogViews_asksa1 {
		public void doOk();

		public void doCancle();
	}

	public DialogViews_withdrawalsPass(Activity mActivity, boolean showtwo,
			DialogViews_asksa1 action) {
		super(mActivity, R.style.dialog_normal);
		this.mActivity = mActivity;
		setContentView(R.layout.dialog_setting);
		mAction_ask = action;
		initentView_photo();
		// With showtwo false only btn_ok stays visible. The view with id line is hidden as well,
		// so no separator is left beside the single button.
		if (!showtwo) {
			btn_cancle.setVisibility(View.GONE);
			findViewById(R.id.line).setVisibility(View.GONE);
		}

		setDataAndListener();
	}
	public DialogViews_withdrawalsPass(Activity mActivity, boolean showtwo,
			DialogViews_asksa1 action, boolean showtitle) {
		super(mActivity, R.style.dialog_normal);
		this.mActivity = mActivity;
		setContentView(R.layout.dialog_setting);
		mAction_ask = action;
		initentView_photo();
		if (!showtwo) {
			btn_cancle.setVisibility(View.GONE);
			findViewById(R.id.line).setVisibility(View.GONE);
		}
		setDataAndListener();
	}


	/**
	 * Sets the label of btn_ok, the confirm button.
	 */
	public void setCancel(String str) {
		btn_ok.setText(str);
	}

	public void setContentText(String str) {
		tv_title.setText(str);
	}

	public void setbtnCan(String str) {
		btn_cancle.setText(str);
	}

	public void setTitle(String str) {
		tv_title_exit.setText(str);
	}

	private void initentView_photo() {
		tv_title = (TextView) findViewById(R.id.Tv_title_dialgask);
		tv_title_exit = (TextView) findViewById(R.id.Tv_title_exit);
		btn_ok = (Button) findViewById(R.id.Btn_okdialog_dialogask);
		btn_cancle = (Button) findViewById(R.id.Btn_cancledialog_dialogask);
	}

	private void setDataAndListener() {

		btn_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The dialog is closed before the callback runs, so it is already going away when
				// doOk executes.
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

	@Override
	public void cancel() {
		super.cancel();
		close();
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// After super.dismiss() the dialog no longer reports isShowing. The dismiss that close()
		// would schedule is therefore skipped, and the call chain stops here.
		close();
	}

	public void close() {
		// No UI work is queued for an activity that is finishing.
		if (!mActivity.isFinishing()) {
			mActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					if (DialogViews_withdrawalsPass.this.isShowing()) {
						DialogViews_withdrawalsPass.this.dismiss();
					}
				}
			});
		}
	}

	/*
	 * 设置窗口的位置
	 */
	public void setProperty(int x, int y) {
		Window window = getWindow();
		WindowManager.LayoutParams p = window.getAttributes();

		// The x and y values are offsets applied relative to the window's gravity. For a centered
		// window, setProperty(0, 200) moves the dialog 200 px down.
		p.x = x;
		p.y = y;

		window.setAttributes(p);
	}
}
