/*
 * Singleton that shows short toasts through ToastUtils, first turning a string resource id into
 * text via the application context holder.
 */
package com.melrevan.android.framework.api;

import com.melrevan.android.common.toast.ToastUtils;

/**
 * 框架层的 Toast 入口。
 */
public final class AppToast {
    public static final AppToast I = new AppToast();

    private AppToast() {
    }

    public void shortToast(CharSequence text) {
        ToastUtils.showToast(text);
    }

    public void shortToast(int resId) {
        shortToast(AppContextHolder.INSTANCE.getString(resId));
    }
}
