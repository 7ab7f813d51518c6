/*
 * Builds file locations for camera photos: a folder under external storage, created if missing,
 * and a file name taken from the current time.
 */
package com.pelsazo.module.maintain.utils;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 说明:拍照、压缩图片的存放路径
 */
public class BitmapUtils {

    /** SD 卡下 dir 目录里的 fileName 文件，目录不存在时先建好 */
    public static File createCameraPath(String dir, String fileName) {
        // dir is appended by plain string concatenation, so it needs a leading separator. For
        // example, "/photos" gives the storage root followed by "/photos".
        File folder = new File(Environment.getExternalStorageDirectory() + dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return new File(folder, fileName);
    }

    /** 以拍照时间命名的文件名 */
    public static String getPhotoFileName() {
        // The quoted 'IMG' is literal text, followed by the date and time to the second, so the
        // name changes once per second.
        SimpleDateFormat format = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return format.format(new Date()) + ".jpg";
    }
}
