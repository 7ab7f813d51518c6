/*
 * Converts dp to pixels and reads the screen size from the display metrics.
 */
package com.pelsazo.utils;

import android.content.Context;

/**
 * 说明:屏幕尺寸与 dp 换算
 */
public class ViewUtils {

	public static int dip2px(Context context, float dpValue) {
		// The added 0.5f makes the cast round to nearest: 3dp at density 1.5 gives 4.5 + 0.5 = 5
		// px.
		return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}
}
