package com.melrevan.vip.ui.good.settlement;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melrevan.android.fruit.biz.bean.DmOrderInfo;
import com.melrevan.android.fruit.biz.widget.OrderInfoProvideMineLayout;
import com.youth.banner.Banner;
import com.google.gson.JsonObject;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.thirdparty.pay.PayChannel;
import com.melrevan.buy.common.ui.payment.core.presenter.CorePaymentPresenter;
import com.melrevan.buy.common.ui.payment.core.presenter.CorePaymentPresenterTest;
import com.melrevan.buy.portal.order.domain.GoodsOrder;
import com.melrevan.buy.portal.order.domain.PaymentOrder;
import com.melrevan.vip.model.VipAfterSaleModel;
import com.melrevan.android.addressbiz.bean.AddressBean;
import com.melrevan.android.order.project.list.OrderListActivity;
import com.melrevan.android.router.order.OrderNavigator;
import com.melrevan.android.addressbiz.bean.StoreConfigBean;
import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.addressbiz.fresh.FreshAddressManager;
import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.coupon.confirm.order.DmSelectCouponActivity;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.fresh.FreshStart;
import com.melrevan.android.fresh.shopcart.FreshShopCartActivity;
import com.melrevan.android.fresh.widget.good.GoodsImageView;
import com.melrevan.android.fresh.shopcart.framework.CartManager;
import com.melrevan.android.okretrofit.EasyRetrofit;
import com.melrevan.android.fresh.shopcart.framework.ShopGoodRequest;
import com.melrevan.android.fresh.shopcart.framework.bean.ShoppingCartEntity;
import com.melrevan.android.fresh.shopcart.framework.core.CartCounter;
import com.melrevan.android.fresh.shopcart.widget.BaseShopCartBottomLayout;
import com.melrevan.android.ui.text.RTextView;
import com.melrevan.android.vegetables.DmFreshGoodBean;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.vip.VipScreens;
import com.melrevan.vip.ui.good.settlement.fragment.VipSelectDeliveryTimeDialogFragment;
import com.melrevan.vip.ui.order.detail.app.VipAppOrderDetailActivity;
import com.melrevan.vip.ui.order.detail.app.VipAppOrderDetailActivityTest;
import com.melrevan.buy.core.event.EventManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The next-day cart settles on the VIP confirm page; submitting places a payment order and opens it. */
@RunWith(RobolectricTestRunner.class)
public class VipConfirmOrderActivityTest {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        fillTheCart();
    }

    /** A next-day store and good, a member with ¥100 in the wallet, and 2 eggs (¥12.90 each) in the next-day cart. */
    public static void fillTheCart() {
        seedTheStore();
        fill("S001", "F1", 2);
    }

    /** count pieces of goodsSn in the next-day cart, store storeCode (S1) picked. */
    private static void fill(String storeCode, String goodsSn, int count) {
        StoreConfigBean store = new StoreConfigBean();
        store.setStoreCode(storeCode);
        store.setStoreID("S1");
        boolean[] switched = new boolean[1];
        FreshAddressManager.getInstance().switchStoreAddress(store, result -> switched[0] = true);
        LocalServer.await(() -> switched[0]);
        DmFreshGoodBean egg = new DmFreshGoodBean();
        egg.setGoodsSn(goodsSn);
        egg.setCount(count);
        ShoppingCartEntity before = CartManager.getInstance().getCartEntity(); // the singleton may still hold the 2 eggs of an earlier test
        CartManager.getInstance().addN(ShopGoodRequest.builder().dmFreshGoodBean(egg).context(RuntimeEnvironment.getApplication()).build());
        LocalServer.await(() -> CartManager.getInstance().getCartEntity() != before && CartCounter.getTotalCount() == count);
    }

    /** The next-day store S001 with eggs (goods 11, ¥12.90), and member M1 with ¥100 in the wallet signed in. */
    public static void seedTheStore() {
        AppStart.start(null);
        Backend.seed("{\"users\":[{\"phoneNumber\":\"13800000001\",\"memberId\":\"M1\",\"balance\":\"100\"}],"
                + "\"cities\":[{\"cityID\":\"1\",\"name\":\"深圳\",\"cityCode\":\"0755\",\"lat\":\"22.54\",\"lon\":\"114.05\"}],"
                + "\"stores\":[{\"storeID\":\"S1\",\"storeCode\":\"S001\",\"storeName\":\"莲花门店\",\"shortName\":\"莲花\",\"cityID\":\"1\","
                + "\"lat\":\"22.54\",\"lon\":\"114.05\",\"bizType\":\"fresh\",\"isSupportVip\":\"Y\",\"isSupportVipDelivery\":\"Y\",\"isOpen\":\"Y\"}],"
                + "\"freshGoods\":[{\"goodsSn\":\"F1\",\"goodsId\":\"1\",\"eshopGoodsId\":\"11\",\"goodsName\":\"土鸡蛋\",\"memberPrice\":\"1290\",\"stockNum\":\"9\"}]}");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
    }

    /** The screens close as the system would once the test ends, so none lays out in the next one. */
    @After
    public void tearDown() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        com.melrevan.buy.ui.order.detail.common.manager.OrderStatusManager.unRegisterAllOrderStatusListener(); // the order pages' parts the test left open
        com.melrevan.android.fruit.biz.FruitStart.settle(10); // answers (the closing too) still on their way land now, not while the next test starts
    }

    private VipConfirmOrderActivity settleFromTheCart() {
        return settleFromTheCart(opened, () -> {
        });
    }

    /** beforeLoad runs once the page has taken the cart's selection and before it settles. */
    private static VipConfirmOrderActivity settleFromTheCart(List<ActivityController<?>> opened, Runnable beforeLoad) {
        ActivityController<FreshShopCartActivity> cartScreen = Robolectric.buildActivity(FreshShopCartActivity.class).setup();
        opened.add(cartScreen);
        FreshShopCartActivity cart = cartScreen.get();
        View root = cart.getWindow().getDecorView();
        LocalServer.await(() -> !VipScreens.all(root, BaseShopCartBottomLayout.class).isEmpty());
        BaseShopCartBottomLayout bottom = VipScreens.all(root, BaseShopCartBottomLayout.class).get(0);
        VipScreens.all(bottom, RTextView.class).get(1).performClick(); // 结算
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(VipConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<VipConfirmOrderActivity> pageScreen = Robolectric.buildActivity(VipConfirmOrderActivity.class, next).setup();
        opened.add(pageScreen);
        VipConfirmOrderActivity page = pageScreen.get();
        beforeLoad.run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // loadData is posted 100 ms after onCreate
        return page;
    }

    /** The confirm page places a pick-up order for the filled cart: the payment order it made. */
    public static JsonObject placePickUpOrder(List<ActivityController<?>> opened) {
        int before = Backend.store().list("payOrders").size();
        VipConfirmOrderActivity page = settleFromTheCart(opened, () -> {
        });
        TextView total = page.findViewById(R.id.tv_total_price);
        LocalServer.await(() -> "¥25.80".equals(total.getText().toString()));
        assertTrue(page.findViewById(R.id.view_vip_confirm_order_nested_scroll).getHeight() > 0); // the order shows above the bottom bar

        ((EditText) page.findViewById(R.id.et_input_your_name)).setText("张三");
        ((EditText) page.findViewById(R.id.et_input_your_phone)).setText("13800000002");
        VipScreens.withText(page.getWindow().getDecorView(), "去支付").performClick();
        LocalServer.await(() -> Backend.store().list("payOrders").size() > before);
        return Backend.store().list("payOrders").get(before);
    }

    @Test
    public void pickUpOrderIsPlacedAndOpened() {
        JsonObject po = placePickUpOrder(opened);
        assertEquals("2580", po.get("payAmount").getAsString());
        Intent[] detail = new Intent[1];
        LocalServer.await(() -> (detail[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(VipAppOrderDetailActivity.class.getName(), detail[0].getComponent().getClassName());
        assertEquals(po.get("payOrderID").getAsString(), detail[0].getStringExtra("extra_orderID"));
        LocalServer.await(() -> CartCounter.getTotalCount() == 0);
        assertEquals("13800000002", Backend.store().list("orders").get(0).get("payUserPhone").getAsString());
    }

    /** Delivery to the member's address A1 in city 1, as the member last ordered; more adds seed members ending in a comma. */
    private static void deliverHome(String member, String more) {
        Backend.seed("{\"addresses\":[{\"memberId\":\"" + member + "\",\"addressId\":\"A1\",\"cityID\":\"1\",\"lat\":\"22.541\",\"lon\":\"114.051\","
                + "\"name\":\"张三\",\"phoneNumber\":\"13800000002\",\"address\":\"莲花路1号\"}]," + more
                + "\"VipAfterSaleModel.getLatelyOrderAddress\":{\"latelyDeliveryWay\":\"2\"}}");
        AddressBean home = new AddressBean();
        home.setAddressId("A1");
        home.setCityID("1");
        home.setLat("22.541");
        home.setLon("114.051");
        home.setName("张三");
        FreshAddressManager.getInstance().setGlobalAddress(home);
        LocalServer.await(() -> CityStatusManager.getFreshBizCityStatus().getCityCheckAddress() instanceof AddressBean);
    }

    /** The start data's member with count pieces of goodsSn from store 0101, delivered home: the confirm page settling. */
    private VipConfirmOrderActivity settleStartData(String goodsSn, int count) {
        AppStart.start("stubs/data/seed.json");
        AppStart.login("13800000001");
        fill("0101", goodsSn, count);
        deliverHome("100001", "");
        return settleFromTheCart();
    }

    /** The start data's member, with no address yet, settling 1 egg (¥15.90) for delivery: the store's city's ¥6 freight is charged (it read 免运费). */
    @Test
    public void startDataDeliveryBeforeAnAddressChargesTheFreight() {
        AppStart.start("stubs/data/seed.json");
        AppStart.login("13800000001");
        fill("0101", "FG1001", 1);
        TextView total = settleFromTheCart().findViewById(R.id.tv_total_price);
        VipScreens.await(() -> "¥21.90".equals(total.getText().toString()));
    }

    /** The start data's next-day goods weigh what their names say: 2 × 上海青 500g make 总重1kg on the freight row. */
    @Test
    public void startDataGoodsCarryTheirWeight() {
        VipConfirmOrderActivity page = settleStartData("FG1003", 2);
        VipScreens.await(() -> VipScreens.all(page.findViewById(R.id.rv_order_info), TextView.class).stream().anyMatch(t -> t.getText().toString().equals("运费（总重1kg）")));
    }

    /**
     * In delivery mode the goods header opens the hour slots of the take day; the chosen slot goes with the order.
     * On the placed order's page a full-slot notice offers the hours again and the pick moves the order.
     * Below the free-freight amount its rules popup shows, the city's freight is charged.
     */
    @Test
    public void deliveryOrderNeedsAndCarriesAnHourSlot() {
        deliverHome("M1", "\"freightTemplates\":[{\"cityID\":\"1\",\"freight\":\"600\",\"fullReducedAmount\":\"5900\"}],");
        VipConfirmOrderActivity page = settleFromTheCart();
        TextView total = page.findViewById(R.id.tv_total_price);
        VipScreens.await(() -> "¥31.80".equals(total.getText().toString()));
        VipScreens.all(page.findViewById(R.id.rv_order_info), TextView.class).stream().filter(t -> t.getText().toString().startsWith("运费")).findFirst().get().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) page.getWindow().getDecorView().findViewById(R.id.tvFreightDesc)).getText().toString().contains("订单满¥59免运费"));
        page.findViewById(R.id.btn_confirm_order_confirm).performClick();
        assertEquals(page.getString(R.string.vip_select_delivery_time), ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.store().list("payOrders").isEmpty());

        assertEquals(13, chooseHour(page, 1).getAdapter().getItemCount()); // 09:00-22:00 in hours; 10:00-11:00 chosen

        page.findViewById(R.id.btn_confirm_order_confirm).performClick();
        LocalServer.await(() -> !Backend.store().list("orders").isEmpty());
        JsonObject order = Backend.store().list("orders").get(0);
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date(System.currentTimeMillis() + 86_400_000L));
        assertEquals(day + " 10:00:00", order.get("deliveryTimeBegin").getAsString());
        assertEquals("2", order.get("deliveryWay").getAsString());

        LocalServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null); // the order's page
        VipAppOrderDetailActivity detail = VipAppOrderDetailActivityTest.open(false, order.get("payOrderID").getAsString());
        VipScreens.await(() -> detail.findViewById(R.id.tv_app_order_detail_status_title) != null
                && "待付款".equals(((TextView) detail.findViewById(R.id.tv_app_order_detail_status_title)).getText().toString()));
        assertNotNull(VipScreens.withText(detail.getWindow().getDecorView(), "运费")); // its amount rows add up to ¥31.80
        EventManager.getInstance().sendVipPayOverLimitTimeEvent("所选时段已约满，请重新选择");
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment notice = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("vipPayOverLimitTimeEventFragment");
        VipScreens.withText(notice.getDialog().getWindow().getDecorView(), detail.getString(R.string.i_known)).performClick();
        String tag = VipSelectDeliveryTimeDialogFragment.class.getName();
        VipScreens.await(() -> detail.getSupportFragmentManager().findFragmentByTag(tag) != null
                && ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag(tag)).getView() != null);
        RecyclerView again = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag(tag)).getView().findViewById(R.id.rv_hour_interval);
        shadowOf(Looper.getMainLooper()).idle();
        again.getChildAt(2).performClick(); // 11:00-12:00
        LocalServer.await(() -> order.get("deliveryTimeBegin").getAsString().endsWith(" 11:00:00"));
        assertEquals(day.substring(5) + " 11:00-12:00", order.get("deliverySection").getAsString()); // as the placed order held its slot
    }

    /** The start data's member keeps C2 (次日达满99减10元), ticked for 7 eggs (¥111.30); the order charges ¥101.30 and uses C2 up. */
    @Test
    public void startDataCouponComesOffTheOrder() {
        VipConfirmOrderActivity page = settleStartData("FG1001", 7);
        int before = placeWithCoupon(page);
        assertEquals("10130", Backend.store().list("payOrders").get(before).get("payAmount").getAsString());
        assertEquals("2", Backend.store().find("coupons", "couponCode", "C2").get("status").getAsString());
        // paid and received as its order page does them, the three-null refund returns at most the ¥101.30 paid
        Backend.store().find("users", "memberId", "100001").addProperty("balance", "200.00"); // the wallet holds ¥88.50
        PaymentOrder placed = new Gson().fromJson(Backend.store().list("payOrders").get(before), PaymentOrder.class);
        GoodsOrder order = placed.goodsOrderList.get(0);
        CorePaymentPresenter.createPresenter(page, CorePaymentPresenterTest.VIEW).dispatchPay(placed, PayChannel.GB, "CONSUME_GOODS", false, "");
        LocalServer.await(() -> !"4".equals(Backend.store().find("orders", "goodsOrderID", order.goodsOrderID).get("showOrderStatus").getAsString()));
        new VipAfterSaleModel(page).confirmGoodHasReceive(order.goodsOrderNum, new HttpCallback<Void>() {
        });
        LocalServer.await(() -> Backend.store().find("orders", "goodsOrderID", order.goodsOrderID).has("maxRefundAmount")); // set last on receipt
        assertEquals("10130", Backend.store().find("orders", "goodsOrderID", order.goodsOrderID).get("maxRefundAmount").getAsString());
    }

    /** The settled page ticks C2 (its only usable coupon, so the best) by default, its picker keeps it, and the order is placed: the index of its payment order. */
    private int placeWithCoupon(VipConfirmOrderActivity page) {
        TextView total = page.findViewById(R.id.tv_total_price);
        VipScreens.await(() -> "¥101.30".equals(total.getText().toString()));
        page.findViewById(R.id.layout_coupons_info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        ActivityController<DmSelectCouponActivity> pickerScreen = Robolectric.buildActivity(DmSelectCouponActivity.class, started.intent).setup();
        opened.add(pickerScreen);
        DmSelectCouponActivity picker = pickerScreen.get();
        RecyclerView rows = picker.findViewById(R.id.rv_coupon); // 可用优惠券（1）, C2, 不可用优惠券（1）, C5 (members only)
        assertNotNull(VipScreens.withText(rows, "次日达满99减10元"));
        picker.findViewById(R.id.btn_confirm).performClick();
        shadowOf(page).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        VipScreens.await(() -> "¥101.30".equals(total.getText().toString()));
        chooseHour(page, 1);
        int before = Backend.store().list("payOrders").size();
        page.findViewById(R.id.btn_confirm_order_confirm).performClick();
        LocalServer.await(() -> Backend.store().list("payOrders").size() > before);
        return before;
    }

    /** That order left unpaid, tapped in 我的 -> 全部订单 -> 次日达, opens by its payment order: 待付款 with 立即支付 (it threw). */
    @Test
    public void startDataUnpaidOrderOpensFromTheNextDayList() {
        placeWithCoupon(settleStartData("FG1001", 7));
        LocalServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null); // its page, not opened here
        android.app.Activity mine = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        OrderNavigator.get().startOrderListActivity(mine, 1);
        View list = Robolectric.buildActivity(OrderListActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get().getWindow().getDecorView();
        View[] row = new View[1];
        VipScreens.await(() -> VipScreens.all(list, AbsListView.class).stream().anyMatch(l -> (row[0] = VipScreens.withText(l, "待付款")) != null));
        while (!(row[0].getParent() instanceof AbsListView)) row[0] = (View) row[0].getParent();
        row[0].performClick();
        ActivityController<VipAppOrderDetailActivity> detail = Robolectric.buildActivity(VipAppOrderDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        opened.add(detail);
        View root = detail.get().getWindow().getDecorView();
        VipScreens.await(() -> VipScreens.withText(root, "待付款") != null
                && VipScreens.all(root, TextView.class).stream().anyMatch(t -> t.isShown() && t.getText().toString().startsWith("立即支付")));
    }

    /** With that order left unpaid, each next-day card of 我的's order carousel opens its order's page (the unpaid one threw). */
    @Test
    public void startDataOrderCarouselCardsOpenTheirPages() {
        placeWithCoupon(settleStartData("FG1001", 7));
        LocalServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null); // its page, not opened here
        OrderInfoProvideMineLayout cards = new OrderInfoProvideMineLayout(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        cards.run();
        Banner<?, ?> banner = VipScreens.all(cards, Banner.class).get(0);
        VipScreens.await(() -> banner.getAdapter().getRealCount() > 0);
        for (int i = 0; i < banner.getAdapter().getRealCount(); i++) {
            if (!((DmOrderInfo) banner.getAdapter().getData(i)).isSuperVip()) continue;
            cards.onBannerItemClick(cards, i);
            ActivityController<VipAppOrderDetailActivity> detail = Robolectric.buildActivity(VipAppOrderDetailActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
            opened.add(detail);
            VipScreens.await(() -> detail.get().findViewById(R.id.tv_app_order_detail_status_title) != null
                    && ((TextView) detail.get().findViewById(R.id.tv_app_order_detail_status_title)).length() > 0);
        }
    }

    /** The start data's best coupon (C2) stays ticked when the member switches to 门店自提 (each settlement ticks it again). */
    @Test
    public void startDataBestCouponStaysTickedOnPickUp() {
        VipConfirmOrderActivity page = settleStartData("FG1001", 7);
        TextView total = page.findViewById(R.id.tv_total_price);
        VipScreens.await(() -> "¥101.30".equals(total.getText().toString()));
        assertNotNull(VipScreens.withText(page.findViewById(R.id.confirm_order_amount_view), "商品金额")); // the label of its amount
        page.findViewById(R.id.rb_pick_up_in_store).performClick();
        VipScreens.await(page.findViewById(R.id.tv_user_info_input)::isShown); // the pick-up settlement answered
        assertEquals("¥101.30", total.getText().toString());
    }

    /** The start data's 7 eggs with C2 ticked: 商品金额 is the goods' ¥111.30 (it took the coupon off too, ¥101.30 beside 优惠券 -¥10.00), no price struck through, on delivery and pick-up. */
    @Test
    public void startDataGoodsAmountLeavesTheCouponToItsRow() {
        VipConfirmOrderActivity page = settleStartData("FG1001", 7);
        TextView total = page.findViewById(R.id.tv_total_price);
        VipScreens.await(() -> "¥101.30".equals(total.getText().toString()));
        TextView goods = page.findViewById(R.id.tv_confirm_order_total_amount);
        assertEquals("¥111.30", goods.getText().toString());
        assertFalse(page.findViewById(R.id.tv_confirm_order_total_amount_no_use).isShown());
        page.findViewById(R.id.rb_pick_up_in_store).performClick();
        VipScreens.await(page.findViewById(R.id.tv_user_info_input)::isShown); // the pick-up settlement answered
        assertEquals("¥101.30", total.getText().toString());
        assertEquals("¥111.30", goods.getText().toString());
        assertFalse(page.findViewById(R.id.tv_confirm_order_total_amount_no_use).isShown());
    }

    /** That order, cancelled unpaid as its page's 取消订单 does, gives C2 back. */
    @Test
    public void cancelledUnpaidCouponOrderGivesTheCouponBack() {
        VipConfirmOrderActivity page = settleStartData("FG1001", 7);
        String payOrderID = Backend.store().list("payOrders").get(placeWithCoupon(page)).get("payOrderID").getAsString();
        new VipAfterSaleModel(page).cancelUnPaidOrder(payOrderID, new HttpCallback<Void>() {
        });
        LocalServer.await(() -> "1".equals(Backend.store().find("coupons", "couponCode", "C2").get("status").getAsString()));
    }

    /** That order paid from the wallet shows the freight its 运费减免 waived; cancelled from its page it gives C2 back too (it stayed used) and the wallet what was paid. */
    @Test
    public void cancelledPaidCouponOrderGivesTheCouponBack() {
        VipConfirmOrderActivity page = settleStartData("FG1001", 7);
        String payOrderID = Backend.store().list("payOrders").get(placeWithCoupon(page)).get("payOrderID").getAsString();
        Backend.store().find("users", "memberId", "100001").addProperty("balance", "200.00"); // the wallet holds ¥88.50
        VipAppOrderDetailActivity paid = payAndReceive(page, payOrderID, false);
        VipScreens.await(() -> VipScreens.withText(paid.getWindow().getDecorView(), "运费减免") != null); // its ¥6 freight waived, as the confirm page counted it (no row showed it)
        cancelFromItsPage(paid);
        assertEquals("1", Backend.store().find("coupons", "couponCode", "C2").get("status").getAsString());
        assertEquals("200.00", Backend.store().find("users", "memberId", "100001").get("balance").getAsString()); // the ¥101.30 paid is back, not the waived freight
    }

    /** The start data's member picking 2 eggs up pays ¥31.80 and is told of no saving (no freight to waive); the goods strip shows the eggs' picture. */
    @Test
    public void startDataPickUpClaimsNoSaving() {
        VipConfirmOrderActivity page = settleStartData("FG1001", 2);
        TextView total = page.findViewById(R.id.tv_total_price);
        VipScreens.await(() -> "¥37.80".equals(total.getText().toString())); // delivered: ¥6 freight
        page.findViewById(R.id.rb_pick_up_in_store).performClick();
        VipScreens.await(() -> "¥31.80".equals(total.getText().toString()));
        assertFalse(page.findViewById(R.id.tv_total_free_price).isShown());
        ImageView pic = ((GoodsImageView) page.findViewById(R.id.giv_after_sale_goods_pic)).getHeadImageView(); // the first of the strip (the gift milk follows)
        VipScreens.await(() -> pic.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) pic.getDrawable()).getBitmap().getWidth() > 8); // the goods' picture, not the placeholder
    }

    /** 2 eggs bring BG1's milk as a gift: the page counts 共3件商品, its popup lists the milk tagged at ¥0.00, and the placed order's page shows it once as a gift at ¥0, and so does its page once paid and received, whose 三无退货 lists the eggs alone. */
    @Test
    public void startDataBuyGiftReachesTheOrder() {
        VipConfirmOrderActivity page = settleStartData("FG1001", 2);
        View root = page.getWindow().getDecorView();
        VipScreens.await(() -> VipScreens.withText(root, "共3件商品") != null && "¥37.80".equals(((TextView) page.findViewById(R.id.tv_total_price)).getText().toString()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the click throttle of the cart's 结算
        VipScreens.withText(root, "共3件商品").performClick();
        VipScreens.await(() -> freightExplain() != null);
        View popup = freightExplain().getRootView();
        assertNotNull(VipScreens.withText(popup, "A 鲜牛奶 950ml")); // "A " is the gift tag's place before the name
        assertNotNull(VipScreens.withText(popup, "¥0.00"));
        ShadowDialog.getLatestDialog().dismiss();
        chooseHour(page, 1);
        int before = Backend.store().list("payOrders").size();
        page.findViewById(R.id.btn_confirm_order_confirm).performClick();
        LocalServer.await(() -> Backend.store().list("payOrders").size() > before);
        LocalServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null); // the order's page, opened below
        View detail = VipAppOrderDetailActivityTest.open(false, Backend.store().list("payOrders").get(before).get("payOrderID").getAsString()).getWindow().getDecorView();
        VipScreens.await(() -> VipScreens.all(detail, TextView.class).stream().anyMatch(t -> t.isShown() && t.getText().toString().endsWith("鲜牛奶 950ml")));
        View row = VipScreens.all(detail, TextView.class).stream().filter(t -> t.getText().toString().endsWith("鲜牛奶 950ml")).findFirst().get();
        while (row.findViewById(R.id.img_gift_tag) == null) row = (View) row.getParent();
        assertTrue(row.findViewById(R.id.img_gift_tag).isShown());
        assertEquals("¥0", ((TextView) row.findViewById(R.id.price_sum)).getText().toString());
        assertEquals(1, milkRows(detail));
        // paid from the wallet and received: its page shows the milk once; 三无退货 lists the eggs, not the gift
        VipAppOrderDetailActivity paid = payAndReceive(page, Backend.store().list("payOrders").get(before).get("payOrderID").getAsString(), true);
        assertEquals(1, milkRows(paid.getWindow().getDecorView()));
        assertEquals(0, milkRows(threeNull(paid)));
    }

    /** 1 egg and 2 paid milks picked up bring the gift milk too; paid and received, 三无退货 lists the eggs and the paid milks (x2), not the gift. */
    @Test
    public void startDataPaidMilkBesideTheGiftIsRefundable() {
        View refund = threeNull(pickedUpPaidAndReceived("FG1002", 2, "共4件商品", true));
        List<String> texts = VipScreens.all(refund, TextView.class).stream().filter(View::isShown).map(t -> t.getText().toString()).collect(java.util.stream.Collectors.toList());
        int milk = texts.indexOf("鲜牛奶 950ml"); // its row: name, spec, count, price, its own 申请退款
        assertTrue(texts.toString(), milk >= 0);
        assertEquals(texts.toString(), java.util.Arrays.asList("鲜牛奶 950ml", "", "2", "¥12.90", "申请退款"), texts.subList(milk, milk + 5));
        assertEquals(1, milkRows(refund)); // not the gift
    }

    /** 再来一单 on a received pick-up order of 1 egg (its gift milk with it) and 1 上海青 opens the cart page with the eggs and 上海青, the milk a 赠品 of the eggs' activity and no paid line; the cart count, the first add answering last, is the cart's. */
    @Test
    public void startDataGiftOrderIsBoughtAgain() {
        VipAppOrderDetailActivity paid = pickedUpPaidAndReceived("FG1003", 1, "共3件商品", true);
        Backend.store().list("freshCart").clear(); // the cart empty: what it holds next is what 再来一单 put back
        while (shadowOf(paid).getNextStartedActivity() != null) ; // the pages opened before
        String base = com.melrevan.android.framework.api.config.ConfigService.I.getEmsApiServer(false) + "/"; // as the app's start sets it up
        OkHttpClient client = com.melrevan.android.okbase.EasyHttp.getInstance().getOkHttpClient();
        AtomicInteger adds = new AtomicInteger();
        CountDownLatch firstTaken = new CountDownLatch(1);
        EasyRetrofit.getInstance().init(base, client.newBuilder().addInterceptor(chain -> {
            if (!chain.request().url().encodedPath().endsWith("/CartApi/addGoods")) return chain.proceed(chain.request());
            try { // the server takes the first add first, and its answer (the older cart) lands 300 ms late
                if (adds.getAndIncrement() > 0) {
                    firstTaken.await(5, java.util.concurrent.TimeUnit.SECONDS);
                    return chain.proceed(chain.request());
                }
                okhttp3.Response answer = chain.proceed(chain.request());
                firstTaken.countDown();
                Thread.sleep(300);
                return answer;
            } catch (InterruptedException e) {
                throw new java.io.InterruptedIOException();
            }
        }).build());
        VipScreens.withText(paid.getWindow().getDecorView(), "再来一单").performClick();
        LocalServer.await(() -> shadowOf(paid).peekNextStartedActivity() != null);
        EasyRetrofit.getInstance().init(base, client);
        assertEquals(Backend.store().list("freshCart").stream().mapToInt(item -> item.get("count").getAsInt()).sum(),
                CartCounter.getTotalCount()); // every add answered: the count is the cart's, not an older answer's
        Intent next = shadowOf(paid).getNextStartedActivity();
        assertEquals(FreshShopCartActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<FreshShopCartActivity> cartScreen = Robolectric.buildActivity(FreshShopCartActivity.class, next).setup();
        opened.add(cartScreen);
        View cart = cartScreen.get().getWindow().getDecorView();
        FreshStart.awaitText(cart, "赠品");
        List<String> texts = FreshStart.texts(cart);
        assertTrue(texts.toString(), texts.contains("农家土鸡蛋 10枚") && texts.contains("上海青 500g"));
        assertEquals(texts.toString(), 1, texts.stream().filter("鲜牛奶 950ml"::equals).count()); // the gift row only
        assertEquals(null, Backend.store().find("freshCart", "goodsSn", "FG9002"));
    }

    /** A wallet-paid pick-up of 1 egg and 1 上海青 cancelled from its page (商品买错了): what was paid is back in the wallet at once, its refund page reads 退款成功. */
    @Test
    public void startDataWalletPaidOrderCancelledRefundsTheWallet() {
        VipAppOrderDetailActivity paid = pickedUpPaidAndReceived("FG1003", 1, "共3件商品", false);
        View root = paid.getWindow().getDecorView();
        cancelFromItsPage(paid);
        assertEquals("88.50", Backend.store().find("users", "memberId", "100001").get("balance").getAsString()); // as before the payment
        VipScreens.await(() -> { // 查看详情 tapped (again, past an earlier tap's throttle) until the refund's page opens
            TextView tap = VipScreens.withText(root, "查看详情");
            if (tap != null) tap.performClick();
            Intent started = shadowOf(paid).peekNextStartedActivity();
            return started != null && started.getComponent().getClassName().endsWith(".VipAppAfterSaleActivity");
        });
        View refund = Robolectric.buildActivity(com.melrevan.vip.ui.order.aftersale.app.VipAppAfterSaleActivity.class, shadowOf(paid).getNextStartedActivity())
                .setup().get().getWindow().getDecorView();
        VipScreens.await(() -> VipScreens.withText(refund, "退款成功") != null);
    }

    /** The paid order's page: 取消订单 tapped, 商品买错了 picked and 确定 tapped, until it tells 订单已取消. */
    private static void cancelFromItsPage(VipAppOrderDetailActivity paid) {
        VipScreens.withText(paid.getWindow().getDecorView(), "取消订单").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ((DialogFragment) paid.getSupportFragmentManager().findFragmentByTag("SelectRefundReasonDialogFragment")).getDialog().getWindow().getDecorView();
        View row = VipScreens.withText(dialog, "商品买错了");
        while (!row.hasOnClickListeners()) row = (View) row.getParent(); // a tap reaches the clickable row around the reason
        row.performClick();
        VipScreens.withText(dialog, "确定").performClick();
        LocalServer.await(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The start data's member's 1 egg and count × moreSn picked up (the page counting goods), paid from the wallet and, if receive, received: the order's page. */
    private VipAppOrderDetailActivity pickedUpPaidAndReceived(String moreSn, int count, String goods, boolean receive) {
        startDataCart("FG1001", 1, moreSn, count);
        deliverHome("100001", "");
        VipConfirmOrderActivity page = settleFromTheCart();
        VipScreens.await(() -> VipScreens.withText(page.getWindow().getDecorView(), goods) != null);
        page.findViewById(R.id.rb_pick_up_in_store).performClick();
        VipScreens.await(page.findViewById(R.id.tv_user_info_input)::isShown); // the pick-up settlement answered
        ((EditText) page.findViewById(R.id.et_input_your_name)).setText("张三");
        ((EditText) page.findViewById(R.id.et_input_your_phone)).setText("13800000002");
        int before = Backend.store().list("payOrders").size();
        VipScreens.withText(page.getWindow().getDecorView(), "去支付").performClick();
        // placed, and its answer landed: the page opens the unpaid order's page (closing any order page open then) and closes
        LocalServer.await(() -> Backend.store().list("payOrders").size() > before && page.isFinishing());
        return payAndReceive(page, Backend.store().list("payOrders").get(before).get("payOrderID").getAsString(), receive);
    }

    /** The placed next-day payment order payOrderID paid from the wallet and, if receive, received: its goods order's page, 三无退货 (else 取消订单) showing. */
    private static VipAppOrderDetailActivity payAndReceive(VipConfirmOrderActivity page, String payOrderID, boolean receive) {
        PaymentOrder[] placed = new PaymentOrder[1];
        new VipAfterSaleModel(page).queryPaymentOrderDetail(payOrderID, new HttpCallback<PaymentOrder>() {
            @Override
            public void onSuccess(PaymentOrder data) {
                placed[0] = data;
            }
        });
        LocalServer.await(() -> placed[0] != null);
        CorePaymentPresenter.createPresenter(page, CorePaymentPresenterTest.VIEW).dispatchPay(placed[0], PayChannel.GB, "CONSUME_GOODS", false, "");
        JsonObject order = Backend.store().find("orders", "payOrderNo", placed[0].payOrderNo);
        LocalServer.await(() -> "PAYED".equals(order.get("orderFlowState").getAsString()));
        LocalServer.await(() -> VipAppOrderDetailActivityTest.startedPaySuccess(page)); // its answer handled
        if (receive) new VipAfterSaleModel(page).confirmGoodHasReceive(order.get("goodsOrderID").getAsString(), new HttpCallback<Void>() {
        });
        LocalServer.await(() -> (receive ? "1" : "5").equals(order.get("showOrderStatus").getAsString()));
        com.melrevan.buy.ui.order.detail.common.manager.OrderStatusManager.unRegisterAllOrderStatusListener(); // the parts of the unpaid page left open
        VipAppOrderDetailActivity paid = VipAppOrderDetailActivityTest.open(true, order.get("goodsOrderID").getAsString());
        VipScreens.await(() -> VipScreens.withText(paid.getWindow().getDecorView(), receive ? "三无退货" : "取消订单") != null);
        return paid;
    }

    /** 三无退货 tapped on the received order's page: the refund page, its eggs listed. */
    private static View threeNull(VipAppOrderDetailActivity paid) {
        CacheManager.I.putBoolean("internet_shopping", true); // the shopping notice read before (我知道了)
        VipScreens.withText(paid.getWindow().getDecorView(), "三无退货").performClick();
        View refund = Robolectric.buildActivity(com.melrevan.vip.ui.order.complaintrefund.threenull.view.VipGoodsNotSatisfiedActivity.class,
                shadowOf(paid).getNextStartedActivity()).setup().get().getWindow().getDecorView();
        VipScreens.await(() -> VipScreens.withText(refund, "农家土鸡蛋 10枚") != null);
        return refund;
    }

    private static long milkRows(View root) {
        return VipScreens.all(root, TextView.class).stream().filter(t -> t.isShown() && t.getText().toString().contains("鲜牛奶 950ml")).count();
    }

    /**
     * The goods header opens the hour slots of the take day; the one at index is chosen. The slots listed. The header
     * is tapped until they open: the click throttle's last tap of an earlier test may still hold it.
     */
    private static RecyclerView chooseHour(VipConfirmOrderActivity page, int index) {
        RecyclerView goods = page.findViewById(R.id.vip_rv_normal);
        String tag = VipSelectDeliveryTimeDialogFragment.class.getName();
        VipScreens.await(() -> page.getSupportFragmentManager().findFragmentByTag(tag) != null || !goods.getChildAt(0).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment slots = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag(tag);
        RecyclerView hours = slots.getView().findViewById(R.id.rv_hour_interval);
        hours.getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return hours;
    }

    /** Nothing to fill before the first settlement; with no address 配送到家 asks for one without the pick-up inputs (nor 送货上门：null below), also after 门店自提 showed them beside the store. */
    @Test
    public void pickUpInputsShowOnlyWithAStore() {
        Backend.seed("{\"VipAfterSaleModel.getLatelyOrderAddress\":{\"latelyDeliveryWay\":\"2\"}}");
        VipConfirmOrderActivity page = settleFromTheCart(opened, () -> { // before the first settlement answers no way is ticked
            View early = ((VipConfirmOrderActivity) opened.get(opened.size() - 1).get()).getWindow().getDecorView();
            assertFalse(early.findViewById(R.id.tv_user_info_input).isShown() || early.findViewById(R.id.modify_address_tv).isShown()
                    || early.findViewById(R.id.ll_add_user_address).isShown());
        });
        View root = page.getWindow().getDecorView(), inputs = page.findViewById(R.id.tv_user_info_input);
        VipScreens.await(() -> VipScreens.withText(root, "选择收货地址") != null);
        assertFalse(inputs.isShown());
        assertFalse(page.findViewById(R.id.tv_delivery_address).isShown()); // the bottom bar repeats the address only once scrolled past it
        page.findViewById(R.id.rb_pick_up_in_store).performClick();
        VipScreens.await(inputs::isShown);
        page.findViewById(R.id.rb_delivery_door).performClick();
        VipScreens.await(() -> VipScreens.withText(root, "选择收货地址") != null);
        assertFalse(inputs.isShown());
        assertFalse(page.findViewById(R.id.tv_service_promise).isShown()); // the pick-up promise leaves with the store
    }

    /** A goods row of the confirm page shows the good's name and spec in the VIP name block. */
    @Test
    public void goodsRowShowsNameAndSpec() {
        Backend.store().find("freshGoods", "goodsSn", "F1").addProperty("spec", "30枚/盒");
        VipConfirmOrderActivity page = settleFromTheCart();
        TextView total = page.findViewById(R.id.tv_total_price);
        VipScreens.await(() -> "¥25.80".equals(total.getText().toString()));
        View row = page.findViewById(R.id.vgnsstl_confirm_order_goods);
        assertNotNull(VipScreens.withText(row, "30枚/盒"));
        assertNotNull(VipScreens.withText(row, "土鸡蛋"));
    }

    /** Goods the store can no longer supply are listed in a popup after settlement. */
    @Test
    public void goodsThatRanOutAreListed() {
        VipConfirmOrderActivity page = settleFromTheCart(opened, () -> Backend.store().find("freshGoods", "goodsSn", "F1").addProperty("stockNum", "1"));
        // the popup, not the loading dialog that may still show before it
        VipScreens.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && VipScreens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "土鸡蛋") != null);
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(VipScreens.withText(popup, "库存不足"));
        assertFalse(page.findViewById(R.id.btn_confirm_order_confirm).isEnabled()); // nothing left to pay for
    }

    /** The start data's member with count × goodsSn from store 0101 and more × moreSn in the next-day cart. */
    private static void startDataCart(String goodsSn, int count, String moreSn, int more) {
        AppStart.start("stubs/data/seed.json");
        AppStart.login("13800000001");
        fill("0101", goodsSn, count);
        DmFreshGoodBean added = new DmFreshGoodBean();
        added.setGoodsSn(moreSn);
        added.setCount(more);
        CartManager.getInstance().addN(ShopGoodRequest.builder().dmFreshGoodBean(added).context(RuntimeEnvironment.getApplication()).build());
        LocalServer.await(() -> CartCounter.getTotalCount() == count + more);
    }

    /** The start data's member with milk × FG1002 and 1 greens (FG1003), delivered home if home: the page's 共N件商品 tapped. */
    private VipConfirmOrderActivity openMilkAndGreens(int milk, boolean home) {
        startDataCart("FG1002", milk, "FG1003", 1);
        if (home) deliverHome("100001", "");
        VipConfirmOrderActivity page = settleFromTheCart();
        View root = page.getWindow().getDecorView();
        String goods = "共" + (milk + 1) + "件商品";
        VipScreens.await(() -> VipScreens.withText(root, goods) != null && (!home || VipScreens.withText(root, "续重运费¥4.00") != null)); // over 5 kg
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the click throttle of the cart's 结算
        VipScreens.withText(root, goods).performClick();
        VipScreens.await(() -> freightExplain() != null);
        return page;
    }

    /** 6 milk and 1 greens (6.38 kg) delivered home weigh over the first 5 kg; the goods' popup links its 运费规则, which opens the 运费 row's rules. Both name the weights in kg. */
    @Test
    public void startDataOverWeightPopupLinksItsRules() {
        VipConfirmOrderActivity page = openMilkAndGreens(6, true);
        android.text.Spanned text = (android.text.Spanned) freightExplain().getText();
        assertEquals("首重5.000kg，满¥59免运费；续重1.000kg，每件¥2。运费规则>", text.toString());
        android.text.style.ClickableSpan link = text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0];
        assertEquals("运费规则", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        link.onClick(freightExplain());
        shadowOf(Looper.getMainLooper()).idle();
        TextView rules = page.getWindow().getDecorView().findViewById(R.id.tvFreightDesc);
        assertTrue(rules != null && rules.isShown());
        assertEquals("深圳市运费¥6，订单满¥59免运费，首重5kg，续重1kg每件¥2", rules.getText().toString());
    }

    /** Before an address is chosen the goods' popup has no freight words, nor an empty line for them. */
    @Test
    public void goodsPopupHidesFreightWordsWithoutAnAddress() {
        openMilkAndGreens(1, false);
        assertFalse(freightExplain().isShown());
    }

    /** The shown goods popup's freight words (another dialog may have opened after it). */
    private static TextView freightExplain() {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(R.id.rtv_freight_explain) != null) return d.findViewById(R.id.rtv_freight_explain);
        return null;
    }
}
