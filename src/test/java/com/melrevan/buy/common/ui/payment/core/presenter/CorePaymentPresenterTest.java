/*
 * Drives CorePaymentPresenter under Robolectric against a locally seeded backend. It covers a
 * wallet payment that opens the success page, the refusal of a canceled pay order, the success
 * page's advert and order link, the short-wallet recharge offer and the third-party channels.
 * setUp seeds member M1's wallet and two pay orders, P1 and P2, where P2 is canceled. Answers
 * arrive asynchronously, so the tests poll LocalServer.await until a stored balance, request log
 * entry, toast or view text changes. Success pages built in a test go into opened, and tearDown
 * ends their lifecycle after each test.
 */
package com.melrevan.buy.common.ui.payment.core.presenter;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.thirdparty.pay.PayChannel;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.buy.common.ui.payment.core.view.PaymentView;
import com.melrevan.buy.portal.order.domain.PaymentOrder;
import com.melrevan.buy.ui.good.activity.PaySuccessActivity;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.vip.model.VipAfterSaleModel;
import com.melrevan.vip.ui.good.settlement.VipConfirmOrderActivityTest;
import com.melrevan.vip.ui.order.detail.app.VipAppOrderDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** An order paid from the wallet takes the balance and opens the success page; a closed order is refused. */
@RunWith(RobolectricTestRunner.class)
public class CorePaymentPresenterTest {
    /**
     * A PaymentView whose loading-dialog callbacks do nothing, so the tests check backend state
     * and dialogs instead. It is public static so other tests can reuse it.
     */
    public static final PaymentView VIEW = new PaymentView() {
        @Override
        public void onShowLoadingDialog() {
        }

        @Override
        public void onDismissLoadingDialog() {
        }
    };

    /**
     * Controllers for pages built during a test. placedOrder passes this list on to
     * placePickUpOrder, and tearDown walks through it.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        VipConfirmOrderActivityTest.fillTheCart(); // member M1 with ¥100 in the wallet
        // Seeds a paySuccess advert so the success page has something to pop up, plus P1 and P2
        // for M1 at 3000 fen each. Only P2 carries isCanceled "Y", and the last step of
        // walletPayAndClosedOrder pays against it.
        Backend.seed("{\"adverts\":[{\"position\":\"paySuccess\",\"bannerID\":\"AD3\",\"pic\":\"img/ad.png\"}],\"payWays\":[],\"payOrders\":[{\"payOrderNo\":\"P1\",\"payOrderID\":\"P1\",\"memberId\":\"M1\",\"payAmount\":\"3000\"},"
                + "{\"payOrderNo\":\"P2\",\"payOrderID\":\"P2\",\"memberId\":\"M1\",\"payAmount\":\"3000\",\"isCanceled\":\"Y\"}]}");
    }

    @After
    public void tearDown() {
        // Runs pause, stop and destroy in lifecycle order so each page's posted work ends with its
        // test.
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
    }

    /** The payment order of a next-day pick-up order placed on the confirm page, as the app reads it (fen). */
    public static PaymentOrder placedOrder(List<ActivityController<?>> opened) {
        // placePickUpOrder returns a JSON object, and only its payOrderID is kept here.
        String id = VipConfirmOrderActivityTest.placePickUpOrder(opened).get("payOrderID").getAsString();
        LocalServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null); // its page, not opened here
        // A one-slot array, because the anonymous callback can only capture an effectively final
        // local and must still hand back the result.
        PaymentOrder[] order = new PaymentOrder[1];
        // Re-reads the pay order from the backend so the test gets the same amounts the app would
        // pay with.
        new VipAfterSaleModel(RuntimeEnvironment.getApplication()).queryPaymentOrderDetail(id, new HttpCallback<PaymentOrder>() {
            @Override
            public void onSuccess(PaymentOrder data) {
                order[0] = data;
            }
        });
        LocalServer.await(() -> order[0] != null);
        return order[0];
    }

    /**
     * Builds a pay order locally, with no backend read. The number and ID are the same string, and
     * the amount is 3000 fen, which is ¥30.00. Any other field keeps its default.
     */
    private static PaymentOrder order(String no) {
        PaymentOrder order = new PaymentOrder();
        order.payOrderNum = no;
        order.payOrderID = no;
        order.payAmount = "3000";
        return order;
    }

    @Test
    public void walletPayAndClosedOrder() {
        PaymentOrder placed = placedOrder(opened); // ¥25.80
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CorePaymentPresenter presenter = CorePaymentPresenter.createPresenter(host, VIEW);
        // Opening the dialog makes the presenter fetch pay-way ranking. The next line waits for
        // that request in the backend's log before paying.
        presenter.showPaymentDialog(placed, "CONSUME_GOODS", "superVip");
        LocalServer.await(() -> Backend.requestLog().contains("/api/AccountModel/getPayWayRankAndDiscounts"));
        presenter.dispatchPay(placed, PayChannel.GB, "CONSUME_GOODS", false, ""); // the dialog's wallet choice
        // The wallet starts at ¥100 and the placed order costs ¥25.80, so a successful wallet
        // charge leaves 100 − 25.80 = 74.20 as the stored balance string.
        LocalServer.await(() -> "74.20".equals(Backend.store().find("users", "memberId", "M1").get("balance").getAsString()));
        // peekNextStartedActivity leaves the intent queued, so the poll can repeat it.
        // getNextStartedActivity then takes the intent off the queue.
        LocalServer.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        // the page shows the store's pay-success advert, and 查看订单 opens the paid next-day order
        ActivityController<PaySuccessActivity> page = Robolectric.buildActivity(PaySuccessActivity.class, next).setup();
        // Registered so tearDown destroys this page after the test.
        opened.add(page);
        TextView title = page.get().findViewById(R.id.tv_subtitle_content);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS); // loadData runs after a delay
        // The subtitle expected for a paid pick-up order.
        LocalServer.await(() -> "支付成功，请按时到店自提".equals(title.getText().toString()));
        ShadowLooper.idleMainLooper(1300, TimeUnit.MILLISECONDS); // the popup waits 1210 ms
        // The fragment tag only exists once the advert popup has been added.
        assertNotNull(page.get().getSupportFragmentManager().findFragmentByTag("activityDialogFragment"));
        page.get().findViewById(R.id.layout_search_order).performClick();
        Intent detail = shadowOf(page.get()).getNextStartedActivity();
        assertEquals(VipAppOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail page receives the goodsOrderID of the first stored order, which is the order
        // placed at the start of this test.
        assertEquals(Backend.store().list("orders").get(0).get("goodsOrderID").getAsString(), detail.getStringExtra("extra_orderID"));

        // P2 is built locally with the same amount, but the backend has it canceled. This call
        // uses the five-argument overload with type "FRUIT".
        presenter.dispatchPay(order("P2"), PayChannel.GB, "FRUIT", false, "");
        LocalServer.await(() -> "交易被关闭,请重新下单".equals(ShadowToast.getTextOfLatestToast()));
        // The balance is still 74.20, so the refused payment took nothing from the wallet.
        assertEquals("74.20", Backend.store().find("users", "memberId", "M1").get("balance").getAsString());
    }

    /** Leaving the success page before its advert pops up (1210 ms) closes it without a crash. */
    @Test
    public void leavingBeforeTheAdvertPopsUp() {
        // Opens the success page directly for P1 with orderType "0", without going through the
        // presenter.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaySuccessActivity.class).putExtra("extra_payOrderID", "P1").putExtra("extra_orderType", "0");
        ActivityController<PaySuccessActivity> page = Robolectric.buildActivity(PaySuccessActivity.class, intent).setup();
        TextView title = page.get().findViewById(R.id.tv_subtitle_content);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS); // loadData runs after a delay
        // P1 was seeded without any payment, so the subtitle shows the unpaid text instead of the
        // success text.
        LocalServer.await(() -> "待支付".equals(title.getText().toString()));
        page.get().findViewById(R.id.layout_search_order).performClick();
        // The page is destroyed before the 1210 ms popup delay runs out. Idling 1300 ms then lets
        // the delayed popup fire against a destroyed page.
        page.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1300, TimeUnit.MILLISECONDS);
        assertNull(page.get().getSupportFragmentManager().findFragmentByTag("activityDialogFragment"));
    }

    /** The start command's store names its pay ways by the channels the dialog offers. */
    @Test
    public void seededPayWaysAreOffered() {
        // Switches to the start command's seed data and logs in its user, instead of relying only
        // on setUp's data.
        com.melrevan.buy.launch.AppStart.start("stubs/data/seed.json");
        com.melrevan.buy.launch.AppStart.login("13800000001");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CorePaymentPresenter.createPresenter(host, VIEW).showPaymentDialog(order("P1"), "CONSUME_GOODS", "");
        // Each poll advances the main looper by 50 ms, so the 150 ms delay passes after about
        // three polls.
        LocalServer.await(() -> { // the dialog comes 150 ms after the answer
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return ShadowDialog.getLatestDialog() != null
                    && com.melrevan.android.fruit.biz.FruitStart.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信支付") != null;
        });
    }

    /** On the start data, an order of more than the wallet holds (¥88.50) offers the wallet's deposit offer, which opens the recharge page. */
    @Test
    public void startDataShortWalletOffersTheRecharge() {
        com.melrevan.buy.launch.AppStart.start("stubs/data/seed.json");
        com.melrevan.buy.launch.AppStart.login("13800000001");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PaymentOrder order = order("P1");
        // 12000 fen is ¥120.00, which is more than the ¥88.50 in the seeded wallet. That puts the
        // dialog on its not-enough branch with the deposit offer.
        order.payAmount = "12000";
        CorePaymentPresenter.createPresenter(host, VIEW).showPaymentDialog(order, "CONSUME_GOODS", "");
        LocalServer.await(() -> { // the dialog comes 150 ms after the answer
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            // Checks for null first, because getLatestDialog returns null until the dialog has
            // been shown.
            TextView recharge = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.tv_icon_not_enough_discount);
            return recharge != null && recharge.isShown() && "充100送5元".equals(recharge.getText().toString());
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_icon_not_enough_discount).performClick();
        // Tapping the offer starts RechargeActivity from the host.
        assertEquals(com.melrevan.buy.ui.user.recharge.RechargeActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /** WeChat and Alipay choices go to the app's third-party pay services, which pay nothing here. */
    @Test
    public void wechatAndAlipayChoicesStayUnpaid() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CorePaymentPresenter presenter = CorePaymentPresenter.createPresenter(host, VIEW);
        // Uses the three-argument dispatchPay overload with no wallet flag.
        presenter.dispatchPay(order("P1"), PayChannel.WX_APP, "FRUIT"); // WeChat isn't installed
        LocalServer.await(() -> "未安装微信客户端，请确认安装完成之后再重试".equals(ShadowToast.getTextOfLatestToast()));
        presenter.dispatchPay(order("P1"), PayChannel.ALI_APP, "FRUIT"); // the Alipay cashier is closed
        LocalServer.await(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        // The balance is still the "100" from setUp, and no page was started, so neither channel
        // paid.
        assertEquals("100", Backend.store().find("users", "memberId", "M1").get("balance").getAsString());
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }
}
