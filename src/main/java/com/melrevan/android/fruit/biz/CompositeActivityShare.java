package com.melrevan.android.fruit.biz;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.melrevan.android.framework.api.config.ConfigService;
import com.melrevan.android.share.center.ShareHelper;

import java.io.InputStream;
import java.net.URL;

/**
 * Shares a composite activity page as a mini-program card; the card picture is downloaded first
 * (a card without picture when it cannot be loaded).
 */
public final class CompositeActivityShare {

    private CompositeActivityShare() {
    }

    /**
     * @param userName the mini program to open, the app's own when none is given
     * @param path     the page of the mini program
     * @param picUrl   the card picture
     */
    public static void shareCompositeActivity(Context context, String activityId, String userName, String path,
                                              String title, String picUrl) {
        String miniProgram = TextUtils.isEmpty(userName) ? ConfigService.I.getWxMiniAppKey() : userName;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap picture = null;
            if (!TextUtils.isEmpty(picUrl)) {
                try (InputStream in = new URL(picUrl).openStream()) {
                    picture = BitmapFactory.decodeStream(in);
                } catch (Exception ignored) {
                    // shared without picture
                }
            }
            final Bitmap thumb = picture;
            main.post(() -> ShareHelper.shareWxMinApp(context, miniProgram, path, FruitShareHelper.WEBPAGE_URL,
                    title, "", thumb));
        }, "composite-share-" + activityId).start();
    }
}
