/*
 * Shows category tiles in a grid. A tile that is not selected shows one of two background images,
 * chosen by type_status, and no text. Tapping an available tile (type_status "1") restyles that
 * tile directly with the highlight background and its name. The tap then records the selection and
 * id, refreshes the grid and passes the item to the constructor's callback. Tapping any other tile
 * only shows a toast.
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
import com.pelsazo.module.mall.bean.MallTypeListBean;
import com.pelsazo.utils.ToastAlone;

public class MallTypeGridAdapter extends AdapterBase<MallTypeListBean.ListData>{

	private Context mContext;
	/**
	 * Id of the most recently selected category; it stays 0 until a tile is selected.
	 */
	public int currentCategoryIdStr;
	private int mClickItemPosition = -1;
	private LayoutInflater mLayoutInflater;
	private OnItemClickLinter OnItemClickLinter;
	private Activity activity;
	public MallTypeGridAdapter(Context mContext,Activity activity,
			OnItemClickLinter OnItemClickLinter) {
		this.mContext = mContext;
		this.activity=activity;
		this.mLayoutInflater = LayoutInflater.from(mContext);
		this.OnItemClickLinter=OnItemClickLinter;
	}
	
	@Override
	public View getExView(int position, View convertView, ViewGroup parent) {
		final MallTypeListBean.ListData typeBean = getList().get(position);
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mLayoutInflater.inflate(R.layout.machine_main_gridview_item, null);
			holder.textView = (TextView) convertView.findViewById(R.id.macheine_item_textview);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		holder.textView.setTag(position);
		// The selected position is skipped on rebind, so the highlight background and text set by
		// the click handler stay in place after notifyDataSetChanged.
		if(position!=mClickItemPosition){
			if(typeBean.type_status.equals("1")){
				// leasePic and leasePicUnusable are drawable resource ids carried on the bean.
				holder.textView.setBackgroundResource(typeBean.leasePic);
			}else{
				holder.textView.setBackgroundResource(typeBean.leasePicUnusable);
			}
			holder.textView.setText("");
			// The listener is attached only while binding unselected tiles; the selected tile
			// keeps the listener it got from earlier binds.
			holder.textView.setOnClickListener(onClickListener);
		}
		return convertView;
	}
	View.OnClickListener onClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			TextView ll_macheine_type = (TextView) v;
			// The position comes from the tag set in getExView, because the listener is shared by
			// every tile.
			int position = (Integer) ll_macheine_type.getTag();
			if(getList().get(position).type_status.equals("1")){
				// The tile is styled here rather than in getExView, because getExView leaves the
				// selected position untouched.
				ll_macheine_type.setBackgroundResource(R.drawable.machine_main_item_bg);
				ll_macheine_type.setText(getList().get(position).type_name);
				setItemClickState(position);
				OnItemClickLinter.onItemClickLinter(getList().get(position));
			}else{
				// For a tile that is not available, neither the selection nor the callback
				// changes.
				ToastAlone.showToast(activity, "该模块暂未开放", 2000);
			}
		}
	};

	public void setItemClickState(int position) {
		mClickItemPosition = position;
		currentCategoryIdStr=getList().get(position).id;
		notifyDataSetChanged();
	}

	public interface OnItemClickLinter {
		public void onItemClickLinter(MallTypeListBean.ListData itemData);
	}

	static class ViewHolder {
		public TextView textView;
	}
}
