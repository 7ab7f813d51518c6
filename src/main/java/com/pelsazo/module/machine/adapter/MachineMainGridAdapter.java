/*
 * Shows machine categories as grid cells with a single selection. Each cell shows its category
 * image until it is tapped. The shared listener then swaps in a highlight background and the
 * category name, records the position and leaseType through setItemClickState, and notifies the
 * OnItemClickLinter. Refreshing the grid resets every other cell to its image.
 */
package com.pelsazo.module.machine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsazo.R;
import com.pelsazo.module.machine.bean.ManchineBean;

public class MachineMainGridAdapter extends AdapterBase<ManchineBean> {
	private Context mContext;
	private LayoutInflater mLayoutInflater;
	private OnItemClickLinter onItemClickLinter;
	/**
	 * A value of -1 means no cell is selected yet.
	 */
	private int mClickItemPosition = -1;// 记录要出现的条目
	/**
	 * Holds the leaseType of the last selected item, and is 0 until a cell is tapped.
	 */
	public int currentCategoryIdStr;
	public MachineMainGridAdapter(Context mContext,OnItemClickLinter onItemClickLinter) {
		this.mContext = mContext;
		this.mLayoutInflater =LayoutInflater.from(this.mContext);
		this.onItemClickLinter = onItemClickLinter;
	}

	@Override
	public View getExView(final int position, View convertView, ViewGroup parent) {
		final ManchineBean bean = getList().get(position);
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mLayoutInflater.inflate(R.layout.machine_main_gridview_item,null);
			viewHolder.textView  = (TextView) convertView.findViewById(R.id.macheine_item_textview);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The position goes into the TextView tag so the one shared listener can tell which item
		// was tapped.
		viewHolder.textView.setTag(position);
		// The selected cell is skipped so it keeps the highlight and name set in onClick. For
		// example, after position 2 is tapped, redraws reset every cell except 2.
		if (position != mClickItemPosition) {
			viewHolder.textView.setBackgroundResource(bean.leasePic);
			viewHolder.textView.setText("");
		}
		viewHolder.textView.setOnClickListener(onClickListener);
		return convertView;
	}
	 
	
	  View.OnClickListener onClickListener=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			TextView textView = (TextView) v;
			// The tag holds an Integer; joining it with "" and parsing turns it back into an int.
			int position = Integer.parseInt( textView.getTag() + "");
			textView.setBackgroundResource(R.drawable.machine_main_item_bg);
			textView.setText(getList().get(position).leaseName);
			setItemClickState(position);
			onItemClickLinter.onItemClickLinter(getList().get(position));
		}
	};
	
 

	public void setItemClickState(int position) {
		mClickItemPosition = position;
		currentCategoryIdStr = getList().get(position).leaseType;
		// The redraw lets the previously selected cell fall back to its image.
		notifyDataSetChanged();
	}


	static class ViewHolder {
		public TextView textView;
	}

	public interface OnItemClickLinter {
		public void onItemClickLinter(ManchineBean item);
	}

}
