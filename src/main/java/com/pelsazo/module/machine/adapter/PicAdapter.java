/*
 * Backs a picture-picking grid. A PicBean with a file path shows that image with its delete icon
 * visible, and a bean without a path shows an add-picture placeholder with the delete icon hidden.
 * Tapping delete removes that bean from the adapter's list and refreshes the grid.
 */
package com.pelsazo.module.machine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelsazo.R;
import com.pelsazo.module.machine.bean.PicBean;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PicAdapter extends AdapterBase<PicBean> {
	private LayoutInflater layoutInflater;
	private Context context;

	public PicAdapter(Context context) {
		this.context = context;
		this.layoutInflater = LayoutInflater.from(this.context);
	}

	@Override
	public View getExView(int position, View convertView, ViewGroup arg2) {

		final ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = layoutInflater.inflate(
					R.layout.add_pic_gridview_item, null);
			viewHolder.pic_imageView = (ImageView) convertView
					.findViewById(R.id.pic);
			viewHolder.del_imageView = (ImageView) convertView
					.findViewById(R.id.del);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final PicBean bean = getList().get(position);
		// Both a null path and an empty path lead to the placeholder branch.
		if (bean.path != null && !TextUtils.isEmpty(bean.path)) {
			// The bean's bitmap appears at once, and ImageLoader then replaces it with the image
			// loaded from the file path.
			viewHolder.pic_imageView.setImageBitmap(bean.bitmap);
			ImageLoader.getInstance().displayImage("file://" + bean.path,
					viewHolder.pic_imageView);
			viewHolder.pic_imageView
					.setBackgroundResource(R.color.white);
			viewHolder.pic_imageView.setVisibility(View.VISIBLE);
			viewHolder.del_imageView.setVisibility(View.VISIBLE);
		} else {
			viewHolder.pic_imageView
					.setImageResource(R.drawable.mygome_appraise_pic_selector);
			viewHolder.pic_imageView
					.setBackgroundResource(R.color.white);
			viewHolder.pic_imageView.setVisibility(View.VISIBLE);
			// INVISIBLE rather than GONE keeps the delete icon's layout space.
			viewHolder.del_imageView.setVisibility(View.INVISIBLE);
		}
		viewHolder.del_imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The bean captured at bind time is removed, not a position, so the right item
				// goes even after earlier removals have shifted positions.
				getList().remove(bean);
				notifyDataSetChanged();
			}
		});
		return convertView;
	}

	class ViewHolder {
		ImageView pic_imageView;
		ImageView del_imageView;
	}
}
