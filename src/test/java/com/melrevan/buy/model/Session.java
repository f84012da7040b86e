/*
 * Logs a phone number in for tests by driving the account model's own two requests: first the SMS
 * code request, then code login with the code the backend store recorded for that phone. Each
 * callback puts its result, an entity or an error, into a two-slot array, and LocalServer.await
 * blocks until that slot is filled, so login starts only after the code request has answered. The
 * returned user's token goes into LocalServer.token.
 */
package com.melrevan.buy.model;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.model.entity.login.LoginCaptchaMsgEntity;
import com.melrevan.buy.portal.user.User;

/**
 * Test support: logs in through the app's own login requests (SMS code issued by the stand-in).
 */
final class Session {
    private Session() {
    }

    static User login(String phone) {
        Object[] box = new Object[2];
        AccountModel2 model = new AccountModel2();
        model.getEmsCode("4", phone, "", "", true, new HttpCallback<LoginCaptchaMsgEntity>() {
            @Override
            public void onSuccess(LoginCaptchaMsgEntity data) {
                box[0] = data;
            }

            @Override
            public void onFail(int code, HttpError error) {
                box[0] = error;
            }
        });
        LocalServer.await(() -> box[0] != null);
        model.codeLogin(phone, Backend.store().lastCode(phone), "", new HttpCallback<User>() {
            @Override
            public void onSuccess(User data) {
                box[1] = data;
            }

            @Override
            public void onFail(int code, HttpError error) {
                box[1] = error;
            }
        });
        LocalServer.await(() -> box[1] != null);
        // The cast succeeds only when login succeeded; an HttpError left by onFail makes it throw
        // ClassCastException.
        User user = (User) box[1];
        LocalServer.token = user.userToken;
        return user;
    }
}
