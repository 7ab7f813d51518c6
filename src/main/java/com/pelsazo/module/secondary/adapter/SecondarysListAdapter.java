/*
 * Shows SecondaryBean.Data.lists entries in machine_list_listview_item rows, holding them in a
 * list that is created lazily by setDishes or addDishes. Both setDishes and addDishes change the
 * data without notifying, so callers must call initData afterwards to trigger
 * notifyDataSetChanged. clear empties the list and notifies by itself. getView reuses rows through
 * a ViewHolder tag, shows the price exactly as received, and loads the first photo only when
 * isLoadPic is true.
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

public class SecondarysListAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mLayoutInflater;
	private List<SecondaryBean.Data.lists> lists;
	/**
	 * Set once in the constructor; decides whether every row's image is loaded or hidden.
	 */
	private boolean isLoadPic = false;

	public SecondarysListAdapter(Context context, boolean isLoadPic) {
		mContext = context;
		mLayoutInflater = LayoutInflater.from(mContext);
		this.isLoadPic = isLoadPic;
	}

	public void initData() {
		notifyDataSetChanged();
	}

	/**
	 * Clears any earlier entries, then copies in the given ones, which must not be null. The view
	 * is not refreshed until initData is called.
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
	 * True as soon as one entry is held.
	 */
	public boolean hasData() {
		if (lists != null && lists.size() >= 1) {
			return true;
		}
		return false;
	}

	/**
	 * Requires the list to have been created by setDishes or addDishes.
	 */
	public void clear() {
		lists.clear();
		this.notifyDataSetChanged();
	}

	/**
	 * Adds after the current entries without clearing them and without notifying the view.
	 */
	public void addDishes(List<SecondaryBean.Data.lists> lists) {
		if (this.lists == null) {
			this.lists = new ArrayList<SecondaryBean.Data.lists>();
		}
		this.lists.addAll(lists);
	}

	@Override
	public int getCount() {
		// Returns 0 until a list exists, so an adapter with no data shows no rows.
		return lists != null && lists.size() > 0 ? lists.size() : 0;
	}

	@Override
	public Object getItem(int position) {

		// Returns null for a missing or empty list; otherwise the position must be a valid index.
		return lists != null && lists.size() > 0 ? lists.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Row ids equal positions and are therefore not stable across data changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		ViewHolder viewHolder = null;
		// With no recyclable row, a new row is inflated and its views cached; otherwise the cached
		// holder is taken from the tag.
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
		// Hiding the image with GONE frees its space in the row for the text.
		if (isLoadPic) {
			viewHolder.imageView.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(
					lists.get(position).first_photo, viewHolder.imageView,
					PelsaZoApplication.options);
		} else {
			viewHolder.imageView.setVisibility(View.GONE);
		}
		viewHolder.timeText.setText(lists.get(position).up_time);
		// The contacter is written into the view held as addressText.
		viewHolder.addressText.setText(lists.get(position).contacter);
		// The price string is shown as given, with no unit appended.
		viewHolder.priceText.setText(lists.get(position).price);
		viewHolder.titileText.setText(lists.get(position).title);
		return convertView;
	}

	/**
	 * resetViewBeforeLoading clears the ImageView before each load, so a recycled row does not
	 * keep showing its previous photo.
	 */
	DisplayImageOptions options = new DisplayImageOptions.Builder()
			.resetViewBeforeLoading(true).cacheOnDisc(true)// 设置下载的图片是否缓存在SD卡中
			.imageScaleType(ImageScaleType.EXACTLY)
			.bitmapConfig(Bitmap.Config.RGB_565)// 设置图片的解码类型
			.displayer(new FadeInBitmapDisplayer(300))// 是否图片加载好后渐入的动画时间
			.build();// 构建完成

	public static class ViewHolder {
		public ImageView imageView;
		public TextView titileText;
		public TextView priceText;
		public TextView addressText;
		public TextView timeText;
		public LinearLayout linearLayout;
	}
}
