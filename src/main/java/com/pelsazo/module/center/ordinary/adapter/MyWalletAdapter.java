/*
 * Binds each income or expense record (title, time and amount) to a row of the wallet list,
 * reusing inflated rows through a holder kept in the view tag. Both wallet fragments use it, and
 * data arrives through AdapterBase.refresh.
 */
package com.pelsazo.module.center.ordinary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsazo.R;
import com.pelsazo.module.center.wallet.bean.MyIncome.ListData;
import com.pelsazo.module.machine.adapter.AdapterBase;

/**
 * 说明:钱包收入 / 支出记录列表
 */
public class MyWalletAdapter extends AdapterBase<ListData> {
	private LayoutInflater mLayoutInflater;

	public MyWalletAdapter(Context context) {
		mLayoutInflater = LayoutInflater.from(context);
	}

	public static class ViewHolder {
		public TextView tv_name;
		public TextView tv_time;
		public TextView tv_money;
	}

	@Override
	public View getExView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mLayoutInflater.inflate(R.layout.item_mywallet_list, null);
			viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			viewHolder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
			convertView.setTag(viewHolder);
		} else {
			// Recycled rows already carry the holder set in the branch above, so this cast holds
			// while only this adapter creates the rows.
			viewHolder = (ViewHolder) convertView.getTag();
		}
		ListData bean = getList().get(position);
		viewHolder.tv_name.setText(bean.title);
		viewHolder.tv_time.setText(bean.dateline);
		// The amount is shown exactly as the server sent it, with no formatting.
		viewHolder.tv_money.setText(bean.money);
		return convertView;
	}

}
