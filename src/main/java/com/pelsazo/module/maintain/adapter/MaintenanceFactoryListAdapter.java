/*
 * Fills list rows for orders, showing agreement_time, addr and order_time from each
 * OrderListBean.ListData. getExView reuses row views through a ViewHolder stored in the view's
 * tag. Tapping a row opens OrderActivity with that row's order number and STATE "0". The activity
 * passed to the constructor starts it for a result with request code 1, so the result returns to
 * that activity.
 */
package com.pelsazo.module.maintain.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsazo.R;
import com.pelsazo.module.machine.adapter.AdapterBase;
import com.pelsazo.module.maintain.activity.OrderActivity;
import com.pelsazo.module.maintain.bean.OrderListBean.ListData;

/**
 * 维修工厂列表
 * 
 * 
 */
public class MaintenanceFactoryListAdapter extends AdapterBase<ListData> {
	private LayoutInflater mLayoutInflater;
	private Context mContext;
	/**
	 * Used only to call startActivityForResult, so the order screen's result goes to this activity
	 * and not to whatever context was passed.
	 */
	private Activity activity;

	public MaintenanceFactoryListAdapter(Context context, Activity activity) {
		this.mContext = context;
		this.activity = activity;
		mLayoutInflater = LayoutInflater.from(mContext);
	}

	public static class ViewHolder {
		public TextView tv_announcement_time;
		public TextView tv_maintenace_time;
		public TextView tv_maintenace_address;
	}

	@Override
	public View getExView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A new row is inflated only when no recycled view is given; recycled views keep their
		// ViewHolder in the tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mLayoutInflater.inflate(
					R.layout.maintenance_listview_item, null);
			viewHolder.tv_maintenace_time = (TextView) convertView
					.findViewById(R.id.tv_maintenace_time);
			viewHolder.tv_maintenace_address = (TextView) convertView
					.findViewById(R.id.tv_maintenace_address);
			viewHolder.tv_announcement_time = (TextView) convertView
					.findViewById(R.id.tv_announcement_time);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The listener is set again on every bind, so a recycled row always opens the order now
		// shown in it.
		final ListData bean = getList().get(position);
		viewHolder.tv_announcement_time.setText(bean.agreement_time);
		viewHolder.tv_maintenace_address.setText(bean.addr);
		viewHolder.tv_maintenace_time.setText(bean.order_time);
		
		convertView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, OrderActivity.class);
				intent.putExtra("ORDER_NUM", bean.order_num);
				intent.putExtra("STATE", "0");
				// Request code 1 identifies this launch in the hosting activity's
				// onActivityResult.
				activity.startActivityForResult(intent, 1);
			}
		});
		return convertView;
	}

}
