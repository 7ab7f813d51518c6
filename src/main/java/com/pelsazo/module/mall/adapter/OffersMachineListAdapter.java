/*
 * Binds machine listings into item_mall_offers_machine rows, each showing a logo, name, tonnage,
 * current price, an optional market price, area and a sold-out badge. setData appends a page to
 * the held list, setResetData replaces it, and both trigger a redraw. Prices of 10000 or more are
 * shown divided by 10000 with two decimals and the "万" unit, while smaller prices keep the "元"
 * unit. Tapping a row opens one of two detail screens, chosen by the title given to the
 * constructor.
 */
package com.pelsazo.module.mall.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsazo.R;
import com.pelsazo.module.mall.activity.GoodsDetailActivity;
import com.pelsazo.module.mall.activity.OffersGoodsDetailActivity;
import com.pelsazo.module.mall.bean.OffersMachineListBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OffersMachineListAdapter extends BaseAdapter{
	private Context mContext;
	private LayoutInflater mLayoutInflater;
	private List<OffersMachineListBean> lists;
	private Activity activity;
	/**
	 * Decides which detail screen a tap opens and is passed on to that screen as an extra.
	 */
	private String title;

	public OffersMachineListAdapter(Context context, Activity activity, String title) {
		mContext = context;
		this.activity = activity;
		this.title = title;
		lists = new ArrayList<OffersMachineListBean>();
		mLayoutInflater = LayoutInflater.from(mContext);

	}

	/**
	 * Appends rather than replaces, so repeated calls add page after page to the same list. A null
	 * argument makes addAll throw.
	 */
	public void setData(List<OffersMachineListBean> list) {
		lists.addAll(list);
		this.notifyDataSetChanged();
	}
	/**
	 * Keeps the caller's list object itself, not a copy, so a later setData appends into that
	 * list. A null argument leaves an empty list, and the row count drops to 0.
	 */
	public void setResetData(List<OffersMachineListBean> list) {
		lists = new	ArrayList<OffersMachineListBean>();
		if(list != null){
			lists = list;
		}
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

	/**
	 * Returns the position rather than the bean, so anything that needs the data must index the
	 * list directly.
	 */
	@Override
	public Object getItem(int postion) {
		return postion;
	}

	@Override
	public long getItemId(int postion) {
		return postion;
	}
	public static class ViewHolder {
		private ImageView iv_product_bg,iv_mall_sell_out;
		private TextView tv_product_name,tv_product_weight,tv_product_price,tv_product_addr,tv_old_price;
	}
	@Override
	public View getView(final int postion, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// Only a new row is inflated and looked up. A recycled row gets its holder back from the
		// tag, so every field below must be set again on each bind.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mLayoutInflater.inflate(R.layout.item_mall_offers_machine, null);
			viewHolder.iv_product_bg = (ImageView) convertView.findViewById(R.id.iv_product_bg);
			viewHolder.tv_product_name = (TextView) convertView.findViewById(R.id.tv_product_name);
			viewHolder.tv_product_weight = (TextView) convertView.findViewById(R.id.tv_product_weight);
			viewHolder.tv_product_price = (TextView) convertView.findViewById(R.id.tv_product_price);
			viewHolder.tv_product_addr = (TextView) convertView.findViewById(R.id.tv_product_addr);
			viewHolder.tv_old_price = (TextView) convertView.findViewById(R.id.tv_old_price);
			viewHolder.iv_mall_sell_out = (ImageView) convertView.findViewById(R.id.iv_mall_sell_out);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		ImageLoader.getInstance().displayImage(lists.get(postion).shop_logo, viewHolder.iv_product_bg);
		viewHolder.tv_product_name.setText(lists.get(postion).shop_name);
		viewHolder.tv_product_weight.setText(" " + lists.get(postion).shop_tonnage+"吨");
		// For example "9800" is shown as "9800.0元" through Float's own text form. "25000" becomes
		// 2.5, formatted as "2.50万", and "30000" becomes "3.00", which is trimmed to "3万". A value
		// that isn't numeric throws NumberFormatException.
		if(!TextUtils.isEmpty(lists.get(postion).shop_money)){
			Float price_now = Float.parseFloat(lists.get(postion).shop_money);
			if(price_now < 10000){
				viewHolder.tv_product_price.setText("¥  " +price_now + "元");
			}else{
				float price_new_float = price_now / 10000;
				DecimalFormat df = new DecimalFormat("0.00");
				String priceText = df.format(price_new_float);
				if(priceText.contains(".00")){
					priceText = priceText.replace(".00", "");
				}
				viewHolder.tv_product_price.setText("¥  " + priceText + "万");
			}
		}else{
			viewHolder.tv_product_price.setText("");
		}

		// The market price shows only for special offers (shop_sala "1") that carry a shop_price.
		if(!TextUtils.isEmpty(lists.get(postion).shop_price) && lists.get(postion).shop_sala.equals("1")){
			Float price_old = Float.parseFloat(lists.get(postion).shop_price);
			if(lists.get(postion).shop_sala.equals("1")){
				if(price_old < 10000){
					viewHolder.tv_old_price.setText("市场价:" +price_old + "元");
				}else{
					float price_old_float = price_old / 10000;
					DecimalFormat df1 = new DecimalFormat("0.00");
					String oldPriceText = df1.format(price_old_float);
					if(oldPriceText.contains(".00")){
						oldPriceText = oldPriceText.replace(".00", "");
					}
					viewHolder.tv_old_price.setText("市场价:" + oldPriceText + "万");
				}
			}
			viewHolder.tv_old_price.setVisibility(View.VISIBLE);
		}else{
			// GONE must be set explicitly because a recycled row may still be VISIBLE from an
			// earlier item.
			viewHolder.tv_old_price.setVisibility(View.GONE);
		}
		viewHolder.tv_product_addr.setText("所在地区：" + lists.get(postion).city_id);
		// A shop_status of "1" shows the sold-out badge. The else branch hides the badge again on
		// recycled rows.
		if(lists.get(postion).shop_status.equals("1")){
			viewHolder.iv_mall_sell_out.setVisibility(View.VISIBLE);
		}else{
			viewHolder.iv_mall_sell_out.setVisibility(View.GONE);
		}
		// The listener is replaced on every bind, so the position it captures always matches the
		// row's current item.
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The title "特价机" opens OffersGoodsDetailActivity and any other non-empty title
				// opens GoodsDetailActivity, each with shop_id and title as extras. An empty or
				// null title makes the tap do nothing.
				if(!TextUtils.isEmpty(title) && title.equals("特价机")){
					Intent intent = new Intent(activity, OffersGoodsDetailActivity.class);
					intent.putExtra("shop_id", lists.get(postion).id);
					intent.putExtra("title", title);
					activity.startActivity(intent);
				}else if(!TextUtils.isEmpty(title) && !title.equals("特价机")){
					Intent intent = new Intent(activity, GoodsDetailActivity.class);
					intent.putExtra("shop_id", lists.get(postion).id);
					intent.putExtra("title", title);
					activity.startActivity(intent);
				}
			}
		});
		return convertView;
	}
	
	
}
