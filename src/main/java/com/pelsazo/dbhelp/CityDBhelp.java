/*
 * Works on CityBean rows through the application's shared DbUtils. Each method reports a database
 * error or null input through a false or null result rather than throwing.
 */
package com.pelsazo.dbhelp;

import android.content.Context;

import com.pelsazo.AreasManagerData;
import com.pelsazo.PelsaZoApplication;
import com.pelsazo.module.main.bean.CityBean;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

/**
 * Saves CityBean rows through the application's shared DbUtils. Each CityInstan call builds a new
 * helper and checks that the table exists; an empty table (a fresh install) is first filled with
 * the cities of the area data, named without "市", so that a located city is recognised.
 */
public class CityDBhelp {
	private Context mContext;
	private DbUtils dbUtils;

	public static CityDBhelp CityInstan(Context context) {
		return new CityDBhelp(context);
	}

	private CityDBhelp(Context context) {
		try {
			mContext = context;
			dbUtils = PelsaZoApplication.dbUtils;
			dbUtils.createTableIfNotExist(CityBean.class);
			if (dbUtils.findAll(Selector.from(CityBean.class)).isEmpty()) {
				AreasManagerData areas = AreasManagerData.getAreasManagerData(context);
				areas.initProvinceDatas();
				for (String province : areas.mProvinceDatas) {
					for (String name : areas.mCitisDatasMap.get(province)) {
						CityBean city = new CityBean();
						// Only one trailing 市 is cut: a four-character name ending in it is stored
						// as its first three characters, and other names are stored unchanged.
						city.cityname = name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
						dbUtils.save(city);
					}
				}
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	public boolean InsertCity(CityBean city) {
		boolean success = false;
		CityBean cityInfo = city;
		if (cityInfo != null) {
			try {
				// Falls back to a new DbUtils built from the application Context when none is set.
				if (dbUtils == null) {
					dbUtils = PelsaZoApplication
							.createDatabase(mContext
									.getApplicationContext());
				}
				dbUtils.save(cityInfo);
				success = true;
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return success;
	}

	public boolean DeleteCity(CityBean city) {
		boolean success = false;
		CityBean cityInfo = city;
		if (cityInfo != null) {
			try {
				if (dbUtils == null) {
					dbUtils = PelsaZoApplication
							.createDatabase(mContext
									.getApplicationContext());
				}
				// Deletes the row that matches this bean.
				dbUtils.delete(cityInfo);
				success = true;
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return success;
	}

	/**
	 * The argument only gates the query: any non-null bean returns every stored city, and null
	 * input returns null.
	 */
	public List<CityBean> FindCity(CityBean city) {
		List<CityBean> list = null;
		CityBean cityInfo = city;
		if (cityInfo != null) {
			try {
				if (dbUtils == null) {
					dbUtils = PelsaZoApplication
							.createDatabase(mContext
									.getApplicationContext());
				}
				list = dbUtils.findAll(Selector.from(CityBean.class));
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return list;
	}
}
