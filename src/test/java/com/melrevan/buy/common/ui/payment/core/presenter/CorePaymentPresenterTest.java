package com.melrevan.buy.common.ui.payment.core.presenter;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.thirdparty.pay.PayChannel;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.common.ui.payment.core.view.PaymentView;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.portal.order.domain.PaymentOrder;
import com.melrevan.buy.ui.good.activity.PaySuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A26, D40: an order paid from the wallet takes the balance and opens the success page; a closed order is refused. */
@RunWith(RobolectricTestRunner.class)
public class CorePaymentPresenterTest {
    private static final PaymentView VIEW = new PaymentView() {
        @Override
        public void onShowLoadingDialog() {
        }

        @Override
        public void onDismissLoadingDialog() {
        }
    };

    @Before
    public void setUp() {
        AppStart.start(null);
        Backend.seed("{\"users\":[{\"memberId\":\"7\",\"phoneNumber\":\"13800000001\",\"balance\":\"100\"}],"
                + "\"payWays\":[],"
                + "\"payOrders\":[{\"payOrderNo\":\"P1\",\"payOrderID\":\"P1\",\"memberId\":\"7\",\"payAmount\":\"30\"},"
                + "{\"payOrderNo\":\"P2\",\"payOrderID\":\"P2\",\"memberId\":\"7\",\"payAmount\":\"30\",\"isCanceled\":\"Y\"}]}");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
    }

    private static PaymentOrder order(String no) {
        PaymentOrder order = new PaymentOrder();
        order.payOrderNum = no;
        order.payOrderID = no;
        order.payAmount = "3000";
        return order;
    }

    @Test
    public void walletPayAndClosedOrder() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CorePaymentPresenter presenter = CorePaymentPresenter.createPresenter(host, VIEW);
        presenter.showPaymentDialog(order("P1"), "FRUIT", "app");
        LocalServer.await(() -> Backend.requestLog().contains("/api/AccountModel/getPayWayRankAndDiscounts"));
        presenter.dispatchPay(order("P1"), PayChannel.GB, "FRUIT", false, ""); // the dialog's wallet choice
        LocalServer.await(() -> "70.00".equals(Backend.store().find("users", "memberId", "7").get("balance").getAsString()));
        LocalServer.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());

        presenter.dispatchPay(order("P2"), PayChannel.GB, "FRUIT", false, "");
        LocalServer.await(() -> "交易被关闭,请重新下单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("70.00", Backend.store().find("users", "memberId", "7").get("balance").getAsString());
    }

    /** D40: WeChat and Alipay choices go to the app's third-party pay services, which pay nothing here. */
    @Test
    public void wechatAndAlipayChoicesStayUnpaid() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CorePaymentPresenter presenter = CorePaymentPresenter.createPresenter(host, VIEW);
        presenter.dispatchPay(order("P1"), PayChannel.WX_APP, "FRUIT"); // WeChat isn't installed
        LocalServer.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        presenter.dispatchPay(order("P1"), PayChannel.ALI_APP, "FRUIT"); // the Alipay cashier is closed
        LocalServer.await(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("100", Backend.store().find("users", "memberId", "7").get("balance").getAsString());
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }
}
