/*
 * Shows a shop's attribute pairs as grid cells, each with a type label and a name, reading the
 * items from the list AdapterBase holds through getList. getExView inflates
 * shop_detail_gridview_item only for new cells and reuses the ViewHolder kept in a recycled cell's
 * tag.
 */
package com.pelsazo.module.mall.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsazo.R;
import com.pelsazo.module.machine.adapter.AdapterBase;
import com.pelsazo.module.mall.bean.ShopDetailMallBean;

public class ShopDetailInfoGridAdapter extends AdapterBase<ShopDetailMallBean.Details> {
	public int currentCategoryIdStr;
	private Context mContext;
	private LayoutInflater mLayoutInflater;
	private Activity activity;
	
	public ShopDetailInfoGridAdapter(Context context, Activity activity) {
		mContext = context;
		this.activity = activity;
		mLayoutInflater = LayoutInflater.from(mContext);
	}
	
	@Override
	public View getExView(final int position, View convertView, ViewGroup parent) {
		
		// Fetches the item before the view is recycled or inflated, so both paths bind the same
		// Details. A position outside getList's range throws.
		final ShopDetailMallBean.Details details = this.getList().get(position);
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mLayoutInflater.inflate(R.layout.shop_detail_gridview_item, null);
			holder.tv_shop_info_type = (TextView) convertView.findViewById(R.id.tv_shop_info_type);
			holder.tv_shop_info_name = (TextView) convertView.findViewById(R.id.tv_shop_info_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Both texts are set on every bind, so a recycled cell never keeps the previous item's
		// values.
		holder.tv_shop_info_type.setText(details.type);
		holder.tv_shop_info_name.setText(details.name);
		return convertView;
	}
	
	/**
	 * Holds the two TextViews found once per inflated cell and is stored in the cell's tag.
	 */
	static class ViewHolder {
		public TextView tv_shop_info_type;
		public TextView tv_shop_info_name;
	}

}
