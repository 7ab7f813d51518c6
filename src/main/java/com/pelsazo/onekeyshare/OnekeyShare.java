package com.pelsazo.onekeyshare;

/**
 * 说明:一键分享; 这里只用到关闭 SSO 授权
 */
public class OnekeyShare {
	/** 授权时不走客户端 SSO */
	private boolean disableSSO;

	/** 关闭sso授权 */
	public void disableSSOWhenAuthorize() {
		disableSSO = true;
	}
}
