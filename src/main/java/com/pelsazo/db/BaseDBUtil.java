/*
 * Joins a fixed content authority and a path into a Uri for subclasses.
 */
package com.pelsazo.db;

import android.net.Uri;

/**
 * 说明:本地数据库访问基类，拼出 ItotemContentProvider 的 Uri
 */
public class BaseDBUtil {

	private static final String AUTHORITY = "com.pelsazo.db";

	/** content://com.pelsazo.db/ + path */
	protected static Uri build(String path) {
		return Uri.parse("content://" + AUTHORITY + "/" + path);
	}
}
