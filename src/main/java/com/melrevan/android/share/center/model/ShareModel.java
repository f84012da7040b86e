/*
 * Requests a mini-program code image for a share poster and delivers it as a Bitmap through the
 * callback. Both constructors defer to BaseModel. queryMiniQrCode passes the request name and
 * three key-value pairs to BaseModel's callBitmap.
 */
package com.melrevan.android.share.center.model;

import android.content.Context;
import android.graphics.Bitmap;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

/**
 * 分享海报上的小程序码
 */
public class ShareModel extends BaseModel<ApiService> {
    public ShareModel() {
    }

    public ShareModel(Context context) {
        super(context);
    }

    /**
     * page 为小程序页面，scene 为页面参数，codeType 为码的样式（"P" 小程序码）
     */
    public void queryMiniQrCode(String page, String scene, String codeType, HttpCallback<Bitmap> callback) {
        callBitmap("queryMiniQrCode", callback, "page", page, "scene", scene, "codeType", codeType);
    }
}
