/*
 * Implements the component-level UserService on top of the UserConfig singleton. Every VIP check
 * is false unless the user is logged in, whatever the stored user object says.
 */
package com.melrevan.buy.config.user;

import android.content.Context;

import com.melrevan.android.service.login.UserService;

/**
 * 组件层的用户服务，由 {@link UserConfig} 提供。
 */
public class UserServiceImpl implements UserService {

    @Override
    public boolean isUserLogin() {
        return UserConfig.getInstance().isUserLogin();
    }

    @Override
    public String getUserID() {
        return UserConfig.getInstance().getUserId();
    }

    @Override
    public String getUserPhone() {
        // UserConfig.getPhoneNumber returns the stored number even when logged out. This gate
        // makes the service return "" in that case.
        return isUserLogin() ? UserConfig.getInstance().getPhoneNumber() : "";
    }

    @Override
    public boolean checkLogin(Context context) {
        return UserConfig.getInstance().checkLogin(context);
    }

    @Override
    public void checkLogin(Context context, Runnable task) {
        UserConfig.getInstance().checkLogin(context, task);
    }

    @Override
    public boolean isUserNormalVip() {
        return isUserLogin() && UserConfig.getUser().isNormalVip();
    }

    @Override
    public boolean isUserSuperVip() {
        return isUserLogin() && UserConfig.getUser().isSuperVip();
    }

    @Override
    public boolean isUserTryVip() {
        return isUserLogin() && UserConfig.getUser().isTryOnVip();
    }

    @Override
    public boolean isNewCustomerSuperVip() {
        return isUserLogin() && UserConfig.getUser().isNewCustomerSuperVip();
    }

    @Override
    public boolean isUserSuperVipRenew() {
        return isUserLogin() && UserConfig.getUser().isSuperVipRenew();
    }
}
