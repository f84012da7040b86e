/*
 * Issues two requests through BaseModel: the activity detail, parsed into a
 * CompositeActivityDetailEntity, and the share code image, delivered through a BitmapCallback.
 */
package com.melrevan.vip.model;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.retrofit.BitmapCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;
import com.melrevan.buy.model.entity.activity.CompositeActivityDetailEntity;

/**
 * 次日达专题活动：活动详情与分享用的小程序码
 */
public class QrCodeRequester extends BaseModel<ApiService> {
    public QrCodeRequester() {
    }

    public QrCodeRequester(Context context) {
        super(context);
    }

    /** The page passes the city, the store and the activity it shows. */
    public void getCompositeActivityDetail(String cityID, String storeID, String activityID,
                                           HttpCallback<CompositeActivityDetailEntity> callback) {
        // Each argument is sent under a key with the same name as its parameter.
        call("getCompositeActivityDetail", CompositeActivityDetailEntity.class, callback, "cityID", cityID, "storeID", storeID,
                "activityID", activityID);
    }

    public void reqCompositeDetailWxMiniVipAppQrCode(String activityID, String page, String scene, String codeType,
                                                     BitmapCallback callback) {
        // Uses callBitmap rather than call, so the reply reaches the callback as an image instead
        // of a parsed entity; all four strings are sent as given.
        callBitmap("reqCompositeDetailWxMiniVipAppQrCode", callback, "activityID", activityID, "page", page,
                "scene", scene, "codeType", codeType);
    }
}
