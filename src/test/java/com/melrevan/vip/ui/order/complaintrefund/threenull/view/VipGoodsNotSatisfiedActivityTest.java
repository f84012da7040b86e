package com.melrevan.vip.ui.order.complaintrefund.threenull.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.backend.Backend;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.portal.order.domain.GoodsOrder;
import com.melrevan.buy.ui.user.recharge.ConsumerDetailsActivity;
import com.melrevan.vip.ui.order.complaintrefund.aftersale.VipApplyAfterSaleActivity;
import com.melrevan.buy.ui.order.detail.common.manager.OrderStatusManager;
import com.melrevan.vip.ui.order.detail.app.VipAppOrderDetailActivity;
import com.melrevan.vip.ui.order.detail.app.VipAppOrderDetailActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.melrevan.vip.VipScreens.await;
import static com.melrevan.vip.VipScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Three-null refund of one good at a chosen ratio, from "received" on the after-sale page to the success page. */
@RunWith(RobolectricTestRunner.class)
public class VipGoodsNotSatisfiedActivityTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        Backend.seed("{\"users\":[{\"phoneNumber\":\"13800000001\",\"memberId\":\"M1\"}],"
                + "\"orders\":[{\"memberId\":\"M1\",\"goodsOrderID\":\"G8\",\"goodsOrderNum\":\"N8\",\"appType\":\"fresh\",\"showOrderStatus\":\"1\","
                + "\"orderFlowState\":\"TRADE_SUCCESS\",\"payAmount\":\"2580\",\"maxRefundAmount\":\"2580\",\"createTime\":\"2026-12-15 10:00:00\","
                + "\"goodsList\":[{\"goodsID\":\"11\",\"goodsName\":\"土鸡蛋\",\"count\":2,\"price\":\"1290\",\"maxRefundAmount\":\"2580\"}]}],"
                + "\"refunds\":[{\"memberId\":\"M1\",\"type\":\"threeNull\",\"goodsOrderID\":\"G1\",\"refundAmount\":\"100\",\"time\":\"2026-01-02 10:00:00\"}]}");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
    }

    private static <T extends Activity> T open(Intent intent, Class<T> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T page = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return page;
    }

    private VipGoodsNotSatisfiedActivity refundPage(String id, String good) {
        GoodsOrder order = new GoodsOrder();
        order.goodsOrderID = id;
        order.goodsList = new ArrayList<>();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VipApplyAfterSaleActivity.actionStart(host, order);
        VipApplyAfterSaleActivity apply = open(shadowOf(host).getNextStartedActivity(), VipApplyAfterSaleActivity.class);
        ((View) withText(apply.getWindow().getDecorView(), "已收到货退款").getParent()).performClick(); // the label's row
        VipGoodsNotSatisfiedActivity page = open(shadowOf(apply).getNextStartedActivity(), VipGoodsNotSatisfiedActivity.class);
        await(() -> withText(page.getWindow().getDecorView(), good) != null);
        return page;
    }

    /** Opens the good, sets the ratio and a description, saves, and hands the result back as the system does. */
    public static void refundHalfOfTheGood(VipGoodsNotSatisfiedActivity page) {
        refundHalfOfTheGood(page, "¥12.90");
    }

    static void refundHalfOfTheGood(VipGoodsNotSatisfiedActivity page, String half) {
        ListView list = page.findViewById(R.id.lvn_goods_not_satisfied_goods_list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        ShadowActivity.IntentForResult forResult = shadowOf(page).getNextStartedActivityForResult();
        VipGoodsNotSatisfiedDetailActivity detail = open(forResult.intent, VipGoodsNotSatisfiedDetailActivity.class);
        Button save = detail.findViewById(R.id.btn_goods_not_satisfied_detail_save);
        assertFalse(save.isEnabled()); // no ratio and no reason yet
        SeekBar bar = detail.findViewById(R.id.bubble_seekBar);
        assertEquals(detail.getWindow().getDecorView().getWidth(), bar.getWidth()); // the ratio bar spans the page and can be dragged
        assertTrue(bar.getHeight() > 0);
        EditText text = detail.findViewById(R.id.et_reason);
        text.setText("蛋壳破损");
        assertFalse(save.isEnabled()); // a reason without a ratio cannot be saved
        bar.setProgress(50); // straight onto a multiple of 5
        assertTrue(save.isEnabled());
        text.setText(""); // a ratio without a reason or text cannot be saved
        assertFalse(save.isEnabled());
        text.setText("蛋壳破损");
        save.performClick();
        assertTrue(detail.isFinishing());
        shadowOf(page).receiveResult(forResult.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(half, ((TextView) page.findViewById(R.id.tv_refund_amount)).getText().toString());
    }

    @Test
    public void halfOfAGoodIsRefunded() {
        VipGoodsNotSatisfiedActivity page = refundPage("G8", "土鸡蛋");
        refundHalfOfTheGood(page);
        for (int i = 0; i < 2; i++) { // two refunds in 30 days: the warning
            Backend.store().add("refunds", Backend.store().list("refunds").get(0).deepCopy());
            Backend.store().list("refunds").get(i + 1).addProperty("time", java.time.LocalDate.now() + " 00:00:00");
        }
        withText(page.getWindow().getDecorView(), "提交售后").performClick();
        await(() -> withText(page.getWindow().getDecorView(), "联系门店") != null); // its contact button calls the order's store
        withText(page.getWindow().getDecorView(), "继续退款").performClick();
        await(() -> page.isFinishing());
        assertEquals("1290", Backend.store().list("refunds").get(3).get("refundAmount").getAsString());
        Intent done = shadowOf(page).getNextStartedActivity();
        assertEquals(VipRefundSuccActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(2, done.getIntExtra("extra_order_refund_type", 0));
        assertEquals("G8", done.getStringExtra("extra_goodOrderID"));
    }

    /** A next-day order the app placed and saw finished refunds half a good's amount; the refund goes on to the SMS check. */
    @Test
    public void placedOrderRefundsHalfOfAGood() {
        List<ActivityController<?>> opened = new ArrayList<>();
        VipGoodsNotSatisfiedActivity page = placedOrderRefundPage(opened);
        refundHalfOfTheGood(page);
        page.findViewById(R.id.btn_apply_after_sale).performClick();
        await(() -> page.getSupportFragmentManager().findFragmentByTag("FirstReturnVerificationDialog") != null);
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
    }

    /** The refund of an order paid from the wallet goes back to the wallet; its success page links the wallet's bill. */
    @Test
    public void walletPaidRefundLinksTheWalletBill() {
        List<ActivityController<?>> opened = new ArrayList<>();
        VipGoodsNotSatisfiedActivity page = placedOrderRefundPage(opened);
        Backend.seed("{\"refunds\":[{\"memberId\":\"M1\",\"type\":\"threeNull\",\"goodsOrderID\":\"G1\",\"time\":\"2026-01-02 10:00:00\"}]}"); // no SMS check
        refundHalfOfTheGood(page);
        withText(page.getWindow().getDecorView(), "提交售后").performClick();
        await(page::isFinishing);
        VipRefundSuccActivity done = open(shadowOf(page).getNextStartedActivity(), VipRefundSuccActivity.class);
        assertEquals(View.VISIBLE, done.findViewById(R.id.tv_check_wallet).getVisibility());
        done.findViewById(R.id.tv_check_wallet).performClick();
        assertEquals(ConsumerDetailsActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
    }

    /** 三无退货 on the page of a finished order the app placed: the refund page, once it lists the goods. */
    public static VipGoodsNotSatisfiedActivity placedOrderRefundPage(List<ActivityController<?>> opened) {
        VipAppOrderDetailActivity detail = VipAppOrderDetailActivityTest.confirmedPlacedOrder(opened);
        CacheManager.I.putBoolean("internet_shopping", true); // the shopping notice read before
        withText(detail.getWindow().getDecorView(), "三无退货").performClick();
        VipGoodsNotSatisfiedActivity page = open(shadowOf(detail).getNextStartedActivity(), VipGoodsNotSatisfiedActivity.class);
        await(() -> withText(page.getWindow().getDecorView(), "土鸡蛋") != null);
        return page;
    }

    @Test
    public void aFirstRefundAsksForTheSmsCode() {
        Backend.store().list("refunds").clear();
        VipGoodsNotSatisfiedActivity page = refundPage("G8", "土鸡蛋");
        refundHalfOfTheGood(page);
        page.findViewById(R.id.btn_apply_after_sale).performClick();
        await(() -> page.getSupportFragmentManager().findFragmentByTag("FirstReturnVerificationDialog") != null);
        assertTrue(Backend.store().list("refunds").isEmpty());
        assertFalse(page.isFinishing());
    }

    /** A coupon order (¥5 off its ¥25.80 of eggs), its pick-up confirmed, offers the eggs at most what was paid for them. */
    @Test
    public void confirmedCouponOrderOffersAGoodWhatWasPaid() {
        JsonObject order = Backend.store().find("orders", "goodsOrderID", "G8");
        order.addProperty("payAmount", "2080");
        order.addProperty("deliveryWay", "1");
        order.addProperty("showOrderStatus", "6"); // the store hands the goods over
        order.addProperty("orderFlowState", "PICKED_UP");
        order.addProperty("goodsOrderStatus", "1"); // as a placed order has it
        OrderStatusManager.unRegisterAllOrderStatusListener(); // parts of detail pages that earlier tests left undestroyed
        VipAppOrderDetailActivity picked = VipAppOrderDetailActivityTest.open(true, "G8");
        await(() -> withText(picked.getWindow().getDecorView(), "确认提货") != null);
        withText(picked.getWindow().getDecorView(), "确认提货").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) picked.getSupportFragmentManager().findFragmentByTag("dialog_receive_good");
        withText(dialog.getDialog().getWindow().getDecorView(), "确定").performClick();
        await(() -> "1".equals(order.get("showOrderStatus").getAsString()));
        await(() -> withText(picked.getWindow().getDecorView(), "交易成功") != null);
        assertNull(withText(picked.getWindow().getDecorView(), "请凭提货码到门店自提")); // the goods are collected
        ListView list = refundPage("G8", "土鸡蛋").findViewById(R.id.lvn_goods_not_satisfied_goods_list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        VipGoodsNotSatisfiedDetailActivity detail = open(shadowOf((Activity) list.getContext()).getNextStartedActivityForResult().intent,
                VipGoodsNotSatisfiedDetailActivity.class);
        assertNotNull(withText(detail.getWindow().getDecorView(), "最多可退¥20.80"));
    }

    /**
     * The start data's next-day order, paid from the wallet and refunded at once: its page shows what was refunded (it read
     * 已退款¥0.00), and the amount goes back to the wallet with its bill line.
     */
    @Test
    public void startDataWalletOrderRefundGoesBackToTheWallet() {
        AppStart.start("stubs/data/seed.json");
        AppStart.login("13800000001");
        Backend.store().find("orders", "goodsOrderID", "G4").addProperty("showOrderStatus", "1"); // the rider delivered it
        Backend.seed("{\"refunds\":[{\"memberId\":\"100001\",\"type\":\"threeNull\",\"goodsOrderID\":\"G1\",\"time\":\"2026-01-02 10:00:00\"}]}"); // no SMS check
        VipGoodsNotSatisfiedActivity page = refundPage("G4", "农家土鸡蛋 10枚");
        refundHalfOfTheGood(page, "¥7.95");
        assertTrue(page.findViewById(R.id.btn_apply_after_sale).getHeight() > 0); // it was 0 px below the page's content
        withText(page.getWindow().getDecorView(), "提交售后").performClick();
        await(page::isFinishing);
        assertEquals("96.45", Backend.store().find("users", "memberId", "100001").get("balance").getAsString()); // 88.50 before
        assertEquals("+7.95", Backend.store().find("balanceRecords", "description", "订单退款").get("operaAmount").getAsString());
        View detail = VipAppOrderDetailActivityTest.open(true, "G4").getWindow().getDecorView();
        await(() -> withText(detail, "已退款¥7.95") != null);
    }

    /**
     * The start data's picked-up order G5 (¥19.90 from the wallet), half its milk refunded at once: its page no longer offers
     * 申请售后, whose 未收到货退款 promised the whole ¥19.90 again; the wallet got back only the ¥6.45.
     */
    @Test
    public void startDataPartlyRefundedOrderOffersNoWholeRefund() {
        AppStart.start("stubs/data/seed.json");
        AppStart.login("13800000001");
        Backend.seed("{\"refunds\":[{\"memberId\":\"100001\",\"type\":\"threeNull\",\"goodsOrderID\":\"G1\",\"time\":\"2026-01-02 10:00:00\"}]}"); // no SMS check
        VipGoodsNotSatisfiedActivity page = refundPage("G5", "鲜牛奶 950ml");
        refundHalfOfTheGood(page, "¥6.45");
        withText(page.getWindow().getDecorView(), "提交售后").performClick();
        await(page::isFinishing);
        OrderStatusManager.unRegisterAllOrderStatusListener(); // parts of detail pages that earlier tests left undestroyed
        VipAppOrderDetailActivity.actionStartWithExtra(page, true, "G5", 3); // the refund page opened its success page first
        ActivityController<VipAppOrderDetailActivity> detail = Robolectric.buildActivity(VipAppOrderDetailActivity.class,
                shadowOf(page).getNextStartedActivity()).setup();
        await(() -> withText(detail.get().getWindow().getDecorView(), "已退款¥6.45") != null);
        assertNull(withText(detail.get().getWindow().getDecorView(), "申请售后"));
        assertEquals("94.95", Backend.store().find("users", "memberId", "100001").get("balance").getAsString()); // 88.50 before
        detail.pause().stop().destroy();
    }

    /** The start data: once its next-day order is delivered, a good's refund page offers the reasons to choose from, each row across the list. */
    @Test
    public void startDataOffersTheRefundReasons() {
        AppStart.start("stubs/data/seed.json");
        AppStart.login("13800000001");
        Backend.store().find("orders", "goodsOrderID", "G4").addProperty("showOrderStatus", "1"); // the rider delivered it
        ListView list = refundPage("G4", "农家土鸡蛋 10枚").findViewById(R.id.lvn_goods_not_satisfied_goods_list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        VipGoodsNotSatisfiedDetailActivity detail = open(shadowOf((Activity) list.getContext()).getNextStartedActivityForResult().intent,
                VipGoodsNotSatisfiedDetailActivity.class);
        await(() -> !ShadowDialog.getLatestDialog().isShowing()); // the reasons have come: the page's loading closes (a tap before then does nothing)
        detail.findViewById(R.id.tv_select_refund_reason).performClick();
        await(() -> withText(detail.getWindow().getDecorView(), "商品质量问题") != null);
        View row = (View) withText(detail.getWindow().getDecorView(), "商品质量问题").getParent().getParent();
        assertEquals(((View) row.getParent()).getWidth(), row.getWidth()); // a reason's row spans the list (it wrapped to its words)
    }
}
