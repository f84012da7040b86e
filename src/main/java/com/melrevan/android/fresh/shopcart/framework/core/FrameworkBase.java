/*
 * Gates shopping-cart requests through an ordered interceptor chain and filters server responses
 * before they reach callers. A subclass runs an action by implementing ConditionHandler.next() and
 * calling executor(), which gives each interceptor's preHandle a chance to veto the action. It
 * routes the response callback through wrapCallback. The wrapper handles VIP-only and tip-code
 * responses itself, forwards the rest, and only afterwards lets each interceptor's afterHandle see
 * the result. Both stages read the same sorted interceptor list.
 */
package com.melrevan.android.fresh.shopcart.framework.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.appui.alert.AlertDialogManager;
import com.melrevan.android.service.login.UserService;
import com.melrevan.android.router.IntentRouter;
import com.melrevan.android.ServiceLocator;
import com.melrevan.android.content.center.h5.H5UrlConfig;
import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.fresh.shopcart.framework.ShopGoodRequest;
import com.melrevan.android.fresh.shopcart.framework.interceptor.DefaultInterceptor;
import com.melrevan.android.fresh.shopcart.framework.interceptor.ShopInterceptor;
import com.melrevan.android.fresh.shopcart.framework.bean.ShoppingCartEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FrameworkBase {

    /**
     * Kept sorted ascending by order() after every insertion, so preHandle and afterHandle both
     * run lowest order first.
     */
    private List<ShopInterceptor> interceptors = new ArrayList<>();

    public FrameworkBase() {
        // Registered at construction, so the chain holds at least this interceptor before anything
        // else is added.
        addInterceptor(new DefaultInterceptor());
    }

    protected abstract class ConditionHandler {
        public void executor(ShopGoodRequest request) {
            // Defaults to running the interceptor chain.
            executor(request, true);
        }

        /**
         * 链式处理，可加拦截器处理
         *
         * @param isIntercept
         */
        public void executor(ShopGoodRequest request, boolean isIntercept) {
            // With isIntercept false the chain is skipped and next() runs unconditionally.
            if (isIntercept) {
                for (ShopInterceptor interceptor : interceptors) {
                    // The first interceptor whose preHandle returns false ends the call: later
                    // interceptors and next() do not run.
                    if (!interceptor.preHandle(request))
                        return;
                }
            }

            next();
        }

        protected abstract void next();
    }


    protected final HttpCallback<ShoppingCartEntity> wrapCallback(ShopGoodRequest request, HttpCallback<ShoppingCartEntity> callback) {
        HttpCallback<ShoppingCartEntity> callbackHolder = new HttpCallback<ShoppingCartEntity>() {
            @Override
            public void onSuccess(ShoppingCartEntity data) {
                // A VIP-only tip code shows the membership dialog and swallows the response, so
                // neither the caller's onSuccess nor any afterHandle runs.
                if (handleVipTips(data, request)) return;
                //解析错误code
                if ((!TextUtils.equals(data.getTipCode(), "0")) && !TextUtils.isEmpty(data.getTip())) {
                    AppToast.I.shortToast(data.getTip());
                    if (data.getCanPurchaseGoodsCount() <= 0) return;
                }
                callback.onSuccess(data);

                // afterHandle runs only once the caller's onSuccess has returned, and never for
                // responses stopped above.
                for (ShopInterceptor interceptor : interceptors) {
                    interceptor.afterHandle(request, data);
                }
            }

            @Override
            public void onFail(int statusCode, HttpError error) {
                // Failures go straight to the caller; interceptors are not told about them.
                callback.onFail(statusCode, error);
            }
        };
        return callbackHolder;
    }

    public void addInterceptor(ShopInterceptor interceptor) {
        // The duplicate check uses equals(), so an equal interceptor added twice is kept once.
        if (interceptors.contains(interceptor))
            return;
        interceptors.add(interceptor);
        // The sort is stable, so interceptors with equal order() keep their insertion order.
        Collections.sort(interceptors, new Comparator<ShopInterceptor>() {
            @Override
            public int compare(ShopInterceptor o1, ShopInterceptor o2) {
                return o1.order() - o2.order();
            }
        });

    }

    //处理接口请求过来的vip逻辑
    private boolean handleVipTips(ShoppingCartEntity data, ShopGoodRequest request) {
        if (TipCodeHelper.isOpenVipTipsCode(data.getTipCode())) {
            showVipDialog(request.getContext());
            return true;
        }
        return false;
    }


    /**
     * 打开vip弹框
     */
    private void showVipDialog(Context context) {
        new AlertDialogManager().showAlert(context, "此商品仅限心享会员才可购买哦~", "取消", "立即开通")
                .setRightClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentRouter intentRouter = ServiceLocator.service(IntentRouter.class);
                        UserService userService = ServiceLocator.service(UserService.class);
                        // Users for whom isUserSuperVipRenew() is true are routed to the renewal
                        // URL, everyone else to the VIP member URL.
                        intentRouter.parseRouteUrl(context, userService.isUserSuperVipRenew() ? H5UrlConfig.getDefault().getRenewalsURL() : H5UrlConfig.getDefault().getVipMemberURL(), "");
                    }
                });
    }

}
