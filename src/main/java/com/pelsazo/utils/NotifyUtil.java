/*
 * Lazily creates one shared instance on the first getInstance call and shows short toasts through
 * it.
 */
package com.pelsazo.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 说明:提示工具
 */
public class NotifyUtil {
    private static NotifyUtil instance;
    private Context mContext;

    private NotifyUtil(Context context) {
        // The application context outlives any Activity, so the shared instance holds no screen.
        mContext = context.getApplicationContext();
    }

    public static NotifyUtil getInstance(Context context) {
        if (instance == null) {
            // Only the first caller's context is used; contexts passed later are ignored.
            instance = new NotifyUtil(context);
        }
        return instance;
    }

    /** 短时提示 */
    public void showToast(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }
}
