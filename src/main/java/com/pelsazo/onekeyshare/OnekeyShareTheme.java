package com.pelsazo.onekeyshare;

/** 一键分享的主题 */
public enum OnekeyShareTheme {
	/** 经典版 */
	CLASSIC,
	/** 天蓝色 */
	SKYBLUE;
}
