/*
 * Drives the "mine" page: it picks a logged-in or logged-out load, fires independent network
 * requests through the model and the account and points helpers, and pushes each result into the
 * view as its callback arrives. The requests have no ordering between them, so each view section
 * updates on its own, and only the user-info request is guarded against overlap, through a shared
 * flag. Service config and the middle banner load in both states. Two click handlers send the
 * member card and the points mall to native or web pages.
 */
package com.melrevan.buy.ui.main.mine.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.hybrid.api.H5Navigator;
import com.melrevan.android.framework.mvp.presenter.BasePresenter;
import com.melrevan.android.http.GrayHostUtils;
import com.melrevan.android.mine.api.bean.PayMemberInfoBean;
import com.melrevan.android.mine.main.model.DuiBaModel;
import com.melrevan.android.mine.main.bean.DuiBaBean;
import com.melrevan.android.okbase.HttpResult;
import com.melrevan.android.okretrofit.callback.ResultCallback;
import com.melrevan.android.pay.center.bean.UserAccountBean;
import com.melrevan.android.pay.center.model.UserAccountModel;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.portal.content.domain.BannerContent;
import com.melrevan.buy.portal.user.User;
import com.melrevan.buy.proxybridge.RouteBridge;
import com.melrevan.buy.ui.main.mine.contract.MineView;
import com.melrevan.buy.ui.main.mine.bean.MineServiceContent;
import com.melrevan.buy.ui.main.mine.bean.OrderCommentCountBean;
import com.melrevan.buy.ui.main.mine.contract.MineContract;
import com.melrevan.buy.ui.main.mine.model.MineModel;
import com.melrevan.buy.ui.user.fruitGrain.view.MyMemberActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MinePresenter extends BasePresenter<MineView> {

    /**
     * True while a user-info request is in flight; set before the request and cleared by each of
     * its three callbacks, so a repeated logged-in load is dropped until then.
     */
    private boolean isRequest = false;
    /**
     * Set on the first getMineServiceConfig call and never cleared here, so the default service
     * grid is drawn only once per presenter and later calls skip redrawing it.
     */
    private boolean isLoadingServiceConfig = false;
    private MineContract.Model mineModel;


    public MinePresenter(Fragment mFragment, MineView mineView) {
        super(mFragment, mineView);
        this.mineModel = new MineModel();
    }

    /**
     * Chooses the load path from the login state read at call time.
     */
    public void initPageData(boolean isRefresh) {
        if (UserConfig.getInstance().isUserLogin()) {
            loadLoggedInData(getTheActivity(), isRefresh);
        } else {
            loadLoggedOutView(getTheActivity());
        }
    }

    public void startUserInfoActivityWithUser() {
        getViewModel().startUserInfoActivityWithUser(mineModel.getUser());
    }

    /**
     * 未登录状态初始化、异常状态
     */
    private void loadLoggedOutView(Context context) {
        // Placeholders for the profile, balance and both order-count rows, keyed "app" for regular
        // orders and "superVip" for the member-only row.
        getViewModel().showUserInfoViewWithoutLogin();
        getViewModel().showUserBalanceInfoViewWithoutLogin();
        getViewModel().showAllOrderCountViewWithoutLogin("app");
        getViewModel().showAllOrderCountViewWithoutLogin("superVip");
        // Service config and the banner don't depend on login, so they load here too.
        getMineServiceConfig(context);
        loadMiddleBanner(context);
    }

    /**
     * 登录状态数据加载
     */
    private void loadLoggedInData(final Context context, boolean isRefresh) {
        // Drops the whole load, not just user info, while an earlier user-info request hasn't
        // returned, so balance, counts, config and banner are skipped as well.
        if (isRequest) {
            return;
        }

        isRequest = true;
        // 用户信息
        mineModel.getUserInfo(context, new HttpCallback<User>() {
            @Override
            public void onSuccess(User data) {
                isRequest = false;
                // Super VIPs need a second request to decide the boolean passed to the view;
                // others are shown with false straight away.
                if (data.isSuperVip()) {
                    loadMemberStatus(context, data);
                } else {
                    getViewModel().showUserInfoViewWithLogin(data, false);
                }
            }

            @Override
            public void onFail(int i, HttpError error) {
                // Failure only releases the guard; the user section keeps whatever it showed
                // before.
                isRequest = false;
            }

            @Override
            public void onNetworkError() {
                isRequest = false;
            }
        });

        // 余额
        new UserAccountModel(context).getUserAccountData(GrayHostUtils.isUpdateNewUrlPath("business_key:fruit"), new ResultCallback<HttpResult<UserAccountBean>, UserAccountBean>() {
            @Override
            public void onSuccess(UserAccountBean result) {
                getViewModel().showUserBalanceInfoViewWithLogin(result);
            }

            @Override
            public void onError(HttpResult<UserAccountBean> error) {
                // An error falls back to the logged-out balance view.
                getViewModel().showUserBalanceInfoViewWithoutLogin();
            }
        });
        // 普通用户 订单数量
        mineModel.getOrderCountInfo(context, new HttpCallback<HashMap<String, HashMap<String, Integer>>>() {
            @Override
            public void onSuccess(HashMap<String, HashMap<String, Integer>> data) {
                getViewModel().showAllOrderCountViewWithLogin(data, null, "app");
            }

            @Override
            public void onFail(int i, HttpError error) {
                getViewModel().showAllOrderCountViewWithoutLogin("app");
            }

            // A network error changes nothing, unlike onFail, which resets the row to its
            // placeholder.
            @Override
            public void onNetworkError() {
            }
        });
        // 宠爱会员 订单数量（目前只有未评价的订单数量）
        mineModel.orderQueryOrderCommentCount(context, new HttpCallback<HashMap<String, Integer>>() {
            @Override
            public void onSuccess(HashMap<String, Integer> data) {
                // Adds up every value in the map into one unrated total, e.g. {a=2, b=3} gives 5,
                // which the view receives as the string "5".
                int unComment = 0;
                for (Map.Entry<String, Integer> entry : data.entrySet()) {
                    unComment += entry.getValue();
                }
                OrderCommentCountBean orderCommentCount = new OrderCommentCountBean();
                orderCommentCount.setUnCommentCount(String.valueOf(unComment));
                // The regular count map is null here because only the "superVip" row is being
                // updated.
                getViewModel().showAllOrderCountViewWithLogin(null, orderCommentCount, "superVip");
            }

            @Override
            public void onFail(int i, HttpError error) {
                getViewModel().showAllOrderCountViewWithoutLogin("superVip");
            }

            @Override
            public void onNetworkError() {
            }
        });
        getMineServiceConfig(context);
        loadMiddleBanner(context);
    }

    /**
     * 加载会员信息
     */
    private void loadMemberStatus(Context context, User user) {
        mineModel.selectPayMemberInfo(context, new HttpCallback<PayMemberInfoBean>() {
            @Override
            public void onSuccess(PayMemberInfoBean data) {
                // Tag "FH" or "YH" shows the user with false and any other tag with true; null
                // data or a failure also falls back to false.
                if (data != null) {
                    if (TextUtils.equals(data.getCurrentTypeTag(), "FH") || TextUtils.equals(data.getCurrentTypeTag(), "YH")) {
                        getViewModel().showUserInfoViewWithLogin(user, false);
                    } else {
                        getViewModel().showUserInfoViewWithLogin(user, true);
                    }
                } else {
                    getViewModel().showUserInfoViewWithLogin(user, false);
                }
            }

            @Override
            public void onFail(int i, HttpError error) {
                getViewModel().showUserInfoViewWithLogin(user, false);
            }
        });
    }

    /**
     * 加载服务配置
     */
    public void getMineServiceConfig(Context context) {
        if (!isLoadingServiceConfig) {
            isLoadingServiceConfig = true;
            // Defaults are drawn before the city check, so the grid is filled even when no request
            // is sent.
            getViewModel().showUserServiceWithDefaultConfig();
        }

        String cityId = CityStatusManager.getFruitBizCityStatus().getDefCityID();
        // An empty or "-1" city id means no request is sent and the defaults stay.
        if (TextUtils.isEmpty(cityId) || "-1".equalsIgnoreCase(cityId)) {
            return;
        }
        mineModel.getMineServiceConfig(context, new HttpCallback<ArrayList<MineServiceContent>>() {
            @Override
            public void onSuccess(ArrayList<MineServiceContent> data) {
                // Null or empty responses are ignored, so the defaults or earlier API data remain.
                if (data != null && data.size() > 0) {
                    getViewModel().showUserServiceWithApiReturn(data);
                }
            }

            @Override
            public void onFail(int i, HttpError error) {
            }

            @Override
            public void onNetworkError() {
            }
        });
    }

    private void loadMiddleBanner(Context context) {
        mineModel.getV2MiddleBanner(context, new HttpCallback<ArrayList<BannerContent>>() {
            @Override
            public void onSuccess(ArrayList<BannerContent> data) {
                // Data goes to the view as received, possibly null or empty; failure also passes
                // null, while a network error leaves the banner as it is.
                getViewModel().showMiddleBanner(data);
            }

            @Override
            public void onFail(int i, HttpError error) {
                getViewModel().showMiddleBanner(null);
            }

            @Override
            public void onNetworkError() {
            }
        });
    }

    public void dealClickMemberCard(Activity activity) {
        // 前置登录判断
        UserConfig.getInstance().checkLogin(activity, () -> {
            // Super or trial VIPs go to the member-benefits web page with "我的" as the source
            // label; everyone else opens the native member screen.
            if (UserConfig.getInstance().isUserSuperOrTryVip()) {
                // 跳转H5宠爱会员权益
                RouteBridge.getInstance().jumpToHeartEnjoyWeb(activity, "我的");
            } else {
                MyMemberActivity.actionStart(activity);
            }
        });
    }

    /**
     * 前往积分兑换商城
     */
    public void dealClickIntegrationMart(Activity activity) {
        // The click is logged before the URL request, so it is tracked even if the request fails.
        AnalyticsTracker.getInstance().trackAppClick("2400_我的&240000005_积分_积分商城");
        new DuiBaModel(getContext()).getDuiBaUrl(new HttpCallback<DuiBaBean>() {
            @Override
            public void onSuccess(DuiBaBean data) {
                // The URL is fetched on every tap; a failed fetch opens nothing.
                H5Navigator.get().startHybridWebViewActivity(getContext(), data.getDuibaUrl());
            }

            @Override
            public void onFail(int i, HttpError error) {
            }
        });
    }
}
