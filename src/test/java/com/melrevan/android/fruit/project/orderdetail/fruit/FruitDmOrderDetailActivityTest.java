package com.melrevan.android.fruit.project.orderdetail.fruit;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.receipt.OpenReceiptNewActivity;
import com.melrevan.buy.ui.receipt.WaitOpenConsumeOrderListActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A finished in-time order's detail shows its state, amount and the buttons of its state; "again" refills the cart. */
@RunWith(RobolectricTestRunner.class)
public class FruitDmOrderDetailActivityTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        Backend.seed("{\"users\":[{\"phoneNumber\":\"13800000001\",\"memberId\":\"M1\"}],"
                + "\"fruitGoods\":[{\"goodsSn\":\"A1\",\"goodsName\":\"苹果\",\"memberPrice\":\"1000\",\"stockNum\":\"5\",\"takeawayAttr\":\"FRUIT\"}],"
                + "\"orders\":[{\"memberId\":\"M1\",\"goodsOrderID\":\"G7\",\"orderNo\":\"G7\",\"orderType\":\"10\",\"orderStatus\":\"90\",\"paymentStatus\":20,\"endDispatchTime\":\"2026-12-01 11:00:00\","
                + "\"dispatchType\":1,\"createTime\":\"2026-12-01 10:00:00\",\"store\":{\"storeName\":\"莲花门店\",\"storeCode\":\"S001\"},"
                + "\"payment\":{\"shouldPrice\":\"2600\",\"totalPrice\":\"2600\"},"
                + "\"items\":[{\"goodsSn\":\"A1\",\"goodsName\":\"苹果\",\"quantity\":2,\"goodsCount\":2,\"actualAmount\":\"2000\",\"salesPrice\":\"1000\"}]}]}");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
    }

    public static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    static boolean click(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v.performClick();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (click(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void detailShowsStateGoodsAndAmounts() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FruitDmOrderDetailActivity.class).putExtra("orderNo", "G7");
        FruitDmOrderDetailActivity page = Robolectric.buildActivity(FruitDmOrderDetailActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        LocalServer.await(() -> texts(root, new ArrayList<>()).contains("苹果"));
        List<String> shown = texts(root, new ArrayList<>());
        assertTrue(shown.containsAll(Arrays.asList("交易成功", "实付款 ¥26", "再来一单", "联系门店")));
        assertFalse(shown.contains("立即支付"));
        assertFalse(shown.contains("超时取消"));
        click(root, "再来一单");
        LocalServer.await(() -> !Backend.store().list("fruitCart").isEmpty());
        assertEquals(2, Backend.store().list("fruitCart").get(0).get("count").getAsInt());
    }

    /** The start data's finished order G2 awaits its review: its detail reads its goods through their snapshots and shows them, and when it was paid and received. */
    @Test
    public void startDataFinishedOrderShowsItsGoods() {
        View root = startDataDetail("G2", "泰国金枕榴莲");
        assertTrue(texts(root, new ArrayList<>()).containsAll(Arrays.asList("三无退货", "2024-05-20 18:31:00", "2024-05-20 19:10:00")));
    }

    /** The start data's G2 waits for its invoice: its detail offers 开发票, and a tap opens the page that opens an invoice for G2 (its "more" popup had no such button, and the action opened the invoice's detail). */
    @Test
    public void startDataOrderAwaitingItsInvoiceOpensOne() {
        View root = startDataDetail("G2", "泰国金枕榴莲");
        ViewGroup buttons = root.findViewById(com.melrevan.android.order.fruit.R.id.order_button_view);
        buttons.getChildAt(buttons.getChildCount() - 1).performClick(); // the "more" popup holds the buttons past three
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertTrue(click(root, "开发票"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OpenReceiptNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("G2", next.getStringExtra("goodsOrderID"));
        // the form opens G2's invoice (its order was not found while it went by another invoice number)
        OpenReceiptNewActivity form = Robolectric.buildActivity(OpenReceiptNewActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        WaitOpenConsumeOrderListActivityTest.submitForAPerson(form);
        LocalServer.await(() -> "applying".equals(Backend.store().find("orders", "goodsOrderID", "G2").get("invoiceStatus").getAsString()));
    }

    /** The start data's unpaid order G1 reads its goods through their snapshots too: its row shows the cherries' spec. */
    @Test
    public void startDataUnpaidOrderShowsItsGoodsSpec() {
        View root = startDataDetail("G1", "智利车厘子");
        assertTrue(texts(root, new ArrayList<>()).contains("JJ级 500g "));
    }

    /** The start data's unpaid G1 paid with 微信支付, WeChat not installed: the pay goes to WeChat, which tells so; no status page polls and G1 stays unpaid (it went to the status page with no word). */
    @Test
    public void startDataUnpaidOrderWeChatNotInstalledSaysSo() {
        View root = startDataDetail("G1", "智利车厘子");
        assertTrue(click(root, "立即支付"));
        LocalServer.await(() -> root.findViewById(com.melrevan.android.pay.center.R.id.lv_channel_list) != null
                && ((RecyclerView) root.findViewById(com.melrevan.android.pay.center.R.id.lv_channel_list)).getChildCount() == 3);
        RecyclerView channels = root.findViewById(com.melrevan.android.pay.center.R.id.lv_channel_list);
        for (int i = 0; i < channels.getChildCount(); i++) if (texts(channels.getChildAt(i), new ArrayList<>()).contains("微信支付")) channels.getChildAt(i).performClick();
        root.findViewById(com.melrevan.android.pay.center.R.id.commit_button).performClick();
        LocalServer.await(() -> "未安装微信客户端，请确认安装完成之后再重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("WAIT", Backend.store().find("payOrders", "payOrderID", "P1").get("payState").getAsString());
    }

    /** The start data's G2: 联系门店 in its "more" popup dials the store's phone, as 联系店家 on its store card does (it said 暂无门店电话). */
    @Test
    public void startDataMoreContactStoreDialsTheStore() {
        View root = startDataDetail("G2", "泰国金枕榴莲");
        Intent dial = new Intent(Intent.ACTION_DIAL, android.net.Uri.parse("tel:0755-00000001"));
        android.content.pm.ResolveInfo dialer = new android.content.pm.ResolveInfo();
        dialer.activityInfo = new android.content.pm.ActivityInfo();
        dialer.activityInfo.packageName = "dialer";
        dialer.activityInfo.name = "Dialer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(dial, dialer); // the device has a dialer
        assertEquals("tel:0755-00000001", more(root, "联系门店"));
    }

    /** The start data's G2: 门店地图 in its "more" popup opens a map at 人民路店 (it said 暂无门店位置信息: the order's store had no place). */
    @Test
    public void startDataMoreStoreMapShowsTheStore() {
        View root = startDataDetail("G2", "泰国金枕榴莲");
        android.content.ComponentName maps = new android.content.ComponentName("maps", "Maps");
        android.content.IntentFilter geo = new android.content.IntentFilter(Intent.ACTION_VIEW);
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(maps);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(maps, geo); // the device has a map app
        String map = more(root, "门店地图");
        assertTrue(map, map.startsWith("geo:22.5431,114.0579"));
    }

    /** Taps the button of the detail's "more" popup; answers the address of the page it opens, or the toast it shows. */
    private static String more(View root, String button) {
        ViewGroup buttons = root.findViewById(com.melrevan.android.order.fruit.R.id.order_button_view);
        buttons.getChildAt(buttons.getChildCount() - 1).performClick(); // the "more" popup
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertTrue(click(root, button));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? ShadowToast.getTextOfLatestToast() : next.getDataString();
    }

    /** The start data member's order detail, once it shows the named good. */
    private static View startDataDetail(String orderNo, String good) {
        AppStart.start("stubs/data/seed.json");
        AppStart.login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FruitDmOrderDetailActivity.class).putExtra("orderNo", orderNo);
        View root = Robolectric.buildActivity(FruitDmOrderDetailActivity.class, intent).setup().get().getWindow().getDecorView();
        LocalServer.await(() -> texts(root, new ArrayList<>()).contains(good));
        return root;
    }
}
