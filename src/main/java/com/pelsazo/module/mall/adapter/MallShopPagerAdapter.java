/*
 * Pages through a list of image URLs. Each page is a code-built ImageView that is center-cropped,
 * loaded through ImageLoader and recycled by RecyclingPagerAdapter via a view holder. Tapping a
 * page opens PhotoVewActivity at that image's index with the full URL list. With infinite looping
 * on, getCount reports Integer.MAX_VALUE, and getPosition maps each pager position back into the
 * list with a modulo.
 */
package com.pelsazo.module.mall.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelsazo.PelsaZoApplication;
import com.pelsazo.module.maintain.activity.PhotoVewActivity;
import com.pelsazo.module.maintain.adapter.RecyclingPagerAdapter;
import com.pelsazo.utils.ListUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MallShopPagerAdapter extends RecyclingPagerAdapter {

	
	private Context context;
	private Activity activity;
	/**
	 * Counted once in the constructor, while getCount reads the list size on each call. The modulo
	 * in getPosition uses this stored count.
	 */
	private int size;
	private boolean isInfiniteLoop;
	private List<String> imageUrlList;
	
	public MallShopPagerAdapter(Context context, List<String> imageUrlList,Activity activity) {
		this.context = context;
		this.activity = activity;
		this.size = ListUtils.getSize(imageUrlList);
		isInfiniteLoop = false;
		this.imageUrlList=imageUrlList;
	}

	@Override
	public int getCount() {
		// Infinite loop
		return isInfiniteLoop ? Integer.MAX_VALUE : ListUtils.getSize(imageUrlList);
	}

	/**
	 * get really position
	 * 
	 * @param position
	 * @return
	 */
	private int getPosition(int position) {
		// For example, with three images, pager position 7 maps to 7 % 3 = 1. Looping needs a
		// non-empty list, because a size of 0 makes the modulo throw ArithmeticException.
		return isInfiniteLoop ? position % size : position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(final int position, View view, ViewGroup container) {
		ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			view = holder.imageView = new ImageView(context);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		ImageLoader.getInstance().displayImage(imageUrlList.get(getPosition(position)).toString(),holder.imageView,PelsaZoApplication.options);
		holder.imageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The viewer receives the real list index, not the raw pager position, so it opens
				// on the same image.
				PhotoVewActivity.buildIntent(activity, getPosition(position), imageUrlList, 0);
			}
		});
		return view;
	}

	private static class ViewHolder {
		ImageView imageView;
	}

	/**
	 * @return the isInfiniteLoop
	 */
	public boolean isInfiniteLoop() {
		return isInfiniteLoop;
	}

	/**
	 * @param isInfiniteLoop
	 *            the isInfiniteLoop to set
	 */
	public MallShopPagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
		this.isInfiniteLoop = isInfiniteLoop;
		return this;
	}

}
