/*
 * Shows a modal dialog that lists cancel reasons for an order and reports the chosen reason to a
 * listener. The constructor binds the buttons and list, picks a reason set by type, preselects
 * that set's first entry and hands both to the adapter. The adapter's callback overwrites
 * cancel_content whenever a reason is chosen. OK passes cancel_content to doOk and Cancel calls
 * doCancle, each after closing the dialog through close.
 */
package com.pelsazo.module.relief.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;

import com.pelsazo.R;
import com.pelsazo.module.relief.adapter.OrderCancelTypeAdapter;

/**
 * 取消订单原因选择dialog
 */
public class DialogViews_Cancel extends Dialog {
	private Activity mActivity;
	private Button btn_ok, btn_cancle;
	private ListView lv_cancel;
	/**
	 * Holds the currently selected reason; it starts as the first reason of the chosen set and is
	 * the value passed to doOk.
	 */
	private String cancel_content;
	private OrderCancelTypeAdapter mOrderCancelTypeAdapter;
	public static final String[] oneUserTypeArgs = new String[] { "不想下单了",
			"信息填写错误，重新下单", "无机手回应", "其他原因", };
	public static final String[] twoUserTypeArgs = new String[] { "不想下单了",
			"信息填写错误，重新下单", "没有满意的机手", "无机手回应", "其他原因", };
	public static final String[] threeUserTypeArgs = new String[] { "机手未在规定时间内到达服务地点",
			"其他原因", };
	public static final String[] oneDriverTypeArgs = new String[] { "不想抢单了",
			"已有合作的订单了", "招聘者无回应", "其他原因", };
	public static final String[] twoDriverTypeArgs = new String[] { "招聘者未确认机手已到达服务地点", "其他原因", };
	public static final String[] onePowerUserTypeArgs = new String[] { "无人接单",
			"信息填写错误，重新下单", "技师专业水平有限", "故障问题与描述不符", "出诊工时费问题", "其他原因", };
	
	/**
	 * This may be null; both button handlers check it before calling.
	 */
	public DialogViews_Cancels mAction_ask;

	/**
	 * @param activity
	 * @param type 取消原因列表类型
	 * @param evernotelistener
	 */
	public DialogViews_Cancel(Activity activity, int type,
			DialogViews_Cancels evernotelistener) {
		super(activity, R.style.dialog_normal);
		mActivity = activity;
		setContentView(R.layout.dialog_relief_cancel);
		mAction_ask = evernotelistener;
		// The views must be found before listeners are attached and before setData uses lv_cancel.
		initentView_photo();
		setDataAndListener();
		// cancel_content must be set before setData, because the adapter receives it as the
		// initial selection; for example, type 3 preselects the first driver reason.
		cancel_content = initCancelContent(type);
		setData(setType(type));
	}

	private String initCancelContent(int type) {
		String cancelContent = "";
		switch (type) {
		case 0:
			cancelContent = oneUserTypeArgs[0];
			break;
		case 1:
			cancelContent = twoUserTypeArgs[0];
			break;
		case 2:
			cancelContent = threeUserTypeArgs[0];
			break;
		case 3:
			cancelContent = oneDriverTypeArgs[0];
			break;
		case 4:
			cancelContent = twoDriverTypeArgs[0];
			break;
		case 5:
			cancelContent = onePowerUserTypeArgs[0];
			break;
		// Any type outside 0 to 5 leaves the reason as an empty string.
		default:
			break;
		}
		return cancelContent;
	}

	private void initentView_photo() {
		btn_ok = (Button) findViewById(R.id.btn_okdialog_dialogask);
		btn_cancle = (Button) findViewById(R.id.btn_canceldialog_dialogask);
		lv_cancel = (ListView) findViewById(R.id.lv_cancel);
	}

	private void setDataAndListener() {
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				close();
				if (mAction_ask != null) {
					mAction_ask.doOk(cancel_content);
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

	private void setData(String[] data) {
		mOrderCancelTypeAdapter = new OrderCancelTypeAdapter(mActivity,
				new OrderCancelTypeAdapter.OnItemClickLinter() {
					@Override
					public void onReasonChosen(String cancelContent) {
						cancel_content = cancelContent;
					}
				});
		lv_cancel.setAdapter(mOrderCancelTypeAdapter);
		mOrderCancelTypeAdapter.setData(data, cancel_content);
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
	 * Dismisses only while the host activity is not finishing and the dialog is showing. After the
	 * first dismiss, isShowing is false, so the isShowing check ends the dismiss → close → dismiss
	 * cycle.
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

	/**
	 * Moves the dialog window by writing x and y offsets into its layout attributes.
	 */
	public void setProperty(int x, int y) {
		Window window = DialogViews_Cancel.this.getWindow();
		WindowManager.LayoutParams p = window.getAttributes();
		p.x = x;
		p.y = y;
		window.setAttributes(p);
	}
	
	
    /**
     * Maps type 0 to 5 to its reason array; any other value returns null, and that null is what
     * reaches the adapter.
     */
    private String[]  setType(int type){
    	String[]  content  = null;
    	switch (type) {
		case 0:
			content = oneUserTypeArgs;
			break;
		case 1:
			content = twoUserTypeArgs;
			break;
		case 2:
			content = threeUserTypeArgs;
			break;
		case 3:
			content = oneDriverTypeArgs;
			break;
		case 4:
			content = twoDriverTypeArgs;
			break;
		case 5:
			content = onePowerUserTypeArgs;
			break;
		default:
			break;
		}
    	return content;
    }
	public interface DialogViews_Cancels {
		void doOk(String  cancelContent);

		void doCancle();
	}
}
