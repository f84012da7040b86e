/*
 * Declares queries about the current user's login state, id, phone and membership flags. It also
 * declares two forms of checkLogin: one returns whether the user is logged in, the other defers a
 * task until login.
 */
package com.melrevan.android.service.login;

import android.content.Context;

/**
 * 当前用户的登录状态与会员身份。
 */
public interface UserService {

    boolean isUserLogin();

    /**
     * 未登录时为空串。
     */
    String getUserID();

    /**
     * 当前用户的手机号，未登录时为空串。
     */
    String getUserPhone();

    /**
     * 已登录返回 true；未登录时打开登录页并返回 false。
     */
    boolean checkLogin(Context context);

    /**
     * 已登录时立即执行 task；未登录时打开登录页，登录成功后再执行。
     */
    void checkLogin(Context context, Runnable task);

    boolean isUserNormalVip();

    boolean isUserSuperVip();

    boolean isUserTryVip();

    boolean isNewCustomerSuperVip();

    boolean isUserSuperVipRenew();
}
