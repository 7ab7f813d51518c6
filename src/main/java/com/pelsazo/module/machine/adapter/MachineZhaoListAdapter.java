/*
 * Binds list rows from the same rental list data, showing posting time, price, title, contact, a
 * combined address and a deadline instead of a photo and status badge. Each row is inflated once
 * and reused through a ViewHolder kept in the row tag. Every bind installs a fresh click listener
 * that passes the row's item to the OnItemClickLinter. setMachineServer fills any LinearLayout
 * with at most three tag labels.
 */
package com.pelsazo.module.machine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.R;
import com.pelsazo.module.machine.bean.ManchineRentListBean;

 public class MachineZhaoListAdapter extends AdapterBase<ManchineRentListBean.Data> {

	private Context mContext;
	private LayoutInflater mLayoutInflater;
	private OnItemClickLinter onItemClickLinter;

	public MachineZhaoListAdapter(Context mContext, OnItemClickLinter onItemClickLinter) {
		this.mContext = mContext;
		this.mLayoutInflater = LayoutInflater.from(this.mContext);
		this.onItemClickLinter = onItemClickLinter;
	}

	@Override
	public View getExView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A new row is inflated and its views are looked up once; recycled rows reuse the holder
		// stored in their tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mLayoutInflater.inflate(
					R.layout.machine_list_listview_issueitem, null);
			viewHolder.tv_peole = (TextView) convertView
					.findViewById(R.id.macheine_list_item_people);
			viewHolder.titileText = (TextView) convertView.findViewById(R.id.macheine_list_item_name);
			viewHolder.priceText = (TextView) convertView.findViewById(R.id.macheine_list_item_price);
			viewHolder.addressText = (TextView) convertView.findViewById(R.id.macheine_list_item_addr);
			viewHolder.timeText = (TextView) convertView.findViewById(R.id.macheine_item_time);
			viewHolder.macheine_item_date = (TextView) convertView.findViewById(R.id.macheine_item_date);
			viewHolder.linearLayout = (LinearLayout) convertView.findViewById(R.id.macheine_linear_layout_text);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The item is final so the listener below captures it; the listener is replaced at each
		// bind, so a recycled row reports its current item.
		final ManchineRentListBean.Data bean = getList().get(position);
		viewHolder.timeText.setText(bean.up_time);
		viewHolder.priceText.setText(bean.prices);
		viewHolder.titileText.setText(bean.title);
		viewHolder.tv_peole.setText(bean.contacter);
		// Province, city and region are joined with no separators, so the parts "A", "B" and "C"
		// display as "ABC".
		viewHolder.addressText.setText(bean.addr_province + bean.addr_city
				+ bean.addr_region);
		viewHolder.macheine_item_date.setText(bean.deadlines);
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onItemClickLinter.onItemClickLinter(v, bean);

			}
		});
		return convertView;
	}

	/**
	 * Clears the layout, then adds a styled label for each of the first three strings only. Four
	 * strings give three labels, and an empty array leaves the layout empty.
	 */
	public void setMachineServer(LinearLayout layout,String[] str) {
		layout.removeAllViews();
		for (int i = 0; i < str.length; i++) {
			if (i < 3) {
				TextView textView = new TextView(mContext);
				LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// The 5 px left margin separates each label from the one before it; the first
				// label has none.
				if (i != 0)
					mParams.setMargins(5, 0, 0, 0);
				textView.setPadding(10, 0, 10, 0);
				textView.setTextSize(12);
				textView.setTextColor(mContext.getResources().getColor(
						R.color.title_bg_color));
				textView.setText(str[i]);
				textView.setBackgroundResource(R.drawable.machine_list_item_text_bg);
				layout.addView(textView, mParams);
			}
		}
	}

	public static class ViewHolder {
		public TextView priceText;
		public TextView timeText;
		public TextView addressText;
		public TextView titileText;
		public TextView tv_peole;
		public TextView macheine_item_date;
		public LinearLayout linearLayout;
	}

	/**
	 * Callback the caller implements for a tapped row; receives the row view and its bound item.
	 */
	public interface OnItemClickLinter {
		public void onItemClickLinter(View view, ManchineRentListBean.Data item);
	}

}
