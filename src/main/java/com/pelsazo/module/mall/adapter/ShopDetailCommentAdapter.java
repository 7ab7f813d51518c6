/*
 * Renders the comments on a shop's detail screen into item_mall_comment rows, each showing
 * nickname, date, text and avatar image. setData replaces the held list by reference and triggers
 * a redraw. Until it is called, or after it is called with null, the count is 0 and no rows are
 * built.
 */
package com.pelsazo.module.mall.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsazo.R;
import com.pelsazo.module.mall.bean.ShopDetailMallBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ShopDetailCommentAdapter extends BaseAdapter{
	private Context mContext;
	private LayoutInflater mLayoutInflater;
	private List<ShopDetailMallBean.Comment> lists;
	private Activity activity;

	public ShopDetailCommentAdapter(Context context, Activity activity) {
		mContext = context;
		this.activity = activity;
		mLayoutInflater = LayoutInflater.from(mContext);
	}

	/**
	 * Keeps the caller's list itself, so changes made to that list later appear after the next
	 * redraw.
	 */
	public void setData(List<ShopDetailMallBean.Comment> list) {
		lists = list;
		this.notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		if (lists != null && lists.size() > 0) {
			return lists.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int postion) {
		return postion;
	}

	@Override
	public long getItemId(int postion) {
		return postion;
	}
	/**
	 * Caches the four child views in the row's tag so recycled rows skip the findViewById lookups.
	 */
	public static class ViewHolder {
		private ImageView iv_order_header;
		private TextView tv_buy_nickname,tv_rated_time,tv_rated_content;
	}
	@Override
	public View getView(final int postion, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mLayoutInflater.inflate(R.layout.item_mall_comment, null);
			viewHolder.iv_order_header = (ImageView) convertView.findViewById(R.id.iv_order_header);
			viewHolder.tv_buy_nickname = (TextView) convertView.findViewById(R.id.tv_buy_nickname);
			viewHolder.tv_rated_time = (TextView) convertView.findViewById(R.id.tv_rated_time);
			viewHolder.tv_rated_content = (TextView) convertView.findViewById(R.id.tv_rated_content);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The date line below multiplies regdate by 1000 to get the milliseconds Date expects,
		// then formats the result as yyyy-MM-dd in the default time zone. A regdate that isn't
		// numeric throws NumberFormatException.
		viewHolder.tv_buy_nickname.setText(lists.get(postion).username);
		// regdate is in epoch seconds
		viewHolder.tv_rated_time.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(lists.get(postion).regdate) * 1000)));
		viewHolder.tv_rated_content.setText(lists.get(postion).content);
		ImageLoader.getInstance().displayImage(lists.get(postion).avatar, viewHolder.iv_order_header);
		// With an empty listener the row still becomes clickable and takes its taps, so tapping a
		// comment does nothing.
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		return convertView;
	}
	
	
}
