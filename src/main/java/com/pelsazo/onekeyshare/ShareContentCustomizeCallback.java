package com.pelsazo.onekeyshare;

import cn.sharesdk.framework.Platform;

/** 自定义的平台设置回调 */
public interface ShareContentCustomizeCallback {
	/**
	 * 根据不同的平台对不同的分享内容进行处理
	 * 
	 * @param platform
	 *            平台对象
	 * @param paramsToShare
	 *            内容参数
	 */
	public void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
