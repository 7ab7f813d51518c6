package com.pelsazo.module.machine.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 说明:屏幕尺寸与 dp 换算
 */
public class MobileDeviceUtil {

	private DisplayMetrics metrics;

	private MobileDeviceUtil(Context context) {
		metrics = context.getResources().getDisplayMetrics();
	}

	/** 每次按传入的 Context 取当前屏幕参数, 不保留 Context */
	public static MobileDeviceUtil getInstance(Context context) {
		return new MobileDeviceUtil(context);
	}

	public int getScreenWidth() {
		return metrics.widthPixels;
	}

	public int getScreenHeight() {
		return metrics.heightPixels;
	}

	public static int convertDpToPixel(Context context, int dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
