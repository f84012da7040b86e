/*
 * Declares both sides of the user page. Model fetches the user, membership, order counts, comment
 * counts, service entries and banners, and hands each result back through an HttpCallback. View
 * renders each result, with separate methods for the logged-in and logged-out cases. The presenter
 * between them is expected to call Model, wait for each callback, then pick the matching View
 * method according to login state.
 */
package com.melrevan.buy.ui.main.mine.contract;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.mine.api.bean.PayMemberInfoBean;
import com.melrevan.android.pay.center.bean.UserAccountBean;
import com.melrevan.buy.portal.content.domain.BannerContent;
import com.melrevan.buy.portal.user.User;
import com.melrevan.buy.ui.main.mine.bean.MineServiceContent;
import com.melrevan.buy.ui.main.mine.bean.OrderCommentCountBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MineContract {
    public interface Model {
        void getUserInfo(Context context, HttpCallback<User> callback);
        void setUser(User user);

        User getUser();

        void selectPayMemberInfo(Context context, HttpCallback<PayMemberInfoBean> callback);

        /**
         * The result is nested: the outer key is an order type code such as "10" or "130", and the
         * inner map holds a count for each order state under that type.
         */
        void getOrderCountInfo(Context context, HttpCallback<HashMap<String, HashMap<String, Integer>>> callback);

        /**
         * Returns a flat map of comment counts, unlike the typed OrderCommentCountBean that the
         * View receives.
         */
        void orderQueryOrderCommentCount(Context context, HttpCallback<HashMap<String, Integer>> callback);

        void getMineServiceConfig(Context context, HttpCallback<ArrayList<MineServiceContent>> callback);

        /**
         * Middle banners come back as a list, while getBottomBanner yields a single banner.
         */
        void getV2MiddleBanner(Context context, HttpCallback<ArrayList<BannerContent>> callback);

        void getBottomBanner(Context context, HttpCallback<BannerContent> callback);
    }

    public interface View {

        void showUserInfoViewWithLogin(User user, boolean isShowPayStatusLabel);

        void showUserBalanceInfoViewWithLogin(UserAccountBean userAccountBean);

        void showUserServiceWithApiReturn(List<MineServiceContent> beans);

        /**
         * Receives the raw nested order-count map, the comment-count bean and a status string
         * together; the logged-out variant below receives only the status string.
         */
        void showAllOrderCountViewWithLogin(HashMap<String, HashMap<String, Integer>> map, OrderCommentCountBean orderCommentCountBean, String luckyMeStatus);

        void showAllOrderCountViewWithoutLogin(String luckyMeStatus);

        /**
         * Used instead of showUserServiceWithApiReturn when no service list from the API is shown.
         */
        void showUserServiceWithDefaultConfig();

        void showUserBalanceInfoViewWithoutLogin();

        void showUserInfoViewWithoutLogin();

        void startUserInfoActivityWithUser(User user);

        void showMiddleBanner(ArrayList<BannerContent> banner);
    }
}
