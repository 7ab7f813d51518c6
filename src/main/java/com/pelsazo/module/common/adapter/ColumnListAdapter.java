/*
 * Shows an array of strings, one per row, in a popup list. setItemList can replace the array at
 * any time.
 */
package com.pelsazo.module.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelsazo.R;

/**
 * 说明:弹出框里的单列文字列表
 */
public class ColumnListAdapter extends BaseAdapter {

	private Context context;
	private String[] itemList;

	public ColumnListAdapter(Context context) {
		this.context = context;
	}

	public void setItemList(String[] itemList) {
		// The array is kept by reference, not copied, and the notify call redraws the list.
		this.itemList = itemList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Before setItemList is called, or after it is given null, the list is empty instead of
		// failing.
		return itemList == null ? 0 : itemList.length;
	}

	@Override
	public Object getItem(int position) {
		return itemList[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_popupwindow, parent, false);
		}
		TextView tv_list_item = (TextView) convertView.findViewById(R.id.tv_list_item);
		tv_list_item.setText(itemList[position]);
		return convertView;
	}
}
