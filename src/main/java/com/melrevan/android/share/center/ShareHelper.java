/*
 * Shares bitmaps, text, web pages and mini-program cards to WeChat, and adds two separate helpers
 * for the storage permission and for opening an Alipay page. Every WeChat path first calls
 * readyApi, which shows a toast and yields null when WeChat is absent. Each message is then
 * wrapped in a SendMessageToWX.Req whose transaction is a kind prefix followed by the current time
 * in milliseconds. Thumbs are scaled to 150 pixels wide and JPEG-encoded. The platform value
 * chooses friends or moments, except for mini-program cards, which always go to friends.
 */
package com.melrevan.android.share.center;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.melrevan.android.framework.api.AppToast;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;

/** Shares images and mini-program cards to WeChat friends or moments. */
public class ShareHelper {
    private static final ShareHelper INSTANCE = new ShareHelper();
    /**
     * Request code passed to requestPermissions with the storage request.
     */
    private static final int REQUEST_STORAGE = 0x5A;
    private static final String ALIPAY_PAY_CODE = "alipays://platformapi/startapp?appId=20000056";

    public static ShareHelper shareInstance() {
        return INSTANCE;
    }

    /** Asks for the storage permission needed to save a poster before sharing it (Android 9 and older). */
    public void initSharePermission(Activity activity) {
        // Only API 23 through 28 ask at runtime. Below 23 the method returns because permissions
        // are granted at install, and from Q on it returns without asking.
        if (activity == null || android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q
                || android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            return;
        }
        if (activity.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        }
    }

    /** Opens Alipay's pay code; false when Alipay is not installed. */
    public boolean openAliPayments(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ALIPAY_PAY_CODE));
        // resolveActivity returns null when no installed app handles the URI, so false is returned
        // and nothing is started. The activity must be non-null.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        activity.startActivity(intent);
        return true;
    }

    /** Returns whether WeChat took the request. */
    public static boolean shareImageToWx(Context context, SharePlatform.WeiXin platform, Bitmap bitmap) {
        IWXAPI api = readyApi();
        if (api == null || bitmap == null) {
            return false;
        }
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        // The full bitmap is sent as the image, and only a scaled JPEG copy goes in as the thumb.
        message.thumbData = thumb(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = message;
        // WEIXIN_CIRCLE goes to the timeline; any other platform value, including null, goes to a
        // chat session.
        req.scene = platform == SharePlatform.WeiXin.WEIXIN_CIRCLE ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }

    /** Plain text to WeChat friends or moments. */
    public static void shareTextToWx(Context context, SharePlatform.WeiXin platform, String text) {
        IWXAPI api = readyApi();
        // Null or empty text returns silently, and the caller never sees the result of send.
        if (api == null || text == null || text.isEmpty()) {
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXTextObject(text));
        message.description = text;
        send(api, "text", message, platform);
    }

    /** A web page card: title, description and an optional thumb picture; returns whether WeChat took it. */
    public static boolean shareWebpageToWx(Context context, SharePlatform.WeiXin platform, String url, String title,
                                           String description, Bitmap thumb) {
        IWXAPI api = readyApi();
        if (api == null) {
            return false;
        }
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = title;
        message.description = description;
        // Without a thumb, the card is sent with no thumbData.
        if (thumb != null) {
            message.thumbData = thumb(thumb);
        }
        return send(api, "webpage", message, platform);
    }

    /**
     * Shared by text and web page sharing. It uses the same scene rule as shareImageToWx and
     * returns whether sendReq accepted the request.
     */
    private static boolean send(IWXAPI api, String kind, WXMediaMessage message, SharePlatform.WeiXin platform) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = kind + System.currentTimeMillis();
        req.message = message;
        req.scene = platform == SharePlatform.WeiXin.WEIXIN_CIRCLE ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }

    /** A mini-program card (to friends): opens path of the mini program userName. */
    public static void shareWxMinApp(Context context, String userName, String path, String webpageUrl,
                                     String title, String description, Bitmap thumb) {
        IWXAPI api = readyApi();
        if (api == null) {
            return;
        }
        WXMiniProgramObject program = new WXMiniProgramObject();
        program.webpageUrl = webpageUrl;
        program.userName = userName;
        program.path = path;
        WXMediaMessage message = new WXMediaMessage(program);
        message.title = title;
        message.description = description;
        if (thumb != null) {
            message.thumbData = thumb(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "miniProgram" + System.currentTimeMillis();
        req.message = message;
        // The scene is always a chat session because this method has no platform parameter, and
        // the result of sendReq is not returned.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    private static IWXAPI readyApi() {
        IWXAPI api = ShareCenter.getWxApi();
        // When WeChat is missing, the user sees a toast here, and every caller returns early on
        // the null.
        if (!api.isWXAppInstalled()) {
            AppToast.I.shortToast("请先安装微信");
            return null;
        }
        return api;
    }

    private static byte[] thumb(Bitmap bitmap) {
        // The width is fixed at 150 and the height keeps the aspect ratio in integer math. A
        // 600x400 bitmap gives 150x100, while a 1000x5 bitmap computes 0, which is raised to 1.
        // The inner Math.max keeps a zero width from dividing by zero.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, 150, Math.max(1, bitmap.getHeight() * 150 / Math.max(1, bitmap.getWidth())), true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 85 of 100. The stream is in memory, so nothing needs closing.
        small.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }
}
