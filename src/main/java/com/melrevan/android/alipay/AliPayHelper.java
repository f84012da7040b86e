package com.melrevan.android.alipay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.melrevan.android.framework.api.AppToast;

/** Alipay app calls that need no SDK: opening a pure-signing (withholding contract) page. */
public final class AliPayHelper {
    private static final String ALIPAY_OPEN_URL = "alipays://platformapi/startapp?appId=20000067&url=";

    private AliPayHelper() {
    }

    /** Opens the signing page url in the Alipay app; url may already be an alipays:// link. */
    public static void dealAliAppPureContact(Activity activity, String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        String link = url.startsWith("alipays://") ? url : ALIPAY_OPEN_URL + Uri.encode(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            AppToast.I.shortToast("请先安装支付宝");
            return;
        }
        activity.startActivity(intent);
    }
}
