/*
 * Drives after-sale requests on a picked-up VIP order from the order detail page through to the
 * success and after-sale pages, using Robolectric and a seeded local backend. The helper next()
 * takes each page the app starts and builds it in turn. refundDone and refundNotReceived chain
 * these pages: the detail, the apply page, its confirmation dialog, the success page, and then the
 * after-sale page. The tests check the stored refund, what each page shows, and where back
 * navigation ends up. They also check that the server refuses a second request and that a page
 * restored without its order closes itself.
 */
package com.melrevan.vip.ui.order.complaintrefund.aftersale;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.order.project.list.OrderListActivity;
import com.melrevan.android.order.project.list.OrderListActivityTest;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.backend.Backend;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.main.core.MainActivity;
import com.melrevan.buy.ui.order.detail.common.manager.OrderStatusManager;
import com.melrevan.buy.ui.order.list.vip.AllVipOrderFragment;
import com.melrevan.buy.portal.order.domain.GoodsOrder;
import com.melrevan.vip.ui.order.aftersale.app.VipAppAfterSaleActivity;
import com.melrevan.vip.ui.order.complaintrefund.threenull.view.VipRefundSuccActivity;
import com.melrevan.vip.ui.order.detail.app.VipAppOrderDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static com.melrevan.vip.VipScreens.await;
import static com.melrevan.vip.VipScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** After-sale on a picked-up VIP order: "not received" refunds the whole order and shows the success page. */
@RunWith(RobolectricTestRunner.class)
public class VipApplyAfterSaleActivityTest {

    /**
     * Seeds one picked-up fresh order, G7, with 2580 fen paid. A whole-order refund of it
     * therefore reads ¥25.80.
     */
    @Before
    public void setUp() {
        AppStart.start(null);
        Backend.seed("{\"users\":[{\"phoneNumber\":\"13800000001\",\"memberId\":\"M1\"}],"
                + "\"orders\":[{\"memberId\":\"M1\",\"goodsOrderID\":\"G7\",\"goodsOrderNum\":\"N7\",\"appType\":\"fresh\",\"showOrderStatus\":\"1\","
                + "\"orderFlowState\":\"PICKED_UP\",\"goodsOrderStatus\":\"8\",\"deliveryWay\":\"1\",\"payAmount\":\"2580\",\"actualAmount\":\"2580\","
                + "\"titleInfo\":{\"title\":\"已提货\"},\"deliverySection\":\"2026-12-16 起可提货\",\"createTime\":\"2026-12-15 10:00:00\","
                + "\"store\":{\"storeID\":\"S1\",\"storeCode\":\"S001\",\"storeName\":\"莲花门店\"},"
                + "\"goodsList\":[{\"goodsID\":\"11\",\"goodsName\":\"土鸡蛋\",\"count\":2,\"price\":\"1290\"}]}]}");
        ActivityManager.getInstance().finishAll();
        OrderStatusManager.unRegisterAllOrderStatusListener(); // parts of pages that earlier tests left undestroyed
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
    }

    /**
     * Takes the latest intent started through the application, checks its target class and builds
     * that page. Each call consumes one intent, so callers must take pages in the order they were
     * started. The 200 ms idle lets the new page's posted and delayed work run before it is
     * inspected.
     */
    private static <T extends android.app.Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T page = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return page;
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void notReceivedRefundsTheWholeOrder() {
        // The detail page is started through its own launcher so the intent carries the extras the
        // page expects; next() then builds it.
        VipAppOrderDetailActivity.actionStartWithExtra(RuntimeEnvironment.getApplication(), true, "G7", 3);
        View times = refundNotReceived(next(VipAppOrderDetailActivity.class), "¥25.80").findViewById(R.id.app_after_sale_time_view); // 申请退款, 申请时间
        // The stored refund is the whole 2580 fen paid, which the page shows as 2580 / 100 =
        // ¥25.80.
        assertEquals("2580", Backend.store().list("refunds").get(0).get("refundAmount").getAsString());
        await(() -> withText(times, "¥25.80") != null);
        // The time shown must equal the time the backend stored with the refund.
        assertNotNull(withText(times, Backend.store().list("refunds").get(0).get("time").getAsString()));
    }

    /** From the start data: its handed-over pick-up order, opened from the next-day order list, refunds what was paid and reads 审核中. */
    @Test
    public void startDataPickedUpOrderRefundsWhatWasPaid() {
        // Reloads the app from the start data in place of the seed above, so the user must log in
        // again.
        AppStart.start("stubs/data/seed.json");
        AppStart.login("13800000001");
        // OrderListActivityTest.open(1) opens the order list, and its AllVipOrderFragment holds
        // the ListView of orders.
        ListView orders = OrderListActivityTest.open(1).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AllVipOrderFragment).findFirst().get().getView().findViewById(R.id.order_list_lv_orders);
        // The list fills in asynchronously, and the start data gives this account two orders.
        await(() -> orders.getAdapter() != null && orders.getAdapter().getCount() == 2);
        orders.getAdapter().getView(1, null, orders).performClick(); // G5, older than G4
        VipAppOrderDetailActivity detail = next(VipAppOrderDetailActivity.class);
        await(() -> withText(detail.getWindow().getDecorView(), "已提货") != null);
        assertNull(withText(detail.getWindow().getDecorView(), "请凭提货码到门店自提")); // the goods are collected
        // For this order, both the dialog and the success page must show the amount paid, ¥19.90.
        View page = refundNotReceived(detail, "¥19.90").getWindow().getDecorView();
        await(() -> withText(page, "审核中") != null);
    }

    /** The order page that the (three-null) success page opens goes back to the next-day orders, and they close onto the next-day 我的. */
    @Test
    public void backFromTheRefundedOrderEndsOnTheNextDayMine() {
        // The success page is started directly with refund type 2 and no refund info extra.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), VipRefundSuccActivity.class)
                .putExtra("extra_goodOrderID", "G7").putExtra("extra_order_refund_type", 2); // three-null: 查看订单
        Robolectric.buildActivity(VipRefundSuccActivity.class, start).setup().get().findViewById(R.id.btn_search_order).performClick();
        // Each back press starts the next page as well as leaving the current one, so next() can
        // pick up the order list and then the main screen.
        next(VipAppOrderDetailActivity.class).onBackPressed();
        next(OrderListActivity.class).onBackPressed();
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("superVip", main.getStringExtra("extra_app_type"));
        // The main screen is asked for the superVip side at tab index 3.
        assertEquals(3, main.getIntExtra("android.intent.extra.INDEX", 0));
    }

    /** 申请售后 → 未收到货退款 on the order's page, its dialog (the amount) confirmed: the success page (the amount). */
    private static VipRefundSuccActivity refundDone(VipAppOrderDetailActivity detail, String amount) {
        // The detail fills in asynchronously, so the button is waited for before it is tapped.
        await(() -> withText(detail.getWindow().getDecorView(), "申请售后") != null);
        withText(detail.getWindow().getDecorView(), "申请售后").performClick();

        VipApplyAfterSaleActivity apply = next(VipApplyAfterSaleActivity.class);
        ((View) withText(apply.getWindow().getDecorView(), "未收到货退款").getParent()).performClick(); // the label's row
        // Runs the row's click so the dialog fragment exists before it is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ((DialogFragment) apply.getSupportFragmentManager().findFragmentByTag("dialog_apply_after_sale")).getDialog().getWindow().getDecorView();
        // The confirmation text embeds the refund amount, for example ¥25.80 for G7.
        assertNotNull(withText(dialog, "取消订单后，" + amount + "将原路退回，确定取消吗？"));
        withText(dialog, "确定").performClick();

        // The apply page finishes once the request succeeds, and only then is the success page
        // started.
        await(() -> apply.isFinishing());
        VipRefundSuccActivity done = next(VipRefundSuccActivity.class);
        assertEquals("退款" + amount + "将原路退回", ((TextView) done.findViewById(R.id.tv_refund_apply_info)).getText().toString());
        return done;
    }

    /** Refunded as not received, then the after-sale page. */
    private static VipAppAfterSaleActivity refundNotReceived(VipAppOrderDetailActivity detail, String amount) {
        VipRefundSuccActivity done = refundDone(detail, amount);
        // the cancelled order's after-sale page shows the refund asked for and when
        done.findViewById(R.id.btn_search_order).performClick(); // 查看售后详情
        VipAppAfterSaleActivity page = next(VipAppAfterSaleActivity.class); // latest first: over the next-day 我的 tab
        // The same tap also started MainActivity, which stayed queued behind the after-sale page
        // taken just above.
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        return page;
    }

    @Test
    public void aSecondRequestShowsTheServersRefusal() {
        // Marks G7 as already in after-sale so that the backend refuses a new request.
        Backend.store().find("orders", "goodsOrderID", "G7").addProperty("afterSaleStatus", "refunding");
        // A minimal order is handed straight to actionStart, with only its id, amount and an empty
        // goods list.
        GoodsOrder order = new GoodsOrder();
        order.goodsOrderID = "G7";
        order.actualAmount = "2580";
        order.goodsList = new java.util.ArrayList<>();
        VipApplyAfterSaleActivity.actionStart(Robolectric.buildActivity(android.app.Activity.class).setup().get(), order);
        VipApplyAfterSaleActivity apply = next(VipApplyAfterSaleActivity.class);
        ((View) withText(apply.getWindow().getDecorView(), "未收到货退款").getParent()).performClick(); // the label's row
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ((DialogFragment) apply.getSupportFragmentManager().findFragmentByTag("dialog_apply_after_sale")).getDialog().getWindow().getDecorView();
        withText(dialog, "确定").performClick();
        // The refusal comes back as a dialog tagged cancelOrderPay once the request returns.
        await(() -> apply.getSupportFragmentManager().findFragmentByTag("cancelOrderPay") != null);
        shadowOf(Looper.getMainLooper()).idle();
        View refusal = ((DialogFragment) apply.getSupportFragmentManager().findFragmentByTag("cancelOrderPay")).getDialog().getWindow().getDecorView();
        assertNotNull(withText(refusal, "该订单已申请售后，请勿重复提交"));
        // A refused request must leave no refund in the store.
        assertEquals(0, Backend.store().list("refunds").size());
    }

    /** Restored after the app's process was gone, the page has no order: it closes (its taps threw on the missing order). */
    @Test
    public void restoredWithoutItsOrderCloses() throws Exception {
        // The field is set with a null target, so goodsOrder is static; clearing it reproduces a
        // fresh process where the order handed over by actionStart is gone.
        java.lang.reflect.Field order = VipApplyAfterSaleActivity.class.getDeclaredField("goodsOrder");
        order.setAccessible(true);
        order.set(null, null); // a new process: the order handed over by actionStart is gone
        Intent restored = new Intent(RuntimeEnvironment.getApplication(), VipApplyAfterSaleActivity.class);
        // Passing a Bundle to setup makes this a restore from saved state, and the page must
        // finish itself instead of staying open without an order.
        assertTrue(Robolectric.buildActivity(VipApplyAfterSaleActivity.class, restored).setup(new android.os.Bundle()).get().isFinishing());
    }
}
