/*
 * Creates, saves and deletes UserInfo records through the application's shared DbUtils, choosing
 * between the CommonUser and ArtisanUser tables by an integer type.
 */
package com.pelsazo.dbhelp;

import android.content.Context;

import com.pelsazo.PelsaZoApplication;
import com.pelsazo.bean.UserInfo;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

public class UserDBhelp {
	private Context mContext;
	private DbUtils dbUtils;
	private static int COMMONUSER_ID = 1;
	private static int ARTISANUSER_ID = 2;

	public static UserDBhelp UserInstan(Context context, int type) {
		return new UserDBhelp(context, type);
	}

	private UserDBhelp(Context context, int type) {
		try {
			mContext = context;
			dbUtils = PelsaZoApplication.dbUtils;
			// Only type 2 prepares the artisan table; any other value, including 1, prepares the
			// common table.
			if (type == ARTISANUSER_ID) {
				dbUtils.createTableIfNotExist(UserInfo.ArtisanUser.class);
			} else {
				dbUtils.createTableIfNotExist(UserInfo.CommonUser.class);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	public boolean InsertUser(UserInfo user, int type) {
		boolean success = false;
		UserInfo userinfo = user;
		if (userinfo != null) {
			try {
				if (dbUtils == null) {
					dbUtils = PelsaZoApplication
							.createDatabase(mContext.getApplicationContext());
				}
				// Here the test is the other way round: only type 1 saves as CommonUser and any
				// other value as ArtisanUser. The cast throws an uncaught ClassCastException if
				// user is not that subclass.
				if (type == COMMONUSER_ID) {
					dbUtils.save((UserInfo.CommonUser) userinfo);
				} else {
					dbUtils.save((UserInfo.ArtisanUser) userinfo);
				}
				success = true;
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return success;
	}

	public boolean DeleteUser(UserInfo user, int type) {
		boolean success = false;
		UserInfo userinfo = user;
		if (userinfo != null) {
			try {
				if (dbUtils == null) {
					dbUtils = PelsaZoApplication
							.createDatabase(mContext.getApplicationContext());
				}
				// Same type rule as InsertUser. Returns false for null input or a caught
				// DbException.
				if (type == COMMONUSER_ID) {
					dbUtils.delete((UserInfo.CommonUser) userinfo);
				} else {
					dbUtils.delete((UserInfo.ArtisanUser) userinfo);
				}
				success = true;
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return success;
	}
}
