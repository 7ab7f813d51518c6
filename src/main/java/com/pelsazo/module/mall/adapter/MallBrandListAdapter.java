/*
 * Lists brand search results as rows with a logo and a name. setData replaces the whole list and
 * refreshes the view. Tapping a row opens BrandListActivity and passes three extras: the id given
 * to the constructor, the row's brand id and the row's brand name.
 */
package com.pelsazo.module.mall.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsazo.R;
import com.pelsazo.module.mall.activity.BrandListActivity;
import com.pelsazo.module.mall.bean.SreachBrandBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MallBrandListAdapter extends BaseAdapter {

	private List<SreachBrandBean.ListData> lists;
	private Context mContext;
	private Activity activity;
	private LayoutInflater mLayoutInflater;
	/**
	 * This value is sent unchanged as the NAME_TYPE extra for every row that is tapped.
	 */
	private String id;

	public MallBrandListAdapter(Context mContext, Activity activity, String id) {
		this.mContext = mContext;
		this.activity = activity;
		this.id = id;
		this.mLayoutInflater = LayoutInflater.from(mContext);
	}

	public void setData(List<SreachBrandBean.ListData> list) {
		lists = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null or empty list counts as zero rows, so the adapter can be attached before setData
		// is first called.
		return lists != null && lists.size() > 0 ? lists.size() : 0;
	}

	@Override
	public Object getItem(int arg0) {
		// Returns the position rather than the bean; callers have no way to get the row's data
		// through getItem.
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
			convertView = mLayoutInflater.inflate(R.layout.item_list_mall_brand, null);
			viewHolder.iv_brand_bg = (ImageView) convertView.findViewById(R.id.iv_brand_bg);
			viewHolder.tv_brand_name = (TextView) convertView.findViewById(R.id.tv_brand_name);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		ImageLoader.getInstance().displayImage(lists.get(postion).brand_logo,
				viewHolder.iv_brand_bg);
		viewHolder.tv_brand_name.setText(lists.get(postion).brand_name);
		// A new listener is made on each bind and captures the row's position. It reads lists when
		// the tap happens, so after setData the index refers to the new list.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(activity, BrandListActivity.class);
				// Concatenating with an empty string turns both ids into text; a null id is sent
				// as the text null.
				intent.putExtra("NAME_TYPE", "" + id);
				intent.putExtra("BRAND_ID", "" + lists.get(postion).id);
				intent.putExtra("BRAND_name", lists.get(postion).brand_name);
				activity.startActivity(intent);
				Log.i("lele", "id == " + id + "    " + lists.get(postion).id
						+ "    " + lists.get(postion).brand_name);
			}
		});
		return convertView;
	}

	public static class ViewHolder {
		private ImageView iv_brand_bg;
		private TextView tv_brand_name;
	}

}
