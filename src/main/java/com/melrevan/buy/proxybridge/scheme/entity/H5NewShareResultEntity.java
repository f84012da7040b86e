/*
 * Builds a share request from the JSON in a URI's "params" query parameter. Gson parses it into a
 * temporary instance, including the nested H5NewShareItemEntity, and its four fields are then
 * copied onto this one.
 */
package com.melrevan.buy.proxybridge.scheme.entity;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melrevan.android.framework.entity.ConfigValueSource;

public class H5NewShareResultEntity implements ConfigValueSource {

    public static H5NewShareResultEntity create(Uri uri) {
        return new H5NewShareResultEntity(uri);
    }

    public String shareText;
    public H5NewShareItemEntity shareItem;
    public String callback;
    public String needLogin;

    /**
     * All fields stay null when params is missing or empty, when it is not valid JSON (the
     * exception is only printed), or when it parses to null, as the literal "null" does.
     */
    private H5NewShareResultEntity(Uri uri) {
        String paramsStr = uri.getQueryParameter("params");
        if (!TextUtils.isEmpty(paramsStr)) {
            try {
                H5NewShareResultEntity temp = new Gson().fromJson(paramsStr, H5NewShareResultEntity.class);
                if (temp != null) {
                    shareText = temp.shareText;
                    shareItem = temp.shareItem;
                    callback = temp.callback;
                    needLogin = temp.needLogin;


                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
