/*
 * Turns the url's host into the cookie domain and writes the user and city-store values through
 * the platform CookieManager, or expires the same names again. Both methods do nothing when the
 * url is empty or has no parsable host.
 */
package com.melrevan.android.hybrid.cookie;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.melrevan.android.ServiceLocator;
import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.addressbiz.manager.IBizCityStatus;
import com.melrevan.android.service.login.UserService;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Gives the H5 page of one url the app's state as cookies of its host: the user id (when logged
 * in) and the current fruit city and store; removeCookies clears them again.
 */
public class CookieHelper {
    private final String url;
    private final String host;

    public CookieHelper(String url) {
        this.url = url;
        String h = null;
        try {
            // A parse failure leaves host null, which disables both cookie methods.
            h = TextUtils.isEmpty(url) ? null : Uri.parse(url).getHost();
        } catch (RuntimeException ignored) {
        }
        this.host = h;
    }

    public void setCookies(Context context) {
        if (TextUtils.isEmpty(host)) {
            return;
        }
        CookieManager manager = CookieManager.getInstance();
        manager.setAcceptCookie(true);
        for (Map.Entry<String, String> entry : values().entrySet()) {
            // Each value becomes one cookie, for example storeId=7; domain=<host>; path=/, so
            // every path of the host sees it.
            manager.setCookie(url, entry.getKey() + "=" + entry.getValue() + "; domain=" + host + "; path=/");
        }
        // flush persists the cookies written so far to storage.
        manager.flush();
    }

    public void removeCookies(Context context) {
        if (TextUtils.isEmpty(host)) {
            return;
        }
        CookieManager manager = CookieManager.getInstance();
        for (String name : values().keySet()) {
            // An empty value with Max-Age=0 expires each cookie of the same name, domain and path.
            manager.setCookie(url, name + "=; domain=" + host + "; path=/; Max-Age=0");
        }
        manager.flush();
    }

    private Map<String, String> values() {
        Map<String, String> map = new LinkedHashMap<>();
        UserService userService = ServiceLocator.service(UserService.class);
        // When logged out, or without a user service, the cookie is written empty rather than left
        // out.
        map.put("userId", userService != null && userService.isUserLogin() ? nonNull(userService.getUserID()) : "");
        IBizCityStatus status = CityStatusManager.getFruitBizCityStatus();
        map.put("cityId", nonNull(status.getDefCityID()));
        map.put("storeId", nonNull(status.getDefStoreID()));
        map.put("storeCode", nonNull(status.getSafeStore().getStoreCode()));
        return map;
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
