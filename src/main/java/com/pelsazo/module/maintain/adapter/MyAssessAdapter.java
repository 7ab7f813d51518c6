/*
 * Fills list rows for received assessments, showing dateline, comment and username from each
 * AssessListBean.ListData. Row views are reused through a ViewHolder kept in each view's tag.
 * Tapping a row hands that entry to AssessDetailActivity.Jump.
 */
package com.pelsazo.module.maintain.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsazo.R;
import com.pelsazo.module.machine.adapter.AdapterBase;
import com.pelsazo.module.maintain.activity.AssessDetailActivity;
import com.pelsazo.module.maintain.bean.AssessListBean.ListData;

/**
 * 我的评价列表
 * 
 * 
 */
public class MyAssessAdapter extends AdapterBase<ListData> {
	private LayoutInflater mLayoutInflater;
	private Context mContext;
	private Activity activity;

	public MyAssessAdapter(Context context, Activity activity) {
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
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mLayoutInflater.inflate(
					R.layout.my_assess_listview_item, null);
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
		// The listener is bound again on each call, so a recycled row refers to its current entry.
		final ListData bean = getList().get(position);
		viewHolder.tv_announcement_time.setText(bean.dateline);
		viewHolder.tv_maintenace_address.setText(bean.comment);
		viewHolder.tv_maintenace_time.setText(bean.username);
		
		convertView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The whole entry is passed on; ListData is Serializable, so it can travel without
				// the outer response.
				AssessDetailActivity.Jump(mContext, bean);
			}
		});
		return convertView;
	}

}
