/*
 * Static catalogue of twenty machine categories kept as parallel arrays indexed by position, plus
 * input checks for phone numbers, digit strings and numeric ranges. getMachineData zips the
 * display names and both image sets into one list of beans. Every array it reads must therefore
 * stay in the same order and be at least as long as array_machine_image.
 */
package com.pelsazo.module.machine.utils;

import com.pelsazo.R;
import com.pelsazo.module.mall.bean.MallTypeListBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class MallTypeStaticClass {
	public static String MACHINE_TYPE = "MACHINE_TYPE";// 租赁
	public static String SECONDARY_TYPE = "SECONDARY_TYPE";// 二手
	public static String RECRUIT_TYPE = "RECRUIT_TYPE";// 招聘
	/**
	 * Display names; the embedded line breaks split long labels over two lines, while
	 * array_machine_string_trim holds nearly the same names on one line.
	 */
	public static String[] array_machine_string = { "挖掘机", "装载机", "自卸车",
			"牵引车\n和板车", "压路机", "推土机", "平地机", "起重机械", "打桩机", "环卫设备", "混凝土\n设备",
			"高空作业\n机械", "路面机械", "农业机械", "凿岩机械", "属具", "发电机组", "建筑机械", "叉车",
			"其他" };
	public static String[] array_machine_string_trim = { "挖掘机", "装载机", "自卸车",
			"牵引车和板车", "压路机", "推土机", "平地机", "起重机械", "打桩机", "环卫设备", "混凝土设备",
			"高空作业机械", "路面机械", "农业机械", "凿岩机械", "属具工具", "发电机组", "建筑机械", "叉车", "其他" };

	public static int[] array_machine_image = { R.drawable.machine_image_0,
		R.drawable.machine_image_1, R.drawable.machine_image_2,
		R.drawable.machine_image_3, R.drawable.machine_image_4,
		R.drawable.machine_image_5, R.drawable.machine_image_6,
		R.drawable.machine_image_7, R.drawable.machine_image_8,
		R.drawable.machine_image_9, R.drawable.machine_image_10,
		R.drawable.machine_image_11, R.drawable.machine_image_12,
		R.drawable.machine_image_13, R.drawable.machine_image_14_mall,
		R.drawable.machine_image_15, R.drawable.machine_image_16,
		R.drawable.machine_image_17, R.drawable.machine_image_18,
		R.drawable.machine_image_19 };
	/**
	 * Alternate image for each category, matched to array_machine_image by index.
	 */
	public static int[] array_machine_image_unusable = {R.drawable.machine_image_0_unusable,
		R.drawable.machine_image_1_unusable, R.drawable.machine_image_2_unusable,
		R.drawable.machine_image_3_unusable, R.drawable.machine_image_4_unusable,
		R.drawable.machine_image_5_unusable, R.drawable.machine_image_6_unusable,
		R.drawable.machine_image_7_unusable, R.drawable.machine_image_8_unusable,
		R.drawable.machine_image_9_unusable, R.drawable.machine_image_10_unusable,
		R.drawable.machine_image_11_unusable, R.drawable.machine_image_12_unusable,
		R.drawable.machine_image_13_unusable, R.drawable.machine_image_14_unusable,
		R.drawable.machine_image_15_unusable, R.drawable.machine_image_16_unusable,
		R.drawable.machine_image_17_unusable, R.drawable.machine_image_18_unusable,
		R.drawable.machine_image_19_unusable };

	public static List<MallTypeListBean.ListData> getMachineData() {
		ArrayList<MallTypeListBean.ListData> mData = new ArrayList<MallTypeListBean.ListData>();
		mData.ensureCapacity(mData.size());
		for (int i = 0; i < array_machine_image.length; i++) {
			MallTypeListBean.ListData map_machine_list = new MallTypeListBean.ListData();
			map_machine_list.type_name = array_machine_string[i];
			// Ids are 1-based: index 0 becomes id 1, and the last of twenty becomes id 20.
			map_machine_list.id = i + 1;
			map_machine_list.leasePic = array_machine_image[i];
			map_machine_list.leasePicUnusable = array_machine_image_unusable[i];
			mData.add(map_machine_list);
		}
		return mData;

	}
	public static boolean checkPhone(String phone) {
		// Pattern.matches must cover the whole string: an optional plus-and-digits prefix, then 1,
		// one of 3, 4, 5 or 8, and nine more digits, e.g. 13800000000.
		String regex = "(\\+\\d+)?1[3458]\\d{9}$";
		// Landline form: an optional prefix, an optional 3 or 4 digit area code with an optional
		// hyphen, then 7 or 8 digits, e.g. 010-12345678.
		String regexhua ="(\\+\\d+)?(\\d{3,4}\\-?)?\\d{7,8}$";
		return Pattern.matches(regex, phone)||Pattern.matches(regexhua, phone);
	}
	public static boolean checkNum(String num){
		// The star also matches an empty string, so "" returns true; a null argument throws from
		// matcher.
		Pattern pattern = Pattern.compile("[0-9]*");
		return pattern.matcher(num).matches();
	}
	public static boolean checkYear(String num){
		boolean result = false;
		try {
			Pattern pattern = Pattern.compile("[0-9]*");
			if (pattern.matcher(num).matches()) {
				// An empty string passes the pattern but throws here, and so does a digit string
				// too long for int; both are caught and end as false.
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
				// Accepts 1 to 49 only, so "50" and "0" give false.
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
		// Needs at least one character, all within U+4E00 to U+9FA5, so empty input gives false.
		String regex ="^[\u4e00-\u9fa5]+$";
		return Pattern.matches(regex, chinese);
	}
	public static boolean checkSize(String num,int  size){
		// Compares length only; a null string throws.
		return num.length()>=size;
	}
}
