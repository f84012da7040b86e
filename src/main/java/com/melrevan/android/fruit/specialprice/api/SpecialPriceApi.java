package com.melrevan.android.fruit.specialprice.api;

import com.melrevan.android.fruit.specialprice.bean.DmFruitGoodBeanSpecial;
import com.melrevan.android.fruit.specialprice.bean.SpecialPriceActBean;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 特价活动
 */
public class SpecialPriceApi extends BaseModel<ApiService> {
    public SpecialPriceApi() {
    }

    public SpecialPriceApi(Context context) {
        super(context);
    }

    public void querySpecialActList(HttpCallback<List<SpecialPriceActBean>> callback) {
        call("querySpecialActList", listOf(SpecialPriceActBean.class), callback);
    }

    /** The goods of one special-price activity. */
    public void getSpecialPriceGoodList(String activityCode, HttpCallback<List<DmFruitGoodBeanSpecial>> callback) {
        call("getSpecialPriceGoodList", listOf(DmFruitGoodBeanSpecial.class), callback, "activityCode", activityCode);
    }

    /**
     * Sets (cancel false) or cancels (cancel true) the start reminder of a good.
     *
     * @param subscribeTime activity start time in ms; 0 when cancelling
     * @param hourSecond    seconds before the start the reminder is sent; 0 when cancelling
     */
    public void specialPriceGoodSetRemindMe(boolean cancel, String activityCode, long subscribeTime, int hourSecond,
                                            String goodsSn, String goodsName, HttpCallback<Void> callback) {
        call("specialPriceGoodSetRemindMe", Void.class, callback, "cancel", cancel, "activityCode", activityCode,
                "subscribeTime", subscribeTime, "hourSecond", hourSecond, "goodsSn", goodsSn, "goodsName", goodsName);
    }
}
