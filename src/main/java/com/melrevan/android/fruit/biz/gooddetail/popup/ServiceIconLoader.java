package com.melrevan.android.fruit.biz.gooddetail.popup;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.biz.R;

/**
 * The icon of a service line in the service description popup. The icons are bundled, chosen by
 * the short icon code: "0" marks a service not offered, any other code an offered one.
 */
public final class ServiceIconLoader {

    private ServiceIconLoader() {
    }

    public static Drawable getDrawable(String iconUrl) {
        return AppContextHolder.INSTANCE.getDrawable(TextUtils.isEmpty(iconUrl) || !"0".equals(iconUrl)
                ? R.drawable.fb_icon_service_support : R.drawable.fb_icon_service_unsupport);
    }
}
