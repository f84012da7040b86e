/*
 * Copies share settings from a URI's query parameters into public string fields, one parameter per
 * field, and reports whether the share needs a login. The constructor is private, so create is the
 * only way to build one. Any parameter missing from the URI leaves its field null.
 */
package com.melrevan.buy.proxybridge.scheme.entity;

import android.net.Uri;

import com.melrevan.android.framework.entity.ConfigValueSource;

/**
 * Application schema 分享文案实体
 *
 */

public class SchemeShareInfoEntity implements ConfigValueSource {

    public static SchemeShareInfoEntity create(Uri uri) {
        return new SchemeShareInfoEntity(uri);
    }

    public String shareWay;

    public String icon;
    public String link;
    public String title;
    public String content;
    public String clipboard;


    public String shareType;
    public String path;

    public String chanel;


    public String shareImageUrl;
    public String shareThumbImageUrl;
    public String miniProgramName;

    public String needLogin;

    public String picture;
    public String sharePage;
    public String imageLink;
    public String callback;


    private SchemeShareInfoEntity(Uri uri) {
        shareWay = uri.getQueryParameter("shareWay");

        icon = uri.getQueryParameter("icon");
        link = uri.getQueryParameter("link");
        title = uri.getQueryParameter("title");
        content = uri.getQueryParameter("content");
        clipboard = uri.getQueryParameter("clipboard");

        shareType = uri.getQueryParameter("shareType");
        path = uri.getQueryParameter("path");

        // The field name differs from its key: chanel is read from the shareChannel parameter.
        chanel = uri.getQueryParameter("shareChannel");
        // Query keys are case-sensitive, so the URI must spell shareImageURL and
        // shareThumbImageURL with an uppercase URL.
        shareImageUrl = uri.getQueryParameter("shareImageURL");

        shareThumbImageUrl = uri.getQueryParameter("shareThumbImageURL");
        miniProgramName = uri.getQueryParameter("miniProgramName");

        needLogin = uri.getQueryParameter("needLogin");
        picture = uri.getQueryParameter("picture");
        sharePage = uri.getQueryParameter("sharePage");

        imageLink = uri.getQueryParameter("imageLink");
        callback = uri.getQueryParameter("callback");

    }

    /**
     * Only "1" counts as true, compared ignoring case; equalsIgnoreCase returns false for null, so
     * a missing needLogin means no login is required.
     */
    public boolean isNeedLogin() {
        return "1".equalsIgnoreCase(needLogin);
    }

}
