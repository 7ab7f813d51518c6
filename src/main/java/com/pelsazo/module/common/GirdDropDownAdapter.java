/*
 * Lists strings for a drop-down menu and marks one checked position with a highlight color and a
 * check icon on the right. The public constructor uses the default item layout. Subclasses pass
 * their own layout, which must contain a TextView with the id text.
 */
package com.pelsazo.module.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelsazo.R;

import java.util.List;

/**
 * 说明:下拉菜单中居中显示的选项列表, 选中项变色并打勾
 */
public class GirdDropDownAdapter extends BaseAdapter {

	private Context context;
	private List<String> list;
	/**
	 * Starts at 0, so the first item shows as checked until setCheckItem is called. A position
	 * outside 0 to count-1 leaves no row checked.
	 */
	private int checkItemPosition = 0;
	private int layout;

	public GirdDropDownAdapter(Context context, List<String> list) {
		this(context, list, R.layout.item_default_drop_down);
	}

	protected GirdDropDownAdapter(Context context, List<String> list, int layout) {
		this.context = context;
		this.list = list;
		this.layout = layout;
	}

	public void setCheckItem(int position) {
		checkItemPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(layout, parent, false);
		}
		TextView text = (TextView) convertView.findViewById(R.id.text);
		text.setText(list.get(position));
		boolean checked = position == checkItemPosition;
		text.setTextColor(context.getResources().getColor(
				checked ? R.color.drop_down_selected : R.color.drop_down_unselected));
		// Passing 0 for the right drawable clears it, because a recycled row may still carry the
		// icon from its earlier position.
		text.setCompoundDrawablesWithIntrinsicBounds(0, 0, checked ? R.drawable.drop_down_checked : 0, 0);
		return convertView;
	}
}
