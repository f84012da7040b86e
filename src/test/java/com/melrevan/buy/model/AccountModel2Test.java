package com.melrevan.buy.model;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.portal.user.User;
import com.melrevan.buy.portal.user.UserNewInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A6/A15's data: SMS-code login makes a session; user info needs it; a wrong code fails. */
@RunWith(RobolectricTestRunner.class)
public class AccountModel2Test {
    private static final String SEED = "{\"users\":[{\"memberId\":\"7\",\"phoneNumber\":\"13900000007\",\"nickName\":\"小七\"}]}";

    @After
    public void tearDown() {
        Backend.stop();
    }

    private Object userInfo() {
        Object[] box = new Object[1];
        new AccountModel2().getUserDetailInfo(new HttpCallback<UserNewInfo>() {
            @Override
            public void onSuccess(UserNewInfo data) {
                box[0] = data;
            }

            @Override
            public void onFail(int code, HttpError error) {
                box[0] = error;
            }
        });
        LocalServer.await(() -> box[0] != null);
        return box[0];
    }

    @Test
    public void loginWithIssuedCodeOpensASession() {
        LocalServer.start(SEED);
        assertEquals(40001, ((HttpError) userInfo()).errorCode);

        User user = Session.login("13900000007");
        assertFalse(user.userToken.isEmpty());
        assertEquals("小七", ((UserNewInfo) userInfo()).getNickName());
    }

    @Test
    public void wrongCodeIsRejected() {
        LocalServer.start(SEED);
        Object[] box = new Object[1];
        new AccountModel2().codeLogin("13900000007", "000000", "", new HttpCallback<User>() {
            @Override
            public void onFail(int code, HttpError error) {
                box[0] = error;
            }
        });
        LocalServer.await(() -> box[0] != null);
        assertEquals(55301, ((HttpError) box[0]).errorCode);
        assertTrue(((HttpError) box[0]).getErrorMessage().contains("验证码"));
    }
}
