/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK (not served by any registry): hands out
 * one Platform object per platform name, so a listener set on it is the one its share() reports to.
 */
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {

    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    public static void initSDK(Context context) {
    }

    public static synchronized Platform getPlatform(String name) {
        Platform p = PLATFORMS.get(name);
        if (p == null) {
            p = new Platform(name);
            PLATFORMS.put(name, p);
        }
        return p;
    }

    public static Platform getPlatform(Context context, String name) {
        return getPlatform(name);
    }
}
