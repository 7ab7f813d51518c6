/*
 * Opens a dialog with three linked wheels for province, city and district as soon as the object is
 * constructed. It reads the lists from AreasManagerData and writes the current selection and zip
 * code back into it. Turning a wheel cascades the change downward: a province change rebuilds the
 * city wheel, and that rebuilds the district wheel. The "选择" button passes the three current names
 * to OnItemClickLinter, while "取消" only dismisses the dialog.
 */
package com.pelsazo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class AreasChooseDialogUtil implements OnWheelChangedListener {
	private DatePicker datePicker;
	private OnItemClickLinter OnItemClickLinter;
	private AlertDialog ad;
	private String dateTime;
	private String initDateTime;
	private Activity activity;
	private AreasManagerData mAreasManagerData;

	private WheelView mViewProvince;
	private WheelView mViewCity;
	private WheelView mViewDistrict;

	/**
	 * The dialog is built and shown inside the constructor, so the area data must already be
	 * loaded.
	 */
	public AreasChooseDialogUtil(Activity activity,
			OnItemClickLinter OnItemClickLinter,
			AreasManagerData mAreasManagerData) {
		this.activity = activity;
		this.OnItemClickLinter = OnItemClickLinter;
		this.mAreasManagerData = mAreasManagerData;
		areasChooseDialog();
	}

	public interface OnItemClickLinter {
		public void onItemClickLinter(String province, String city,
				String district);
	}

	private AlertDialog areasChooseDialog() {

		LinearLayout dateTimeLayout = (LinearLayout) activity.getLayoutInflater().inflate(
				R.layout.common_areas_choose, null);
		initView(dateTimeLayout);
		setUpData();

		ad = new AlertDialog.Builder(activity).setTitle(initDateTime)
				.setView(dateTimeLayout)
				.setPositiveButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				}).setNegativeButton("选择", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						showSelectedResult();
					}
				}).show();
		return ad;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// Routes each wheel's change to the level below it, so lower wheels always match the one
		// above.
		if (wheel == mViewProvince) {
			updateCities();
		} else if (wheel == mViewCity) {
			updateAreas();
		} else if (wheel == mViewDistrict) {
			// Indexes the current city's district array with newValue and then looks up that
			// district's zip code.
			mAreasManagerData.mCurrentDistrictName = mAreasManagerData.mDistrictDatasMap
					.get(mAreasManagerData.mCurrentCityName)[newValue];
			mAreasManagerData.mCurrentZipCode = mAreasManagerData.mZipcodeDatasMap
					.get(mAreasManagerData.mCurrentDistrictName);
		}
	}

	private void initView(View view) {
		mViewProvince = (WheelView) view.findViewById(R.id.id_province);
		mViewCity = (WheelView) view.findViewById(R.id.id_city);
		mViewDistrict = (WheelView) view.findViewById(R.id.id_district);

		mViewProvince.addChangingListener(this);
		mViewCity.addChangingListener(this);
		mViewDistrict.addChangingListener(this);
	}

	private void showSelectedResult() {
		OnItemClickLinter.onItemClickLinter(
				AreasManagerData.mCurrentProviceName,
				mAreasManagerData.mCurrentCityName,
				mAreasManagerData.mCurrentDistrictName);
	}

	private void setUpData() {
		// The province adapter is set only here; the city and district adapters are rebuilt on
		// every change above them.
		mViewProvince.setViewAdapter(new ArrayWheelAdapter<String>(activity,
				mAreasManagerData.mProvinceDatas));
		// 设置可见条目数量
		mViewProvince.setVisibleItems(7);
		mViewCity.setVisibleItems(7);
		mViewDistrict.setVisibleItems(7);
		updateCities();
		updateAreas();
	}

	/**
	 * 根据当前的市，更新区WheelView的信息
	 */
	private void updateAreas() {
		int pCurrent = mViewCity.getCurrentItem();
		// Looks up the city list by the province name kept in the static field, not by a value
		// passed in.
		mAreasManagerData.mCurrentCityName = mAreasManagerData.mCitisDatasMap
				.get(AreasManagerData.mCurrentProviceName)[pCurrent];
		String[] areas = mAreasManagerData.mDistrictDatasMap
				.get(mAreasManagerData.mCurrentCityName);

		// When a city has no districts, a single empty entry keeps areas[0] valid and the wheel
		// non-empty; the zip code is then looked up for "".
		if (areas == null) {
			areas = new String[] { "" };
		}
		mViewDistrict.setViewAdapter(new ArrayWheelAdapter<String>(activity,
				areas));
		// Resetting to the first item keeps the stored district name in step with the wheel.
		mViewDistrict.setCurrentItem(0);
		mAreasManagerData.mCurrentDistrictName = areas[0];
		mAreasManagerData.mCurrentZipCode = mAreasManagerData.mZipcodeDatasMap
				.get(mAreasManagerData.mCurrentDistrictName);
	}

	/**
	 * 根据当前的省，更新市WheelView的信息
	 */
	private void updateCities() {
		int pCurrent = mViewProvince.getCurrentItem();
		// The province name lives in a static field, so every instance sees the last one chosen.
		AreasManagerData.mCurrentProviceName = mAreasManagerData.mProvinceDatas[pCurrent];
		String[] cities = mAreasManagerData.mCitisDatasMap
				.get(AreasManagerData.mCurrentProviceName);

		if (cities == null) {
			cities = new String[] { "" };
		}
		mViewCity.setViewAdapter(new ArrayWheelAdapter<String>(activity, cities));
		// Resetting to 0 before updateAreas reads getCurrentItem keeps the index inside the new,
		// possibly shorter, city array.
		mViewCity.setCurrentItem(0);

		updateAreas();
	}
}
