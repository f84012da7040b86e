package com.melrevan.buy.portal.user;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.model.AccountModel2;

import java.util.UUID;

/**
 * The logged-in customer's account on the server side: refreshes the cached user from the server
 * and keeps the token of the image captcha currently shown on the login page.
 */
public class UserAccount {
    private static final UserAccount INSTANCE = new UserAccount();

    private String captchaRequestToken;

    public static UserAccount getInstance() {
        return INSTANCE;
    }

    /**
     * Loads the customer's info and writes it into the cached user, so UserConfig.getUser() shows
     * the new values when the callback runs. Failures are handed on unchanged.
     */
    public void syncCustomerInfo(Context context, final HttpCallback<User> callback) {
        new AccountModel2(context).getCustomerInfo(new HttpCallback<User>() {
            @Override
            public void onSuccess(User user) {
                if (user != null) {
                    mergeIntoCachedUser(user);
                }
                if (callback != null) {
                    callback.onSuccess(user);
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

    private void mergeIntoCachedUser(User fresh) {
        User cached = UserConfig.getUser();
        if (cached == null || cached == fresh) {
            return;
        }
        cached.headPic = fresh.headPic;
        cached.nickName = fresh.nickName;
        cached.levelID = fresh.levelID;
        cached.levelName = fresh.levelName;
        cached.gender = fresh.gender;
        cached.birthday = fresh.birthday;
        cached.superVipStatus = fresh.superVipStatus;
        cached.isIdentified = fresh.isIdentified;
        cached.identityCardNum = fresh.identityCardNum;
        cached.identityName = fresh.identityName;
        cached.registerTime = fresh.registerTime;
        cached.isOnlineNewUser = fresh.isOnlineNewUser;
        cached.isAppNewUser = fresh.isAppNewUser;
    }

    /**
     * Starts a new image captcha: a new request token, and the address of its picture. The token
     * is sent along with the typed text (getCaptchaRequestToken).
     */
    public String getImgvaliCode4CloudUrl() {
        captchaRequestToken = UUID.randomUUID().toString();
        return AccountModel2.getImgCaptchaUrl(captchaRequestToken);
    }

    public String getCaptchaRequestToken() {
        return captchaRequestToken;
    }
}
