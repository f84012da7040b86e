/*
 * Wraps three goods-detail requests of the next-day fresh business: the goods detail, the order
 * deadline for a goods, and a WeChat mini-program QR code picture. The first two go through call
 * with a result class. The QR code goes through callBitmap, which delivers a Bitmap to the
 * callback.
 */
package com.melrevan.android.fresh.detail.model;

import com.melrevan.android.fresh.detail.bean.DeladlineTimeBean;
import com.melrevan.android.fresh.detail.bean.DmFreshGoodsDetailBean;

import android.content.Context;
import android.graphics.Bitmap;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 次日达商品详情与截单时间
 */
public class FreshGoodsDetailModel extends BaseModel<ApiService> {
    public FreshGoodsDetailModel() {
    }

    public FreshGoodsDetailModel(Context context) {
        super(context);
    }

    public void getGoodsDetail(String goodsID, String goodsSn, HttpCallback<DmFreshGoodsDetailBean> callback) {
        call("getGoodsDetail", DmFreshGoodsDetailBean.class, callback, "goodsID", goodsID, "goodsSn", goodsSn);
    }

    /**
     * Sends the whole detail bean as the goods parameter rather than an id or serial number.
     */
    public void getDeadlineTime(DmFreshGoodsDetailBean goods, HttpCallback<DeladlineTimeBean> callback) {
        call("getDeadlineTime", DeladlineTimeBean.class, callback, "goods", goods);
    }

    public void reqGoodDetailWxMiniVipAppQrCode(String goodsID, String page, String scene, String codeType,
                                                HttpCallback<Bitmap> callback) {
        // The goodsID, page, scene and codeType values are forwarded unchanged. No result class is
        // given because the answer is an image.
        callBitmap("reqGoodDetailWxMiniVipAppQrCode", callback, "goodsID", goodsID, "page", page, "scene", scene,
                "codeType", codeType);
    }
}
