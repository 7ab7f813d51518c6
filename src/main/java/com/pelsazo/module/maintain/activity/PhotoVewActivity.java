package com.pelsazo.module.maintain.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelsazo.PelsaZoApplication;
import com.pelsazo.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明:全屏看图，左右滑动切换
 */
public class PhotoVewActivity extends Activity {
	private ViewPager view_pager;
	private ArrayList<String> urls;
	/** 0 网络图片地址，1 本地图片路径 */
	private int mode;

	/** 打开看图页，从第 position 张开始 */
	public static void buildIntent(Activity activity, int position, List<String> urls, int mode) {
		Intent intent = new Intent(activity, PhotoVewActivity.class);
		intent.putExtra("position", position);
		// The list is copied into an ArrayList because putStringArrayListExtra requires one, so
		// callers may pass any List.
		intent.putStringArrayListExtra("urls", new ArrayList<String>(urls));
		intent.putExtra("mode", mode);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_view);
		urls = getIntent().getStringArrayListExtra("urls");
		// If the extra is missing, mode defaults to 0, so entries are loaded unchanged as network
		// addresses.
		mode = getIntent().getIntExtra("mode", 0);
		view_pager = (ViewPager) findViewById(R.id.view_pager);
		view_pager.setAdapter(new PagerAdapter() {

			@Override
			public int getCount() {
				return urls.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// Each page's key object is the ImageView itself, as returned by instantiateItem.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView imageView = new ImageView(PhotoVewActivity.this);
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				String url = urls.get(position);
				ImageLoader.getInstance().displayImage(mode == 1 ? "file://" + url : url,
						imageView, PelsaZoApplication.options);
				container.addView(imageView);
				return imageView;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				// A dropped page's view is discarded, and a new ImageView is built if the user
				// swipes back to it.
				container.removeView((View) object);
			}
		});
		// This is set after the adapter so the pager has pages to move to. ViewPager clamps a
		// position beyond the list to its last page.
		view_pager.setCurrentItem(getIntent().getIntExtra("position", 0));
	}
}
