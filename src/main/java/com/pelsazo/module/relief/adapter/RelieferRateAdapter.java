/*
 * Shows a list of RelieferInfoBean.Rated reviews, each row with the reviewer's avatar, name,
 * review time, comment text and a five-slot star rating. setData stores the caller's list and
 * triggers a redraw, and getCount returns zero when that list is null or empty. getView inflates
 * item_driver_comment only when no recycled view is offered, keeps its child views in a ViewHolder
 * tag, and resets every field on each bind. The star slots are squares whose side is 15dp
 * converted to pixels once in the constructor.
 */
package com.pelsazo.module.relief.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.R;
import com.pelsazo.module.relief.bean.RelieferInfoBean;
import com.pelsazo.utils.ViewUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class RelieferRateAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mLayoutInflater;
	private List<RelieferInfoBean.Rated> lists;
	private Activity activity;
	private int width;
	public RelieferRateAdapter(Context mContext, Activity act) {
		this.mContext = mContext;
		this.activity = act;
		mLayoutInflater = LayoutInflater.from(this.mContext);
		// Converted once here; setStar uses it as both width and height of each star slot.
		width = ViewUtils.dip2px(mContext, 15);
	}

	/**
	 * Holds the caller's list itself, not a copy, so later edits by the caller show after the next
	 * redraw.
	 */
	public void setData(List<RelieferInfoBean.Rated> list) {
		lists = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return lists != null && lists.size() > 0 ? lists.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int postion, View view, ViewGroup parent) {
		ViewHolder holder = null;
		if (view == null) {
			holder = new ViewHolder();
			view = mLayoutInflater.inflate(R.layout.item_driver_comment, null);
			holder.iv_order_header = (ImageView) view.findViewById(R.id.iv_order_header);
			holder.tv_buy_nickname = (TextView) view.findViewById(R.id.tv_buy_nickname);
			holder.tv_rated_time = (TextView) view.findViewById(R.id.tv_rated_time);
			holder.tv_rated_content = (TextView) view.findViewById(R.id.tv_rated_content);
			holder.ll_username_assess = (LinearLayout) view.findViewById(R.id.ll_username_assess);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		holder.tv_buy_nickname.setText(lists.get(postion).username);
		holder.tv_rated_time.setText(lists.get(postion).assess_time);
		holder.tv_rated_content.setText(lists.get(postion).assess_content);
		ImageLoader.getInstance().displayImage(lists.get(postion).avatar, holder.iv_order_header);
		// Rebuilt on each bind, since a recycled row's container still holds the stars of whatever
		// review it showed before.
		setStar(lists.get(postion).bit, holder.ll_username_assess);
		view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
			}
		});
		return view;
	}

	public static class ViewHolder {
		private TextView tv_buy_nickname,tv_rated_time,tv_rated_content;
		private ImageView iv_order_header;
		private LinearLayout ll_username_assess;
	}

	/**
	 * Removes the old stars and adds five square ImageViews, filling the first k with the star
	 * image; e.g. k = 4 fills slots 0 to 3 and leaves slot 4 blank, and a k of 0 or less leaves
	 * all five blank.
	 */
	private void setStar(int k, ViewGroup layout) {
		ImageView star[] = new ImageView[5];
		layout.removeAllViews();
		for (int i = 0; i < star.length; i++) {
			ImageView iv = new ImageView(mContext);
			AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
					width, width);
			iv.setLayoutParams(lp);
			iv.setPadding(5, 0, 0, 0);
			star[i] = iv;
			if (i < k) {
				star[i].setImageResource(R.drawable.icon_star_yes);
			}
			layout.addView(star[i]);
		}
	}
	
}
