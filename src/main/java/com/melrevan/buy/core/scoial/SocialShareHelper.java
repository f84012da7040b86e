/*
 * Turns share requests into ShareHelper calls. Any network image is fetched first through
 * loadBitmap on a background thread, and the result, possibly null, is always handed back on the
 * main thread. Calls that need no download go to ShareHelper on the caller's thread. Only the
 * image shares and the points shop card report ShareHelper's result, and only to a context that
 * implements ShareResultListener.
 */
package com.melrevan.buy.core.scoial;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.melrevan.android.share.center.ShareHelper;
import com.melrevan.android.share.center.SharePlatform;
import com.melrevan.android.social.bean.SHARE_MEDIA;
import com.melrevan.android.social.listener.ShareResultListener;
import com.melrevan.android.tools.share.ShareEntity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 分享到微信好友/朋友圈：文本、图片（位图、资源或网络图）、链接卡片与小程序卡片，经 {@link ShareHelper} 发出。
 */
public final class SocialShareHelper {

    /** 积分商城首页分享卡片的标题。 */
    private static final String INTEGRAL_SHOP_TITLE = "积分商城";

    private SocialShareHelper() {
    }

    /**
     * Any media other than WEIXIN_CIRCLE, including null, maps to sharing with a WeChat friend.
     */
    private static SharePlatform.WeiXin platform(SHARE_MEDIA media) {
        return media == SHARE_MEDIA.WEIXIN_CIRCLE ? SharePlatform.WeiXin.WEIXIN_CIRCLE : SharePlatform.WeiXin.WEIXIN;
    }

    public static void shareTextToWx(Activity activity, SHARE_MEDIA media, String title, String description) {
        // If either part is null or empty, only the other is sent. For example, title "A" with an
        // empty description sends "A". If the title is empty, the description is sent as it is,
        // even when it is null.
        String text = title == null || title.isEmpty() ? description : description == null || description.isEmpty() ? title : title + "\n" + description;
        ShareHelper.shareTextToWx(activity, platform(media), text);
    }

    /** 分享页面实现 ShareResultListener 时，告知其微信是否接收了分享。 */
    public static void shareImageToWx(Context context, SHARE_MEDIA media, Bitmap bitmap) {
        report(context, media, ShareHelper.shareImageToWx(context, platform(media), bitmap));
    }

    public static void shareImageToWx(Activity activity, SHARE_MEDIA media, int imageRes) {
        // decodeResource returns null if the resource cannot be decoded, and that null is passed
        // on unchanged.
        shareImageToWx(activity, media, BitmapFactory.decodeResource(activity.getResources(), imageRes));
    }

    /** 网络图片先在后台下载，下载完成后在主线程分享；下载失败则不分享。thumbUrl 不单独使用，缩略图取自原图。 */
    public static void shareImageToWx(Activity activity, SHARE_MEDIA media, String imageUrl, String thumbUrl) {
        // When the download fails, the callback gets null, so no ShareResultListener callback
        // fires either.
        loadBitmap(imageUrl, bitmap -> {
            if (bitmap != null) {
                shareImageToWx(activity, media, bitmap);
            }
        });
    }

    /** 链接卡片；封面图下载失败时不带缩略图。onShared 在发出后回调，可为 null。 */
    public static void shareLinkToWx(Activity activity, SHARE_MEDIA media, String title, String imageUrl, String description,
                                     String pageUrl, Runnable onShared) {
        // onShared runs on the main thread right after the ShareHelper call, whatever that call
        // returned.
        loadBitmap(imageUrl, thumb -> {
            ShareHelper.shareWebpageToWx(activity, platform(media), pageUrl, title, description, thumb);
            if (onShared != null) {
                onShared.run();
            }
        });
    }

    /** 小程序卡片（只能分享给好友）：entity 提供标题、描述与兜底网页。 */
    public static void shareWxMinApp(Activity activity, String userName, String path, ShareEntity entity) {
        // A null entity sends empty strings for the web URL, title and content. No thumbnail is
        // ever sent from this overload.
        ShareHelper.shareWxMinApp(activity, userName, path, entity == null ? "" : entity.webUrl,
                entity == null ? "" : entity.title, entity == null ? "" : entity.content, null);
    }

    /** 小程序卡片（只能分享给好友）：缩略图取 thumbUrl，没有时取 imageUrl；下载失败时不带缩略图。 */
    public static void shareWxMinApp(Context context, String userName, String path, String webpageUrl, String title,
                                     String description, String thumbUrl, String imageUrl) {
        loadBitmap(TextUtils.isEmpty(thumbUrl) ? imageUrl : thumbUrl, thumb ->
                ShareHelper.shareWxMinApp(context, userName, path, webpageUrl, title, description, thumb));
    }

    /** 积分商城首页的链接卡片，以 imageRes 为缩略图，发给微信好友。 */
    public static void shareDuiBaIntegralShopHome(Activity activity, int imageRes, String pageUrl) {
        // The result is reported like an image share, always with WEIXIN as the media.
        report(activity, SHARE_MEDIA.WEIXIN, ShareHelper.shareWebpageToWx(activity, SharePlatform.WeiXin.WEIXIN, pageUrl,
                INTEGRAL_SHOP_TITLE, "", BitmapFactory.decodeResource(activity.getResources(), imageRes)));
    }

    /**
     * Returns without a callback unless the context itself implements ShareResultListener. A sent
     * value of true calls onSuccess with the media; false calls onFailed.
     */
    private static void report(Context context, SHARE_MEDIA media, boolean sent) {
        if (!(context instanceof ShareResultListener)) {
            return;
        }
        if (sent) {
            ((ShareResultListener) context).onSuccess(media);
        } else {
            ((ShareResultListener) context).onFailed();
        }
    }

    private interface BitmapCallback {
        void onBitmap(Bitmap bitmap);
    }

    private static void loadBitmap(String url, BitmapCallback callback) {
        // Bound to the main looper, so the callback always runs on the main thread. An empty URL
        // is posted too, rather than called directly, which keeps the callback asynchronous in
        // both cases.
        Handler main = new Handler(Looper.getMainLooper());
        if (url == null || url.isEmpty()) {
            main.post(() -> callback.onBitmap(null));
            return;
        }
        // Each call starts its own named thread, so the network work never blocks the caller.
        new Thread(() -> {
            Bitmap bitmap = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Each limit is 10 seconds, so a stalled server ends the wait after about 10 s to
                // connect or 10 s on a stalled read.
                connection.setConnectTimeout(10_000);
                connection.setReadTimeout(10_000);
                try (InputStream in = connection.getInputStream()) {
                    // decodeStream returns null for a body that is not an image, and that is
                    // handled the same as a failed download.
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    connection.disconnect();
                }
            } catch (Exception ignored) {
                // 下载失败按无图处理
            }
            // Copied into an effectively final local so the posted lambda can capture it.
            Bitmap result = bitmap;
            main.post(() -> callback.onBitmap(result));
        }, "share-image").start();
    }
}
