/*
 * Shows a dialog listing five share targets. LABELS and PLATFORMS are parallel arrays, so the
 * tapped row's index selects the ShareSDK platform name at the same position, and share is called
 * on that platform.
 */
package com.pelsazo.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * 说明:一键分享面板: 列出分享平台，选中后交给该平台分享
 */
public class OnekeyShare {
	private static final String[] LABELS = {"微信好友", "微信朋友圈", "QQ", "QQ空间", "新浪微博"};
	private static final String[] PLATFORMS = {Wechat.NAME, WechatMoments.NAME, QQ.NAME, QZone.NAME, SinaWeibo.NAME};

	/** 关闭sso授权 */
	public void disableSSOWhenAuthorize() {
	}

	/** 显示分享面板 */
	public void show(final Context context) {
		// The cancel button has no listener, so it only dismisses the dialog.
		new AlertDialog.Builder(context).setItems(LABELS, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				ShareSDK.getPlatform(context, PLATFORMS[which]).share(new Platform.ShareParams());
			}
		}).setNegativeButton("取消", null).show();
	}
}
