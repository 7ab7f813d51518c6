/*
 * Keeps at most one view marked selected among the views it is clicked from; the extra listener
 * fires only when a click moves the selection.
 */
package com.pelsazo;

import android.view.View;

public class BaseRadioGroup implements View.OnClickListener {
	public View mSelectView;
	private View.OnClickListener mListener;

	public View getCurrentView() {
		return mSelectView;
	}

	public void setListener(View.OnClickListener l) {
		mListener = l;
	}

	@Override
	public void onClick(View v) {
		if (!selectView(v) && mListener != null) {
			mListener.onClick(v);
		}
	}

	/**
	 * Returns true and changes nothing when the view is already selected.
	 */
	public boolean selectView(View view) {
		boolean select = view == mSelectView;
		if (!select) {
			if (null != mSelectView) {
				mSelectView.setSelected(false);
			}
			view.setSelected(true);
			mSelectView = view;
		}
		return select;
	}
}
