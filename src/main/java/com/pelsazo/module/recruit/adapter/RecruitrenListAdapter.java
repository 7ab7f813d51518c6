/*
 * Binds recruitment posts to rows of the same machine-list item layout the job-seeker list uses.
 * getExView recycles rows through a ViewHolder tag and writes title, contact, phone and time into
 * slots named for other data. It hides the full-time/part-time badge and forwards each row click,
 * with its entry, to the listener given at construction.
 */
package com.pelsazo.module.recruit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.R;
import com.pelsazo.module.machine.adapter.AdapterBase;
import com.pelsazo.module.machine.utils.StaticClass;
import com.pelsazo.module.recruit.bean.MyRecruitListBean;

/**
 * 说明:招聘信息列表，每行显示分类图片、标题、联系人、电话和发布时间
 */
public class RecruitrenListAdapter extends AdapterBase<MyRecruitListBean.Data> {

	private LayoutInflater mLayoutInflater;
	private OnReItemClickLinter onReItemClickLinter;
	/** 分类序号(从 0 开始)，对应分类图片 */
	private int leaseType;

	/**
	 * The argument order differs from QiuRecruitrenListAdapter: here the listener comes before
	 * leaseType.
	 */
	public RecruitrenListAdapter(Context mContext, OnReItemClickLinter onReItemClickLinter, int leaseType) {
		this.mLayoutInflater = LayoutInflater.from(mContext);
		this.onReItemClickLinter = onReItemClickLinter;
		this.leaseType = leaseType;
	}

	@Override
	public View getExView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mLayoutInflater.inflate(R.layout.machine_list_listview_item, null);
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.macheine_list_item_image);
			viewHolder.titileText = (TextView) convertView.findViewById(R.id.macheine_list_item_name);
			// The phone number goes into the shared layout's price slot, and the contact name goes
			// into its owner slot.
			viewHolder.phoneText = (TextView) convertView.findViewById(R.id.macheine_list_item_price);
			viewHolder.peopleText = (TextView) convertView.findViewById(R.id.macheine_list_item_owner);
			viewHolder.timeText = (TextView) convertView.findViewById(R.id.macheine_item_time);
			viewHolder.ll_macheine_list_item_type = (LinearLayout) convertView.findViewById(R.id.ll_macheine_list_item_type);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final MyRecruitListBean.Data bean = getList().get(position);
		// leaseType must be a valid index into StaticClass.array_machine_image. Every row gets the
		// same image.
		viewHolder.imageView.setImageResource(StaticClass.array_machine_image[leaseType]);
		viewHolder.titileText.setText(bean.title);
		viewHolder.peopleText.setText(bean.uname);
		viewHolder.phoneText.setText(bean.phone);
		viewHolder.timeText.setText(bean.up_time);
		// The badge is hidden on every bind, since recruitment entries have no full_time field to
		// show.
		viewHolder.ll_macheine_list_item_type.setVisibility(View.GONE);
		// The listener is rebound each time, so a recycled row stays tied to its current entry.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onReItemClickLinter.onItemClickLinter(v, bean);
			}
		});
		return convertView;
	}

	public static class ViewHolder {
		public ImageView imageView;
		public TextView titileText;
		public TextView peopleText;
		public TextView phoneText;
		public TextView timeText;
		public LinearLayout ll_macheine_list_item_type;
	}

	/**
	 * Row click callback, carrying the clicked view and its recruitment entry.
	 */
	public interface OnReItemClickLinter {
		public void onItemClickLinter(View view, MyRecruitListBean.Data data);
	}
}
