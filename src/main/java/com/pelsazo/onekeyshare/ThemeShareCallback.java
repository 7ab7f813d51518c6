package com.pelsazo.onekeyshare;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

/** 主题分享的回调 */
public interface ThemeShareCallback {
	/**
	 * 调用分享
	 * 
	 * @param shareData
	 *            分享的数据
	 */
	public void doShare(HashMap<Platform, HashMap<String, Object>> shareData);
}
