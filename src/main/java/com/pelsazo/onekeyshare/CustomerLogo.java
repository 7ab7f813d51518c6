package com.pelsazo.onekeyshare;

import android.graphics.Bitmap;
import android.view.View;

/** 自定义的图标 */
public class CustomerLogo {
	/** 图标下方的文字 */
	public String label;
	/** 图标正常状态下的图片 */
	public Bitmap enableLogo;
	/** 图标禁用状态下的图片 */
	public Bitmap disableLogo;
	/** 点击事件 */
	public View.OnClickListener listener;
}
