package com.melrevan.android.mine.vip.data;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.mine.vip.entity.VipInfo;
import com.melrevan.android.okretrofit.request.ApiService;

/** Loads the VIP prompt text of a page (and order, when there is one) from the server. */
public class VipTipsLoader extends BaseModel<ApiService> {

    public VipTipsLoader(Context context) {
        super(context);
    }

    public void loadVipTips(String pageType, String orderId, HttpCallback<VipInfo> callback) {
        call("loadVipTips", VipInfo.class, callback, "pageType", pageType, "orderId", orderId == null ? "" : orderId);
    }
}
