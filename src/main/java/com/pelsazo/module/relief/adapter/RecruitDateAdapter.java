/*
 * Fills a list of driver entries from DriverListsBean.lists items. Each row shows the avatar,
 * name, distance, which bosses the driver accepts, up to two operation tags, deposit status, years
 * of work and a five-slot star rating. setDataRefresh replaces the list, setDataMore appends to
 * it, and clear empties it in place, each followed by a redraw. getView reuses inflated rows
 * through a ViewHolder kept in the view tag, so every field is set again on each bind. Tapping the
 * order icon passes the entry's user_id to the OnClickListener given at construction, and tapping
 * elsewhere on the row opens DriverInfoActivity for that user.
 */
package com.pelsazo.module.relief.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.PelsaZoApplication;
import com.pelsazo.R;
import com.pelsazo.module.relief.bean.DriverListsBean;
import com.pelsazo.module.relief.ui.DriverInfoActivity;
import com.pelsazo.module.relief.view.CircleRoundView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class RecruitDateAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mLayoutInflater;
	private List<DriverListsBean.lists> lists;
	private Activity activity;

	public RecruitDateAdapter(Context mContext, Activity act,
			OnClickListener mOnClickListener) {
		this.mContext = mContext;
		this.activity = act;
		this.mOnClickListener = mOnClickListener;
		mLayoutInflater = LayoutInflater.from(this.mContext);
	}

	/**
	 * Receives order-icon taps from every row; set once in the constructor and shared by all bound
	 * rows.
	 */
	private OnClickListener mOnClickListener;

	public interface OnClickListener {
		void onOrderClick(String userId);
	}

	/**
	 * Appends to the list already held, so setDataRefresh must have supplied one first; because
	 * that list is the caller's own object, the caller's list grows too.
	 */
	public void setDataMore(List<DriverListsBean.lists> list) {
		lists.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * Keeps the caller's list reference rather than a copy, so later setDataMore or clear calls
	 * change that same list.
	 */
	public void setDataRefresh(List<DriverListsBean.lists> list) {
		lists = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null or empty list both report zero rows.
		return lists != null && lists.size() > 0 ? lists.size() : 0;
	}

	/**
	 * Empties the held list in place, which also empties the list the caller passed to
	 * setDataRefresh.
	 */
	public void clear() {
		if (lists != null) {
			lists.clear();
		}
		notifyDataSetChanged();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int postion, View view, ViewGroup parent) {
		ViewHolder holder = null;
		// The entry is read before the row is created or recycled, so all binding below uses this
		// position's data.
		final DriverListsBean.lists data = lists.get(postion);
		if (view == null) {
			holder = new ViewHolder();
			view = mLayoutInflater.inflate(R.layout.item_relief_recruit, null);
			holder.ll_status = (LinearLayout) view.findViewById(R.id.ll_status);
			holder.tv_status = (TextView) view.findViewById(R.id.tv_status);
			holder.ll_status1 = (LinearLayout) view
					.findViewById(R.id.ll_status1);
			holder.tv_status1 = (TextView) view.findViewById(R.id.tv_status1);
			holder.ll_status2 = (LinearLayout) view
					.findViewById(R.id.ll_status2);
			holder.tv_status2 = (TextView) view.findViewById(R.id.tv_status2);
			holder.tv_recruit_name = (TextView) view
					.findViewById(R.id.tv_recruit_name);
			holder.ll_username_assess = (LinearLayout) view
					.findViewById(R.id.ll_username_assess);
			holder.tv_recruit_for_boss = (TextView) view
					.findViewById(R.id.tv_recruit_for_boss);
			holder.tv_find_job_work_time = (TextView) view
					.findViewById(R.id.tv_find_job_work_time);
			holder.tv_find_job_distance = (TextView) view
					.findViewById(R.id.tv_find_job_distance);
			holder.iv_recruit_head = (CircleRoundView) view
					.findViewById(R.id.iv_recruit_head);
			holder.iv_find_job_order = (ImageView) view
					.findViewById(R.id.iv_find_job_order);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		ImageLoader.getInstance().displayImage(data.images,
				holder.iv_recruit_head, PelsaZoApplication.options);
		holder.tv_recruit_name.setText(data.username);
		holder.tv_find_job_distance.setText("距离您" + data.km + "km");
		// Only the value "1" selects the deposit-paying bosses label; any other value shows the
		// all-bosses label.
		if (data.boss_require.equals("1")){
			holder.tv_recruit_for_boss.setText("交保证金老板");
		} else {
			holder.tv_recruit_for_boss.setText("所有老板");
		}
		// operation_id holds comma-separated tags, e.g. "a" shows one tag and hides the second
		// box, while "a,b,c" shows "a" and "b" and drops "c".
		String[] str = data.operation_id.split(",");
		if (str.length == 1) {
			holder.tv_status.setText(str[0]);
			holder.ll_status1.setVisibility(View.GONE);
		} else if(str.length > 1){
			holder.tv_status.setText(str[0]);
			holder.tv_status1.setText(str[1]);
			holder.ll_status1.setVisibility(View.VISIBLE);
		}
		// Only "0" means no deposit; both branches set background, text and colour, so a recycled
		// row never keeps the previous row's style.
		if (data.pay.equals("0")) {
			holder.ll_status2.setBackgroundDrawable(mContext.getResources()
					.getDrawable(R.drawable.recruit_text_gray_bg));
			holder.tv_status2.setText("未交保证金");
			holder.tv_status2.setTextColor(mContext.getResources().getColor(
					R.color.gray));
		} else {
			holder.ll_status2.setBackgroundDrawable(mContext.getResources()
					.getDrawable(R.drawable.recruit_text_bule_bg));
			holder.tv_status2.setText("已交保证金");
			holder.tv_status2.setTextColor(mContext.getResources().getColor(
					R.color.blue));
		}
		holder.tv_find_job_work_time.setText(data.work_limit + "年");
		// Rebuilds the rating stars for this entry, since the recycled container may still hold
		// another row's stars.
		setStar(data.bit, holder.ll_username_assess);
		// The listener is replaced on every bind so it captures this position's data rather than
		// the row's earlier occupant.
		holder.iv_find_job_order.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mOnClickListener.onOrderClick(data.user_id);
			}
		});
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				DriverInfoActivity.Jump(mContext, data.user_id);
			}
		});
		return view;
	}

	/**
	 * Caches the child views found at inflation so recycled rows skip the findViewById lookups.
	 */
	public static class ViewHolder {
		private TextView tv_recruit_name, tv_recruit_for_boss,
				tv_find_job_distance, tv_find_job_work_time, tv_status,
				tv_status1, tv_status2;
		private ImageView iv_find_job_order;
		private CircleRoundView iv_recruit_head;
		private LinearLayout ll_username_assess, ll_status, ll_status1,
				ll_status2;
	}

	/**
	 * Clears the container and adds five ImageViews, giving the first k a filled star, e.g. k = 3
	 * fills slots 0 to 2 and leaves 3 and 4 without an image; k of 0 or less fills none and 5 or
	 * more fills all.
	 */
	private void setStar(int k, ViewGroup layout) {
		ImageView star[] = new ImageView[5];
		layout.removeAllViews();
		for (int i = 0; i < star.length; i++) {
			ImageView iv = new ImageView(mContext);
			AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			iv.setLayoutParams(lp);
			iv.setPadding(5, 0, 0, 0);
			star[i] = iv;
			// The filled star is set twice, first as a resource and then as a bitmap decoded from
			// the same resource; the bitmap is what remains shown.
			if (i < k) {
				star[i].setImageResource(R.drawable.icon_star_yes);
				Bitmap bitmap = BitmapFactory.decodeResource(mContext
						.getResources(), R.drawable.icon_star_yes);
				star[i].setImageBitmap(bitmap);
			}
			layout.addView(star[i]);
		}
	}
}
