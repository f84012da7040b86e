package com.melrevan.vip.ui.order.aftersale.app;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.backend.Backend;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.order.aftersale.common.status.AfterSaleStatusRegistry;
import com.melrevan.buy.ui.order.complaintrefund.view.RefundExpSuccActivity;
import com.melrevan.buy.portal.order.domain.RefundSuccInfo;
import com.melrevan.vip.VipScreens;
import com.melrevan.vip.ui.order.complaintrefund.threenull.view.VipGoodsNotSatisfiedActivity;
import com.melrevan.vip.ui.order.complaintrefund.threenull.view.VipGoodsNotSatisfiedActivityTest;
import com.melrevan.vip.ui.order.complaintrefund.threenull.view.VipRefundSuccActivity;
import com.melrevan.vip.ui.order.detail.app.VipAppOrderDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.melrevan.vip.VipScreens.await;
import static com.melrevan.vip.VipScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The three-null success page leads through the order to the after-sale detail, which shows the refund from the server. */
@RunWith(RobolectricTestRunner.class)
public class VipAppAfterSaleActivityTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        Backend.seed("{\"users\":[{\"phoneNumber\":\"13800000001\",\"memberId\":\"M1\"}],"
                + "\"orders\":[{\"memberId\":\"M1\",\"goodsOrderID\":\"G5\",\"appType\":\"fresh\",\"createTime\":\"2026-12-15 10:00:00\",\"deliverySection\":\"2026-12-16 起可提货\",\"orderFlowState\":\"PICKED_UP\",\"goodsOrderStatus\":\"8\",\"deliveryWay\":\"1\",\"store\":{\"storeID\":\"S1\",\"storeName\":\"莲花门店\"},\"refundStatus\":\"3\",\"payAmount\":\"2580\","
                + "\"refundApplyTotalAmount\":\"645\",\"refundTotalAmount\":\"645\",\"refundApplyTime\":\"2026-12-15 11:00:00\","
                + "\"refundSuccessTime\":\"2026-12-15 12:00:00\",\"goodsTotalCount\":\"2\","
                + "\"goodsList\":[{\"goodsID\":\"11\",\"goodsName\":\"土鸡蛋\",\"count\":2,\"price\":\"1290\",\"refundAmount\":\"645\"}]}]}");
        ActivityManager.getInstance().finishAll();
        AfterSaleStatusRegistry.unRegisterAllOrderStatusListener(); // parts of pages that earlier tests left undestroyed
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
    }

    @Test
    public void successPageLeadsToTheRefundDetail() {
        RefundSuccInfo info = new RefundSuccInfo();
        info.setApplyInfo("退款¥6.45将原路退回");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), VipRefundSuccActivity.class);
        start.putExtra("extra_refundSuccInfo", info);
        start.putExtra("extra_goodOrderID", "G5");
        start.putExtra("extra_order_refund_type", 2);
        VipAppAfterSaleActivity page = afterSalePage(start, "退款¥6.45将原路退回");
        await(() -> withText(page.getWindow().getDecorView(), "退款成功") != null);
        assertNotNull(withText(page.getWindow().getDecorView(), "已退款¥6.45，款项将原路退回"));
        assertNotNull(withText(page.getWindow().getDecorView(), "土鸡蛋"));
    }

    /** The refund page of that three-null refund, refunded at once (stored as the refund stores it), reads it refunded. */
    @Test
    public void refundedThreeNullRefundReadsRefunded() {
        Backend.seed("{\"refunds\":[{\"memberId\":\"M1\",\"type\":\"threeNull\",\"goodsOrderID\":\"G5\",\"refundAmount\":\"645\",\"status\":\"3\"}]}");
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        RefundExpSuccActivity.actionStartWithExtra(host, "G5", "G5");
        View root = Robolectric.buildActivity(RefundExpSuccActivity.class, shadowOf(host).getNextStartedActivity()).setup().get().getWindow().getDecorView();
        await(() -> withText(root, "退款已原路退回") != null);
    }

    /** The start data's next-day order, refunded at once: its after-sale page shows its count and its goods' prices. */
    @Test
    public void startDataOrderRefundShowsItsCountAndPrices() {
        AppStart.start("stubs/data/seed.json");
        AppStart.login("13800000001");
        Backend.store().find("orders", "goodsOrderID", "G4").addProperty("refundStatus", "3"); // as a three-null refund leaves it
        RefundSuccInfo info = new RefundSuccInfo();
        info.setApplyInfo("退款¥15.90将原路退回");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), VipRefundSuccActivity.class).putExtra("extra_refundSuccInfo", info)
                .putExtra("extra_goodOrderID", "G4").putExtra("extra_order_refund_type", 2);
        View root = afterSalePage(start, "退款¥15.90将原路退回").getWindow().getDecorView();
        await(() -> withText(root, "共1件") != null && root.findViewById(R.id.price_sum) != null);
        assertEquals("¥15.90", ((TextView) root.findViewById(R.id.price_sum)).getText().toString()); // the good's line
    }

    /** The success page of a three-null refund (showing its apply info), its 查看订单 page, and that page's 查看详情 (the after-sale page). */
    private static VipAppAfterSaleActivity afterSalePage(Intent start, String applyInfo) {
        VipRefundSuccActivity done = Robolectric.buildActivity(VipRefundSuccActivity.class, start).setup().get();
        assertEquals(applyInfo, ((TextView) done.findViewById(R.id.tv_refund_apply_info)).getText().toString());
        done.findViewById(R.id.btn_search_order).performClick();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent orderStart = app.getNextStartedActivity();
        assertEquals(VipAppOrderDetailActivity.class.getName(), orderStart.getComponent().getClassName());
        View order = Robolectric.buildActivity(VipAppOrderDetailActivity.class, orderStart).setup().get().getWindow().getDecorView();
        // ClickHelper.GLOBAL outlasts tests while the clock starts again at 100 ms, so a tap may land in an earlier tap's
        // throttle: tap again, as a user would, until the after-sale page opens
        await(() -> {
            TextView tap = withText(order, "查看详情");
            if (tap != null) tap.performClick();
            Intent started = app.peekNextStartedActivity();
            return started != null && VipAppAfterSaleActivity.class.getName().equals(started.getComponent().getClassName());
        });
        VipAppAfterSaleActivity page = Robolectric.buildActivity(VipAppAfterSaleActivity.class, app.getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return page;
    }

    /** Half a good refunded from a next-day order the app placed: its page shows the words given, the order's count and the good's own refund. */
    @Test
    public void placedOrderRefundShowsItsComplaintAndCount() {
        List<ActivityController<?>> opened = new ArrayList<>();
        VipGoodsNotSatisfiedActivity refund = VipGoodsNotSatisfiedActivityTest.placedOrderRefundPage(opened);
        Backend.seed("{\"refunds\":[{\"memberId\":\"M1\",\"type\":\"threeNull\",\"goodsOrderID\":\"G1\",\"time\":\"2026-01-02 10:00:00\"}]}"); // no SMS check
        VipGoodsNotSatisfiedActivityTest.refundHalfOfTheGood(refund);
        withText(refund.getWindow().getDecorView(), "提交售后").performClick();
        await(refund::isFinishing);
        View root = afterSalePage(shadowOf(refund).getNextStartedActivity(), "退款¥12.90将原路退回").getWindow().getDecorView();
        await(() -> withText(root, "共2件") != null);
        assertNotNull(withText(root, "蛋壳破损"));
        await(() -> VipScreens.all(root, TextView.class).stream().anyMatch(t -> t.getId() == R.id.tv_after_sale_refund_amount && t.isShown()
                && "¥12.90".contentEquals(t.getText()))); // the good's row: 退款金额 ¥12.90
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
    }
}
