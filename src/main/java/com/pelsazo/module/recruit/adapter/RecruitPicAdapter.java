/*
 * Feeds a grid of image URLs, one per cell. Each new cell inflates item_grideview once and keeps
 * its ImageView in the view tag. Every bind asks the shared ImageLoader to load the URL at that
 * position, using the application's display options.
 */
package com.pelsazo.module.recruit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelsazo.PelsaZoApplication;
import com.pelsazo.R;
import com.pelsazo.module.machine.adapter.AdapterBase;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 说明:详情页图片格，每格一张网络图片
 */
public class RecruitPicAdapter extends AdapterBase<String> {
	private LayoutInflater mLayoutInflater;

	public RecruitPicAdapter(Context context) {
		mLayoutInflater = LayoutInflater.from(context);
	}

	@Override
	public View getExView(int position, View convertView, ViewGroup parent) {
		ImageView image;
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.item_grideview, null);
			image = (ImageView) convertView.findViewById(R.id.image);
			// The ImageView itself serves as the tag, so a recycled cell needs no lookup and is
			// simply given the new URL.
			convertView.setTag(image);
		} else {
			image = (ImageView) convertView.getTag();
		}
		ImageLoader.getInstance().displayImage(getList().get(position), image,
				PelsaZoApplication.options);
		return convertView;
	}
}
