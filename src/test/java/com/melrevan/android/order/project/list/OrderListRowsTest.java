package com.melrevan.android.order.project.list;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.coupon.shopping.DmCouponActivity;
import com.melrevan.android.fruit.biz.FruitStart;
import com.melrevan.android.fruit.biz.comment.list.GoodsCommentMainActivity;
import com.melrevan.android.fruit.project.confirm.order.BlessingCardActivityTest;
import com.melrevan.android.fruit.project.evaluation.details.EvaluationDetailsActivity;
import com.melrevan.android.fruit.project.confirm.order.FruitConfirmOrderActivity;
import com.melrevan.android.fruit.project.orderdetail.b2c.B2CDmOrderDetailActivity;
import com.melrevan.android.fruit.project.orderdetail.fruit.FruitDmOrderDetailActivity;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.fruit.project.confirm.order.FruitConfirmOrderActivityTest;
import com.melrevan.android.mine.Views;
import com.melrevan.android.router.order.OrderNavigator;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.vip.VipScreens;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.order.comment.OrderCommentActivity;
import com.melrevan.buy.ui.user.coupon.CouponActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The in-time tab lists the member's orders, newest first, with their state; a row opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class OrderListRowsTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        Backend.seed("{\"users\":[{\"phoneNumber\":\"13800000001\",\"memberId\":\"M1\"}],\"orders\":["
                + "{\"memberId\":\"M1\",\"goodsOrderID\":\"G1\",\"orderNo\":\"G1\",\"orderType\":\"10\",\"orderStatus\":\"90\",\"paymentStatus\":20,"
                + "\"createTime\":\"2026-12-01 10:00:00\",\"payment\":{\"shouldPrice\":\"2600\",\"totalPrice\":\"2600\"},"
                + "\"items\":[{\"goodsSn\":\"A1\",\"goodsName\":\"苹果\",\"quantity\":2}]},"
                + "{\"memberId\":\"M1\",\"goodsOrderID\":\"G2\",\"orderNo\":\"G2\",\"orderType\":\"10\",\"orderStatus\":\"100\",\"paymentStatus\":10,"
                + "\"createTime\":\"2026-12-02 10:00:00\",\"payment\":{\"shouldPrice\":\"1500\",\"totalPrice\":\"1500\"},"
                + "\"items\":[{\"goodsSn\":\"B1\",\"goodsName\":\"香蕉\",\"quantity\":1}]},"
                + "{\"memberId\":\"M2\",\"goodsOrderID\":\"G3\",\"orderNo\":\"G3\",\"orderType\":\"10\",\"orderStatus\":\"90\",\"paymentStatus\":20,"
                + "\"createTime\":\"2026-12-03 10:00:00\",\"payment\":{\"shouldPrice\":\"900\",\"totalPrice\":\"900\"},\"items\":[]},"
                + "{\"memberId\":\"M1\",\"goodsOrderID\":\"N1\",\"orderNo\":\"N1\",\"orderType\":\"130\",\"orderStatus\":\"80\",\"paymentStatus\":20,"
                + "\"createTime\":\"2026-12-01 09:00:00\",\"payment\":{\"shouldPrice\":\"3900\",\"totalPrice\":\"3900\"},\"items\":[]},"
                + "{\"memberId\":\"M1\",\"goodsOrderID\":\"N2\",\"orderNo\":\"N2\",\"orderType\":\"130\",\"orderStatus\":\"10\",\"paymentStatus\":10,"
                + "\"createTime\":\"2026-12-02 09:00:00\",\"payment\":{\"shouldPrice\":\"800\",\"totalPrice\":\"800\"},\"items\":[]}]}");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
    }

    static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    static RecyclerView list(View v) {
        if (v instanceof RecyclerView && v.isShown() && ((RecyclerView) v).getChildCount() > 0) return (RecyclerView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = list(((ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }

    private static OrderListActivity open(int tab) {
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        OrderNavigator.get().startOrderListActivity(caller, tab);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void inTimeTabListsOrdersAndOpensDetail() {
        OrderListActivity page = open(0);
        View root = page.getWindow().getDecorView();
        LocalServer.await(() -> texts(root, new ArrayList<>()).contains("交易成功"));
        List<String> shown = texts(root, new ArrayList<>());
        assertTrue(shown.indexOf("已取消") < shown.indexOf("交易成功"));
        assertTrue(shown.containsAll(Arrays.asList("实付：¥15", "重新购买", "实付：¥26", "再来一单")));
        assertFalse(shown.contains("实付：¥9"));
        ViewGroup buttons = com.melrevan.android.fruit.biz.FruitStart.parent(com.melrevan.android.fruit.biz.FruitStart.text(root, "重新购买"),
                com.melrevan.android.order.project.widget.btn.OrderButtonViewGroup.class);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            assertTrue(buttons.getChildAt(i) instanceof TextView); // no 更多 icon: its 删除订单 did nothing in the list (the order page deletes)
        }
        RecyclerView rows = list(root);
        assertEquals(2, rows.getAdapter().getItemCount());
        rows.getChildAt(1).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FruitDmOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("G1", detail.getStringExtra("orderNo"));
    }

    /** The start command's seed: its orders list with their status and amount (unpaid G1 with its 去支付; also behind the next-day tab, with its way and state), its coupons show. */
    @Test
    public void seededOrdersShowStatusAndAmount() {
        AppStart.start("stubs/data/seed.json");
        AppStart.login("13800000001");
        View root = open(1).getWindow().getDecorView();
        LocalServer.await(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return texts(root, new ArrayList<>()).containsAll(Arrays.asList("配送到家", "配送中", "¥15.90"));
        });
        ((ViewPager) root.findViewById(R.id.view_pager)).setCurrentItem(0);
        LocalServer.await(() -> texts(root, new ArrayList<>()).containsAll(Arrays.asList("待付款", "实付：¥45.8", "交易成功", "实付：¥66")));
        Views.awaitLaidOut(() -> texts(root, new ArrayList<>()).stream().anyMatch(t -> t.startsWith("去支付 "))); // unpaid G1 offers 去支付 as its page's 立即支付
        CouponActivity.actionStartWithIndex(RuntimeEnvironment.getApplication(), 1); // and its coupons with name and threshold
        View coupons = Robolectric.buildActivity(DmCouponActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity())
                .setup().get().getWindow().getDecorView();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        LocalServer.await(() -> texts(coupons, new ArrayList<>()).containsAll(Arrays.asList("水果满39减5元", "满39元可用")));
    }

    /** The start data's 评价 opens the photo review form with 提交 off until every star is given (a tap stored a starless review). Sent with no photo, the review is listed on its goods under 全部 only and shows no picture there or on 已评价 (the form's add tile was kept as a picture). */
    @Test
    public void startDataReviewSubmitsOnlyOnceEveryStarIsGiven() {
        AppStart.start("stubs/data/seed.json");
        AppStart.login("13800000001");
        View root = open(0).getWindow().getDecorView();
        LocalServer.await(() -> list(root) != null && Views.shown(list(root), "评价") != null);
        Views.shown(list(root), "评价").performClick();
        OrderCommentActivity form = Robolectric.buildActivity(OrderCommentActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView cells = form.findViewById(R.id.rv_order_comment);
        Views.awaitLaidOut(() -> !VipScreens.all(cells, RatingBar.class).isEmpty());
        assertFalse(form.findViewById(R.id.btn_order_comment_submit).isEnabled());
        for (RatingBar bar : VipScreens.all(cells, RatingBar.class)) {
            if (bar.getOnRatingBarChangeListener() != null) bar.getOnRatingBarChangeListener().onRatingChanged(bar, 5, true); // a tap on the fifth star
        }
        assertTrue(form.findViewById(R.id.btn_order_comment_submit).isEnabled());
        // submitted with words and no photo, the goods page lists it under 全部 only, with no picture strip (it counted under 有图)
        cells.scrollToPosition(1); // below the delivered order's 配送服务 and 包装服务
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the rows redrawn for their stars
        ((TextView) cells.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.et_order_comment_content)).setText("瓜很甜"); // the first goods' words
        form.findViewById(R.id.btn_order_comment_submit).performClick();
        LocalServer.await(() -> Backend.store().find("goodsComments", "goodsComment", "瓜很甜") != null);
        String sn = Backend.store().find("goodsComments", "goodsComment", "瓜很甜").get("goodsSn").getAsString();
        GoodsCommentMainActivity.start(form, sn, "", "FRUIT", null);
        View reviews = Robolectric.buildActivity(GoodsCommentMainActivity.class, shadowOf(form).getNextStartedActivity()).setup().get().getWindow().getDecorView();
        assertNotNull(FruitStart.await(reviews, "瓜很甜"));
        List<String> tabs = texts(reviews, new ArrayList<>());
        assertTrue(tabs.contains("全部(1)") && !tabs.contains("有图(1)")); // 有图(0) reads blank
        assertFalse(reviews.findViewById(com.melrevan.android.fruit.biz.R.id.rcv_images).isShown());
        String order = Backend.store().find("goodsComments", "goodsComment", "瓜很甜").get("goodsOrderID").getAsString();
        View own = Robolectric.buildActivity(EvaluationDetailsActivity.class, EvaluationDetailsActivity.actionStart(form, order)).setup().get().getWindow().getDecorView();
        assertNotNull(FruitStart.await(own, "瓜很甜")); // 已评价's review shows no picture either
        assertFalse(own.findViewById(com.melrevan.android.order.fruit.R.id.lv_comment_pic).isShown());
    }

    /** A row of an order the app placed (an eshop row) forwards its buttons: 取消订单 cancels it. */
    @Test
    public void placedOrderRowCancelsTheOrder() {
        FruitConfirmOrderActivityTest.placePickUpOrder("");
        View root = open(0).getWindow().getDecorView();
        LocalServer.await(() -> list(root) != null && Views.shown(list(root), "取消订单") != null);
        Views.shown(list(root), "取消订单").performClick();
        Views.awaitLaidOut(() -> Views.shown(root, "确认取消") != null);
        Views.shown(root, "确认取消").performClick();
        LocalServer.await(() -> "100".equals(Backend.store().list("orders").get(0).get("orderStatus").getAsString()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FruitDmOrderDetailActivity.class)
                .putExtra("orderNo", Backend.store().list("orders").get(0).get("orderNo").getAsString());
        View detail = Robolectric.buildActivity(FruitDmOrderDetailActivity.class, intent).setup().get().getWindow().getDecorView();
        List<String> shown = new ArrayList<>();
        LocalServer.await(() -> {
            shown.clear();
            return texts(detail, shown).contains("取消时间");
        });
        assertTrue(shown.get(shown.indexOf("取消时间") + 1).startsWith(java.time.LocalDate.now().toString())); // when it was cancelled
    }

    /** A placed order's row shows 去支付 while unpaid; paid and picked up it offers 评价, and 再来一单 puts its goods back in the cart. */
    @Test
    public void placedOrderRowPaysCommentsAndOrdersAgain() {
        FruitConfirmOrderActivityTest.placePickUpOrder("");
        View root = open(0).getWindow().getDecorView();
        Views.awaitLaidOut(() -> list(root) != null && texts(list(root), new ArrayList<>()).stream().anyMatch(t -> t.startsWith("去支付 ")));
        com.google.gson.JsonObject order = Backend.store().list("orders").get(0);
        order.addProperty("paymentStatus", 20); // the store's side
        order.addProperty("orderStatus", "90");
        order.addProperty("commentStatus", "N");
        View done = open(0).getWindow().getDecorView();
        LocalServer.await(() -> list(done) != null && Views.shown(list(done), "评价") != null);
        Backend.store().list("fruitCart").clear();
        Views.shown(list(done), "再来一单").performClick();
        LocalServer.await(() -> Backend.store().find("fruitCart", "goodsSn", "A1") != null);
        assertEquals(2, Backend.store().find("fruitCart", "goodsSn", "A1").get("count").getAsInt());
    }

    /** An order of the start data's national (B2C) goods, delivered, is a national order, sent to the located place and door;
     *  paid, it is cancelled with a national reason. */
    @Test
    public void startDataNationalOrderIsListedAsNational() {
        FruitConfirmOrderActivity page = FruitConfirmOrderActivityTest.startData("1003"); // 海南贵妃芒
        deliverToANearbyAddress(page);
        LocalServer.await(() -> page.getLiveData().getAddressInfo().getAddressInfo() != null);
        page.findViewById(R.id.tv_pay).performClick();
        Intent[] next = new Intent[1];
        LocalServer.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && B2CDmOrderDetailActivity.class.getName().equals(next[0].getComponent().getClassName())); // the national order's page
        View detail = Robolectric.buildActivity(B2CDmOrderDetailActivity.class, next[0]).setup().get().getWindow().getDecorView();
        Views.awaitLaidOut(() -> Views.shown(detail, "福田区人民路8号3栋801") != null);
        LocalServer.await(() -> detail.findViewById(R.id.lv_channel_list) != null); // its pay popup: the wallet pays it
        detail.findViewById(R.id.commit_button).performClick();
        LocalServer.await(() -> Views.shown(detail, "确认") != null && Views.shown(detail, "确认").performClick());
        View root = open(2).getWindow().getDecorView();
        LocalServer.await(() -> texts(root, new ArrayList<>()).contains("实付：¥59.9") && Views.shown(list(root), "取消订单") != null);
        Views.shown(list(root), "取消订单").performClick(); // paid: the national reasons are asked for
        RecyclerView[] reasons = new RecyclerView[1];
        Views.awaitLaidOut(() -> (reasons[0] = root.findViewById(R.id.lv_reason_list)) != null && Views.shown(reasons[0], "发货太慢") != null);
        reasons[0].getChildAt(3).performClick(); // header, 不想要了, 地址填错了, 发货太慢
        Views.shown(root, "确定").performClick();
        LocalServer.await(() -> "100".equals(Backend.store().find("orders", "orderNo", next[0].getStringExtra("orderNo")).get("orderStatus").getAsString()));
        assertEquals("B3", Backend.store().list("refunds").get(0).get("cancelID").getAsString());
    }

    /** The start data's national order: its page says by when it ships (the goods' 付款后48小时内发货) unpaid and paid, and its state as
     *  its list row does (待发货, shipped 待收货); received from its row, it waits on 我的评价's 全国送 tab and its review rates 配送服务. */
    @Test
    public void startDataNationalOrderShipsByItsPromiseAndIsReviewedForItsDelivery() {
        FruitConfirmOrderActivity page = FruitConfirmOrderActivityTest.startData("1003"); // 海南贵妃芒, 付款后48小时内发货
        deliverToANearbyAddress(page);
        LocalServer.await(() -> page.getLiveData().getAddressInfo().getAddressInfo() != null);
        page.findViewById(R.id.tv_pay).performClick();
        Intent[] next = new Intent[1];
        LocalServer.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && B2CDmOrderDetailActivity.class.getName().equals(next[0].getComponent().getClassName()));
        com.google.gson.JsonObject order = Backend.store().find("orders", "orderNo", next[0].getStringExtra("orderNo"));
        View detail = Robolectric.buildActivity(B2CDmOrderDetailActivity.class, next[0]).setup().get().getWindow().getDecorView();
        Views.awaitLaidOut(() -> Views.shown(detail, shipBy(order.get("createTime").getAsString())) != null); // unpaid: 48 hours from now
        LocalServer.await(() -> detail.findViewById(R.id.lv_channel_list) != null);
        detail.findViewById(R.id.commit_button).performClick();
        LocalServer.await(() -> Views.shown(detail, "确认") != null && Views.shown(detail, "确认").performClick());
        LocalServer.await(() -> "30".equals(order.get("orderStatus").getAsString()));
        String paidAt = order.getAsJsonArray("timeLine").get(0).getAsJsonObject().get("created").getAsString();
        View paid = Robolectric.buildActivity(B2CDmOrderDetailActivity.class, next[0]).setup().get().getWindow().getDecorView();
        Views.awaitLaidOut(() -> Views.shown(paid, shipBy(paidAt)) != null && Views.shown(paid, "待发货") != null); // 48 hours from payment
        View root = open(2).getWindow().getDecorView();
        LocalServer.await(() -> list(root) != null && texts(list(root), new ArrayList<>()).contains("待发货"));
        order.addProperty("orderStatus", "80"); // shipped (the warehouse's side)
        View shipped = Robolectric.buildActivity(B2CDmOrderDetailActivity.class, next[0]).setup().get().getWindow().getDecorView();
        Views.awaitLaidOut(() -> Views.shown(shipped, "待收货") != null);
        View rows = open(2).getWindow().getDecorView();
        LocalServer.await(() -> list(rows) != null && texts(list(rows), new ArrayList<>()).contains("待收货"));
        Views.shown(list(rows), "确认收货").performClick();
        Views.awaitLaidOut(() -> Views.shown(rows, "确认") != null);
        Views.shown(rows, "确认").performClick();
        LocalServer.await(() -> "90".equals(order.get("orderStatus").getAsString()));
        View reviews = Robolectric.buildActivity(com.melrevan.buy.ui.order.comment.MyOrderCommentListActivity.class).setup().get().getWindow().getDecorView();
        assertNotNull(FruitStart.await(reviews, "全国送(1)"));
        View done = open(2).getWindow().getDecorView();
        LocalServer.await(() -> list(done) != null && Views.shown(list(done), "评价") != null);
        Views.shown(list(done), "评价").performClick();
        OrderCommentActivity form = Robolectric.buildActivity(OrderCommentActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertNotNull(FruitStart.await(form.getWindow().getDecorView(), "配送服务"));
    }

    /** The page's 发货时间 for a ship-by 48 hours after the given time (yyyy-MM-dd HH:mm:ss). */
    private static String shipBy(String from) {
        java.time.LocalDateTime t = java.time.LocalDateTime.parse(from.replace(' ', 'T')).plusHours(48);
        return "预计" + t.toString().replace('T', ' ').substring(0, 16) + "前发货，快递配送";
    }

    /** Chooses a delivery address near the start data's store on the confirm page. */
    public static void deliverToANearbyAddress(FruitConfirmOrderActivity page) {
        Backend.seed("{\"addresses\":[{\"addressId\":\"A9\",\"memberId\":\"100001\",\"name\":\"果友\",\"phoneNumber\":\"13800000001\",\"cityID\":\"1\","
                + "\"lat\":\"22.5401\",\"lon\":\"114.0549\",\"gisAddress\":\"福田区人民路8号\",\"address\":\"3栋801\"}]}");
        BlessingCardActivityTest.chooseAddress(page);
    }

    /** A start-data cart of in-time and national goods, delivered, is one mixed order paid once; its page shows both parts. */
    @Test
    public void startDataMixedOrderIsPaidOnceAndShowsBothParts() {
        FruitConfirmOrderActivity page = FruitConfirmOrderActivityTest.startData("1005", "1003"); // 麒麟西瓜, 海南贵妃芒
        deliverToANearbyAddress(page);
        Intent placed = BlessingCardActivityTest.placeAtTheFirstTime(page);
        View detail = Robolectric.buildActivity(FruitDmOrderDetailActivity.class, placed).setup().get().getWindow().getDecorView();
        LocalServer.await(() -> detail.findViewById(R.id.lv_channel_list) != null); // its pay popup: the wallet pays ¥19.90 + ¥59.90 + ¥6
        detail.findViewById(R.id.commit_button).performClick();
        LocalServer.await(() -> Views.shown(detail, "确认") != null && Views.shown(detail, "确认").performClick());
        LocalServer.await(() -> "2.70".equals(Backend.store().list("users").get(0).get("balance").getAsString()));
        View paid = Robolectric.buildActivity(FruitDmOrderDetailActivity.class, placed).setup().get().getWindow().getDecorView();
        LocalServer.await(() -> texts(paid, new ArrayList<>()).containsAll(Arrays.asList("及时达", "麒麟西瓜", "全国送", "海南贵妃芒 5斤装")));
        for (com.google.gson.JsonElement part : Backend.store().find("orders", "orderType", "0").getAsJsonArray("mixOrderList")) // both parts paid
            assertEquals(20, part.getAsJsonObject().get("paymentStatus").getAsInt());
        View root = open(0).getWindow().getDecorView(); // listed with the in-time orders
        LocalServer.await(() -> texts(root, new ArrayList<>()).contains("实付：¥85.8"));
    }

    /** A shipped national order can be received and tracked, not cancelled; an unpaid one is cancelled from the list. */
    @Test
    public void nationalTabButtonsFollowShippingAndCancelReachesTheServer() {
        OrderListActivity page = open(2);
        View root = page.getWindow().getDecorView();
        LocalServer.await(() -> list(root) != null && list(root).getChildCount() == 2);
        RecyclerView rows = list(root);
        List<String> shipped = texts(rows.getChildAt(1), new ArrayList<>()); // N1, older
        assertTrue(shipped.containsAll(Arrays.asList("确认收货", "查看物流")));
        assertFalse(shipped.contains("取消订单"));

        Views.shown(rows.getChildAt(0), "取消订单").performClick();
        Views.awaitLaidOut(() -> Views.shown(root, "确认取消") != null);
        Views.shown(root, "确认取消").performClick();
        LocalServer.await(() -> "100".equals(Backend.store().find("orders", "orderNo", "N2").get("orderStatus").getAsString()));
    }
}
