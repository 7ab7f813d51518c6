/*
 * Binds brand entries into grid cells, each showing a logo loaded through ImageLoader and the
 * brand name. Inflated cells are reused through a view holder kept in the cell's tag. Each cell's
 * clickable layout also carries its list position as a tag. One shared click listener reads that
 * position back, stores it and the item's id as the current selection, refreshes the grid, and
 * then passes the item to the callback given to the constructor.
 */
package com.pelsazo.module.mall.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsazo.PelsaZoApplication;
import com.pelsazo.R;
import com.pelsazo.module.machine.adapter.AdapterBase;
import com.pelsazo.module.mall.bean.MallBrandsListBean;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MallBrandGridAdapter extends AdapterBase<MallBrandsListBean.ListData>{

	private Context mContext;
	/**
	 * Id of the most recently clicked brand, copied in setItemClickState; it stays 0, the int
	 * default, until an item is clicked.
	 */
	public int currentCategoryIdStr;
	private int mClickItemPosition = -1;
	private LayoutInflater mLayoutInflater;
	private OnItemClickLinter OnItemClickLinter;
	private Activity activity;
	public MallBrandGridAdapter(Context mContext,Activity activity,
			OnItemClickLinter OnItemClickLinter) {
		this.mContext = mContext;
		this.activity=activity;
		this.mLayoutInflater = LayoutInflater.from(mContext);
		this.OnItemClickLinter=OnItemClickLinter;
	}
	
	@Override
	public View getExView(int position, View convertView, ViewGroup parent) {
		// The position must index into the list held by AdapterBase, because the bean is read
		// before any view work.
		final MallBrandsListBean.ListData brandBean = getList().get(position);
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mLayoutInflater.inflate(R.layout.mall_brand_gridview_item, null);
			holder.rl_brands_item = (RelativeLayout) convertView.findViewById(R.id.rl_brands_item);
			holder.iv_brands = (ImageView) convertView.findViewById(R.id.iv_brands);
			holder.tv_brands = (TextView) convertView.findViewById(R.id.tv_brands);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// The tag is set on every bind, not only when the cell is created, because a recycled cell
		// now stands for a different position and the click listener finds the item through this
		// tag.
		holder.rl_brands_item.setTag(position);
		ImageLoader.getInstance().displayImage(brandBean.brand_logo, holder.iv_brands, PelsaZoApplication.getDisplayOptions());
		holder.rl_brands_item.setOnClickListener(onClickListener);
		holder.tv_brands.setText(brandBean.brand_name);
		return convertView;
	}
	/**
	 * A single listener is shared by every cell. The cast only holds because it is attached solely
	 * to rl_brands_item, whose tag is always an Integer set in getExView.
	 */
	View.OnClickListener onClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			RelativeLayout ll_brands_type = (RelativeLayout) v;
			int position = (Integer) ll_brands_type.getTag();
			// The selection and id are stored before the callback runs, so code inside the
			// callback already sees the new currentCategoryIdStr.
			setItemClickState(position);
			OnItemClickLinter.onItemClickLinter(getList().get(position));
		}
	};

	/**
	 * Stores the selection and then redraws the grid so that every row is rebound. The
	 * position must be inside the list.
	 */
	public void setItemClickState(int position) {
		mClickItemPosition = position;
		currentCategoryIdStr=getList().get(position).id;
		notifyDataSetChanged();
	}

	public interface OnItemClickLinter {
		public void onItemClickLinter(MallBrandsListBean.ListData itemData);
	}

	static class ViewHolder {
		public RelativeLayout rl_brands_item;
		public ImageView iv_brands;
		public TextView tv_brands;
	}
}
