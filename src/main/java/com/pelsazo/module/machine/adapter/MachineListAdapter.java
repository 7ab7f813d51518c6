/*
 * Binds rental machine entries to list rows. getExView inflates a row once, keeps its child views
 * in a ViewHolder stored as the row's tag, and then fills them from the Data item at the given
 * position: the photo through the shared ImageLoader with the application's machine display
 * options, the text fields, and a status badge. Row taps are passed, along with the item, to the
 * OnItemClickLinter given to the constructor. setMachineServer separately fills any LinearLayout
 * with up to three tag labels.
 */
package com.pelsazo.module.machine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.PelsaZoApplication;
import com.pelsazo.R;
import com.pelsazo.module.machine.bean.ManchineRentListBean;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MachineListAdapter extends AdapterBase<ManchineRentListBean.Data> {

	private Context mContext;
	private LayoutInflater mLayoutInflater;
	/**
	 * Receives row taps along with the item that row held when it was last bound.
	 */
	private OnItemClickLinter onItemClickLinter;
    private int num;

	public MachineListAdapter(Context mContext,
			OnItemClickLinter onItemClickLinter,int num) {
		this.mContext = mContext;
		this.mLayoutInflater = LayoutInflater.from(this.mContext);
		this.onItemClickLinter = onItemClickLinter;
		this.num = num;
	}

	@Override
	public View getExView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Inflation and view lookup happen only for a new row; a recycled convertView already
		// carries its ViewHolder in its tag, which avoids repeated findViewById calls while
		// scrolling.
		if (convertView == null){
			viewHolder = new ViewHolder();
			convertView = mLayoutInflater.inflate(R.layout.machine_list_listview_item, null);
			viewHolder.imageView = (ImageView) convertView
					.findViewById(R.id.macheine_list_item_image);
			viewHolder.titileText = (TextView) convertView.findViewById(R.id.macheine_list_item_name);
			viewHolder.priceText = (TextView) convertView.findViewById(R.id.macheine_list_item_price);
			viewHolder.addressText = (TextView) convertView.findViewById(R.id.macheine_list_item_owner);
			viewHolder.timeText = (TextView) convertView.findViewById(R.id.macheine_item_time);
			viewHolder.macheine_list_item_type = (TextView) convertView.findViewById(R.id.macheine_list_item_type);
			viewHolder.linearLayout = (LinearLayout) convertView.findViewById(R.id.macheine_linear_layout_text);
			viewHolder.ll_macheine_list_item_type = (LinearLayout) convertView.findViewById(R.id.ll_macheine_list_item_type);
			convertView.setTag(viewHolder);
		}  else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The item is final so the click listener below captures this row's item; because a new
		// listener is set on every bind, a recycled row always reports the item it currently
		// shows.
		final ManchineRentListBean.Data bean = getList().get(position);
		ImageLoader.getInstance().displayImage(bean.first_photo,
				 viewHolder.imageView,
				PelsaZoApplication.options_machine);
		viewHolder.timeText.setText(bean.up_time);
		viewHolder.addressText.setText(bean.citys);
		viewHolder.priceText.setText(bean.prices);
		viewHolder.titileText.setText(bean.title);
		// The badge is made visible on every bind so a recycled row cannot carry over a hidden
		// state.
		viewHolder.ll_macheine_list_item_type.setVisibility(View.VISIBLE);
		// A leave_status of "0" gives the first badge colour and the label 待租; any other value,
		// including an empty string, gives the second colour and 忙碌. leave_status must not be
		// null, since equals is called on it.
		if(bean.leave_status.equals("0")){
			viewHolder.ll_macheine_list_item_type.setBackgroundColor(Color.parseColor("#f69c10"));
			viewHolder.macheine_list_item_type.setText("待租");	
		}
		else{
			viewHolder.ll_macheine_list_item_type.setBackgroundColor(Color.parseColor("#00aeef"));
			viewHolder.macheine_list_item_type.setText("忙碌");	
		}
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onItemClickLinter.onItemClickLinter(v,bean);
			}
		});
		return convertView;
	}

	/**
	 * Clears the layout, then adds one styled TextView for each string at index 0 to 2 only: five
	 * strings give three labels and the rest are ignored, and an empty array leaves the layout
	 * empty.
	 */
	public void setMachineServer(LinearLayout layout,String[] str) {
		layout.removeAllViews();
		for (int i = 0; i < str.length; i++) {
			if (i < 3) {
				TextView textView = new TextView(mContext);
				LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// Only labels after the first get a 5 px left margin, so the row starts flush.
				// Margins and padding are raw pixels, while text size 12 is in scaled pixels.
				if (i != 0)
					mParams.setMargins(5, 0, 0, 0);
				textView.setPadding(10, 0, 10, 0);
				textView.setTextSize(12);
				textView.setTextColor(mContext.getResources().getColor(
						R.color.title_bg_color));
				textView.setText(str[i]);
				textView.setBackgroundResource(R.drawable.machine_list_item_text_bg);
				layout.addView(textView, mParams);
			}
		}
	}
	 
	/**
	 * Created once per inflated row and kept in that row's tag.
	 */
	public static class ViewHolder {
		public TextView priceText;
		public TextView timeText;
		public TextView addressText;
		public TextView titileText;
		public TextView macheine_list_item_type;
		public ImageView imageView;
		public LinearLayout linearLayout;
		public LinearLayout ll_macheine_list_item_type;
	}

	/**
	 * Implemented by the caller to handle a tapped row; receives the tapped view and its bound
	 * item.
	 */
	public interface OnItemClickLinter {
		public void onItemClickLinter(View view,ManchineRentListBean.Data item);
	}
	
}
