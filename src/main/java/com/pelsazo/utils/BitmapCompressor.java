/*
 * Decodes an image file in two passes: first only the bounds to read its size, then the pixels at
 * a power-of-two sample size.
 */
package com.pelsazo.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 说明:按尺寸采样读取图片，避免读入原图
 */
public class BitmapCompressor {

    /** 读取 path 的图片，缩小到不小于 reqWidth x reqHeight 的最小 2 的幂倍 */
    public static Bitmap decodeSampledBitmapFromFile(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        // Doubles the factor while the halved size still meets both targets. For a 4000x3000 image
        // with 1000x1000 requested, 2 passes (2000x1500) but 4 fails on height (750), so 2 is
        // used.
        while (options.outWidth / (inSampleSize * 2) >= reqWidth
                && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
