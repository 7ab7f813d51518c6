/*
 * Shows shop listings as rows with a logo, name, tonnage, formatted price and city. setData
 * replaces the list and refreshes. Prices are formatted in getView by one of three cases: numeric
 * below ten thousand, numeric in units of ten thousand, or non-numeric text. Tapping a row with a
 * non-empty name opens one of two detail screens, chosen by the shop_sala value.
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
import com.pelsazo.module.mall.bean.SreachBrandBean;
import com.pelsazo.utils.MyTextUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class MallProductListAdapter extends BaseAdapter {

	private List<SreachBrandBean.ShopData> lists;
	private Context mContext;
	private Activity activity;
	private LayoutInflater mLayoutInflater;
	private String title;

	public MallProductListAdapter(Context mContext, Activity activity,
			String title) {
		this.mContext = mContext;
		this.activity = activity;
		this.title = title;
		this.mLayoutInflater = LayoutInflater.from(mContext);
	}

	public void setData(List<SreachBrandBean.ShopData> list) {
		lists = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null or empty list counts as zero rows, so getView is never asked for a row before
		// setData supplies data.
		return lists != null && lists.size() > 0 ? lists.size() : 0;
	}

	@Override
	public Object getItem(int arg0) {
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int postion, View convertView, ViewGroup arg2) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mLayoutInflater.inflate(
					R.layout.item_list_mall_product, null);
			viewHolder.iv_product_bg = (ImageView) convertView
					.findViewById(R.id.iv_product_bg);
			viewHolder.tv_product_name = (TextView) convertView
					.findViewById(R.id.tv_product_name);
			viewHolder.tv_product_weight = (TextView) convertView
					.findViewById(R.id.tv_product_weight);
			viewHolder.tv_product_price = (TextView) convertView
			.findViewById(R.id.tv_product_price);
			viewHolder.tv_product_addr = (TextView) convertView.findViewById(R.id.tv_product_addr);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		ImageLoader.getInstance().displayImage(lists.get(postion).shop_logo,
				viewHolder.iv_product_bg);
		viewHolder.tv_product_name.setText(lists.get(postion).shop_name);
		// The tonnage is shown after a leading space and before the 吨 unit, in whatever form the
		// bean holds it.
		viewHolder.tv_product_weight.setText(" "
				+ lists.get(postion).shop_tonnage + "吨");
		// Only a value that MyTextUtils.checkNumber accepts is parsed with Float.parseFloat;
		// anything else falls through to the text case below.
		if(MyTextUtils.checkNumber(lists.get(postion).shop_price)){
			Float price = Float.parseFloat(lists.get(postion).shop_price);
			// Below ten thousand, the float's own toString is shown, so 8500 is displayed as ¥
			// 8500.0元.
			if(price<10000){
				viewHolder.tv_product_price.setText("¥  "+price+"元");
			}else{
				// prices from 10000 up are shown in units of ten thousand
				float price_float = price/10000;
				// Two decimals are formatted and then an exact .00 is dropped. For example, 125000
				// becomes 12.5 and then 12.50万, while 30000 becomes 3.0, then 3.00, then 3万.
				DecimalFormat df=new DecimalFormat("0.00");
				String  priceText = df.format(price_float);
				if(priceText.contains(".00")){
					priceText = priceText.replace(".00", "");
				}
				viewHolder.tv_product_price.setText("¥  "+priceText+"万");
			}
		}else{
			// The literal 面议 is shown on its own, without the ¥ prefix or the 元 suffix. Any other
			// non-numeric text is wrapped in them as it stands.
			if(lists.get(postion).shop_price.equals("面议")){
				viewHolder.tv_product_price.setText("面议");
			}else{
				viewHolder.tv_product_price.setText("¥  "+lists.get(postion).shop_price+"元");
			}
		}
		// city_id is shown as it stands after the label; it is not looked up or converted.
		viewHolder.tv_product_addr.setText("所在地区："+lists.get(postion).city_id);
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Rows whose shop name is empty do nothing when tapped.
				if (!TextUtils.isEmpty(lists.get(postion).shop_name)) {
					// A shop_sala of exactly "0" opens GoodsDetailActivity, and any other value
					// opens OffersGoodsDetailActivity. Both get the same shop_id and title extras.
					if(lists.get(postion).shop_sala.equals("0")){
					Intent intent = new Intent(activity,
							GoodsDetailActivity.class);
					intent.putExtra("shop_id", lists.get(postion).id);
					intent.putExtra("title", lists.get(postion).shop_name);
					activity.startActivity(intent);
					}else{
						Intent intent = new Intent(activity,
								OffersGoodsDetailActivity.class);
						intent.putExtra("shop_id", lists.get(postion).id);
						intent.putExtra("title", lists.get(postion).shop_name);
						activity.startActivity(intent);
					}
				}
			}
		});
		return convertView;
	}

	public static class ViewHolder {
		private ImageView iv_product_bg;
		private TextView tv_product_name;
		private TextView tv_product_weight;
		private TextView tv_product_price;
		private TextView tv_product_addr;
	}

}
