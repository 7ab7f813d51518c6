/*
 * Shows SecondaryBean.Data.lists entries in machine_list_listview_item rows, holding them in a
 * list that is created on the first setDishes or addDishes call. setDishes replaces the contents
 * and addDishes appends to them, but neither one notifies the view. Callers therefore follow
 * either call with initData, which only calls notifyDataSetChanged; clear empties the list and
 * notifies by itself. getView reuses rows through a ViewHolder tag and loads the first photo only
 * when isLoadPic was set at construction.
 */
package com.pelsazo.module.secondary.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.PelsaZoApplication;
import com.pelsazo.R;
import com.pelsazo.module.secondary.bean.SecondaryBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class SecondaryBuyListAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mLayoutInflater;
	private List<SecondaryBean.Data.lists> lists;
	/**
	 * Fixed at construction: true shows and loads each row's photo, false hides the image view.
	 */
	private boolean isLoadPic = false;

	public SecondaryBuyListAdapter(Context context, boolean isLoadPic) {
		mContext = context;
		mLayoutInflater = LayoutInflater.from(mContext);
		this.isLoadPic = isLoadPic;
	}

	public void initData() {
		notifyDataSetChanged();
	}

	/**
	 * Replaces the current entries with the given ones. The argument must be non-null because
	 * addAll reads it. initData must be called afterwards to refresh the view.
	 */
	public void setDishes(List<SecondaryBean.Data.lists> lists) {
		if (this.lists == null) {
			this.lists = new ArrayList<SecondaryBean.Data.lists>();
		}
		if (this.lists != null && this.lists.size() > 0) {
			this.lists.clear();
		}
		this.lists.addAll(lists);
	}

	/**
	 * True once at least one entry is held, and false while the list is null or empty.
	 */
	public boolean hasData() {
		if (lists != null && lists.size() >= 1) {
			return true;
		}
		return false;
	}

	/**
	 * Expects the list to exist already, meaning setDishes or addDishes has been called first.
	 */
	public void clear() {
		lists.clear();
		this.notifyDataSetChanged();
	}

	/**
	 * Appends after the existing entries without notifying, so initData must be called afterwards.
	 */
	public void addDishes(List<SecondaryBean.Data.lists> lists) {
		if (this.lists == null) {
			this.lists = new ArrayList<SecondaryBean.Data.lists>();
		}
		this.lists.addAll(lists);
	}

	@Override
	public int getCount() {
		// Returns 0 while no list has been set, so the view shows no rows before any data arrives.
		return lists != null && lists.size() > 0 ? lists.size() : 0;
	}

	@Override
	public Object getItem(int position) {

		// Null when the list is missing or empty; otherwise position must be in range.
		return lists != null && lists.size() > 0 ? lists.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it changes whenever entries are replaced or reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mLayoutInflater.inflate(
					R.layout.machine_list_listview_item, null);
			viewHolder.imageView = (ImageView) convertView
					.findViewById(R.id.macheine_list_item_image);
			viewHolder.titileText = (TextView) convertView
					.findViewById(R.id.macheine_list_item_name);
			viewHolder.priceText = (TextView) convertView
					.findViewById(R.id.macheine_list_item_price);
			viewHolder.addressText = (TextView) convertView
					.findViewById(R.id.macheine_list_item_owner);
			viewHolder.timeText = (TextView) convertView
					.findViewById(R.id.macheine_item_time);
			viewHolder.linearLayout = (LinearLayout) convertView
					.findViewById(R.id.macheine_linear_layout_text);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// When the photo is off, GONE removes the image from the layout instead of leaving a blank
		// space.
		if (isLoadPic) {
			viewHolder.imageView.setVisibility(View.VISIBLE);
			ImageLoader.getInstance()
					.displayImage(lists.get(position).first_photo,
							viewHolder.imageView,
							PelsaZoApplication.options);
		} else {
			viewHolder.imageView.setVisibility(View.GONE);
		}
		viewHolder.timeText.setText(lists.get(position).up_time);
		// The addressText view shows the contacter, not an address.
		viewHolder.addressText.setText(lists.get(position).contacter);
		// The price is followed by 元, e.g. "800" shows "800元".
		viewHolder.priceText.setText(lists.get(position).price + "元");
		viewHolder.titileText.setText(lists.get(position).title);
		return convertView;
	}

	/**
	 * Configures clearing of the view before each load, disc caching, exact scaling, RGB_565
	 * decoding and a 300 ms fade-in.
	 */
	DisplayImageOptions options = new DisplayImageOptions.Builder()
			.resetViewBeforeLoading(true).cacheOnDisc(true)
			.imageScaleType(ImageScaleType.EXACTLY)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.displayer(new FadeInBitmapDisplayer(300)).build();

	public static class ViewHolder {
		public ImageView imageView;
		public TextView titileText;
		public TextView priceText;
		public TextView addressText;
		public TextView timeText;
		public LinearLayout linearLayout;
	}
}
