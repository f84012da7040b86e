package com.melrevan.vip.ui.order.detail.app;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.fresh.shopcart.framework.CartManager;
import com.melrevan.android.fresh.shopcart.framework.core.CartCounter;
import com.melrevan.backend.Backend;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.order.detail.common.manager.OrderStatusManager;
import com.melrevan.buy.common.ui.webview.WebViewActivity;
import com.melrevan.android.thirdparty.pay.PayChannel;
import com.melrevan.buy.common.ui.payment.core.presenter.CorePaymentPresenter;
import com.melrevan.buy.common.ui.payment.core.presenter.CorePaymentPresenterTest;
import com.melrevan.buy.portal.order.domain.PaymentOrder;
import com.melrevan.buy.ui.good.activity.PaySuccessActivity;
import com.melrevan.vip.ui.good.settlement.VipConfirmOrderActivityTest;
import com.melrevan.vip.ui.order.complaintrefund.aftersale.VipApplyAfterSaleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.melrevan.vip.VipScreens.await;
import static com.melrevan.vip.VipScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An unpaid VIP order shows its state and goods; its cancel button cancels it on the server. */
@RunWith(RobolectricTestRunner.class)
public class VipAppOrderDetailActivityTest {

    static final String ORDER = "{\"goodsOrderID\":\"G9\",\"payOrderNo\":\"P9\",\"appType\":\"fresh\",\"showOrderStatus\":\"4\",\"deliveryWay\":\"1\","
            + "\"goodsOrderStatus\":\"1\",\"orderFlowState\":\"WAIT_PAY\",\"createTime\":\"2026-12-15 10:00:00\","
            + "\"deliverySection\":\"2026-12-16 起可提货\",\"store\":{\"storeID\":\"S1\",\"storeCode\":\"S001\",\"storeName\":\"莲花门店\"},"
            + "\"goodsList\":[{\"goodsID\":\"11\",\"goodsName\":\"土鸡蛋\",\"count\":2,\"price\":\"1290\",\"saleType\":\"N\"}]}";

    @Before
    public void setUp() {
        AppStart.start(null);
        Backend.seed("{\"users\":[{\"phoneNumber\":\"13800000001\",\"memberId\":\"M1\"}],"
                + "\"payOrders\":[{\"memberId\":\"M1\",\"payOrderID\":\"P9\",\"payOrderNo\":\"P9\",\"payAmount\":\"2580\",\"showOrderStatus\":\"4\","
                + "\"orderFlowState\":\"WAIT_PAY\",\"titleInfo\":{\"title\":\"待付款\",\"subTitle\":\"请尽快完成支付\"},\"timeExpire\":\"2099-01-01 00:00:00\","
                + "\"goodsOrderList\":[" + ORDER + "]}],"
                + "\"orders\":[" + ORDER.replace("{", "{\"memberId\":\"M1\",") + "]}");
        ActivityManager.getInstance().finishAll();
        OrderStatusManager.unRegisterAllOrderStatusListener(); // parts of detail pages that earlier tests left undestroyed
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
    }

    public static VipAppOrderDetailActivity open(boolean goodsOrder, String id) {
        return openController(goodsOrder, id).get();
    }

    /** The order's page as its start opens it, its controller kept for closing. */
    private static ActivityController<VipAppOrderDetailActivity> openController(boolean goodsOrder, String id) {
        VipAppOrderDetailActivity.actionStartWithExtra(RuntimeEnvironment.getApplication(), goodsOrder, id, 3);
        ActivityController<VipAppOrderDetailActivity> controller = Robolectric.buildActivity(VipAppOrderDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return controller;
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void unpaidOrderShowsItsStateAndCanBeCancelled() {
        VipAppOrderDetailActivity page = open(false, "P9");
        await(() -> page.findViewById(R.id.tv_app_order_detail_status_title) != null);
        TextView title = page.findViewById(R.id.tv_app_order_detail_status_title);
        await(() -> "待付款".equals(title.getText().toString()));
        View root = page.getWindow().getDecorView();
        assertNotNull(withText(root, "土鸡蛋"));
        assertNull(withText(root, "查看详情")); // no return or refund rows on an unpaid order
        assertNotNull(withText(root, "下单时间")); // its creation time, before any payment (it read 支付时间)

        withText(root, "取消订单").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("dialog_cancel_order");
        withText(dialog.getDialog().getWindow().getDecorView(), "确定取消").performClick();
        await(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Y", Backend.store().find("payOrders", "payOrderID", "P9").get("isCanceled").getAsString());
        await(() -> "已取消".equals(title.getText().toString()));
        assertNull(withText(root, "取消订单")); // no second cancel is offered
    }

    /**
     * A next-day order that the app placed and paid from the wallet shows its title and a cancel; once the
     * store hands it over and its pick-up is confirmed, it offers the three-null refund and buying again (no invoice:
     * the wallet paid it).
     */
    @Test
    public void placedOrderIsPaidThenConfirmed() {
        List<ActivityController<?>> opened = new ArrayList<>();
        VipAppOrderDetailActivity picked = confirmedPlacedOrder(opened);
        View root = picked.getWindow().getDecorView();
        assertEquals("交易成功", ((TextView) picked.findViewById(R.id.tv_app_order_detail_status_title)).getText().toString());
        assertNotNull(withText(root, "该订单使用钱包余额支付，不可开票"));
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
    }

    /** 再来一单 on that finished order puts its goods back into the next-day cart. */
    @Test
    public void confirmedPlacedOrderIsBoughtAgain() {
        List<ActivityController<?>> opened = new ArrayList<>();
        VipAppOrderDetailActivity page = confirmedPlacedOrder(opened);
        withText(page.getWindow().getDecorView(), "再来一单").performClick();
        await(() -> shadowOf(page).getNextStartedActivity() != null); // the cart page, once the goods are in
        assertEquals(2, Backend.store().find("freshCart", "goodsSn", "F1").get("count").getAsInt());
        Backend.store().list("freshCart").clear(); // the cart singleton outlasts the test
        CartManager.getInstance().getCartInfo();
        await(() -> CartCounter.getTotalCount() == 0);
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
    }

    /** A placed order paid from the wallet and handed over: 申请售后 → 未收到货退款 reads what was paid (it read ¥0.00). */
    @Test
    public void handedOverPlacedOrderNotReceivedReadsWhatWasPaid() {
        List<ActivityController<?>> opened = new ArrayList<>();
        JsonObject order = paidPlacedOrder(opened);
        order.addProperty("showOrderStatus", "6"); // the store hands the goods over
        order.addProperty("orderFlowState", "PICKED_UP");
        ActivityController<VipAppOrderDetailActivity> picked = openController(true, order.get("goodsOrderID").getAsString());
        opened.add(picked);
        await(() -> withText(picked.get().getWindow().getDecorView(), "申请售后") != null);
        withText(picked.get().getWindow().getDecorView(), "申请售后").performClick();
        ActivityController<VipApplyAfterSaleActivity> apply = Robolectric.buildActivity(VipApplyAfterSaleActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        opened.add(apply);
        ((View) withText(apply.get().getWindow().getDecorView(), "未收到货退款").getParent()).performClick(); // the label's row
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ((DialogFragment) apply.get().getSupportFragmentManager().findFragmentByTag("dialog_apply_after_sale")).getDialog().getWindow().getDecorView();
        assertNotNull(withText(dialog, "取消订单后，¥25.80将原路退回，确定取消吗？"));
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
    }

    /** An unpaid order paid from its page with the wallet opens the success page and leaves that page (it stayed 待付款 under it). */
    @Test
    public void unpaidOrderPaidFromItsPageLeavesIt() {
        List<ActivityController<?>> opened = new ArrayList<>();
        VipConfirmOrderActivityTest.fillTheCart();
        OrderStatusManager.unRegisterAllOrderStatusListener(); // parts of detail pages that earlier tests left undestroyed
        VipAppOrderDetailActivity page = payFromThePage(opened);
        await(() -> page.getSupportFragmentManager().findFragmentByTag("dialog_before_pay") != null);
        DialogFragment confirm = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("dialog_before_pay");
        withText(confirm.getDialog().getWindow().getDecorView(), page.getString(R.string.common_confirm)).performClick();
        await(() -> shadowOf(page).peekNextStartedActivity() != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PaySuccessActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
    }

    /** The cart's eggs ordered for pick-up and left unpaid: their page, with 立即支付 and the pay dialog's wallet payment tapped. */
    private static VipAppOrderDetailActivity payFromThePage(List<ActivityController<?>> opened) {
        VipAppOrderDetailActivity page = open(false, CorePaymentPresenterTest.placedOrder(opened).payOrderID);
        await(() -> withText(page.getWindow().getDecorView(), "取消订单") != null);
        openThePayDialog(page);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay).performClick(); // the wallet covers ¥25.80
        return page;
    }

    /** 立即支付 tapped on the page: the pay dialog, once it shows. */
    private static void openThePayDialog(VipAppOrderDetailActivity page) {
        com.melrevan.vip.VipScreens.all(page.getWindow().getDecorView(), TextView.class).stream()
                .filter(t -> t.isShown() && t.getText().toString().startsWith("立即支付")).findFirst().get().performClick(); // its countdown follows
        await(() -> { // the dialog comes 150 ms after the answer
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay) != null;
        });
    }

    /** The unpaid order's page opened again over its first page: the first page's end leaves the order the new page loaded, so 立即支付 still opens the pay dialog. */
    @Test
    public void reopenedPageStillPaysOnceTheFirstPageEnds() {
        ActivityController<VipAppOrderDetailActivity> first = openController(false, "P9");
        await(() -> withText(first.get().getWindow().getDecorView(), "取消订单") != null);
        VipAppOrderDetailActivity page = open(false, "P9"); // its start closes the first page
        await(() -> withText(page.getWindow().getDecorView(), "取消订单") != null);
        first.pause().stop().destroy();
        openThePayDialog(page);
    }

    /** A wallet payment from a phone other than the member's last one asks for an SMS code: the popup names the phone it went to by its last four digits. */
    @Test
    public void paymentFromAnotherPhoneNamesThePhoneOfTheCode() {
        List<ActivityController<?>> opened = new ArrayList<>();
        VipConfirmOrderActivityTest.fillTheCart();
        OrderStatusManager.unRegisterAllOrderStatusListener(); // parts of detail pages that earlier tests left undestroyed
        Backend.store().find("users", "memberId", "M1").addProperty("payDevice", "another-phone");
        VipAppOrderDetailActivity page = payFromThePage(opened);
        await(() -> page.getWindow().getDecorView().findViewById(R.id.layout_input_sms_code) != null);
        View popup = (View) page.getWindow().getDecorView().findViewById(R.id.layout_input_sms_code).getParent();
        assertEquals("检测到您更换了设备，验证码已发送至尾号0001的手机", ((TextView) popup.findViewById(R.id.tv_tips)).getText().toString());
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
    }

    /** The cart's eggs ordered for pick-up and paid from the wallet: the stored goods order. */
    private static JsonObject paidPlacedOrder(List<ActivityController<?>> opened) {
        VipConfirmOrderActivityTest.fillTheCart();
        OrderStatusManager.unRegisterAllOrderStatusListener(); // parts of detail pages that earlier tests left undestroyed
        PaymentOrder placed = CorePaymentPresenterTest.placedOrder(opened);
        String id = placed.goodsOrderList.get(0).goodsOrderID;
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CorePaymentPresenter.createPresenter(host, CorePaymentPresenterTest.VIEW).dispatchPay(placed, PayChannel.GB, "CONSUME_GOODS", false, "");
        JsonObject order = Backend.store().find("orders", "goodsOrderID", id);
        await(() -> "PAYED".equals(order.get("orderFlowState").getAsString()));
        await(() -> startedPaySuccess(host)); // its answer handled
        return order;
    }

    /** Whether the next page started, in the order started, is the payment's success page (the paid order's page leaves for it). */
    public static boolean startedPaySuccess(android.app.Activity from) {
        Intent started = shadowOf(from).getNextStartedActivity();
        return started != null && PaySuccessActivity.class.getName().equals(started.getComponent().getClassName());
    }

    /** The cart's eggs ordered for pick-up, paid from the wallet, handed over and confirmed: the page of the finished order. */
    public static VipAppOrderDetailActivity confirmedPlacedOrder(List<ActivityController<?>> opened) {
        JsonObject order = paidPlacedOrder(opened);
        String id = order.get("goodsOrderID").getAsString();
        VipAppOrderDetailActivity page = open(true, id);
        await(() -> page.findViewById(R.id.tv_app_order_detail_status_title) != null
                && "已付款".equals(((TextView) page.findViewById(R.id.tv_app_order_detail_status_title)).getText().toString()));
        assertNotNull(withText(page.getWindow().getDecorView(), "取消订单"));
        assertNotNull(withText(page.getWindow().getDecorView(), "提货码：" + order.get("goodsOrderNum").getAsString().replaceAll("\\D", ""))); // the paid pick-up shows its code

        order.addProperty("showOrderStatus", "6"); // the store hands the goods over
        order.addProperty("orderFlowState", "PICKED_UP");
        VipAppOrderDetailActivity picked = open(true, id);
        View root = picked.getWindow().getDecorView();
        await(() -> withText(root, "确认提货") != null);
        withText(root, "确认提货").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) picked.getSupportFragmentManager().findFragmentByTag("dialog_receive_good");
        withText(dialog.getDialog().getWindow().getDecorView(), "确定").performClick();
        await(() -> withText(root, "三无退货") != null && withText(root, "再来一单") != null);
        return picked;
    }

    /** The VIP one-button notice of a pay limit; its button asks again for the order's delivery times. */
    @Test
    public void payTimeLimitNoticeAsksForTheDeliveryTimesAgain() {
        VipAppOrderDetailActivity page = open(false, "P9");
        await(() -> page.findViewById(R.id.tv_app_order_detail_status_title) != null
                && "待付款".equals(((TextView) page.findViewById(R.id.tv_app_order_detail_status_title)).getText().toString()));
        com.melrevan.buy.core.event.EventManager.getInstance().sendVipPayOverLimitTimeEvent("所选时段已约满，请重新选择");
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment notice = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("vipPayOverLimitTimeEventFragment");
        View root = notice.getDialog().getWindow().getDecorView();
        assertNotNull(withText(root, "所选时段已约满，请重新选择"));
        int before = Backend.requestLog().size();
        withText(root, page.getString(R.string.i_known)).performClick();
        await(() -> Backend.requestLog().stream().skip(before)
                .anyMatch(p -> p.endsWith("getPaymentOrderDeliveryTime")));
        await(() -> !notice.isAdded()); // the dismiss is a fragment transaction of its own
    }

    /** A payment order the server sends without its title info still opens its page (it crashed on the title). */
    @Test
    public void paymentOrderWithoutTitleInfoOpens() {
        Backend.store().find("payOrders", "payOrderID", "P9").remove("titleInfo");
        VipAppOrderDetailActivity page = open(false, "P9");
        await(() -> withText(page.getWindow().getDecorView(), "取消订单") != null);
        assertNotNull(withText(page.getWindow().getDecorView(), "土鸡蛋"));
    }

    /** A payment order the server sends with no goods orders still opens its page (it crashed on the refund amount). */
    @Test
    public void paymentOrderWithoutGoodsOrdersOpens() {
        Backend.store().find("orders", "goodsOrderID", "G9").remove("payOrderNo");
        Backend.store().find("payOrders", "payOrderID", "P9").add("goodsOrderList", new com.google.gson.JsonArray());
        VipAppOrderDetailActivity page = open(false, "P9");
        await(() -> withText(page.getWindow().getDecorView(), "取消订单") != null);
    }

    /** A tap on the status title lists the order's states, newest first. */
    @Test
    public void statusTitleOpensTheTimeline() {
        VipAppOrderDetailActivity page = open(false, "P9");
        await(() -> page.findViewById(R.id.tv_app_order_detail_status_title) != null
                && "待付款".equals(((TextView) page.findViewById(R.id.tv_app_order_detail_status_title)).getText().toString()));
        page.findViewById(R.id.tv_app_order_detail_status_title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View timeline = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView rows = (RecyclerView) timeline.findViewById(R.id.recycler_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertNotNull(withText(rows.getChildAt(0), "订单待支付"));
        assertNotNull(withText(rows.getChildAt(1), "订单提交成功"));
    }

    /** A placed next-day order paid from the wallet tops its timeline with 订单待拣货 at its paid time; cancelled (商品买错了), with 订单已取消. */
    @Test
    public void placedOrderTimelineFollowsPaymentAndCancel() {
        List<ActivityController<?>> opened = new ArrayList<>();
        JsonObject order = paidPlacedOrder(opened);
        String id = order.get("goodsOrderID").getAsString();
        ActivityController<VipAppOrderDetailActivity> paid = openController(true, id);
        opened.add(paid);
        RecyclerView rows = timeline(paid.get(), "已付款");
        assertNotNull(withText(rows.getChildAt(0), "订单待拣货"));
        String time = ((TextView) rows.getChildAt(0).findViewById(R.id.tv_time)).getText().toString();
        assertTrue(time, time.startsWith(order.get("payTime").getAsString().substring(0, 10))); // the day it was paid; it had no time

        withText(paid.get().getWindow().getDecorView(), "取消订单").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ((DialogFragment) paid.get().getSupportFragmentManager().findFragmentByTag("SelectRefundReasonDialogFragment")).getDialog().getWindow().getDecorView();
        View row = withText(dialog, "商品买错了");
        while (!row.hasOnClickListeners()) row = (View) row.getParent(); // a tap reaches the clickable row around the reason
        row.performClick();
        withText(dialog, "确定").performClick();
        await(() -> "CANCELED".equals(order.get("orderFlowState").getAsString()));
        ActivityController<VipAppOrderDetailActivity> cancelled = openController(true, id);
        opened.add(cancelled);
        rows = timeline(cancelled.get(), "已取消");
        assertNotNull(withText(rows.getChildAt(0), "订单已取消")); // it read 订单待支付
        assertNull(withText(rows, "订单待支付"));
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
    }

    /** The rows of the page's status timeline, opened by a tap on its status title once it reads title. */
    private static RecyclerView timeline(VipAppOrderDetailActivity page, String title) {
        await(() -> page.findViewById(R.id.tv_app_order_detail_status_title) != null
                && title.equals(((TextView) page.findViewById(R.id.tv_app_order_detail_status_title)).getText().toString()));
        page.findViewById(R.id.tv_app_order_detail_status_title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = (RecyclerView) ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.recycler_view);
        shadowOf(Looper.getMainLooper()).idle();
        return rows;
    }

    /** An order with a red packet shows the small packet; a tap opens its share page. */
    @Test
    public void redPacketOpensItsSharePage() {
        String url = Backend.baseUrl() + "/h5/redpacket?order=G9";
        JsonObject paid = Backend.store().find("orders", "goodsOrderID", "G9");
        paid.addProperty("showOrderStatus", "5");
        paid.addProperty("orderFlowState", "PAYED");
        paid.add("redEnvelopeInfo",
                com.google.gson.JsonParser.parseString("{\"shareUrl\":\"" + url + "\"}"));
        Intent web = tapRedPacket(open(true, "G9"));
        assertEquals(url, web.getStringExtra("key_url"));
        assertEquals("订单详情页", web.getStringExtra("key_from"));
    }

    /** Taps the page's small red packet once it shows; the page it opens is the web container. */
    private static Intent tapRedPacket(VipAppOrderDetailActivity page) {
        View packet = page.findViewById(R.id.iv_order_detail_small_redpacket);
        await(() -> packet.getVisibility() == View.VISIBLE);
        packet.performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        return web;
    }

    /** The start data's next-day order G4 carries a red packet; a tap opens its share page, which the server serves. */
    @Test
    public void startDataOrderRedPacketOpensItsSharePage() throws Exception {
        AppStart.start("stubs/data/seed.json");
        AppStart.login("13800000001");
        Intent web = tapRedPacket(open(true, "G4"));
        String url = Backend.baseUrl() + "/h5/redEnvelope.html?goodsOrderID=G4";
        assertEquals(url, web.getStringExtra("key_url"));
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("分享红包"));
        }
    }

    /** The start data's next-day order on its way with a rider shows the rider map, which asks the server where the rider is; 联系门店 offers the store's number. */
    @Test
    public void startDataRiderOrderShowsTheMap() {
        AppStart.start("stubs/data/seed.json");
        AppStart.login("13800000001");
        VipAppOrderDetailActivity page = open(true, "G4");
        await(() -> page.findViewById(R.id.map_container) != null && page.findViewById(R.id.map_container).getVisibility() == View.VISIBLE);
        await(() -> Backend.requestLog().stream().anyMatch(p -> p.endsWith("orderQueryCarrierPosition")));
        withText(page.getWindow().getDecorView(), "联系门店").performClick(); // the store's number, not 未获取到店家电话号码
        await(() -> ShadowDialog.getLatestDialog() != null && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "呼叫0755-00000001") != null);
    }

    /** The start data's next-day order G4 (its freight waived) labels its amount rows, lists its info rows across the page and its savings row, which opens what it saved. */
    @Test
    @Config(qualifiers = "h800dp") // its amount rows on screen
    public void startDataOrderShowsWhatItSaved() {
        AppStart.start("stubs/data/seed.json");
        AppStart.login("13800000001");
        VipAppOrderDetailActivity page = open(true, "G4");
        await(() -> withText(page.getWindow().getDecorView(), "本单优惠明细") != null
                && page.findViewById(R.id.ll_heart_enjoy_activate_tip).getHeight() > 0);
        await(() -> withText(page.getWindow().getDecorView(), "商品金额") != null);
        assertTrue(withText(page.getWindow().getDecorView(), "商品金额").getWidth() > 0); // the amount rows show their labels
        assertTrue(withText(page.getWindow().getDecorView(), "实付金额").getWidth() > 0); // and the amount paid its own
        assertNotNull(withText(page.getWindow().getDecorView(), "运费")); // the freight that its 运费减免 waives
        await(() -> withText(page.getWindow().getDecorView(), "订单编号") != null);
        View infoRow = (View) withText(page.getWindow().getDecorView(), "订单编号").getParent();
        assertEquals(page.findViewById(R.id.app_order_detail_time_view).getWidth(), infoRow.getWidth()); // its info rows span the page (they wrapped to their words)
        page.findViewById(R.id.ll_heart_enjoy_activate_tip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("HeartEnjoySaveDetailDialogFragment");
        assertNotNull(withText(dialog.getView(), "共节省¥6.00"));
        assertNotNull(withText(dialog.getView(), "运费减免"));
    }

    /** The start data's next-day order, its receipt confirmed, reopens as a finished order the wallet paid; 再来一单 puts its goods in the cart. */
    @Test
    public void startDataOrderReopensOnceReceived() {
        AppStart.start("stubs/data/seed.json");
        AppStart.login("13800000001");
        VipAppOrderDetailActivity page = open(true, "G4");
        await(() -> withText(page.getWindow().getDecorView(), "确认收货") != null);
        withText(page.getWindow().getDecorView(), "确认收货").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("showVipConfirmReceiptAlter");
        withText(dialog.getDialog().getWindow().getDecorView(), page.getString(R.string.common_confirm)).performClick();
        await(() -> "TRADE_SUCCESS".equals(Backend.store().find("orders", "goodsOrderID", "G4").get("orderFlowState").getAsString()));
        View root = open(true, "G4").getWindow().getDecorView();
        await(() -> withText(root, "交易成功") != null && withText(root, "该订单使用钱包余额支付，不可开票") != null);
        assertEquals("2024-06-03 10:00-11:00", ((TextView) root.findViewById(R.id.tv_receiver_name)).getText().toString()); // 预约时间 keeps the booked slot (it read the receipt time)
        withText(root, "再来一单").performClick();
        await(() -> Backend.store().find("freshCart", "goodsSn", "FG1001") != null);
        Backend.store().list("freshCart").clear(); // the cart singleton outlasts the test
        CartManager.getInstance().getCartInfo();
        await(() -> CartCounter.getTotalCount() == 0);
        com.melrevan.android.fruit.biz.FruitStart.settle(1); // the first page's reload lands now, not in the next test's start
    }
}
