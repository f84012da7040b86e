package com.melrevan.buy.common.ui.payment.core.manager;

import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.pay.entity.PayResultEntity;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.android.pay.entity.PayOrderRequest;
import com.melrevan.buy.launch.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** D40: a payment goes to the third-party channel the app's pay service provides; nothing is paid here. */
@RunWith(RobolectricTestRunner.class)
public class PaymentManagerTest {
    private FragmentActivity activity;

    @Before
    public void setUp() {
        AppStart.start(null);
        Backend.seed("{\"users\":[{\"phoneNumber\":\"13800000001\",\"memberId\":\"m-40\"}],"
                + "\"payOrders\":[{\"memberId\":\"m-40\",\"payOrderNo\":\"P1\",\"payOrderID\":\"P1\",\"payState\":\"WAIT\"}]}");
        AppStart.login("13800000001");
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private PayResultEntity pay(String channel) {
        PayOrderRequest request = new PayOrderRequest();
        request.payOrderNo = "P1";
        request.channel = channel;
        PayResultEntity[] box = new PayResultEntity[1];
        PaymentManager.getInstance().dispatchPay(activity, "ORDER", "app", request, (a, result) -> box[0] = result);
        LocalServer.await(() -> box[0] != null);
        return box[0];
    }

    @Test
    public void wechatPayWithoutWechatFailsAndAlipayCancelIsReported() {
        PayResultEntity wx = pay("WX_APP");
        assertEquals(-3, wx.getErrorCode());
        assertEquals("P1", wx.getPayOrderNo());
        // the Alipay cashier is closed without paying
        assertEquals(-2, pay("ALI_APP").getErrorCode());
    }

    @Test
    public void closedPayOrderFailsWithTheServerMessage() {
        Backend.store().find("payOrders", "payOrderNo", "P1").addProperty("isCanceled", "Y");
        PayResultEntity result = pay("ALI_APP");
        assertEquals(50002, result.getErrorCode());
        assertEquals("交易被关闭,请重新下单", result.getErrorStr());
    }
}
