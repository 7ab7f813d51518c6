/*
 * Shows a list of cancel reasons with a check icon on the chosen one. setData replaces the reasons
 * and the preselected text. getView marks a row as chosen by comparing its text with selected, so
 * selection is by value: two equal strings would both show as chosen. A click stores the row's
 * text, redraws the list and reports the text to the listener.
 */
package com.pelsazo.module.relief.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsazo.R;

/**
 * 说明:取消原因列表，单选，点击一行即选中并回调所选原因
 */
public class OrderCancelTypeAdapter extends BaseAdapter {
	private Activity mActivity;
	private LayoutInflater mLayoutInflater;
	private String[] lists;
	private String selected;
	private OnItemClickLinter mOnItemClickLinter;

	public OrderCancelTypeAdapter(Activity activity, OnItemClickLinter onItemClickLinter) {
		this.mActivity = activity;
		this.mOnItemClickLinter = onItemClickLinter;
		mLayoutInflater = LayoutInflater.from(mActivity);
	}

	public interface OnItemClickLinter {
		void onReasonChosen(String cancelContent);
	}

	/**
	 * @param data 原因列表
	 * @param selected 默认选中的原因
	 */
	public void setData(String[] data, String selected) {
		this.lists = data;
		// selected may be null or match no entry. In that case every row shows the unchecked icon.
		this.selected = selected;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Until setData runs, the adapter reports zero rows and the list draws nothing.
		return lists != null ? lists.length : 0;
	}

	@Override
	public Object getItem(int position) {
		return lists[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			view = mLayoutInflater.inflate(R.layout.item_device_choose_cancel, null);
			holder.tv_choose_name = (TextView) view.findViewById(R.id.tv_choose_name);
			holder.iv_choose = (ImageView) view.findViewById(R.id.iv_choose);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		final String content = lists[position];
		holder.tv_choose_name.setText(content);
		holder.iv_choose.setImageResource(content.equals(selected) ? R.drawable.icon_relief_choose_yes
				: R.drawable.icon_relief_choose_no);
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Selection is updated before the redraw, so the clicked row gets the check icon
				// and the previous one loses it.
				selected = content;
				notifyDataSetChanged();
				// The listener is called only after the local state has changed. It must be
				// non-null.
				mOnItemClickLinter.onReasonChosen(content);
			}
		});
		return view;
	}

	public static class ViewHolder {
		private TextView tv_choose_name;
		private ImageView iv_choose;
	}
}
