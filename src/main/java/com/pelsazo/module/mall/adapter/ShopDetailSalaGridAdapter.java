/*
 * Shows a list of image URLs as cells that are ImageWidth tall and twice as wide, loading each
 * image through ImageLoader. setData replaces the list by reference and triggers a redraw, and
 * with no list the count is 0. Tapping a cell opens PhotoVewActivity with the cell's index and the
 * whole list, so the viewer can page through every image.
 */
package com.pelsazo.module.mall.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.pelsazo.R;
import com.pelsazo.module.maintain.activity.PhotoVewActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ShopDetailSalaGridAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mLayoutInflater;
	private List<String> lists ;
	private Activity activity;
	/**
	 * Cell height in pixels, because LayoutParams sizes are in pixels. The width is double this
	 * value, so 150 gives a 300 by 150 cell.
	 */
	private int ImageWidth;
	public ShopDetailSalaGridAdapter(Context context, Activity activity, int ImageWidth) {
		mContext = context;
		this.activity = activity;
		this.ImageWidth = ImageWidth;
		mLayoutInflater = LayoutInflater.from(mContext);
	}

	public void setData(List<String> list) {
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

	public static class ViewHolder {
		private ImageView hot_image;
	}
	@Override
	public View getView(final int postion, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mLayoutInflater.inflate(R.layout.item_sala_image, null);
			viewHolder.hot_image = (ImageView) convertView.findViewById(R.id.iv_hot_image);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The size is reapplied on every bind. Setting the params back after changing them makes
		// the image view lay itself out again at that size.
		ViewGroup.LayoutParams para = viewHolder.hot_image.getLayoutParams();
		para.height = ImageWidth;
		para.width = ImageWidth*2;
		viewHolder.hot_image.setLayoutParams(para);
		// Each element is already a String, so toString returns the URL unchanged. A null element
		// would throw here.
		ImageLoader.getInstance().displayImage(lists.get(postion).toString(), viewHolder.hot_image);
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Passes the position captured at bind time along with the adapter's current list,
				// which is the same list setData stored.
				PhotoVewActivity.buildIntent(activity, postion, lists,0);
			}
		});
		return convertView;
	}
	
}
