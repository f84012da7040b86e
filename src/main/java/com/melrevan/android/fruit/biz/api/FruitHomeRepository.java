/*
 * Fetches the fruit home screen data with one request per method and keeps no state between calls.
 * Each method hands BaseModel's call an operation name, the expected result type and the caller's
 * callback, followed by any query arguments as alternating name and value. The methods return
 * nothing, so each result reaches the caller only through its callback.
 */
package com.melrevan.android.fruit.biz.api;

import com.melrevan.android.fruit.biz.bean.ActivityBannerContent;
import com.melrevan.android.fruit.biz.afternoontea.bean.AfternoonTeaBean;
import com.melrevan.android.good.api.bean.BannerContent;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.bean.FruitHomePage;
import com.melrevan.android.fruit.biz.bean.HomeTabBean;
import com.melrevan.android.fruit.biz.bean.MetroResultDTO;
import com.melrevan.android.fruit.biz.newuser.bean.NewUserBean;
import com.melrevan.android.fruit.biz.bean.WallFallResultDTO;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 水果首页：页面配置、标签、悬浮窗、分割横幅、金刚区、新人活动、下午茶、门店推荐与货架商品
 */
public class FruitHomeRepository extends BaseModel<ApiService> {
    /**
     * Builds without a context; the overload below hands its context up to BaseModel.
     */
    public FruitHomeRepository() {
    }

    public FruitHomeRepository(Context context) {
        super(context);
    }

    public void getFruitHomePage(HttpCallback<FruitHomePage> callback) {
        call("getFruitHomePage", FruitHomePage.class, callback);
    }

    /**
     * listOf(HomeTabBean.class) names a list of tabs as the result type, matching the callback's
     * List. A plain class is used where a single object comes back.
     */
    public void getFruitHomeTabList(HttpCallback<List<HomeTabBean>> callback) {
        call("getFruitHomeTabList", listOf(HomeTabBean.class), callback);
    }

    public void getHomeFloating(HttpCallback<BannerContent> callback) {
        call("getHomeFloating", BannerContent.class, callback);
    }

    public void getFruitHomeSegmentationBanner(HttpCallback<List<ActivityBannerContent>> callback) {
        call("getFruitHomeSegmentationBanner", listOf(ActivityBannerContent.class), callback);
    }

    /**
     * Arguments after the callback pair up by position: "source" is the name and source is the
     * value, so a dropped or swapped item would mis-pair every later argument.
     */
    public void getMetroList(String source, HttpCallback<MetroResultDTO> callback) {
        call("getMetroList", MetroResultDTO.class, callback, "source", source);
    }

    public void loadHomeNewUserActivity(HttpCallback<NewUserBean> callback) {
        call("loadHomeNewUserActivity", NewUserBean.class, callback);
    }

    public void getHomeAfternoonTeaGoodsList(HttpCallback<AfternoonTeaBean> callback) {
        call("getHomeAfternoonTeaGoodsList", AfternoonTeaBean.class, callback);
    }

    /**
     * Four pairs go out in this order. Nothing here checks them, so a null tabId or a pageSize of
     * 0 is sent unchanged.
     */
    public void getStoreRecommendGoodsList(int wallFallIndex, String tabId, int pageNum, int pageSize, HttpCallback<WallFallResultDTO> callback) {
        call("getStoreRecommendGoodsList", WallFallResultDTO.class, callback, "wallFallIndex", wallFallIndex, "tabId", tabId, "pageNum", pageNum, "pageSize", pageSize);
    }

    /**
     * Uses the same paging pair as the recommendation list, but the result is a bare list of goods
     * rather than a wrapper object.
     */
    public void getStoreShelvesGoodsList(int pageNum, int pageSize, HttpCallback<List<DmFruitGoodBean>> callback) {
        call("getStoreShelvesGoodsList", listOf(DmFruitGoodBean.class), callback, "pageNum", pageNum, "pageSize", pageSize);
    }
}
