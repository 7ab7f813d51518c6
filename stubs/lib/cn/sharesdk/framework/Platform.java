/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.Platform (not served by any registry): one share
 * target. Nothing is sent anywhere: share() logs what it was given and reports to the listener
 * that the share was not made (onError).
 */
package cn.sharesdk.framework;

import android.util.Log;

public class Platform {

    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams sp) {
        Log.i("ShareSDK", name + " not shared (stand-in): " + sp.title + " | " + sp.text);
        if (listener != null) {
            listener.onError(this, ACTION_SHARE, new Throwable("ShareSDK stand-in: sharing is not made"));
        }
    }

    /** What is to be shared. */
    public static class ShareParams {
        String title, titleUrl, text, imagePath, url, site, siteUrl;
        int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
