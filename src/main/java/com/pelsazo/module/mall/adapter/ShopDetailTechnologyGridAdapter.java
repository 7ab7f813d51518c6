/*
 * Shows image URLs from the list AdapterBase holds as square cells, ImageWidth pixels on each
 * side, loading them through ImageLoader. Recycled cells reuse the ViewHolder kept in their tag,
 * and their size is set again on every bind. Tapping a cell opens PhotoVewActivity at that index
 * with the whole list.
 */
package com.pelsazo.module.mall.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelsazo.R;
import com.pelsazo.module.machine.adapter.AdapterBase;
import com.pelsazo.module.maintain.activity.PhotoVewActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ShopDetailTechnologyGridAdapter extends AdapterBase<String> {
	public int currentCategoryIdStr;
	private Context mContext;
	private LayoutInflater mLayoutInflater;
	private Activity activity;
	private int ImageWidth;
	public ShopDetailTechnologyGridAdapter(Context context, Activity activity, int ImageWidth) {
		mContext = context;
		this.activity = activity;
		this.ImageWidth = ImageWidth;
		mLayoutInflater = LayoutInflater.from(mContext);
	}
	
	@Override
	public View getExView(final int position, View convertView, ViewGroup parent) {
		
		// Read before the view is recycled, so the URL always belongs to this position.
		final String imageUrl = this.getList().get(position);
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mLayoutInflater.inflate(R.layout.item_hot_image, null);
			holder.hot_image = (ImageView) convertView.findViewById(R.id.iv_hot_image);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Height and width both take ImageWidth, so 120 gives a 120 by 120 square.
		ViewGroup.LayoutParams para = holder.hot_image.getLayoutParams();
		para.height = ImageWidth;
		para.width = ImageWidth;
		holder.hot_image.setLayoutParams(para);
		ImageLoader.getInstance().displayImage(imageUrl, holder.hot_image);
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// getList() is read at tap time, while position was captured when the cell was
				// bound. The two stay in step only while the list is left unchanged between the
				// bind and the tap.
				PhotoVewActivity.buildIntent(activity, position, getList(),0);
			}
		});
		return convertView;
	}
	
	static class ViewHolder {
		public ImageView hot_image;
	}

}
