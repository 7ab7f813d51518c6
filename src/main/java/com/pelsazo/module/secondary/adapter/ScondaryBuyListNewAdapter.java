/*
 * Binds ManchineRentListBean.Data records into list rows built from
 * secondary_buy_list_listview_item. Each row caches its child views in a ViewHolder kept on the
 * row's tag, so a recycled row skips the lookups. getExView fills a row from the item at the given
 * position and passes taps to the OnItemClickLinter given to the constructor. Each row shows
 * either a tonnage or a years-and-months age, chosen by PelsaZoApplication.isTonShow on the item's
 * info_type. setMachineServer fills a LinearLayout with up to three styled text labels.
 */
package com.pelsazo.module.secondary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.PelsaZoApplication;
import com.pelsazo.R;
import com.pelsazo.module.machine.adapter.AdapterBase;
import com.pelsazo.module.machine.bean.ManchineRentListBean;

public class ScondaryBuyListNewAdapter extends AdapterBase<ManchineRentListBean.Data> {
	/**
	 * Receives the tapped row's view and the item that row was bound to at the time of the tap.
	 */
	public interface OnItemClickLinter {
		public void onItemClickLinter(View view, ManchineRentListBean.Data data);
	}

	private Context mContext;
	private LayoutInflater mLayoutInflater;
	private OnItemClickLinter onItemClickLinter;

	public ScondaryBuyListNewAdapter(Context context,
			OnItemClickLinter onItemClickLinter) {
		this.mContext = context;
		mLayoutInflater = LayoutInflater.from(mContext);
		this.onItemClickLinter = onItemClickLinter;
	}

	@Override
	public View getExView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// A null convertView means no row is free for reuse, so a new one is inflated and its
		// children are looked up once and cached. Otherwise the cached holder is read back from
		// the tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mLayoutInflater.inflate(
					R.layout.secondary_buy_list_listview_item, null);
			viewHolder.tv_peole = (TextView) convertView
					.findViewById(R.id.macheine_list_item_people);
			viewHolder.titileText = (TextView) convertView
					.findViewById(R.id.macheine_list_item_name);
			viewHolder.priceText = (TextView) convertView
					.findViewById(R.id.macheine_list_item_price);
			viewHolder.addressText = (TextView) convertView
					.findViewById(R.id.macheine_list_item_addr);
			viewHolder.timeText = (TextView) convertView
					.findViewById(R.id.macheine_item_time);
			viewHolder.tv_secondary_buy_type = (TextView) convertView
					.findViewById(R.id.tv_secondary_buy_type);
			viewHolder.macheine_item_date = (TextView) convertView
					.findViewById(R.id.macheine_item_date);
			viewHolder.linearLayout = (LinearLayout) convertView
					.findViewById(R.id.macheine_linear_layout_text);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Final so the click listener below captures this row's item.
		final ManchineRentListBean.Data bean = getList().get(position);
		viewHolder.timeText.setText(bean.up_time);
		// A device_status of "1" shows the fixed 面议 label instead of a number. Any other value
		// shows price with 万元 appended, e.g. price "12" gives "12万元".
		if (bean.device_status.equals("1")) {
			viewHolder.priceText.setText("面议");
		} else {

			viewHolder.priceText.setText(bean.price + "万元");
		}
		viewHolder.titileText.setText(bean.title);
		viewHolder.tv_peole.setText(bean.contacter);
		if (PelsaZoApplication.isTonShow(bean.info_type)) {
			viewHolder.tv_secondary_buy_type.setText("吨位");
			viewHolder.macheine_item_date.setText(bean.tonnage + "吨");
		} else {
			viewHolder.tv_secondary_buy_type.setText("使用年限");
			// year and month are parsed as integers and used as indexes into PelsaZoApplication's
			// label arrays, so each must be a valid index. For example, year "2" and month "3"
			// show secondary_buy_year[2] followed by secondary_buy_month[3].
			String year = PelsaZoApplication.secondary_buy_year[Integer
					.parseInt(bean.year)];
			String month = PelsaZoApplication.secondary_buy_month[Integer
					.parseInt(bean.month)];
			viewHolder.macheine_item_date.setText(year + month);
		}
		viewHolder.addressText.setText(bean.addr_province + bean.addr_city
				+ bean.addr_region);
		// A new listener is set on every bind so that a recycled row reports its current item, not
		// the one it showed before.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onItemClickLinter.onItemClickLinter(v, bean);
			}
		});
		return convertView;
	}

	/**
	 * Empties the layout first, then adds one label for each of at most the first three entries.
	 * Five entries give three labels, and an empty array leaves the layout empty.
	 */
	public void setMachineServer(LinearLayout linearLayout, String[] arrayServer) {
		linearLayout.removeAllViews();
		for (int i = 0; i < arrayServer.length; i++) {
			if (i < 3) {
				TextView textView = new TextView(mContext);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				// Only labels after the first get a 5 px left gap, so the first sits flush with
				// the layout's start.
				if (i != 0) {
					layoutParams.setMargins(5, 0, 0, 0);
				}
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
		public TextView tv_peole;
		public TextView tv_secondary_buy_type;
		public TextView titileText;
		public TextView priceText;
		public TextView addressText;
		public TextView timeText;
		public TextView macheine_item_date;
		public LinearLayout linearLayout;
	}
}
