/*
 * Static machine category data for lists, with the same input checks as MallTypeStaticClass.
 * getMachineData pairs each name with its image by index and uses the 0-based index as the type.
 * getReliefData returns only the first eight names, followed by a "更多" entry.
 */
package com.pelsazo.module.machine.utils;

import com.pelsazo.R;
import com.pelsazo.module.machine.bean.ManchineBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 保存静态数据
 */
public class StaticClass {

	public static String MACHINE_TYPE = "MACHINE_TYPE";// 租赁
	public static String SECONDARY_TYPE = "SECONDARY_TYPE";// 二手
	public static String RECRUIT_TYPE = "RECRUIT_TYPE";// 招聘
	/**
	 * Twenty names in the same order as array_machine_image; getMachineData reads both by the same
	 * index.
	 */
	public static String[] array_machine_string = { "挖掘机", "装载机", "自卸车",
			"牵引车\n和板车", "压路机", "推土机", "平地机", "起重机械", "打桩机", "环卫设备", "混凝土\n设备",
			"高空作业\n机械", "路面机械", "农业机械", "凿岩机械", "属具", "发电机组", "建筑机械", "叉车",
			"其他" };
	public static String[] array_machine_string_trim = { "挖掘机", "装载机", "自卸车",
			"牵引车和板车", "压路机", "推土机", "平地机", "起重机械", "打桩机", "环卫设备", "混凝土设备",
			"高空作业机械", "路面机械", "农业机械", "凿岩机械", "属具", "发电机组", "建筑机械", "叉车",
			"其他" };
	public static int[] array_machine_image = { R.drawable.machine_image_0,
			R.drawable.machine_image_1, R.drawable.machine_image_2,
			R.drawable.machine_image_3, R.drawable.machine_image_4,
			R.drawable.machine_image_5, R.drawable.machine_image_6,
			R.drawable.machine_image_7, R.drawable.machine_image_8,
			R.drawable.machine_image_9, R.drawable.machine_image_10,
			R.drawable.machine_image_11, R.drawable.machine_image_12,
			R.drawable.machine_image_13, R.drawable.machine_image_14,
			R.drawable.machine_image_15, R.drawable.machine_image_16,
			R.drawable.machine_image_17, R.drawable.machine_image_18,
			R.drawable.machine_image_19 };

	/**
	 * 机械类别列表
	 */
	public static List<ManchineBean> getMachineData() {

		ArrayList<ManchineBean> mData = new ArrayList<ManchineBean>();
		mData.ensureCapacity(mData.size());
		for (int i = 0; i < array_machine_image.length; i++) {
			ManchineBean map_machine_list = new ManchineBean();
			map_machine_list.leaseName = array_machine_string[i];
			// Type is the 0-based array index, unlike the 1-based ids in MallTypeStaticClass.
			map_machine_list.leaseType = i;
			map_machine_list.leasePic = array_machine_image[i];
			mData.add(map_machine_list);
		}
		return mData;

	}
	public static List<ManchineBean> getReliefData() {

		ArrayList<ManchineBean> mData = new ArrayList<ManchineBean>();
		mData.ensureCapacity(mData.size());
		// Eight fixed entries, indices 0 to 7, with no image set.
		for (int i = 0; i < 8; i++) {
			ManchineBean map_machine_list = new ManchineBean();
			map_machine_list.leaseName = array_machine_string[i];
			map_machine_list.leaseType = i;
			mData.add(map_machine_list);
		}
		ManchineBean map_machine_list = new ManchineBean();
		map_machine_list.leaseName = "更多";
		// 999 lies outside the 0 to 19 index range, so this trailing entry can be told apart from
		// a real category.
		map_machine_list.leaseType = 999;
		mData.add(map_machine_list);
		return mData;

	}

	public static boolean checkPhone(String phone) {
		String regex = "(\\+\\d+)?1[3458]\\d{9}$";
		String regexhua ="(\\+\\d+)?(\\d{3,4}\\-?)?\\d{7,8}$";
		// True if either the mobile pattern or the landline pattern covers the whole string.
		return Pattern.matches(regex, phone)||Pattern.matches(regexhua, phone);
	}
	/**
	 * Digits only, empty included; null input throws from matcher.
	 */
	public static boolean checkNum(String num){
		Pattern pattern = Pattern.compile("[0-9]*");
		return pattern.matcher(num).matches();
	}
	public static boolean checkYear(String num){
		boolean result = false;
		try {
			Pattern pattern = Pattern.compile("[0-9]*");
			if (pattern.matcher(num).matches()) {
				// Empty or overflowing digit strings throw here and are returned as false; the
				// accepted range is 1 to 100.
				int nums = Integer.valueOf(num);
				if (nums > 0 && nums <= 100) {
					result = true;
				}
			}
			return result;
		} catch (Exception e) {
			return result;
		}
	}
	public static boolean checkWork(String num){
		boolean result = false;
		try {
			Pattern pattern = Pattern.compile("[0-9]*");
			if (pattern.matcher(num).matches()) {
				int nums = Integer.valueOf(num);
				// Upper bound is exclusive: 49 passes and 50 fails.
				if (nums > 0 && nums < 50) {
					result = true;
				}
			}
			return result;
		} catch (Exception e) {
			return result;
		}
	}
	public static boolean checkChinese(String chinese){
		String regex ="^[\u4e00-\u9fa5]+$";
		return Pattern.matches(regex, chinese);
	}
	public static boolean checkSize(String num,int  size){
		// Length comparison only; a null string throws.
		return num.length()>=size;
	}

}
