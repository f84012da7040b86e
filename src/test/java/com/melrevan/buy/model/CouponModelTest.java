package com.melrevan.buy.model;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.portal.account.domain.msg.GetCouponByStatusEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** A16's data: a redeemed code adds a usable coupon once; the code cannot be used again. */
@RunWith(RobolectricTestRunner.class)
public class CouponModelTest {
    private static final String SEED = "{\"users\":[{\"memberId\":\"7\",\"phoneNumber\":\"13900000007\"}],"
            + "\"couponCodes\":[{\"code\":\"GIFT8\",\"coupon\":{\"couponMoney\":\"8\",\"appType\":\"fruit\"}}]}";

    @After
    public void tearDown() {
        Backend.stop();
    }

    private Object exchange() {
        Object[] box = new Object[1];
        new CouponModel().couponExchange("GIFT8", new HttpCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                box[0] = "ok";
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
    public void redeemedCodeAddsOneUsableCoupon() {
        LocalServer.start(SEED);
        Session.login("13900000007");
        assertEquals("ok", exchange());
        assertEquals(41003, ((HttpError) exchange()).errorCode);

        Object[] box = new Object[1];
        new CouponModel().getFruitCouponList(new HttpCallback<GetCouponByStatusEntity>() {
            @Override
            public void onSuccess(GetCouponByStatusEntity data) {
                box[0] = data;
            }

            @Override
            public void onFail(int code, HttpError error) {
                box[0] = error;
            }
        });
        LocalServer.await(() -> box[0] != null);
        GetCouponByStatusEntity list = (GetCouponByStatusEntity) box[0];
        assertEquals(1, list.couponList.size());
        assertEquals("8", list.couponList.get(0).couponMoney);
    }
}
