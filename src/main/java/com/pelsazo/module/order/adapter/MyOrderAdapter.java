/*
 * Feeds order rows from MyOrderBean into a list view, one item_list_order row per order. setDishes
 * and addDishes fill the adapter's own list but don't refresh the view, so callers follow them
 * with initData, which calls notifyDataSetChanged. getCount and getItem treat an unset or empty
 * list as zero rows. getView binds each row's texts and a status badge through a ViewHolder kept
 * in the row's tag.
 */
package com.pelsazo.module.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsazo.R;
import com.pelsazo.module.order.bean.MyOrderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单适配器
 * 
 */
public class MyOrderAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mLayoutInflater;
	/**
	 * Stays null until the first setDishes or addDishes call creates it; after that the adapter
	 * keeps this list and changes only its contents.
	 */
	private List<MyOrderBean.Data.listdata> lists;

	public MyOrderAdapter(Context context) {
		mContext = context;
		mLayoutInflater = LayoutInflater.from(mContext);
	}

	/**
	 * Only redraws; call it after setDishes or addDishes, since neither notifies the view.
	 */
	public void initData() {
		notifyDataSetChanged();
	}

	/**
	 * Replaces the rows by clearing the adapter's list and copying each element of the argument
	 * into it, so the caller's list itself is not kept. A null argument throws from addAll after
	 * the clear.
	 */
	public void setDishes(List<MyOrderBean.Data.listdata> lists) {
		if (this.lists == null) {
			this.lists = new ArrayList<MyOrderBean.Data.listdata>();
		}
		if (this.lists != null && this.lists.size() > 0) {
			this.lists.clear();
		}
		this.lists.addAll(lists);
	}

	/**
	 * Appends after the current rows: 10 shown plus 10 added gives getCount 20 once initData runs.
	 */
	public void addDishes(List<MyOrderBean.Data.listdata> lists) {
		if (this.lists == null) {
			this.lists = new ArrayList<MyOrderBean.Data.listdata>();
		}
		this.lists.addAll(lists);
	}

	@Override
	public int getCount() {
		return ((lists != null && lists.size() > 0) ? lists.size() : 0);
	}

	@Override
	public Object getItem(int position) {
		// Returns null for an unset or empty list; otherwise position must lie inside the list or
		// get throws.
		return (lists != null && lists.size() > 0) ? lists.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int postion, View convertView, ViewGroup parent) {

		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mLayoutInflater.inflate(R.layout.item_list_order,
					null);
			viewHolder.ordertitle = (TextView) convertView
					.findViewById(R.id.tv_order_type);
			viewHolder.ordertime = (TextView) convertView
					.findViewById(R.id.tv_order_time);
			viewHolder.orderaddress = (TextView) convertView
					.findViewById(R.id.tv_order_address);
			viewHolder.orderstate = (ImageView) convertView
					.findViewById(R.id.iv_order_state);
			viewHolder.orderreleasetime = (TextView) convertView
					.findViewById(R.id.tv_orderrelease_time);

			// The holder rides in the tag so a recycled row, arriving as convertView, skips the
			// findViewById lookups above.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		int from_uid = lists.get(postion).from_uid;

		// Each text comes straight from the order's fields; agreement_time goes to the time view
		// and order_time to the release-time view.
		viewHolder.ordertitle.setText(lists.get(postion).service_type);
		viewHolder.ordertime.setText(lists.get(postion).agreement_time);
		viewHolder.orderaddress.setText(lists.get(postion).addr);
		viewHolder.orderreleasetime.setText(lists.get(postion).order_time);

		// order_status must not be null. Codes "0" to "6" and "100" each pick a badge. Any other
		// code clears the badge a reused row may still show.
		String type = lists.get(postion).order_status;

		if (type.equals("0")){
			viewHolder.orderstate.setBackgroundResource(R.drawable.icon_order_cancel);
		}else if (type.equals("1")){
			viewHolder.orderstate.setBackgroundResource(R.drawable.icon_consummption_type3);
		}else if (type.equals("2")){
			viewHolder.orderstate.setBackgroundResource(R.drawable.icon_order_repair);
		}else if (type.equals("3")){
			viewHolder.orderstate.setBackgroundResource(R.drawable.icon_consummption_type4);
		}else if (type.equals("4")){
			viewHolder.orderstate.setBackgroundResource(R.drawable.icon_consummption_type1);
		}else if (type.equals("5")){
			viewHolder.orderstate.setBackgroundResource(R.drawable.icon_consummption_type6);
		}else if (type.equals("6")){
			viewHolder.orderstate.setBackgroundResource(R.drawable.icon_consummption_type5);
		}else if (type.equals("100")){
			viewHolder.orderstate.setBackgroundResource(R.drawable.icon_consummption_type100);
		}else {
			viewHolder.orderstate.setBackgroundResource(0);
		}

		return convertView;
	}

	/**
	 * Caches one row's five child views; a holder is made once per inflated row, not once per
	 * bind.
	 */
	public static class ViewHolder {
		private TextView ordertitle;
		private TextView ordertime;
		private TextView orderaddress;
		private TextView orderreleasetime;
		private ImageView orderstate;
	}
}
