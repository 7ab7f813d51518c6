/*
 * Reports whether the GPS location provider is enabled and opens the system location settings
 * screen.
 */
package com.pelsazo.utils;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

public class GPSUtils {
	
	/**
	 * 当前状态是否开启GPS
	 * @param context
	 */
	public static final boolean isOPen(final Context context) {
		LocationManager locationManager=(LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
		return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}
	
	/**
	 * 打开GPS
	 * @param context
	 */
	public static final void openGPS(final Context context) {
		Intent GPSIntent = new Intent();
		// Only opens the settings screen; whatever the user picks there is not reported back here.
		GPSIntent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		context.startActivity(GPSIntent);
	}

}
