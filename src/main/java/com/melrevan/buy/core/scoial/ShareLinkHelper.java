package com.melrevan.buy.core.scoial;

import android.text.TextUtils;

import com.melrevan.android.framework.api.config.ConfigService;

/** Share links: a page path of the H5 site becomes a full link; a full link is kept. */
public class ShareLinkHelper {

    public static String getCommonShareLink(String page) {
        if (TextUtils.isEmpty(page) || page.startsWith("http://") || page.startsWith("https://")) {
            return page == null ? "" : page;
        }
        String base = ConfigService.I.getH5BaseUrl();
        return base + (page.startsWith("/") ? page : "/" + page);
    }
}
