/*
 * Binds job-seeker entries to rows of the shared machine-list item layout. getExView reuses each
 * row's ViewHolder through the view tag and writes the entry's fields into the reused TextViews.
 * It also sets a click listener that passes the row and its entry to the OnReItemClickLinter given
 * at construction. The category image is fixed for the whole adapter by leaseType and is not taken
 * from each entry's info_type.
 */
package com.pelsazo.module.recruit.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.R;
import com.pelsazo.module.machine.adapter.AdapterBase;
import com.pelsazo.module.machine.utils.StaticClass;
import com.pelsazo.module.recruit.bean.MyQiuWorkListBean;

/**
 * 说明:求职信息列表，每行显示分类图片、"姓名 | 性别 | 年龄"、工作经验、期望月薪、全职/兼职和发布时间
 */
public class QiuRecruitrenListAdapter extends AdapterBase<MyQiuWorkListBean.Data> {

	private LayoutInflater mLayoutInflater;
	/**
	 * Receives every row click. onClick calls it without a null check, so it must not be null.
	 */
	private OnReItemClickLinter onReItemClickLinter;
	/** 分类序号(从 0 开始)，对应分类图片 */
	private int leaseType;

	/**
	 * leaseType must be a valid index into StaticClass.array_machine_image; otherwise binding any
	 * row throws.
	 */
	public QiuRecruitrenListAdapter(Context mContext, int leaseType, OnReItemClickLinter onReItemClickLinter) {
		this.mLayoutInflater = LayoutInflater.from(mContext);
		this.leaseType = leaseType;
		this.onReItemClickLinter = onReItemClickLinter;
	}

	@Override
	public View getExView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mLayoutInflater.inflate(R.layout.machine_list_listview_item, null);
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.macheine_list_item_image);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.macheine_list_item_name);
			viewHolder.salaryText = (TextView) convertView.findViewById(R.id.macheine_list_item_price);
			viewHolder.workText = (TextView) convertView.findViewById(R.id.macheine_list_item_owner);
			viewHolder.timeText = (TextView) convertView.findViewById(R.id.macheine_item_time);
			viewHolder.macheine_list_item_type = (TextView) convertView.findViewById(R.id.macheine_list_item_type);
			viewHolder.ll_macheine_list_item_type = (LinearLayout) convertView.findViewById(R.id.ll_macheine_list_item_type);
			// The holder is stored on the row, so a recycled row skips the findViewById lookups.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// bean is final so that the click listener below captures this row's entry.
		final MyQiuWorkListBean.Data bean = getList().get(position);
		// Every row shows the same image, chosen by leaseType. The name line below reads like
		// "uname | 男 | 30岁" for sex "1" and age "30".
		viewHolder.imageView.setImageResource(StaticClass.array_machine_image[leaseType]);
		// sex "1" 男, 其他 女
		viewHolder.nameText.setText(bean.uname + " | " + ("1".equals(bean.sex) ? "男" : "女") + " | " + bean.age + "岁");
		// For example, years "3" shows as "3年工作经验". The salary text is shown as received.
		viewHolder.workText.setText(bean.years + "年工作经验");
		viewHolder.salaryText.setText(bean.salary);
		viewHolder.timeText.setText(bean.up_time);
		// The badge is set visible on every bind. RecruitrenListAdapter uses the same layout and
		// sets this badge to GONE.
		viewHolder.ll_macheine_list_item_type.setVisibility(View.VISIBLE);
		// full_time "1" 兼职(蓝), 其他 全职(橙)
		if ("1".equals(bean.full_time)) {
			viewHolder.ll_macheine_list_item_type.setBackgroundColor(Color.parseColor("#00aeef"));
			viewHolder.macheine_list_item_type.setText("兼职");
		} else {
			viewHolder.ll_macheine_list_item_type.setBackgroundColor(Color.parseColor("#f69c10"));
			viewHolder.macheine_list_item_type.setText("全职");
		}
		// A new listener is set on each bind, so a recycled row never reports the entry it showed
		// before.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onReItemClickLinter.onItemClickLinter(v, bean);
			}
		});
		return convertView;
	}

	/**
	 * Holds one row's child views. The slots follow the shared layout's ids, so salaryText sits in
	 * the price slot and workText in the owner slot.
	 */
	public static class ViewHolder {
		public ImageView imageView;
		public TextView nameText;
		public TextView workText;
		public TextView salaryText;
		public TextView timeText;
		public TextView macheine_list_item_type;
		public LinearLayout ll_macheine_list_item_type;
	}

	/**
	 * Callback for row clicks. It receives the clicked row view and that row's entry.
	 */
	public interface OnReItemClickLinter {
		public void onItemClickLinter(View view, MyQiuWorkListBean.Data data);
	}
}
