/*
 * Renders MessageBean entries as chat rows from one layout that holds both a shop pane and a user
 * pane; each row shows exactly one of them, based on fromType. The shop and user avatars come from
 * setImage and are the same for every row. Text messages show their content. A non-text user
 * message shows a local image file, and tapping it opens PhotoVewActivity with that single image.
 */
package com.pelsazo.module.mall.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.R;
import com.pelsazo.module.maintain.activity.PhotoVewActivity;
import com.pelsazo.module.mall.bean.MessageBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends BaseAdapter {

	private List<MessageBean> lists;
	private Context mContext;
	private Activity activity;
	private LayoutInflater mLayoutInflater;
	/**
	 * shop_image and avatar apply to every row. setImage does not refresh the list, so rows
	 * already drawn keep their old pictures until they are rebound.
	 */
	private String shop_image, avatar, title;

	public MessageAdapter(Context mContext, Activity activity) {
		this.mContext = mContext;
		this.activity = activity;
		this.mLayoutInflater = LayoutInflater.from(mContext);
	}

	public void setImage(String shop_image, String avatar) {
		this.avatar = avatar;
		this.shop_image = shop_image;
	}

	public void setData(List<MessageBean> list) {
		lists = list;
		notifyDataSetChanged();
	}

	public void addData() {

	}

	@Override
	public int getCount() {
		// A null or empty list counts as zero rows, so getView only runs once setData has supplied
		// messages.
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
		ViewHolder viewHolder = null;
		// The bean is read before the view is prepared. Both fromType and types must be non-null,
		// because equals is called on them below.
		final MessageBean entity = lists.get(postion);
		final String type = entity.types;
		String fromType = entity.fromType;
		Log.i("lele", "fromType == " + fromType);
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mLayoutInflater.inflate(
					R.layout.chatting_item_msg_text_right, null);
			viewHolder.tv_shop_chatcontent = (TextView) convertView
					.findViewById(R.id.tv_shop_chatcontent);
			viewHolder.tv_user_chatcontent = (TextView) convertView
					.findViewById(R.id.tv_user_chatcontent);
			viewHolder.iv_shop_image = (ImageView) convertView
					.findViewById(R.id.iv_shop_image);
			viewHolder.iv_user_image = (ImageView) convertView
					.findViewById(R.id.iv_user_image);
			viewHolder.iv_mall_leave = (ImageView) convertView
					.findViewById(R.id.iv_mall_leave);
			viewHolder.ll_user_view = (LinearLayout) convertView
					.findViewById(R.id.ll_user_view);
			viewHolder.ll_shop_view = (LinearLayout) convertView
					.findViewById(R.id.ll_shop_view);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// fromType "1" is a message from the shop, otherwise from the user
		if (fromType.equals("1")) {
			// Both panes are set on every bind because a recycled row may last have shown the
			// other side.
			viewHolder.ll_shop_view.setVisibility(View.VISIBLE);
			viewHolder.ll_user_view.setVisibility(View.GONE);
			// When shop_image is empty, no load is started, so a recycled row keeps whatever
			// picture it showed before.
			if (!TextUtils.isEmpty(shop_image)) {
				ImageLoader.getInstance().displayImage(shop_image,
						viewHolder.iv_shop_image);
			}
			// For shop messages, type "1" shows the text. The shop pane has no picture view, so
			// other types hide the text view rather than keep the previous text.
			if (type.equals("1")) {
				viewHolder.tv_shop_chatcontent.setText(entity.content);
				viewHolder.tv_shop_chatcontent.setVisibility(View.VISIBLE);
			} else {
				viewHolder.tv_shop_chatcontent.setVisibility(View.GONE);
			}
		} else {
			viewHolder.ll_shop_view.setVisibility(View.GONE);
			viewHolder.ll_user_view.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(avatar)) {
				ImageLoader.getInstance().displayImage(avatar,
						viewHolder.iv_user_image);
			}
			if (!TextUtils.isEmpty(entity.image)) {

			}
			if (type.equals("1")) {
				viewHolder.tv_user_chatcontent.setText(entity.content);
				viewHolder.tv_user_chatcontent.setVisibility(View.VISIBLE);
				// A text message hides the image view, which a recycled row may have left visible.
				viewHolder.iv_mall_leave.setVisibility(View.GONE);
			} else {
				viewHolder.tv_user_chatcontent.setVisibility(View.GONE);
				viewHolder.iv_mall_leave.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage("file://" + entity.image,
						viewHolder.iv_mall_leave);
				viewHolder.iv_mall_leave.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						ArrayList<String> images = new ArrayList<String>();
						images.add(entity.image);
						PhotoVewActivity.buildIntent(activity, 0, images, 1);
					}
				});
			}
		}
		return convertView;
	}

	public static class ViewHolder {
		public TextView tv_shop_chatcontent, tv_user_chatcontent;
		public ImageView iv_shop_image, iv_user_image, iv_mall_leave;
		public LinearLayout ll_shop_view, ll_user_view;
	}

}
