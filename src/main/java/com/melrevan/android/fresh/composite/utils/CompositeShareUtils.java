package com.melrevan.android.fresh.composite.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.melrevan.android.framework.api.config.ConfigService;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.share.center.ShareHelper;

/**
 * Shares a fresh composite (topic) page to WeChat as a mini-program card.
 */
public final class CompositeShareUtils {

    private CompositeShareUtils() {
    }

    /**
     * Loads the card picture, then shares the card. Without a mini-program user name the app's own
     * mini program is used; link is the web page opened where mini programs are not supported.
     */
    public static void shareCompositeActivity(Context context, String userName, String path, String link,
                                              String title, String picUrl) {
        final String miniUserName = TextUtils.isEmpty(userName) ? ConfigService.I.getWxMiniAppKey() : userName;
        ImageLoader.I.downloadOnly(context, picUrl, new ImageLoader.OnImageLoaderCallback() {
            @Override
            public void onImageDownloadComplete(String url, Bitmap bitmap, boolean success) {
                ShareHelper.shareWxMinApp(context, miniUserName, path, link, title, "", bitmap);
            }
        });
    }
}
