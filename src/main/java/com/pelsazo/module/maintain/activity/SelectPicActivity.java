/*
 * Lets the user pick images from the device's media store in a grid, or take a new photo with the
 * camera, and hands the choice back to the calling activity. onCreate reads the COUNT and isSingle
 * extras and restores the camera file uri after the activity is recreated. initView inflates the
 * layout and calls getAllPicture, which loads image paths on a worker thread and then messages
 * mHandler. The handler builds the adapter on the main thread in dataView. Results go back with
 * code 10001 and a single "picUri" for a camera shot or single pick, or 10002 with the
 * "mSelectedImage" list.
 */
package com.pelsazo.module.maintain.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.GridView;

import com.pelsazo.R;
import com.pelsazo.StaticInfo;
import com.pelsazo.TitleActivity;
import com.pelsazo.module.maintain.adapter.SelectPicAdapter;
import com.pelsazo.module.maintain.adapter.SelectPicAdapter.SelectSinglePicClickListener;
import com.pelsazo.module.maintain.adapter.SelectPicAdapter.UploadClickListener;
import com.pelsazo.module.maintain.utils.BitmapUtils;
import com.pelsazo.module.maintain.utils.MediaStoreUtils;
import com.pelsazo.utils.NotifyUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 自定义相册
 * 
 */
@SuppressLint({ "SimpleDateFormat", "HandlerLeak" })
public class SelectPicActivity extends TitleActivity implements OnClickListener {
	private SelectPicAdapter selectPicAdapter;
	// Replaced by the worker thread in getAllPicture, then read by mHandler on the main thread
	// once the message arrives.
	public ArrayList<String> imageUrlList = new ArrayList<String>();
	private GridView mGridView;
	// 拍照输出文件的uri
	public Uri mCaptureImageUri;
	// Taken from the COUNT extra and passed to the adapter; it is 0 when the caller sends no
	// extra.
	private int count;
	// The adapter gets this list when it is built, and getPathsClick replaces the reference; the
	// confirm button sends whichever list was set last.
	private ArrayList<String> mSelectedImage = new ArrayList<String>();
	private boolean isSingle = false;// 是否单选

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the camera output uri, so a photo result that arrives after the activity was
		// recreated still knows which file was written.
		if (savedInstanceState != null) {
			String tempUri = savedInstanceState.getString("str_temp_uri");
			if (tempUri != null) {
				mCaptureImageUri = Uri.parse(tempUri);
			}
		}
		// The width is read once and cached in StaticInfo; later launches skip this while the
		// value is non-zero.
		if (StaticInfo.widthPixels == 0) {
			DisplayMetrics mDisplayMetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay()
					.getMetrics(mDisplayMetrics);
			StaticInfo.widthPixels = mDisplayMetrics.widthPixels;
		}

		Intent intent = getIntent();
		count = intent.getIntExtra("COUNT", 0);
		isSingle = intent.getBooleanExtra("isSingle", false);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (mCaptureImageUri != null) {
			outState.putString("str_temp_uri", mCaptureImageUri.toString());
		}
	}

	protected void findViewId() {
	}

	protected void initView() {
		addView(View.inflate(this, R.layout.at_select_pic, null));
		mGridView = (GridView) findViewById(R.id.id_gridView);
		setTitle("选择图片");
		tvRight.setVisibility(View.VISIBLE);
		tvRight.setText("确定");
		getAllPicture();
	}

	protected void initParams() {

	}

	protected void initData() {

	}

	protected void setListener() {
		iv_back.setOnClickListener(this);
		tvRight.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_right:
			// With nothing selected the user gets a toast and the picker stays open with no result
			// set.
			if (mSelectedImage.size() == 0) {
				NotifyUtil.getInstance(this).showToast("请选择图片");
				return;
			}
			Intent it = new Intent();
			it.putStringArrayListExtra("mSelectedImage", mSelectedImage);
			// Result code 10002 carries the list of selected paths. The camera path and a single
			// pick use 10001 with a single uri, so callers tell the two apart by result code.
			setResult(10002, it);
			finish();
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 10001:
			// 拍照
			if (resultCode == RESULT_OK) {
				Intent it = new Intent();
				it.putExtra("picUri", mCaptureImageUri);
				setResult(10001, it);
				finish();
			}
			break;
		}
	}

	private void getAllPicture() { // UI线程
		new Thread(new Runnable() {
			@Override
			public void run() { // 此处开启一个新线程，读取数据放在新线程中
				// MediaStoreUtils.loadAllImage runs off the UI thread; the grid is filled only
				// after the handler receives the message.
				imageUrlList = MediaStoreUtils
						.loadAllImage(getApplicationContext());
				Message msg = new Message();
				// handleMessage does not check what, so any message sent to mHandler rebuilds the
				// grid.
				msg.what = 288;
				mHandler.sendMessage(msg);
			}
		}).start(); // 开启线程
	}

	// Created without a Looper while the activity is being constructed, so it runs on the main
	// thread and dataView may touch views.
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			dataView(imageUrlList);
		}
	};

	// Each call builds a new adapter that shares the mSelectedImage list and the count and
	// isSingle flags read in onCreate.
	private void dataView(List<String> arraylist) {
		selectPicAdapter = new SelectPicAdapter(this, mSelectedImage,
				arraylist, count, isSingle);
		mGridView.setAdapter(selectPicAdapter);
		selectPicAdapter
				.setSelectSinglePicClickListener(new SelectSinglePicClickListener() {

					@Override
					public void singlePicClick(String headPath) {
						Intent intent = new Intent();
						intent.putExtra("picUri", Uri.parse(headPath));
						setResult(10001, intent);
						finish();
					}

				});
		selectPicAdapter.setUploadClickListener(new UploadClickListener() {

			@Override
			public void getPathsClick(ArrayList<String> paths) {
				mSelectedImage = paths;
			}
		});
		selectPicAdapter.setOpenCameraOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Because EXTRA_OUTPUT names this file, the camera writes the image there, and
				// onActivityResult returns mCaptureImageUri rather than data from the result
				// intent.
				File tempFile = BitmapUtils.createCameraPath("/yizugou/pic/",
						BitmapUtils.getPhotoFileName());

				// 指定照相后的路径
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// 文件uri
				mCaptureImageUri = Uri.fromFile(tempFile);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, mCaptureImageUri);
				startActivityForResult(intent, 10001);
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The adapter is null if the picture load never reached dataView, for example when the
		// activity closes first.
		if (selectPicAdapter != null) {
			selectPicAdapter.setClearList();
		}
	}
}
