/*
 * Binds ManchineRentListBean.Data records into rows built from secondary_list_listview_item,
 * caching each row's child views in a ViewHolder kept on the row's tag. getExView loads the item's
 * first photo through the Universal Image Loader singleton and fills in the title, price, address
 * and time. It puts either a tonnage or a years-and-months age into one shared text field and
 * shows the matching one of two icons. Taps on a row go to the OnItemClickLinter given to the
 * constructor, together with that row's item. setMachineServer fills a LinearLayout with up to
 * three styled labels.
 */
package com.pelsazo.module.secondary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.PelsaZoApplication;
import com.pelsazo.R;
import com.pelsazo.module.machine.adapter.AdapterBase;
import com.pelsazo.module.machine.bean.ManchineRentListBean;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ScondaryListNewAdapter extends AdapterBase<ManchineRentListBean.Data> {
	/**
	 * Receives the tapped row's view and the item bound to it when the tap happened.
	 */
	public interface OnItemClickLinter {
		public void onItemClickLinter(View view, ManchineRentListBean.Data data);
	}

	private Context mContext;
	private LayoutInflater mLayoutInflater;
	private OnItemClickLinter onItemClickLinter;
	private int num;

	public ScondaryListNewAdapter(Context context,
			OnItemClickLinter onItemClickLinter, int num) {
		this.mContext = context;
		mLayoutInflater = LayoutInflater.from(mContext);
		this.onItemClickLinter = onItemClickLinter;
		this.num = num;
	}

	@Override
	public View getExView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// With no row to reuse, a new one is inflated and its children are looked up once.
		// Otherwise the holder stored in the tag is reused, skipping findViewById.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mLayoutInflater.inflate(
					R.layout.secondary_list_listview_item, null);
			viewHolder.imageView = (ImageView) convertView
					.findViewById(R.id.macheine_list_item_image);
			viewHolder.iv_secondary_sold_ton = (ImageView) convertView
					.findViewById(R.id.iv_secondary_sold_ton);
			viewHolder.iv_secondary_sold_use_time = (ImageView) convertView
					.findViewById(R.id.iv_secondary_sold_use_time);
			viewHolder.titileText = (TextView) convertView
					.findViewById(R.id.macheine_list_item_name);
			viewHolder.priceText = (TextView) convertView
					.findViewById(R.id.macheine_list_item_price);
			viewHolder.addressText = (TextView) convertView
					.findViewById(R.id.macheine_list_item_owner);
			viewHolder.macheine_list_item_ton = (TextView) convertView
					.findViewById(R.id.macheine_list_item_ton);
			viewHolder.timeText = (TextView) convertView
					.findViewById(R.id.macheine_item_time);
			viewHolder.linearLayout = (LinearLayout) convertView
					.findViewById(R.id.macheine_linear_layout_text);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Final so the click listener set below captures this row's item.
		final ManchineRentListBean.Data bean = getList().get(position);
		// No DisplayImageOptions are passed, so the loader's configured default options apply to
		// this photo.
		ImageLoader.getInstance().displayImage(bean.first_photo,
				viewHolder.imageView);

		viewHolder.timeText.setText(bean.up_time);
		// Province, city and region are joined with no separator between them.
		viewHolder.addressText.setText(bean.addr_province + bean.addr_city
				+ bean.addr_region);
		// A status of "1" shows the 面议 label. Otherwise the price is followed by 万元, e.g. price
		// "35" shows "35万元".
		if (bean.device_status.equals("1")) {
			viewHolder.priceText.setText("面议");
		} else {

			viewHolder.priceText.setText(bean.price + "万元");
		}

		viewHolder.titileText.setText(bean.title);
		// Each branch sets the visibility of both icons, because a recycled row keeps whatever
		// icon state the previous item left behind.
		if (PelsaZoApplication.isTonShow(bean.info_type)) {
			viewHolder.iv_secondary_sold_ton.setVisibility(View.VISIBLE);
			viewHolder.iv_secondary_sold_use_time.setVisibility(View.GONE);
			viewHolder.macheine_list_item_ton.setText(bean.tonnage + "吨");
		} else {
			viewHolder.iv_secondary_sold_ton.setVisibility(View.GONE);
			viewHolder.iv_secondary_sold_use_time.setVisibility(View.VISIBLE);
			// year and month must parse to valid indexes into the application's label arrays. For
			// example, "1" and "6" show secondary_buy_year[1] joined with secondary_buy_month[6].
			String year = PelsaZoApplication.secondary_buy_year[Integer
					.parseInt(bean.year)];
			String month = PelsaZoApplication.secondary_buy_month[Integer
					.parseInt(bean.month)];
			viewHolder.macheine_list_item_ton.setText(year + month);
		}
		// Replaced on every bind so a recycled row never reports an earlier item.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onItemClickLinter.onItemClickLinter(v, bean);
			}
		});
		return convertView;
	}

	/**
	 * Clears the layout, then turns at most the first three strings into labels. Later entries are
	 * skipped, and an empty array just leaves the layout empty.
	 */
	public void setMachineServer(LinearLayout linearLayout, String[] arrayServer) {
		linearLayout.removeAllViews();
		for (int i = 0; i < arrayServer.length; i++) {
			if (i < 3) {
				TextView textView = new TextView(mContext);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				// Labels after the first get a 5 px left margin so that adjacent labels are spaced
				// apart.
				if (i != 0) {
					layoutParams.setMargins(5, 0, 0, 0);
				}
				// Padding and margins are in pixels, while setTextSize(12) is in sp.
				textView.setPadding(10, 0, 10, 0);
				textView.setTextSize(12);
				textView.setTextColor(mContext.getResources().getColor(
						R.color.title_bg_color));
				textView.setText(arrayServer[i]);
				textView.setBackgroundResource(R.drawable.machine_list_item_text_bg);
				linearLayout.addView(textView, layoutParams);
			}
		}
	}

	public static class ViewHolder {
		public ImageView imageView;
		public ImageView iv_secondary_sold_ton;
		public ImageView iv_secondary_sold_use_time;
		public TextView macheine_list_item_ton;
		public TextView titileText;
		public TextView priceText;
		public TextView addressText;
		public TextView timeText;
		public LinearLayout linearLayout;
	}
}
