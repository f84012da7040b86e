/*
 * Requests one page of a buy-gift activity's goods, sending the page number, activity code and
 * first-page flag as named parameters. The answer parses into a BuyGiftGoodsResult.
 */
package com.melrevan.android.fresh.gift.api;

import com.melrevan.android.fresh.gift.bean.BuyGiftGoodsResult;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 次日达买赠活动商品
 */
public class BuyGiftApi extends BaseModel<ApiService> {
    public BuyGiftApi() {
    }

    public BuyGiftApi(Context context) {
        super(context);
    }

    public void getBuyGiftActivityGoodsList(int pageNum, String activityCode, boolean isFirstPage, HttpCallback<BuyGiftGoodsResult> callback) {
        // No page size is sent here, so the length of a page is left to the request handler.
        call("getBuyGiftActivityGoodsList", BuyGiftGoodsResult.class, callback, "pageNum", pageNum, "activityCode", activityCode, "isFirstPage", isFirstPage);
    }
}
