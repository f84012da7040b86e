package com.melrevan.buy.model;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.model.entity.RechargeEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A24's data: a gift card with the right password tops up the wallet once. */
@RunWith(RobolectricTestRunner.class)
public class RechargeModelTest {
    private static final String SEED = "{\"users\":[{\"memberId\":\"7\",\"phoneNumber\":\"13900000007\",\"balance\":\"10.00\"}],"
            + "\"giftCards\":[{\"cardNo\":\"100000000001\",\"password\":\"123456\",\"amount\":\"50\"}]}";

    @After
    public void tearDown() {
        Backend.stop();
    }

    private Object redeem(String password) {
        Object[] box = new Object[1];
        new RechargeModel().doRechargeDeliciousCard("100000000001", password, new HttpCallback<RechargeEntity>() {
            @Override
            public void onSuccess(RechargeEntity data) {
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
    public void giftCardTopsUpTheWalletOnce() {
        LocalServer.start(SEED);
        Session.login("13900000007");
        assertEquals(52002, ((HttpError) redeem("000000")).errorCode);
        assertTrue(((RechargeEntity) redeem("123456")).getContent().contains("50.00"));
        assertEquals(52003, ((HttpError) redeem("123456")).errorCode);
        assertEquals("60.00", Backend.store().find("users", "memberId", "7").get("balance").getAsString());
    }
}
