/*
 * Fetches the mine page's data with one server request per method. Each request is named by a
 * string and given the type its response is read into, and the callback gets the result unchanged.
 * Only getUserInfo does more: it saves the user before passing it on, so the presenter can later
 * read it back with getUser or replace it with setUser.
 */
package com.melrevan.buy.ui.main.mine.model;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.mine.api.bean.PayMemberInfoBean;
import com.melrevan.android.okretrofit.request.ApiService;
import com.melrevan.buy.portal.content.domain.BannerContent;
import com.melrevan.buy.portal.user.User;
import com.melrevan.buy.ui.main.mine.bean.MineServiceContent;
import com.melrevan.buy.ui.main.mine.contract.MineContract;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * “我的”页的数据：用户信息、付费会员、各类订单数量、待评价数量、服务宫格和横幅。
 * getUserInfo 成功后记住用户，getUser 返回最近一次取到的用户
 */
public class MineModel extends BaseModel<ApiService> implements MineContract.Model {
    /**
     * Null until getUserInfo succeeds or setUser is called; a failed fetch leaves the last value
     * in place.
     */
    private User user;

    @Override
    public void getUserInfo(Context context, HttpCallback<User> callback) {
        call("getUserInfo", User.class, new HttpCallback<User>() {
            @Override
            public void onSuccess(User data) {
                // Saved before the caller's callback runs, so that callback can already read it
                // through getUser.
                user = data;
                callback.onSuccess(data);
            }

            @Override
            public void onFail(int code, HttpError error) {
                callback.onFail(code, error);
            }

            @Override
            public void onNetworkError() {
                callback.onNetworkError();
            }
        });
    }

    @Override
    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public User getUser() {
        return user;
    }

    @Override
    public void selectPayMemberInfo(Context context, HttpCallback<PayMemberInfoBean> callback) {
        call("selectPayMemberInfo", PayMemberInfoBean.class, callback);
    }

    @Override
    public void getOrderCountInfo(Context context, HttpCallback<HashMap<String, HashMap<String, Integer>>> callback) {
        // The nested type says how the response is parsed: a map from string keys to maps of
        // string to integer counts, the same shape as the callback's HashMap<String,
        // HashMap<String, Integer>>.
        call("getOrderCountInfo", typeOf(HashMap.class, String.class, typeOf(HashMap.class, String.class, Integer.class)), callback);
    }

    @Override
    public void orderQueryOrderCommentCount(Context context, HttpCallback<HashMap<String, Integer>> callback) {
        call("orderQueryOrderCommentCount", typeOf(HashMap.class, String.class, Integer.class), callback);
    }

    @Override
    public void getMineServiceConfig(Context context, HttpCallback<ArrayList<MineServiceContent>> callback) {
        // Parsed as an ArrayList of MineServiceContent, the type the callback expects.
        call("getMineServiceConfig", typeOf(ArrayList.class, MineServiceContent.class), callback);
    }

    @Override
    public void getV2MiddleBanner(Context context, HttpCallback<ArrayList<BannerContent>> callback) {
        call("getV2MiddleBanner", typeOf(ArrayList.class, BannerContent.class), callback);
    }

    @Override
    public void getBottomBanner(Context context, HttpCallback<BannerContent> callback) {
        // A single banner object, unlike the list read by getV2MiddleBanner.
        call("getBottomBanner", BannerContent.class, callback);
    }
}
