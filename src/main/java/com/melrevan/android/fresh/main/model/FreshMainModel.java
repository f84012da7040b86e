/*
 * Requests the data of the next-day home page: page config, tabs, new-user area and its goods,
 * recommended and city goods, the search hint word and segmentation banners. Each method hands
 * BaseModel.call a method name, the type of the answer and the caller's callback. Parameters
 * follow as name/value pairs. A single bean's class is passed as the type, and listOf(...) is used
 * where the callback expects a List.
 */
package com.melrevan.android.fresh.main.model;

import com.melrevan.android.vegetables.DmFreshGoodBean;
import com.melrevan.android.fresh.main.bean.FreshHomePage;
import com.melrevan.android.fresh.main.newuser.bean.FreshNewUserBean;
import com.melrevan.android.fresh.main.bean.FreshSearchWorldBean;
import com.melrevan.android.fresh.main.bean.MainTabsBean;
import com.melrevan.android.fresh.main.bean.SegmentationBanner;
import com.melrevan.android.fresh.main.bean.WallFallRecommendBean;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 次日达首页：页面配置、标签、新人专区、推荐与瀑布流商品、搜索提示词、分割横幅
 */
public class FreshMainModel extends BaseModel<ApiService> {
    public FreshMainModel() {
    }

    /**
     * The Context is passed on to BaseModel; the no-argument constructor leaves that to
     * BaseModel's own default.
     */
    public FreshMainModel(Context context) {
        super(context);
    }

    public void queryFreshHomePageConfig(HttpCallback<FreshHomePage> callback) {
        call("queryFreshHomePageConfig", FreshHomePage.class, callback);
    }

    /**
     * listOf(MainTabsBean.class) gives the answer type for a List callback; a bare class is used
     * only for single-object answers.
     */
    public void queryMainTabList(HttpCallback<List<MainTabsBean>> callback) {
        call("queryMainTabList", listOf(MainTabsBean.class), callback);
    }

    public void getFreshNewUserData(HttpCallback<FreshNewUserBean> callback) {
        call("getFreshNewUserData", FreshNewUserBean.class, callback);
    }

    public void queryFreshNewUserGoodsList(HttpCallback<List<DmFreshGoodBean>> callback) {
        call("queryFreshNewUserGoodsList", listOf(DmFreshGoodBean.class), callback);
    }

    public void getHomeRecommendGoodsList(HttpCallback<List<DmFreshGoodBean>> callback) {
        call("getHomeRecommendGoodsList", listOf(DmFreshGoodBean.class), callback);
    }

    public void getHomeSegmentationBanner(HttpCallback<List<SegmentationBanner>> callback) {
        call("getHomeSegmentationBanner", listOf(SegmentationBanner.class), callback);
    }

    public void loadCityGoodsList(int pageNum, HttpCallback<List<DmFreshGoodBean>> callback) {
        // Parameters are passed after the callback as alternating names and values, here "pageNum"
        // then the page number.
        call("loadCityGoodsList", listOf(DmFreshGoodBean.class), callback, "pageNum", pageNum);
    }

    public void queryFreshSearchHintWorld(String cityID, HttpCallback<FreshSearchWorldBean> callback) {
        // cityID is sent as given under the name "cityID".
        call("queryFreshSearchHintWorld", FreshSearchWorldBean.class, callback, "cityID", cityID);
    }

    public void queryRecommendGoodsList(int pageNum, int listType, String catId, HttpCallback<WallFallRecommendBean> callback) {
        // Three name/value pairs in the order pageNum, listType, catId; the names must match what
        // the server method reads.
        call("queryRecommendGoodsList", WallFallRecommendBean.class, callback, "pageNum", pageNum, "listType", listType, "catId", catId);
    }
}
