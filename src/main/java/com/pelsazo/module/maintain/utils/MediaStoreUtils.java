/*
 * Lists the paths of all images known to the device's media store, newest first by modification
 * time.
 */
package com.pelsazo.module.maintain.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;

/**
 * 说明:读取手机相册里的图片
 */
public class MediaStoreUtils {

    /** 手机上所有图片的路径，最新的在前 */
    public static ArrayList<String> loadAllImage(Context context) {
        ArrayList<String> paths = new ArrayList<String>();
        // Only the DATA column is requested, so index 0 in the loop reads the file path. Rows come
        // sorted by DATE_MODIFIED descending.
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media.DATA }, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        // When the query returns no cursor, the result is an empty list rather than null.
        if (cursor == null) {
            return paths;
        }
        while (cursor.moveToNext()) {
            String path = cursor.getString(0);
            // Rows without a path are skipped, so the result contains no null entries.
            if (path != null) {
                paths.add(path);
            }
        }
        cursor.close();
        return paths;
    }
}
