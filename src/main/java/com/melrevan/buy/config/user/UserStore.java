/*
 * Saves one User as a JSON string in its own private SharedPreferences file. setUser writes it and
 * getUser reads it back. Writes use apply(), so they are saved to disk in the background after the
 * call returns.
 */
package com.melrevan.buy.config.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.melrevan.buy.portal.user.User;

/**
 * 登录用户的持久化保存（独立的 SharedPreferences 文件，JSON 形式）。
 */
final class UserStore {
    private static final String SP_NAME = "user_store";
    private static final String KEY_USER = "login_user";

    private UserStore() {
    }

    private static SharedPreferences sp(Context context) {
        // The application context is used, so the SharedPreferences lookup does not keep an
        // Activity passed in as context.
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 传 null 表示清除。
     */
    static void setUser(Context context, User user) {
        if (user == null) {
            sp(context).edit().remove(KEY_USER).apply();
        } else {
            sp(context).edit().putString(KEY_USER, JSON.toJSONString(user)).apply();
        }
    }

    /**
     * 没有保存或数据损坏时返回 null。
     */
    static User getUser(Context context) {
        String json = sp(context).getString(KEY_USER, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Any parse failure, such as a changed User shape or a broken string, is caught and
        // treated the same as no saved user.
        try {
            return JSON.parseObject(json, User.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
