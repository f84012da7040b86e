/*
 * Groups stateless static helpers for phone numbers, the dialer, the media scanner, a slide-out
 * animation and price text; the price methods hand their work to SpannableUtils.
 */
package com.melrevan.buy.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.melrevan.android.tools.utils.KeyboardUtils2;
import com.melrevan.android.utils.SpannableUtils;

import java.io.File;
import java.util.regex.Pattern;

/**
 * 电话号码、拨号、价格富文本等与手机相关的工具。
 */
public final class PhoneUtils {
    /**
     * Anchored on both ends, so the whole input must be a 1 followed by exactly ten digits;
     * callers trim the input before matching.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    private PhoneUtils() {
    }

    /**
     * 11 位、以 1 开头的手机号。
     */
    public static boolean isMobileNO(String phone) {
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }

    /**
     * 手机号中间四位打码："13812345678" → "138****5678"；不足 11 位原样返回。
     */
    public static String getFixedPhoneNumberInCenter(String phone) {
        if (phone == null || phone.length() < 11) {
            // A null phone yields an empty string rather than null.
            return phone == null ? "" : phone;
        }
        // Keeps indexes 0 to 2 and everything from index 7 on, so a 12-character input keeps its
        // last five characters after the mask.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 打开拨号界面（不直接呼出）。
     */
    public static void makeACall(String phone, Context context) {
        if (TextUtils.isEmpty(phone) || context == null) {
            return;
        }
        // The trimmed number is sent as a tel: URI, and ACTION_DIAL needs no call permission.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
        // Starting an activity from a non-Activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openCallPhone(Context context, String phone) {
        makeACall(phone, context);
    }

    public static void hideSoftKeyBoard(View view) {
        KeyboardUtils2.hideSoftInput(view);
    }

    /**
     * 通知媒体库扫描新保存的文件，使其出现在相册中。
     */
    public static void notifyMediaScanner(String path, Context context) {
        if (TextUtils.isEmpty(path) || context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path)));
        context.sendBroadcast(intent);
    }

    /**
     * 浮层向右滑出屏幕的动画（500ms，停在结束位置）。
     */
    public static TranslateAnimation getFloatingOutAnimation() {
        // X moves from 0 to 1 times the view's own width, so the view ends one width to the right;
        // Y does not change.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(500);
        // fillAfter only keeps the view drawn at the end position; its layout position and touch
        // area do not move.
        animation.setFillAfter(true);
        return animation;
    }

    /**
     * 价格富文本：“¥”与小数部分为 textSizePx 的 0.7 倍。
     */
    public static SpannableString getRichPriceText(String price, float textSizePx) {
        return SpannableUtils.getGoodRichPriceText(price, textSizePx);
    }

    public static SpannableString getGoodRichPriceText(String price, float textSizePx, Context context) {
        return SpannableUtils.getGoodRichPriceText(price, textSizePx);
    }
}
