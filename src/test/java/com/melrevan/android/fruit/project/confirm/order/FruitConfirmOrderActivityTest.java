package com.melrevan.android.fruit.project.confirm.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.coupon.confirm.order.DmSelectCouponActivity;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.FruitStart;
import com.melrevan.android.fruit.biz.shopcart.framework.core.CartDataStore;
import com.melrevan.android.fruit.biz.shopcart.framework.filters.GoodFilter;
import com.melrevan.android.fruit.project.confirm.order.cells.FruitSingleGoodsItemCell;
import com.melrevan.android.fruit.project.confirm.order.dialog.ConfirmOrderGoodsListDialog;
import com.melrevan.android.good.api.bean.DmGoodBaseBean;
import com.melrevan.android.fruit.project.order.refund.DmRefundGoodsDetailActivity;
import com.melrevan.android.fruit.project.orderdetail.fruit.FruitDmOrderDetailActivity;
import com.melrevan.android.mine.Views;
import com.melrevan.android.order.project.list.OrderListActivityTest;
import com.melrevan.android.store.address.ui.address.fruit.FruitReceiveAddressListActivity;
import com.melrevan.android.store.address.ui.store.fresh.FreshSelectStoreActivity;
import com.melrevan.android.store.address.ui.store.fruit.FruitStoresAndFrequentlyStoresActivity;
import com.melrevan.android.store.address.ui.widget.FrequentlyStoresView;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.order.comment.MyOrderCommentListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ticked fruit cart settles on the confirm page (freight in its row); a pick-up order needs a time, is placed and opens unpaid. */
@RunWith(RobolectricTestRunner.class)
public class FruitConfirmOrderActivityTest {

    /** A placed order's cart answer still on its way lands now, not while the next test starts (a rerun in CI). */
    @After
    public void tearDown() {
        FruitStart.settle(10);
    }

    /**
     * The member (with the test's own user fields) puts two apples (¥10 each) in the cart and places a pick-up
     * order on the confirm page; answers the order detail page the confirm page opens.
     */
    public static Intent placePickUpOrder(String userFields) {
        return placePickUpOrder(userFields, 0);
    }

    /** The same order with the given number of pears (¥5 each) besides the apples. */
    public static Intent placePickUpOrder(String userFields, int pears) {
        AppStart.start(null);
        Backend.seed("{\"users\":[{\"phoneNumber\":\"13800000001\",\"memberId\":\"M1\"" + userFields + "}],"
                + "\"payWays\":[{\"payMethod\":\"GB\",\"payName\":\"会员钱包\"},{\"payMethod\":\"WX_APP\",\"payName\":\"微信支付\"}],"
                + ConfirmOrderStart.FREIGHT + ","
                + "\"stores\":[{\"storeID\":\"S1\",\"storeCode\":\"S001\",\"storeName\":\"莲花门店\",\"shortName\":\"莲花\",\"address\":\"莲花路1号\",\"telephone\":\"0755-1234\",\"isSupportTake\":\"Y\",\"openingTime\":\"08:00-22:00\","
                + "\"openTimeOnDay\":\"08:00\",\"closeTimeOnDay\":\"22:00\"}],"
                + "\"fruitGoods\":[{\"goodsSn\":\"A1\",\"goodsName\":\"苹果\",\"memberPrice\":\"1000\",\"price\":\"1000\",\"stockNum\":\"5\",\"takeawayAttr\":\"FRUIT\"},"
                + "{\"goodsSn\":\"B1\",\"goodsName\":\"梨\",\"memberPrice\":\"500\",\"price\":\"500\",\"stockNum\":\"5\",\"takeawayAttr\":\"FRUIT\"}]}");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
        DmFruitGoodBean apple = new DmFruitGoodBean();
        apple.setGoodsSn("A1");
        apple.setCount(2);
        ConfirmOrderStart.add(apple);
        LocalServer.await(() -> CartDataStore.getInstance().getCartCount() == 2);
        if (pears > 0) {
            DmFruitGoodBean pear = new DmFruitGoodBean();
            pear.setGoodsSn("B1");
            pear.setCount(pears);
            ConfirmOrderStart.add(pear);
            LocalServer.await(() -> CartDataStore.getInstance().getCartCount() == 2 + pears);
        }

        FruitConfirmOrderActivity page = Robolectric.buildActivity(FruitConfirmOrderActivity.class).setup().get();
        LocalServer.await(() -> page.getLiveData().getSettlementBean() != null);
        TextView pay = page.findViewById(R.id.tv_pay);
        // delivered: the goods and the ¥6 freight, shown in its row
        assertEquals(String.valueOf(26 + 5 * pears), ((TextView) page.findViewById(R.id.tv_total_price)).getText().toString());
        assertNotNull(FruitStart.text(page.getWindow().getDecorView(), "¥6"));
        pay.performClick();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        // the pick-up tab, then the pick-up time sheet
        FruitStart.text(page.findViewById(R.id.llBuyPattern), "门店自提").performClick();
        LocalServer.await(() -> !page.getLiveData().isCourier() && "莲花门店".equals(((TextView) page.findViewById(R.id.tvItemTitle)).getText().toString()));
        pay.performClick();
        assertEquals("请选择自提时间", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.tv_send_time).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView times = page.getWindow().getDecorView().findViewById(R.id.rv_delivery_time);
        times.getChildAt(0).performClick();
        LocalServer.await(() -> page.getLiveData().getDeliveryTime() != null);
        pay.performClick();
        LocalServer.await(() -> !Backend.store().list("orders").isEmpty());
        Intent[] next = new Intent[1];
        LocalServer.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void pickUpOrderIsSettledSubmittedAndOpened() {
        Intent next = placePickUpOrder("");
        JsonObject order = Backend.store().list("orders").get(0);
        assertEquals("M1", order.get("memberId").getAsString());
        assertEquals(FruitDmOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order.get("goodsOrderID").getAsString(), next.getStringExtra("orderNo"));
        assertTrue(next.getBooleanExtra("showPay", false));
        // the placed order's goods row shows its unit price and count
        FruitDmOrderDetailActivity detail = Robolectric.buildActivity(FruitDmOrderDetailActivity.class, next).setup().get();
        assertNotNull(FruitStart.await(detail.getWindow().getDecorView(), "单价：¥10  数量：2"));
        assertNotNull(FruitStart.text(detail.getWindow().getDecorView(), "莲花路1号(营业时间08:00-22:00)")); // the store's hours
        FruitStart.text(detail.getWindow().getDecorView(), "联系店家").performClick();
        assertNotNull(FruitStart.await(detail.getWindow().getDecorView(), "0755-1234")); // its phone to call
        // finished (the store's side), it waits for review at what it was paid: a pick-up pays no freight
        order.addProperty("showOrderStatus", "1");
        order.addProperty("commentStatus", "N");
        View reviews = Robolectric.buildActivity(MyOrderCommentListActivity.class).setup().get().getWindow().getDecorView();
        assertNotNull(FruitStart.await(reviews, "合计：¥20.00"));
    }

    /** On the start data (what the README's start serves) the member puts one of each given goods in the cart and opens the confirm page, settled. */
    public static FruitConfirmOrderActivity startData(String... goodsSns) {
        startDataMember();
        return ConfirmOrderStart.settle(goodsSns);
    }

    /** The start data's member, logged in. */
    private static void startDataMember() {
        AppStart.start("stubs/data/seed.json");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
    }

    /** The settled start-data order is taken at its store at the first time and placed; answers the order detail page the confirm page opens. */
    private static Intent pickUp(FruitConfirmOrderActivity page) {
        takeAtStore(page);
        return placeAtFirstTime(page);
    }

    /** The settled start-data order is switched to be taken at its store. */
    private static void takeAtStore(FruitConfirmOrderActivity page) {
        FruitStart.text(page.findViewById(R.id.llBuyPattern), "门店自提").performClick();
        LocalServer.await(() -> !page.getLiveData().isCourier() && "人民路店".equals(((TextView) page.findViewById(R.id.tvItemTitle)).getText().toString()));
    }

    /** The order is taken at the first time and placed; answers the order detail page the confirm page opens. */
    private static Intent placeAtFirstTime(FruitConfirmOrderActivity page) {
        return placeAt(page, openTimes(page).getChildAt(0));
    }

    /** The confirm page's time picker, opened; answers its list of times. */
    private static RecyclerView openTimes(FruitConfirmOrderActivity page) {
        page.findViewById(R.id.tv_send_time).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return page.getWindow().getDecorView().findViewById(R.id.rv_delivery_time);
    }

    /** The order is taken at the given time of the open picker and placed; answers the order detail page the confirm page opens. */
    private static Intent placeAt(FruitConfirmOrderActivity page, View time) {
        time.performClick();
        LocalServer.await(() -> page.getLiveData().getDeliveryTime() != null);
        page.findViewById(R.id.tv_pay).performClick();
        Intent[] next = new Intent[1];
        LocalServer.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** An order holding the start data's good with a service (台湾凤梨) opens its detail to be paid, its pay channels' rows as wide as the popup. */
    @Test
    public void startDataOrderOfAGoodWithAServiceOpensToBePaid() {
        Intent next = pickUp(startData("1004"));
        View detail = Robolectric.buildActivity(FruitDmOrderDetailActivity.class, next).setup().get().getWindow().getDecorView();
        LocalServer.await(() -> detail.findViewById(R.id.commit_button) != null); // 确认支付
        RecyclerView channels = detail.findViewById(R.id.lv_channel_list);
        FruitStart.await(() -> channels.getChildCount() == 3 ? channels : null); // 钱包支付, 微信支付, 支付宝
        assertEquals(java.util.Collections.nCopies(3, channels.getWidth()), java.util.Arrays.asList(channels.getChildAt(0).getWidth(),
                channels.getChildAt(1).getWidth(), channels.getChildAt(2).getWidth())); // they span the popup (they wrapped to 24 of 320 px)
    }

    /**
     * 麒麟西瓜's special price (¥19.90 for up to 2) is settled and charged as the cart priced it: with 凤梨 ¥49.80, and no ¥5 coupon
     * (满39): the special price takes none, so only 凤梨's ¥29.90 counts toward it.
     */
    @Test
    public void startDataSpecialPriceIsSettledAndCharged() {
        FruitConfirmOrderActivity page = startData("1004", "1005");
        pickUp(page);
        assertEquals("49.8", ((TextView) page.findViewById(R.id.tv_total_price)).getText().toString());
        assertEquals("49.80", Backend.store().list("payOrders").get(Backend.store().list("payOrders").size() - 1).get("payAmount").getAsString());
    }

    /**
     * 麒麟西瓜 x3 (¥19.90 for up to 2) and 台湾凤梨 with 削皮切块, as the cart holds them: the goods list (共4件) shows 2 at the special
     * price and 1 at its 原价, and the pineapple's service; past the limit 实付 counts all 3 at ¥29.90; the placed order keeps the service.
     */
    @Test
    public void startDataSpecialPriceLimitAndServiceReachTheGoodsListAndOrder() {
        startDataMember();
        DmFruitGoodBean melons = new DmFruitGoodBean();
        melons.setGoodsSn("1005");
        melons.setCount(3);
        ConfirmOrderStart.add(melons);
        ConfirmOrderStart.add(peeledPineapple(1));
        LocalServer.await(() -> CartDataStore.getInstance().getCartCount() == 4);
        FruitConfirmOrderActivity page = ConfirmOrderStart.settle();
        assertEquals("119.6", ((TextView) page.findViewById(R.id.tv_total_price)).getText().toString()); // 4 x ¥29.90, free freight
        page.findViewById(R.id.layout_goods_count).performClick(); // 共4件
        ConfirmOrderGoodsListDialog list = FruitStart.parent(FruitStart.await(page.getWindow().getDecorView(), "共4件商品"), ConfirmOrderGoodsListDialog.class);
        View melonRow = FruitStart.parent(FruitStart.await(list, "麒麟西瓜"), FruitSingleGoodsItemCell.class);
        assertNotNull(FruitStart.text(melonRow, "x2"));
        assertNotNull(FruitStart.text(melonRow, "x1"));
        assertNotNull(FruitStart.text(melonRow, "原价 ¥29.9"));
        FruitStart.view(list, RecyclerView.class).scrollToPosition(1); // the melon's row fills the sheet
        assertNotNull(FruitStart.await(list, "1个装 约1.5kg 削皮切块")); // the pineapple's row shows its service
        list.dismiss();
        View detail = Robolectric.buildActivity(FruitDmOrderDetailActivity.class, pickUp(page)).setup().get().getWindow().getDecorView();
        assertNotNull(FruitStart.await(detail, "1个装 约1.5kg 削皮切块"));
    }

    /** The start data's 台湾凤梨 with 削皮切块, the given count of it. */
    private static DmFruitGoodBean peeledPineapple(int count) {
        DmFruitGoodBean pineapple = new DmFruitGoodBean();
        pineapple.setGoodsSn("1004");
        pineapple.setCount(count);
        DmGoodBaseBean.DmService peeled = new DmGoodBaseBean.DmService();
        peeled.setServiceSn("S1");
        peeled.setSchemeSn("C1");
        pineapple.getSelectSpecsServiceList().add(peeled);
        return pineapple;
    }

    /** 台湾凤梨 x1 without a service (unticked) and x2 with 削皮切块 (ticked): the order takes the x2 row only, the x1 row stays in the cart. */
    @Test
    public void startDataOrderLeavesTheUntickedRowOfTheSameGoodInTheCart() {
        startDataMember();
        DmFruitGoodBean plain = new DmFruitGoodBean();
        plain.setGoodsSn("1004");
        ConfirmOrderStart.add(plain);
        ConfirmOrderStart.add(peeledPineapple(2));
        LocalServer.await(() -> CartDataStore.getInstance().getCartCount() == 3);
        GoodFilter.NORMAL.removeCondition(plain); // the x1 row unticked
        ActivityController<FruitConfirmOrderActivity> controller = Robolectric.buildActivity(FruitConfirmOrderActivity.class).setup();
        try {
            LocalServer.await(() -> controller.get().getLiveData().getSettlementBean() != null);
            pickUp(controller.get());
            LocalServer.await(() -> CartDataStore.getInstance().getCartCount() != 3); // the cart read again after the order
            assertEquals(1, CartDataStore.getInstance().getCartCount());
            assertEquals(1, CartDataStore.getInstance().findCount(plain, true));
        } finally {
            GoodFilter.NORMAL.addCondition(plain);
            controller.pause().stop().destroy();
        }
    }

    /** Beside national goods the in-time goods show their subtotal, what they cost (麒麟西瓜's special price), over their member prices struck through. */
    @Test
    public void startDataInTimeSubtotalBesideNationalGoods() {
        FruitConfirmOrderActivity page = startData("1004", "1005", "1003");
        assertEquals("¥49.8", ((TextView) page.findViewById(R.id.tv_sub_total_amount)).getText().toString());
        assertEquals("¥59.8", ((TextView) page.findViewById(R.id.tv_original_amount)).getText().toString());
    }

    /**
     * 智利车厘子, 麒麟西瓜 x3 (¥19.90 for up to 2) and the national 海南贵妃芒: past its limit the melon line is priced
     * whole at its ¥29.90 member price, as its row shows it (¥89.70): the in-time subtotal is 69.90 + 89.70 with no member price struck
     * through, 商品金额 adds the mangoes' ¥59.90, and 实付 and the order take the ¥5 coupon off (no freight from ¥99).
     */
    @Test
    public void startDataInTimeSubtotalKeepsTheSpecialPriceLimit() {
        startDataMember();
        String[] sns = {"1005", "1001", "1003"}; // one by one, the melons first: their row tops the goods list
        for (int i = 0; i < sns.length; i++) {
            DmFruitGoodBean goods = new DmFruitGoodBean();
            goods.setGoodsSn(sns[i]);
            goods.setCount(i == 0 ? 3 : 1);
            ConfirmOrderStart.add(goods);
            int count = 3 + i;
            LocalServer.await(() -> CartDataStore.getInstance().getCartCount() == count);
        }
        ActivityController<FruitConfirmOrderActivity> controller = Robolectric.buildActivity(FruitConfirmOrderActivity.class).setup();
        FruitConfirmOrderActivity page = controller.get();
        LocalServer.await(() -> page.getLiveData().getSettlementBean() != null);
        page.findViewById(R.id.layout_goods_count).performClick(); // the in-time 共4件
        ConfirmOrderGoodsListDialog list = FruitStart.parent(FruitStart.await(page.getWindow().getDecorView(), "共4件商品"), ConfirmOrderGoodsListDialog.class);
        assertNotNull(FruitStart.text(FruitStart.parent(FruitStart.await(list, "麒麟西瓜"), FruitSingleGoodsItemCell.class), "¥89.7"));
        list.dismiss();
        assertEquals("¥159.6", ((TextView) page.findViewById(R.id.tv_sub_total_amount)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.tv_original_amount).getVisibility());
        assertNotNull(FruitStart.text(page.getWindow().getDecorView(), "¥219.5")); // 商品金额
        deliverTo(page, "会展中心", "22.537", "114.059");
        assertNotNull(FruitStart.await(() -> FruitStart.text(page.findViewById(R.id.tv_total_price), "214.5")));
        placeAtFirstTime(page);
        assertEquals("214.50", Backend.store().list("payOrders").get(Backend.store().list("payOrders").size() - 1).get("payAmount").getAsString());
        controller.pause().stop().destroy();
        FruitStart.finish(); // the address list
    }

    /** A delivered start-data order pays the freight of the settings the cart reads (¥6 below ¥99): ¥69.90 of cherries and ¥6 less the member's ¥5 coupon; its ? sheet tells the rule. */
    @Test
    public void startDataDeliveryPaysTheCartsFreight() {
        FruitConfirmOrderActivity page = startData("1001");
        assertEquals("70.9", ((TextView) page.findViewById(R.id.tv_total_price)).getText().toString());
        assertNotNull(FruitStart.text(page.getWindow().getDecorView(), "¥6"));
        assertNotNull(FruitStart.text(page.getWindow().getDecorView(), "原价 ¥69.9")); // the row's unit price, not ¥0
        Views.awaitLaidOut(() -> FruitStart.text(page.getWindow().getDecorView(), "配送费").getWidth() > 0); // its row under the goods amount, not squeezed beside it
        ((View) FruitStart.text(page.getWindow().getDecorView(), "配送费").getParent()).findViewById(R.id.tv_tag).performClick();
        assertNotNull(FruitStart.await(page.getWindow().getDecorView(), "满99元免基础配送费")); // the freight sheet's lines
    }

    /**
     * ¥69.90 of cherries, taken at the store, take the member's best coupon (满39减5) and ¥1 for 100 of its 320 points; the order is
     * charged that, the coupon used, the points taken; its detail shows both off, and once picked up the cherries refund at most what was paid.
     */
    @Test
    public void startDataCouponAndPointsAreCharged() {
        FruitConfirmOrderActivity page = startData("1001");
        assertNotNull(FruitStart.text(page.getWindow().getDecorView(), "-¥5"));
        takeAtStore(page); // settled again with the coupon chosen
        page.findViewById(R.id.iv_integral_check).performClick();
        assertNotNull(FruitStart.await(() -> FruitStart.text(page.findViewById(R.id.tv_total_price), "63.9"))); // and with the points
        Intent next = placeAtFirstTime(page);
        assertEquals("63.90", Backend.store().list("payOrders").get(Backend.store().list("payOrders").size() - 1).get("payAmount").getAsString());
        assertEquals("2", Backend.store().find("coupons", "couponID", "C1").get("status").getAsString());
        assertEquals("220", Backend.store().find("users", "memberId", "100001").get("integral").getAsString());
        JsonObject order = Backend.store().find("orders", "goodsOrderID", next.getStringExtra("orderNo"));
        order.addProperty("paymentStatus", 20);
        order.addProperty("orderStatus", "90");
        View detail = Robolectric.buildActivity(FruitDmOrderDetailActivity.class, next).setup().get().getWindow().getDecorView();
        assertNotNull(FruitStart.await(detail, "实付款 ¥63.9"));
        assertNotNull(FruitStart.text(detail, "-¥5")); // 优惠券
        assertNotNull(FruitStart.text(detail, "-¥1")); // 积分抵扣
        FruitStart.await(detail.findViewById(R.id.order_button_view), "三无退货").performClick();
        View refund = Robolectric.buildActivity(DmRefundGoodsDetailActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity())
                .setup().get().getWindow().getDecorView();
        FruitStart.await(refund, "最高可退: ¥63.90").performClick();
        assertNotNull(FruitStart.await(refund, "优惠券")); // its breakdown tells what the coupon took off the goods amount
        assertNotNull(FruitStart.text(refund, "-¥5.00")); // the coupon alone, not the points
    }

    /** An unpaid order placed with the member's coupon and 100 of its points, cancelled from the order list, gives both back. */
    @Test
    public void cancelledUnpaidCouponOrderGivesTheCouponAndPointsBack() {
        FruitConfirmOrderActivity page = startData("1001");
        takeAtStore(page);
        page.findViewById(R.id.iv_integral_check).performClick();
        assertNotNull(FruitStart.await(() -> FruitStart.text(page.findViewById(R.id.tv_total_price), "63.9")));
        placeAtFirstTime(page);
        assertEquals("2", Backend.store().find("coupons", "couponID", "C1").get("status").getAsString());
        View root = OrderListActivityTest.open(0).getWindow().getDecorView();
        Views.awaitLaidOut(() -> Views.shown(root, "实付：¥63.9") != null); // its row comes first, newest
        Views.shown(root, "取消订单").performClick();
        Views.awaitLaidOut(() -> Views.shown(root, "确认取消") != null);
        Views.shown(root, "确认取消").performClick();
        LocalServer.await(() -> "320".equals(Backend.store().find("users", "memberId", "100001").get("integral").getAsString())); // the server gives the points back after the coupon
        assertEquals("1", Backend.store().find("coupons", "couponID", "C1").get("status").getAsString());
    }

    /**
     * Of ¥49.80 in-time goods only 凤梨's ¥29.90 takes a coupon (麒麟西瓜's special price none): the coupon (满39) is
     * listed unavailable, its picker telling the goods that take a coupon fall short.
     */
    @Test
    public void startDataCouponBelowItsThresholdIsUnavailable() {
        FruitConfirmOrderActivity page = startData("1004", "1005");
        ((View) FruitStart.text(page.getWindow().getDecorView(), "暂无可用").getParent()).performClick(); // the coupon row
        shadowOf(Looper.getMainLooper()).idle();
        Activity picker = Robolectric.buildActivity(DmSelectCouponActivity.class, shadowOf(page).getNextStartedActivityForResult().intent).setup().get();
        assertNotNull(FruitStart.await(picker.getWindow().getDecorView(), "可用券商品未满39.00元"));
    }

    /** For the start data's in-time cherries the receive-address list warns of an address no store delivers to. */
    @Test
    public void startDataInTimeGoodsWarnOfAnAddressOutOfService() {
        FruitConfirmOrderActivity page = startData("1001");
        Backend.seed("{\"addresses\":[{\"addressId\":\"A9\",\"memberId\":\"100001\",\"name\":\"王小明\",\"phoneNumber\":\"13800000001\","
                + "\"cityID\":\"1\",\"cityName\":\"深圳市\",\"lat\":\"22.80\",\"lon\":\"113.80\",\"gisAddress\":\"远郊\",\"address\":\"1号\"}]}");
        page.findViewById(R.id.tvAddUserAddress).performClick(); // the empty address cell
        shadowOf(Looper.getMainLooper()).idle();
        Activity list = FruitStart.launch(FruitReceiveAddressListActivity.class, shadowOf(page).getNextStartedActivity());
        RecyclerView rv = list.findViewById(R.id.rv);
        Views.awaitLaidOut(() -> rv.getChildCount() == 1);
        rv.getChildAt(0).performClick();
        Views.awaitLaidOut(() -> Views.shown(list.getWindow().getDecorView(), "当前地址不在配送范围内，请选择其他收货地址") != null);
    }

    /** At 深圳北站, 8 km from every store, 继续下单 leaves the in-time cherries unavailable; the order placed holds the national mangoes only. */
    @Test
    public void startDataFarAddressOrdersOnlyTheNationalGoods() {
        FruitConfirmOrderActivity page = startData("1001", "1003");
        Backend.seed("{\"addresses\":[" + address("A9", "深圳北站", "22.610", "114.029") + "]}");
        pickAddress(page, R.id.tvAddUserAddress, 0);
        LocalServer.await(() -> page.getLiveData().getAddressInfo().getAddressInfo() != null && FruitStart.text(page.getWindow().getDecorView(), "失效") != null);
        assertEquals("1001", page.getLiveData().getSettlementBean().getUnAvailableGoosList().get(0).getGoodsSn());
        int before = Backend.store().list("orders").size();
        page.findViewById(R.id.tv_pay).performClick();
        LocalServer.await(() -> Backend.store().list("orders").size() > before);
        JsonObject order = Backend.store().list("orders").get(before);
        assertEquals("130", order.get("orderType").getAsString());
        assertEquals(1, order.getAsJsonArray("items").size());
    }

    /** 门店自提 with the national mangoes beside the cherries: the page says national goods are not picked up and the order holds the cherries only. */
    @Test
    public void startDataPickUpLeavesTheNationalGoodsOut() {
        FruitConfirmOrderActivity page = startData("1001", "1003");
        takeAtStore(page);
        assertNotNull(FruitStart.await(page.getWindow().getDecorView(), "全国送商品暂不支持门店自提"));
        FruitStart.text(page.getWindow().getDecorView(), "我知道了").performClick();
        int before = Backend.store().list("orders").size();
        placeAtFirstTime(page);
        JsonObject order = Backend.store().list("orders").get(before);
        assertEquals("10", order.get("orderType").getAsString());
        assertEquals(1, order.getAsJsonArray("items").size());
    }

    /** From 深圳北站 (继续下单) back to 会展中心, in range, the durian takes the best coupon again: ¥128 and ¥59.9 of mangoes less ¥5. */
    @Test
    public void startDataAddressBackInRangeTakesTheBestCoupon() {
        FruitConfirmOrderActivity page = startData("1002", "1003");
        Backend.seed("{\"addresses\":[" + address("A9", "深圳北站", "22.610", "114.029") + "," + address("A8", "会展中心", "22.537", "114.059") + "]}");
        pickAddress(page, R.id.tvAddUserAddress, 0);
        LocalServer.await(() -> FruitStart.text(page.getWindow().getDecorView(), "失效") != null);
        pickAddress(page, R.id.clAddressInfo, 1);
        assertNotNull(FruitStart.await(() -> FruitStart.text(page.findViewById(R.id.tv_total_price), "182.9")));
        assertNotNull(FruitStart.text(page.getWindow().getDecorView(), "-¥5"));
    }

    /**
     * The start data's cherries delivered to the member's address: the picker lists tomorrow's hours within 人民路店's
     * (08:00-22:00); at its second the order's detail says when they arrive and shows the remark 放门口, before and after it is
     * paid from the wallet; cancelled paid, the coupon and the 100 points taken come back.
     */
    @Test
    public void startDataDeliveredOrderShowsWhenItArrives() {
        FruitConfirmOrderActivity page = startData("1001");
        deliverTo(page, "会展中心", "22.537", "114.059");
        page.findViewById(R.id.iv_integral_check).performClick();
        LocalServer.await(() -> FruitStart.text(page.findViewById(R.id.tv_total_price), "69.9") != null); // ¥5 coupon and ¥1 points off, ¥6 freight
        page.findViewById(R.id.tv_remark).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        Activity remark = Robolectric.buildActivity(AddRemarkActivity.class, started.intent).setup().get();
        FruitStart.await(remark.getWindow().getDecorView(), "放门口").performClick();
        FruitStart.text(remark.getWindow().getDecorView(), "完成").performClick();
        shadowOf(page).receiveResult(started.intent, shadowOf(remark).getResultCode(), shadowOf(remark).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("放门口", ((TextView) page.findViewById(R.id.tv_remark)).getText().toString());
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) continue; // the remark page, opened
        RecyclerView times = openTimes(page);
        assertEquals(14, times.getAdapter().getItemCount()); // 08:00-09:00 to 21:00-22:00
        assertEquals("09:00-10:00", ((TextView) times.getChildAt(1).findViewById(R.id.tv_hour_interval)).getText().toString().trim());
        Intent next = placeAt(page, times.getChildAt(1));
        View detail = Robolectric.buildActivity(FruitDmOrderDetailActivity.class, next).setup().get().getWindow().getDecorView();
        assertNotNull(FruitStart.await(detail, "预计送达"));
        assertNotNull(FruitStart.text(detail, java.time.LocalDate.now().plusDays(1) + " 09:00-10:00"));
        assertNotNull(FruitStart.text(detail, "备注：放门口"));
        FruitStart.await(detail, "确认支付").performClick();
        FruitStart.await(detail, "确认").performClick(); // 本次用会员钱包支付69.9元
        JsonObject user = Backend.store().find("users", "memberId", "100001");
        LocalServer.await(() -> "18.60".equals(user.get("balance").getAsString()));
        View paid = FruitStart.launch(FruitDmOrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), FruitDmOrderDetailActivity.class).putExtra("orderNo", next.getStringExtra("orderNo"))).getWindow().getDecorView();
        assertNotNull(FruitStart.await(paid, "付款时间"));
        assertNotNull(FruitStart.text(paid, "备货中")); // as its list row says
        assertNotNull(FruitStart.text(paid, "备注：放门口"));
        FruitStart.await(paid, "取消订单").performClick();
        RecyclerView[] reasons = new RecyclerView[1];
        LocalServer.await(() -> (reasons[0] = paid.findViewById(R.id.lv_reason_list)) != null && reasons[0].getChildCount() >= 2);
        reasons[0].getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FruitStart.text(paid, "确定").performClick();
        LocalServer.await(() -> "88.50".equals(user.get("balance").getAsString()));
        LocalServer.await(() -> "320".equals(user.get("integral").getAsString())); // the cancel gives back the coupon, then the points, after the money
        assertEquals("1", Backend.store().find("coupons", "couponID", "C1").get("status").getAsString());
    }

    /** At 滨海大道, 0.4 km from 滨海店 and 13 km from the home store 人民路店, the cherries go from 滨海店: the page and the order's detail say so. */
    @Test
    public void startDataAddressNearAnotherStoreIsDeliveredFromIt() {
        FruitConfirmOrderActivity page = startData("1001");
        deliverTo(page, "滨海大道", "22.5236", "113.9300");
        assertNotNull(FruitStart.await(page.getWindow().getDecorView(), "王** 138****0001 (滨海店配送)"));
        View detail = Robolectric.buildActivity(FruitDmOrderDetailActivity.class, placeAtFirstTime(page)).setup().get().getWindow().getDecorView();
        assertNotNull(FruitStart.text((View) FruitStart.await(detail, "配送门店").getParent(), "滨海店"));
    }

    /**
     * 麒麟西瓜 and 智利车厘子 taken at the store, then 配送上门 again: the delivery page is back (its address and
     * time to choose, the ¥6 freight); placed, the order is a delivery to the receiver paying the freight, and its detail says so.
     * Placed at the store after the same switches, it stays a pick-up.
     */
    @Test
    public void startDataDeliveryAfterPickUpIsPlacedAsADelivery() {
        FruitConfirmOrderActivity page = startData("1005", "1001");
        Backend.seed("{\"addresses\":[" + address("A8", "会展中心", "22.537", "114.059") + "]}");
        takeAtStore(page);
        FruitStart.text(page.findViewById(R.id.llBuyPattern), "配送上门").performClick();
        assertNotNull(FruitStart.await(page.getWindow().getDecorView(), "请选择收货地址"));
        assertTrue(((TextView) page.findViewById(R.id.tv_send_time)).getText().toString().startsWith("请选择送达时间"));
        assertNotNull(FruitStart.text(page.getWindow().getDecorView(), "¥6"));
        pickAddress(page, R.id.tvAddUserAddress, 0);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) continue; // the address list, opened
        Intent next = placeAtFirstTime(page);
        JsonObject order = Backend.store().find("orders", "goodsOrderID", next.getStringExtra("orderNo"));
        assertEquals(10, order.get("dispatchType").getAsInt());
        assertEquals("王小明", order.getAsJsonObject("receiver").get("name").getAsString());
        assertEquals("600", order.getAsJsonObject("payment").getAsJsonArray("chargeList").get(0).getAsJsonObject().get("costAmount").getAsString());
        View detail = Robolectric.buildActivity(FruitDmOrderDetailActivity.class, next).setup().get().getWindow().getDecorView();
        assertNotNull(FruitStart.await(detail, "王小明 13800000001")); // 收货地址

        page = ConfirmOrderStart.settle("1005", "1001");
        takeAtStore(page);
        FruitStart.text(page.findViewById(R.id.llBuyPattern), "配送上门").performClick();
        FruitStart.await(page.getWindow().getDecorView(), "请选择收货地址");
        takeAtStore(page);
        order = Backend.store().find("orders", "goodsOrderID", placeAtFirstTime(page).getStringExtra("orderNo"));
        assertEquals(30, order.get("dispatchType").getAsInt());
        assertTrue(order.get("receiver") == null || order.get("receiver").isJsonNull());
    }

    /**
     * The start data: after a pick-up order at 人民路店, 门店自提's 选择提货门店 and the next-day store page (startPage 3) list
     * it under 常用门店, its row bound (its clStore a ConstraintLayout).
     */
    @Test
    public void startDataPickUpStorePagesListTheFrequentStore() {
        FruitStart.start(null); // the app's start at the device's place, which the store pages list around
        Backend.seedFile("stubs/data/seed.json");
        AppStart.login("13800000001");
        pickUp(ConfirmOrderStart.settle("1001"));
        FruitConfirmOrderActivity page = ConfirmOrderStart.settle("1001");
        takeAtStore(page);
        page.findViewById(R.id.clAddressInfo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity fruit = FruitStart.launch(FruitStoresAndFrequentlyStoresActivity.class, shadowOf(page).getNextStartedActivityForResult().intent);
        Activity fresh = FruitStart.launch(FreshSelectStoreActivity.class, new Intent(page, FreshSelectStoreActivity.class).putExtra("pageType", 3));
        for (Activity stores : new Activity[] {fruit, fresh}) {
            FrequentlyStoresView frequent = FruitStart.await(() -> FruitStart.view(stores.getWindow().getDecorView(), FrequentlyStoresView.class));
            RecyclerView rows = frequent.findViewById(R.id.rv_store);
            Views.awaitLaidOut(() -> rows.getChildCount() == 1);
            assertEquals("人民路店", ((TextView) rows.getChildAt(0).findViewById(R.id.tvStoreName)).getText().toString());
        }
    }

    /** A start-data member's receive address at the given place. */
    private static String address(String id, String place, String lat, String lon) {
        return "{\"addressId\":\"" + id + "\",\"memberId\":\"100001\",\"name\":\"王小明\",\"phoneNumber\":\"13800000001\",\"cityID\":\"1\","
                + "\"cityName\":\"深圳市\",\"lat\":\"" + lat + "\",\"lon\":\"" + lon + "\",\"gisAddress\":\"" + place + "\",\"address\":\"1号\"}";
    }

    /** The member's one address is at the given place, picked on the page from the empty address cell. */
    private static void deliverTo(FruitConfirmOrderActivity page, String place, String lat, String lon) {
        Backend.seed("{\"addresses\":[" + address("A8", place, lat, lon) + "]}");
        pickAddress(page, R.id.tvAddUserAddress, 0);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) continue; // the address list, opened
    }

    /** The address cell opens the receive-address list; the row is picked (继续下单 if the list warns) and the list's answer reaches the page. */
    private static void pickAddress(FruitConfirmOrderActivity page, int cell, int row) {
        page.findViewById(cell).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        Activity list = FruitStart.launch(FruitReceiveAddressListActivity.class, started.intent);
        RecyclerView rv = list.findViewById(R.id.rv);
        Views.awaitLaidOut(() -> rv.getChildCount() > row);
        rv.getChildAt(row).performClick();
        Views.awaitLaidOut(() -> list.isFinishing() || Views.shown(list.getWindow().getDecorView(), "继续下单") != null);
        if (!list.isFinishing()) Views.shown(list.getWindow().getDecorView(), "继续下单").performClick();
        LocalServer.await(list::isFinishing);
        shadowOf(page).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
    }

    /** The goods of a placed order leave the fruit cart. */
    @Test
    public void placedOrderLeavesTheCart() {
        placePickUpOrder("");
        LocalServer.await(() -> CartDataStore.getInstance().getCartCount() == 0);
    }

    @Test
    public void startDataStoreTakesPickUpAndSellsBlessingCards() {
        FruitConfirmOrderActivity page = startData("1001"); // the seed's cherries
        assertTrue(page.findViewById(R.id.tv_bless_card_price).isShown());
        FruitStart.text(page.findViewById(R.id.llBuyPattern), "门店自提").performClick();
        LocalServer.await(() -> !page.getLiveData().isCourier() && "人民路店".equals(((TextView) page.findViewById(R.id.tvItemTitle)).getText().toString()));
        assertNotNull(FruitStart.text(page.getWindow().getDecorView(), "营业时间：08:00-22:00"));
        page.findViewById(R.id.tv_pay).performClick();
        assertEquals("请选择自提时间", ShadowToast.getTextOfLatestToast()); // the store is taken, only the time is left
    }

    /** The start data: the time picker lists tomorrow's pick-up times by their hours, and the page shows the one taken. */
    @Test
    public void startDataPickUpTimesReadTheirHours() {
        FruitConfirmOrderActivity page = startData("1001");
        takeAtStore(page);
        View slot = openTimes(page).getChildAt(0);
        assertEquals("08:00-09:00", ((TextView) slot.findViewById(R.id.tv_hour_interval)).getText().toString().trim()); // not the day again; the store opens at 08:00
    }
}
