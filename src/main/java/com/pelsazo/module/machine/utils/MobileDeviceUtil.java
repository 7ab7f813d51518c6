/*
 * Thin wrapper over ViewUtils. getInstance builds a fresh object around the given Context on every
 * call, and the screen-size getters and the static dp converter all delegate to ViewUtils.
 */
package com.pelsazo.module.machine.utils;

import android.content.Context;

import com.pelsazo.utils.ViewUtils;

/**
 * 说明:屏幕尺寸与 dp 换算 (按传入的 Context 取当前屏幕参数)
 */
public class MobileDeviceUtil {
	private Context context;

	private MobileDeviceUtil(Context context) {
		this.context = context;
	}

	public static MobileDeviceUtil getInstance(Context context) {
		return new MobileDeviceUtil(context);
	}

	public int getScreenWidth() {
		return ViewUtils.getScreenWidth(context);
	}

	public int getScreenHeight() {
		return ViewUtils.getScreenHeight(context);
	}

	public static int convertDpToPixel(Context context, int dp) {
		return ViewUtils.dip2px(context, dp);
	}
}
