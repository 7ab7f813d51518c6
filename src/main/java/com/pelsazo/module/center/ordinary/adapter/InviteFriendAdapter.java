/*
 * Renders one row per invite record in a three-column list item and reuses row views through a
 * holder stored in the view tag. The third column shows the commission amount when the record has
 * one and the invitation code otherwise. Rows come from the AdapterBase list, which callers fill
 * with refresh or appendToList.
 */
package com.pelsazo.module.center.ordinary.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsazo.R;
import com.pelsazo.module.center.wallet.bean.InviteFriendBean.ListData;
import com.pelsazo.module.machine.adapter.AdapterBase;

/**
 * 说明:邀请的人 / 邀请提成列表; 右列是邀请码或提成金额
 */
public class InviteFriendAdapter extends AdapterBase<ListData> {
	private LayoutInflater mLayoutInflater;
	private Context mContext;

	public InviteFriendAdapter(Context context, Activity activity) {
		this.mContext = context;
		mLayoutInflater = LayoutInflater.from(mContext);
	}

	/**
	 * Caches the three TextViews so findViewById runs only when a row is first inflated.
	 */
	public static class ViewHolder {
		public TextView tv_invite_name;
		public TextView tv_invite_time;
		public TextView tv_invite_guanxi;
	}

	@Override
	public View getExView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mLayoutInflater.inflate(
					R.layout.invite_friend_listview_item, null);
			viewHolder.tv_invite_name = (TextView) convertView
					.findViewById(R.id.tv_invite_name);
			viewHolder.tv_invite_time = (TextView) convertView
					.findViewById(R.id.tv_invite_time);
			viewHolder.tv_invite_guanxi = (TextView) convertView
					.findViewById(R.id.tv_invite_guanxi);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		ListData bean = getList().get(position);
		viewHolder.tv_invite_name.setText(bean.username);
		viewHolder.tv_invite_time.setText(bean.dateline);
		// Any non-null money wins, even an empty string; only a null money falls back to
		// invitation. For example, money "3.00" shows 3.00, while money null with invitation
		// "AB12" shows AB12.
		viewHolder.tv_invite_guanxi.setText(bean.money != null ? bean.money : bean.invitation);
		return convertView;
	}

}
