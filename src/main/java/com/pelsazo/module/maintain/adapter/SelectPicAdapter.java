/*
 * Grid adapter for a custom photo album. Cell 0 is a camera tile, and cells 1 to n show the album
 * paths in mDatas with a selection mark. Taps change mSelectedImage, the caller's own list. In
 * single mode a tap replaces the selection with the tapped path and notifies
 * selectSinglePicClickListener. In multi mode a tap toggles the path, limited by MAX_COUNT
 * together with the caller's existing images. After each change the list goes to
 * uploadClickListener and the grid redraws.
 */
package com.pelsazo.module.maintain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.pelsazo.PelsaZoApplication;
import com.pelsazo.R;
import com.pelsazo.StaticInfo;
import com.pelsazo.utils.NotifyUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 说明:自定义相册的图片格，第 0 格拍照，其余为相册图片，可单选或多选
 */
public class SelectPicAdapter extends BaseAdapter {
	/** 最多选择的图片张数，含调用方已有的 */
	private static final int MAX_COUNT = 5;
	private Context mContext;
	private LayoutInflater mLayoutInflater;
	/** 已选图片路径 */
	private ArrayList<String> mSelectedImage;
	/** 相册所有图片路径 */
	private List<String> mDatas;
	/** 调用方图片列表的长度，含第 0 位的添加格 */
	private int count;
	private boolean isSingle;
	private SelectSinglePicClickListener selectSinglePicClickListener;
	private UploadClickListener uploadClickListener;
	private OnClickListener openCameraOnClickListener;

	/**
	 * selectedImage and datas are kept by reference, so taps and setClearList change the caller's
	 * own lists.
	 */
	public SelectPicAdapter(Context context, ArrayList<String> selectedImage,
			List<String> datas, int count, boolean isSingle) {
		this.mContext = context;
		this.mSelectedImage = selectedImage;
		this.mDatas = datas;
		this.count = count;
		this.isSingle = isSingle;
		mLayoutInflater = LayoutInflater.from(mContext);
	}

	/** 单选时点中一张图片 */
	public interface SelectSinglePicClickListener {
		void singlePicClick(String headPath);
	}

	/** 已选图片变化 */
	public interface UploadClickListener {
		void getPathsClick(ArrayList<String> paths);
	}

	public void setSelectSinglePicClickListener(SelectSinglePicClickListener listener) {
		this.selectSinglePicClickListener = listener;
	}

	public void setUploadClickListener(UploadClickListener listener) {
		this.uploadClickListener = listener;
	}

	public void setOpenCameraOnClickListener(OnClickListener listener) {
		this.openCameraOnClickListener = listener;
	}

	/** 退出时清掉相册图片列表 */
	public void setClearList() {
		// Because mDatas is the caller's list, this also empties it there. Afterwards getCount
		// returns 1 and only the camera tile remains.
		mDatas.clear();
	}

	@Override
	public int getCount() {
		// One extra cell for the camera tile. For example, 10 album photos make 11 cells.
		return mDatas.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// The camera tile has no item, and every other position is shifted down by one into
		// mDatas.
		return position == 0 ? null : mDatas.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	static class ViewHolder {
		ImageView id_item_image;
		ImageView id_item_select;
		View id_item_camera;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mLayoutInflater.inflate(R.layout.item_select_pictemp, null);
			holder.id_item_image = (ImageView) convertView.findViewById(R.id.id_item_image);
			holder.id_item_select = (ImageView) convertView.findViewById(R.id.id_item_select);
			holder.id_item_camera = convertView.findViewById(R.id.id_item_camera);
			// 一行三格，格子为正方形
			convertView.setLayoutParams(new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT, StaticInfo.widthPixels / 3));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (position == 0) {
			holder.id_item_camera.setVisibility(View.VISIBLE);
			holder.id_item_image.setVisibility(View.GONE);
			holder.id_item_select.setVisibility(View.GONE);
			// The camera tile returns early without binding an image or mark. If no camera
			// listener was set, tapping it does nothing.
			holder.id_item_camera.setOnClickListener(openCameraOnClickListener);
			return convertView;
		}
		final String path = mDatas.get(position - 1);
		holder.id_item_camera.setVisibility(View.GONE);
		holder.id_item_image.setVisibility(View.VISIBLE);
		holder.id_item_select.setVisibility(View.VISIBLE);
		holder.id_item_image.setContentDescription(new File(path).getName());
		ImageLoader.getInstance().displayImage("file://" + path, holder.id_item_image,
				PelsaZoApplication.options);
		// The mark is recomputed on every bind because cell views are reused for other paths.
		holder.id_item_select.setImageResource(mSelectedImage.contains(path)
				? R.drawable.pictures_selected : R.drawable.picture_unselected);
		holder.id_item_image.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Single mode skips the limit check, so the selection always ends up holding just
				// the tapped path.
				if (isSingle) {
					mSelectedImage.clear();
					mSelectedImage.add(path);
					if (selectSinglePicClickListener != null) {
						selectSinglePicClickListener.singlePicClick(path);
					}
				} else if (mSelectedImage.contains(path)) {
					mSelectedImage.remove(path);
				} else if (mSelectedImage.size() + count - 1 >= MAX_COUNT) {
					NotifyUtil.getInstance(mContext).showToast("最多选择五张图片");
					return;
				} else {
					mSelectedImage.add(path);
				}
				if (uploadClickListener != null) {
					uploadClickListener.getPathsClick(mSelectedImage);
				}
				// The redraw makes every visible cell's mark match the changed list.
				notifyDataSetChanged();
			}
		});
		return convertView;
	}
}
