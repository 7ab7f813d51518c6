/*
 * Shows a modal picker dialog for either a device size class or a usage period, and reports the
 * picked index and label to a listener. The constructor binds the views and buttons, sets a
 * default selection of index 1, then loads the picker. The picker's select callback replaces both
 * values. OK passes them to doOk and Cancel calls doCancle, each after closing the dialog.
 */
package com.pelsazo.module.relief.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.pelsazo.R;
import com.pelsazo.module.relief.view.PickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备大小/使用时间选择dialog
 */
public class DialogViews_Choose extends Dialog {

	private Activity mActivity;
	private Button btn_ok, btn_cancle;
	private PickerView minute_pv;
	/**
	 * Holds the position reported by the picker, used as an index into the shown array rather than
	 * as a separate code.
	 */
	private int deviceSizeType;
	private String name;
	public static final String[] typeArgs = new String[] { "微型", "小型", "中型",
			"大型", };
	public static final String[] timeArgs = new String[] { "1年以下", "1年", "2年",
			"3年", "4年", "5年", "5年以上", };
	public DialogViews_type mAction_ask;

	/**
	 * @param activity
	 * @param type 0设备大小，其他为使用时间
	 * @param evernotelistener
	 */
	public DialogViews_Choose(Activity activity, int type,
			DialogViews_type evernotelistener) {
		super(activity, R.style.dialog_normal);
		mActivity = activity;
		setContentView(R.layout.dialog_relief_choose);
		mAction_ask = evernotelistener;
		initentView_photo();
		setDataAndListener();
		// Both branches default to index 1, so confirming without any selection event reports 1
		// with "小型" for sizes or "1年" for times.
		if (type == 0) {
			deviceSizeType = 1;
			name = typeArgs[1];
		} else {
			deviceSizeType = 1;
			name = timeArgs[1];
			
		}
		// Any type other than 0 loads the usage-time list.
		setPickerData(setType(type));
	}

	private void initentView_photo() {
		btn_ok = (Button) findViewById(R.id.btn_okdialog_dialogask);
		btn_cancle = (Button) findViewById(R.id.btn_canceldialog_dialogask);
		minute_pv = (PickerView) findViewById(R.id.minute_pv);
	}

	private void setDataAndListener() {
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				close();
				if (mAction_ask != null) {
					mAction_ask.doOk(deviceSizeType, name);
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

	private void setPickerData(List<String> data) {
		minute_pv.setData(data);
		minute_pv.setOnSelectListener(new PickerView.onSelectListener() {
			@Override
			public void onSelect(String text, int position) {
				deviceSizeType = position;
				name = text;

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
		close();
	}

	/**
	 * This uses the same guard as the cancel dialog: the isShowing check stops the loop in which
	 * dismiss calls close and close calls dismiss.
	 */
	public void close() {
		if (!mActivity.isFinishing()) {
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (isShowing()) {
						dismiss();
					}
				}
			});
		}
	}

	public void setProperty(int x, int y) {
		Window window = DialogViews_Choose.this.getWindow();
		WindowManager.LayoutParams p = window.getAttributes();
		p.x = x;
		p.y = y;
		window.setAttributes(p);
	}

	/**
	 * Copies the chosen static array into a new ArrayList, so the picker gets its own list and the
	 * shared array is left unchanged.
	 */
	private List<String> setType(int type) {
		List<String> data = new ArrayList<String>();
		if (type == 0) {
			for (int i = 0; i < typeArgs.length; i++) {
				data.add(typeArgs[i]);
			}
		} else {
			for (int i = 0; i < timeArgs.length; i++) {
				data.add(timeArgs[i]);
			}
		}
		return data;
	}

	public interface DialogViews_type {
		void doOk(int deviceSizeType, String name);

		void doCancle();
	}
}
