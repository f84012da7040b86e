/*
 * Exposes JS-callable methods to a hybrid web view: the phone's location, the logged-in user's ID,
 * and a login step that loads a fetched URL into the same view. getLocation and getUserInfo build
 * small maps and hand them straight to the JS callback. login takes no callback. After
 * UserService.checkLogin runs its Runnable, login requests a DuiBaBean through DuiBaModel. On
 * success it clears the web view's history and loads the bean's URL; on failure it only logs.
 */
package com.melrevan.android.mineproject.webjs;

import com.melrevan.android.ServiceLocator;
import com.melrevan.android.addressbiz.manager.LocationManager;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.hybridsdklib.bridge.JsMethod;
import com.melrevan.android.hybridsdklib.bridge.callback.JsCallback;
import com.melrevan.android.hybridsdklib.core.HybridWebView;
import com.melrevan.android.hybridsdklib.core.BaseWebJs;
import com.melrevan.android.mine.main.bean.DuiBaBean;
import com.melrevan.android.mine.main.model.DuiBaModel;
import com.melrevan.android.service.login.UserService;
import com.melrevan.android.thirdparty.map.location.LocationAddress;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 获取用户信息webjs
 */
public class UserInfoWebJs extends BaseWebJs {
    private static final String TAG = UserInfoWebJs.class.getSimpleName();

    public UserInfoWebJs(HybridWebView webView) {
        super(webView);
    }

    /**
     * 获取用户位置
     */
    @JsMethod(async = true)
    public void getLocation(JsCallback callback) {
        // getPhoneLocation may return null. In that case both coordinates are reported as the
        // string "-1" instead of whatever type getLat/getLon return.
        LocationAddress address = LocationManager.getInstance().getPhoneLocation();

        // The capacity matches the two entries put below.
        Map<String, Object> params = new HashMap<>(2);
        params.put("lat", address != null ? address.getLat() : "-1");
        params.put("lon", address != null ? address.getLon() : "-1");

        callback.onFinish(params);
    }

    /**
     * 获取用户信息
     *
     * @param callback JS回调函数
     */
    @JsMethod(async = true)
    public void getUserInfo(JsCallback callback) {
        UserService userService = ServiceLocator.service(UserService.class);

        Map<String, Object> params = new HashMap<>(2);
        // A user who is not logged in gets customerID as an empty string, so the JS side never
        // receives a null ID.
        params.put("customerID", userService.isUserLogin() ? userService.getUserID() : "");
        callback.onFinish(params);
    }

    /**
     * 登陆 duiba
     */
    @JsMethod(arrowInvoke = "duiba")
    public void login() {
        UserService userService = ServiceLocator.service(UserService.class);

        // The Runnable holds all follow-up work. Nothing here runs unless checkLogin invokes it.
        userService.checkLogin(getContext(), new Runnable() {
            @Override
            public void run() {
                new DuiBaModel(getContext()).getDuiBaUrl(new HttpCallback<DuiBaBean>() {
                    @Override
                    public void onSuccess(DuiBaBean duiBaBean) {
                        // History is cleared before the new URL is loaded, so back navigation
                        // cannot return to pages shown before the switch.
                        getWebView().clearHistory();
                        getWebView().loadUrl(duiBaBean.getDuibaUrl());
                    }

                    @Override
                    public void onFail(int tag, HttpError httpError) {
                        // A failure is only logged at debug level. The page stays as it was and
                        // the JS caller is told nothing.
                        FLogger.I.debug(TAG, httpError.getErrorMessage());
                    }
                });
            }
        });
    }
}
