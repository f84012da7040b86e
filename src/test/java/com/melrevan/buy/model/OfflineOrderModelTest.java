package com.melrevan.buy.model;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.portal.order.domain.GoodsOrder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Order jobs' data: cancelling an unpaid order changes its state; a second cancel is refused. */
@RunWith(RobolectricTestRunner.class)
public class OfflineOrderModelTest {
    private static final String SEED = "{\"users\":[{\"memberId\":\"7\",\"phoneNumber\":\"13900000007\"}],"
            + "\"orders\":[{\"memberId\":\"7\",\"goodsOrderID\":\"G1\",\"showOrderStatus\":\"4\",\"payOrderNo\":\"P1\"}],"
            + "\"payOrders\":[{\"payOrderNo\":\"P1\",\"payOrderID\":\"P1\"}]}";

    @After
    public void tearDown() {
        Backend.stop();
    }

    private Object cancel() {
        Object[] box = new Object[1];
        new OfflineOrderModel().cancelNotPaidOrder("G1", "100", "2", new HttpCallback<Void>() {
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
    public void cancelledOrderChangesState() {
        LocalServer.start(SEED);
        Session.login("13900000007");
        assertEquals("ok", cancel());

        Object[] box = new Object[1];
        new OfflineOrderModel().orderDetail("G1", false, new HttpCallback<GoodsOrder>() {
            @Override
            public void onSuccess(GoodsOrder data) {
                box[0] = data;
            }

            @Override
            public void onFail(int code, HttpError error) {
                box[0] = error;
            }
        });
        LocalServer.await(() -> box[0] != null);
        assertEquals(GoodsOrder.SHOW_ORDER_STATUS_CANCEL, ((GoodsOrder) box[0]).showOrderStatus);
        assertEquals(31001, ((HttpError) cancel()).errorCode);
    }
}
