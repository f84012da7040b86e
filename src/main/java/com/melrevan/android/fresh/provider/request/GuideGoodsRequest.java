package com.melrevan.android.fresh.provider.request;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;
import com.melrevan.android.vegetables.DmFreshGoodBean;

import java.util.List;

/**
 * The fresh goods shown to lead fruit-side users to the fresh business, for a city and its
 * delivery centre.
 */
public class GuideGoodsRequest extends BaseModel<ApiService> {

    public GuideGoodsRequest(Context context) {
        super(context);
    }

    public void getFreshGuideGoodsList(String cityCode, String deliveryCenterCode,
                                       HttpCallback<List<DmFreshGoodBean>> callback) {
        call("getFreshGuideGoodsList", listOf(DmFreshGoodBean.class), callback, "cityCode", cityCode,
                "deliveryCenterCode", deliveryCenterCode);
    }
}
