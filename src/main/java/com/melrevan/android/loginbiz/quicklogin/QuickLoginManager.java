package com.melrevan.android.loginbiz.quicklogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Carrier one-tap login. This build has no carrier login channel, so after initialisation the
 * phone-number lookup and the login both fail with CODE_UNSUPPORTED and the screen falls back to
 * the other login ways.
 */
public class QuickLoginManager {
    public static final int CODE_NOT_INIT = -2;
    public static final int CODE_UNSUPPORTED = -1;
    private static final QuickLoginManager INSTANCE = new QuickLoginManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private String appId;

    public interface GetPhoneInfoCallBack {
        void success(String phoneNumber, String protocolName, String protocolUrl);

        void fail(int errCode, String desc);
    }

    public interface AuthCallBack {
        void success(String token);

        void fail(int errCode, String desc);
    }

    public static QuickLoginManager getInstance() {
        return INSTANCE;
    }

    public void initQuickLoginSdk(Context context, String appId) {
        this.appId = appId;
    }

    public void getPhoneInfo(final GetPhoneInfoCallBack callBack) {
        final int code = TextUtils.isEmpty(appId) ? CODE_NOT_INIT : CODE_UNSUPPORTED;
        main.post(() -> callBack.fail(code, "当前环境不支持一键登录"));
    }

    public void loginAuth(final AuthCallBack callBack) {
        final int code = TextUtils.isEmpty(appId) ? CODE_NOT_INIT : CODE_UNSUPPORTED;
        main.post(() -> callBack.fail(code, "当前环境不支持一键登录"));
    }
}
