/*
 * Holds app-wide objects in one static instance: the Application, the time the app last came to
 * the foreground, and a SessionManager for logout. initAppFramework must be called before
 * getContext returns anything other than null. getAccountManager passes on AccountManager's own
 * singleton instead of keeping one here.
 */
package com.melrevan.buy.core;

import android.app.Application;
import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.model.AccountModel2;
import com.melrevan.buy.portal.account.AccountManager;

/**
 * 应用框架：持有应用、前台状态、会话（退出登录）与账户管理。
 */
public class AppCore {
    private static final AppCore INSTANCE = new AppCore();

    private Application application;
    private final SessionManager sessionManager = new SessionManager();
    /**
     * Zero until onForeground has been called once.
     */
    private long lastForegroundTime;

    private AppCore() {
    }

    public static AppCore getAppFramework() {
        return INSTANCE;
    }

    public void initAppFramework(Application application) {
        this.application = application;
    }

    public Context getContext() {
        return application;
    }

    /**
     * 主页面回到前台时调用，记下时间。
     */
    public void onForeground() {
        lastForegroundTime = System.currentTimeMillis();
    }

    public long getLastForegroundTime() {
        return lastForegroundTime;
    }

    public SessionManager getLoginManager() {
        return sessionManager;
    }

    /**
     * 账户：支付结果监听等。
     */
    public AccountManager getAccountManager() {
        return AccountManager.getInstance();
    }

    /**
     * 会话管理：退出登录。
     */
    public static class SessionManager {

        /**
         * 请求服务端退出登录；成功后清除本地登录状态并发出离线事件。callback 可为 null。
         */
        @SuppressWarnings({"rawtypes", "unchecked"})
        public void reqLoginOut(Context context, final HttpCallback callback) {
            // Local login state is cleared only after the server confirms logout. If the request
            // fails, the user stays logged in here and only the callback hears about the failure.
            new AccountModel2(context).logout(new HttpCallback<Void>() {
                @Override
                public void onSuccess(Void data) {
                    // Clears the local session and posts OFFLINE before the caller's callback
                    // runs, so the callback already sees a logged-out state.
                    UserConfig.getInstance().onLogoutSuccess(true);
                    if (callback != null) {
                        callback.onSuccess(data);
                    }
                }

                @Override
                public void onFail(int code, HttpError error) {
                    if (callback != null) {
                        callback.onFail(code, error);
                    }
                }
            });
        }
    }
}
