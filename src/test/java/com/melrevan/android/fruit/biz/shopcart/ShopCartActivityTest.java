package com.melrevan.android.fruit.biz.shopcart;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevan.android.fruit.biz.FruitStart;
import com.melrevan.android.fruit.biz.gooddetail.ui.GoodsDetailActivityTest;
import com.melrevan.android.fruit.biz.shopcart.framework.core.CartDataStore;
import com.melrevan.android.fruit.biz.shopcart.popup.GoodMoreSpecPopup;
import com.melrevan.android.fruit.biz.shopcart.freight.FreightManager;
import com.melrevan.android.fruit.biz.shopcart.widget.NumberLayout;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.ui.main.core.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart page lists the cart's goods and changes their quantities through NumberLayout; its national group offers no 去凑单. */
@RunWith(RobolectricTestRunner.class)
public class ShopCartActivityTest {

    /** The cart's answers still on their way land now, not while the next test starts (a rerun in CI). */
    @After
    public void tearDown() {
        FruitStart.settle(10);
    }

    private static NumberLayout cartWith(int count, String good) {
        FruitStart.start("{\"fruitGoods\":[{\"goodsSn\":\"A1\",\"goodsName\":\"红富士苹果\",\"memberPrice\":\"1280\",\"stockNum\":\"200\",\"takeawayAttr\":\"FRUIT\"" + good + "}],"
                + "\"fruitCart\":[{\"memberId\":\"guest\",\"goodsSn\":\"A1\",\"serviceKey\":\"\",\"count\":" + count + "}]}");
        Activity home = FruitStart.launch(MainActivity.class, null);
        ShopCartActivity.actionStart(home);
        Activity cart = FruitStart.launch(ShopCartActivity.class, shadowOf(home).getNextStartedActivity());
        View name = FruitStart.await(cart.getWindow().getDecorView(), "红富士苹果");
        assertNotNull(name);
        View cell = name;
        while (FruitStart.view(cell, NumberLayout.class) == null) {
            cell = (View) cell.getParent();
        }
        return FruitStart.view(cell, NumberLayout.class);
    }

    private static int countInCart() {
        return Backend.store().find("fruitCart", "goodsSn", "A1").get("count").getAsInt();
    }

    @Test
    public void plusAddsOneToTheCart() {
        ViewGroup buttons = (ViewGroup) cartWith(2, "").getChildAt(0);
        buttons.getChildAt(2).performClick();
        LocalServer.await(() -> countInCart() == 3);
    }

    @Test
    public void typedQuantityIsClampedToTheMaximum() {
        EditText number = FruitStart.view(cartWith(2, ""), EditText.class);
        number.setText("150");
        assertEquals("最多只能购买99件哦~", ShadowToast.getTextOfLatestToast());
        assertEquals("99", number.getText().toString());
    }

    @Test
    public void nationalGroupOffersNoJoinOrder() {
        View screen = cartWith(1, ",\"takeawayAttr\":\"B2C\"").getRootView();
        assertNull(FruitStart.text(screen, "去凑单")); // only the in-time group's 去凑单 opens the add-on page
    }

    @Test
    public void minusAtOneAsksThenDeletes() {
        NumberLayout numberLayout = cartWith(1, "");
        ((ViewGroup) numberLayout.getChildAt(0)).getChildAt(0).performClick();
        View screen = numberLayout.getRootView();
        assertNotNull(FruitStart.await(screen, "确认删除\n红富士苹果么?"));
        FruitStart.text(screen, "确认").performClick();
        LocalServer.await(() -> Backend.store().list("fruitCart").isEmpty());
    }

    @Test
    public void specialPriceHintHidesWhenTheRowIsReboundWithoutIt() {
        NumberLayout numberLayout = cartWith(3, ",\"activityCode\":\"SP1\",\"activityPrice\":\"990\",\"effectGoodsNumber\":\"2\"");
        View screen = numberLayout.getRootView();
        assertNotNull(FruitStart.await(screen, "仅2份享受特价9.90")); // 3 in the cart, the offer covers 2
        ((ViewGroup) numberLayout.getChildAt(0)).getChildAt(0).performClick();
        LocalServer.await(() -> countInCart() == 2 && FruitStart.text(screen, "仅2份享受特价9.90") == null);
    }

    /** From a cart row: the service chosen in the spec popup replaces the row's, which keeps its count. */
    @Test
    public void tappingTheShownSpecChangesTheServiceKeepingTheCount() {
        View screen = cartWith(2, ",\"specDesc\":\"约1.5kg\",\"serviceList\":[{\"serviceSn\":\"S1\",\"serviceName\":\"削皮切块\",\"schemeSn\":\"C1\",\"schemeName\":\"切块\",\"schemePrice\":\"0\"}]").getRootView();
        View spec = FruitStart.text(screen, "约1.5kg");
        assertTrue(spec.getWidth() > screen.getWidth() / 2); // the name column fills the row beside the picture
        int[] at = new int[2];
        spec.getLocationInWindow(at);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + spec.getWidth() / 2f, at[1] + spec.getHeight() / 2f, 0));
        }
        ((View) FruitStart.await(screen, "削皮切块").getParent()).performClick();
        FruitStart.text(screen, "确定").performClick();
        // the stand-in replaces the row (removes it, then adds the new one), so look for the new row
        LocalServer.await(() -> !Backend.store().filter("fruitCart", row -> "#S1_C1".equals(row.get("serviceKey").getAsString())).isEmpty());
        assertEquals(2, countInCart()); // the popup's count starts at the row's 2
    }

    /** The start data: the cart shows the city's freight hint with 去凑单, a good's spec switch, a special price's 优惠明细 and a one-line stepper. */
    @Test
    public void startDataCartShowsFreightSpecAndPriceDetail() throws java.io.IOException {
        FruitStart.start(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/data/seed.json")), "UTF-8"));
        Backend.seed("{\"fruitCart\":[{\"memberId\":\"guest\",\"goodsSn\":\"1004\",\"serviceKey\":\"\",\"count\":1},"
                + "{\"memberId\":\"guest\",\"goodsSn\":\"1005\",\"serviceKey\":\"\",\"count\":1}]}"); // what the user put in the cart
        LocalServer.await(() -> FreightManager.getCurrInTimeFreightRule() != null); // the city's freight rules, that the cart draws its hint from
        Activity home = FruitStart.launch(MainActivity.class, null);
        ShopCartActivity.actionStart(home);
        View screen = FruitStart.launch(ShopCartActivity.class, shadowOf(home).getNextStartedActivity()).getWindow().getDecorView();
        for (String shown : new String[] {"再买49.2元可免基础配送费", "去凑单", "1个装 约1.5kg", "优惠明细"}) {
            assertNotNull(shown, FruitStart.await(screen, shown));
        }
        ViewGroup stepper = (ViewGroup) FruitStart.view(screen, NumberLayout.class).getChildAt(0);
        assertEquals(stepper.getChildAt(0).getTop(), stepper.getChildAt(2).getTop()); // −, count and + stand in one line
        assertTrue(stepper.getChildAt(1).getLeft() < stepper.getChildAt(2).getLeft());
    }

    /** 麒麟西瓜 x3, past its special price's 2 a order, is totalled as its row prices it: all 3 at the member price ¥29.90. */
    @Test
    public void startDataSpecialPricePastItsLimitTotalsTheLineAtMemberPrice() {
        FruitStart.start(null);
        Backend.seedFile("stubs/data/seed.json");
        Backend.seed("{\"fruitCart\":[{\"memberId\":\"guest\",\"goodsSn\":\"1005\",\"serviceKey\":\"\",\"count\":3}]}");
        Activity home = FruitStart.launch(MainActivity.class, null);
        ShopCartActivity.actionStart(home);
        View screen = FruitStart.launch(ShopCartActivity.class, shadowOf(home).getNextStartedActivity()).getWindow().getDecorView();
        assertNotNull(FruitStart.await(screen, "麒麟西瓜"));
        assertEquals("¥89.7", ((TextView) screen.findViewById(com.melrevan.buy.R.id.tv_total_price)).getText().toString());
        FruitStart.finish();
    }

    /** The start data's cart as a user sees it: each group headed above its goods with one select-all box, sold-out rows marked 失效, and 优惠明细 naming its amounts. */
    @Test
    public void startDataCartGroupsAreHeadedAndPriceDetailIsLabelled() {
        FruitStart.start(null);
        Backend.seedFile("stubs/data/seed.json");
        Backend.seed("{\"fruitCart\":[{\"memberId\":\"guest\",\"goodsSn\":\"1005\",\"serviceKey\":\"\",\"count\":2},{\"memberId\":\"guest\",\"goodsSn\":\"1003\",\"serviceKey\":\"\",\"count\":1},"
                + "{\"memberId\":\"guest\",\"goodsSn\":\"1006\",\"serviceKey\":\"\",\"count\":1}]}");
        Activity home = FruitStart.launch(MainActivity.class, null);
        ShopCartActivity.actionStart(home);
        View screen = FruitStart.launch(ShopCartActivity.class, shadowOf(home).getNextStartedActivity()).getWindow().getDecorView();
        assertNotNull(FruitStart.await(screen, "麒麟西瓜"));
        androidx.recyclerview.widget.RecyclerView groups = FruitStart.view(screen, androidx.recyclerview.widget.RecyclerView.class);
        String[][] headingAndGood = {{"及时达", "麒麟西瓜"}, {"全国送", "海南贵妃芒 5斤装"}, {"失效商品", "阳光玫瑰葡萄"}};
        for (int i = 0; i < headingAndGood.length; i++) {
            String[] group = headingAndGood[i];
            groups.scrollToPosition(i); // the page shows about one group at a time
            View good = FruitStart.await(screen, group[1]);
            View heading = FruitStart.text(screen, group[0]);
            assertTrue(group[0], heading != null && heading.getHeight() > 0 && y(heading) < y(good));
            ViewGroup container = FruitStart.parent(heading, com.melrevan.android.ui.container.SuperLinearLayout.class);
            if (!group[0].equals("失效商品")) {
                assertEquals(group[0], 1, boxes(container)); // the one box that the group's code ticks
            }
        }
        View mark = FruitStart.text(FruitStart.parent(FruitStart.text(screen, "阳光玫瑰葡萄"), com.melrevan.android.appui.swipe.SwipeRevealLayout.class), "失效");
        assertTrue(mark != null && mark.getWidth() > 1);
        FruitStart.text(screen, "优惠明细").performClick();
        for (String label : new String[] {"特价优惠", "商品金额", "合计"}) {
            assertNotNull(label, FruitStart.await(screen, label));
        }
        FruitStart.finish();
    }

    private static int y(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /** Shown views with a picture or background of their own, goods rows left out. */
    private static int boxes(View view) {
        if (!view.isShown() || view.getWidth() == 0 || view instanceof androidx.recyclerview.widget.RecyclerView) {
            return 0;
        }
        int count = view.getBackground() != null || view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() != null ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += boxes(((ViewGroup) view).getChildAt(i));
        }
        return count;
    }

    /** The start data: what a guest put in the cart is still there once the guest logs in to settle. */
    @Test
    public void startDataGuestCartIsKeptOnLogin() throws java.io.IOException {
        FruitStart.start(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/data/seed.json")), "UTF-8"));
        Backend.seed("{\"fruitCart\":[{\"memberId\":\"guest\",\"goodsSn\":\"1001\",\"serviceKey\":\"\",\"count\":1}]}"); // put in before logging in
        com.melrevan.buy.launch.AppStart.login("13800000001");
        Activity home = FruitStart.launch(MainActivity.class, null);
        ShopCartActivity.actionStart(home);
        View screen = FruitStart.launch(ShopCartActivity.class, shadowOf(home).getNextStartedActivity()).getWindow().getDecorView();
        assertNotNull(FruitStart.await(screen, "智利车厘子"));
    }

    /** Lets the popup bind and the click throttle pass, then taps. */
    private static void tap(View view) {
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        view.performClick();
    }

    /** The start data's cart page, with the given rows of 台湾凤梨 (1004) put in beforehand; goodsPage puts them in from its goods page, waiting for the app's cart to take each answer (a late one closes the next popup). */
    private static View pineappleCart(String rows, java.util.function.Consumer<View> goodsPage) {
        FruitStart.start(null);
        Backend.seedFile("stubs/data/seed.json");
        Backend.seed("{\"fruitCart\":[" + rows + "]}");
        Activity detail = GoodsDetailActivityTest.detail("1004");
        goodsPage.accept(detail.getWindow().getDecorView());
        ShopCartActivity.actionStart(detail);
        return FruitStart.launch(ShopCartActivity.class, shadowOf(detail).getNextStartedActivity()).getWindow().getDecorView();
    }

    /** x3 削皮切块 and x1 plain, put in from the goods page; the plain row's popup starts from its own (no) service, and 削皮切块 moves its piece onto the other row. */
    @Test
    public void changingTheServiceOfOneOfTwoRowsMovesItsPieces() {
        View screen = pineappleCart("", detail -> {
            tap(FruitStart.await(detail, "加入购物车")); // x1 without a service, as the row reads 未选服务
            LocalServer.await(() -> CartDataStore.getInstance().queryValid().size() == 1);
            tap(FruitStart.parent(FruitStart.await(detail, "1个装 约1.5kg 未选服务"), LinearLayout.class));
            tap((View) FruitStart.await(detail, "削皮切块").getParent());
            View add = ((View) FruitStart.await(detail, "购买数量").getParent()).findViewById(com.melrevan.buy.R.id.iv_count_add);
            tap(add);
            tap(add);
            tap(FruitStart.text(detail, "确定")); // x3 削皮切块
            LocalServer.await(() -> CartDataStore.getInstance().getCartCount() == 4); // x1 and x3 in the app's cart
        });
        View plainRow = FruitStart.await(screen, "1"); // the plain row's count
        while (FruitStart.text(plainRow, "1个装 约1.5kg") == null) plainRow = (View) plainRow.getParent();
        tap((View) FruitStart.text(plainRow, "1个装 约1.5kg").getParent());
        View popup = FruitStart.parent(FruitStart.await(screen, "确定"), GoodMoreSpecPopup.class);
        assertNull(FruitStart.text(popup, "已选: 削皮切块")); // nothing picked, as on the row
        tap((View) FruitStart.await(popup, "削皮切块").getParent());
        tap(FruitStart.text(popup, "确定"));
        LocalServer.await(() -> Backend.store().list("fruitCart").size() == 1);
        assertEquals(4, Backend.store().find("fruitCart", "serviceKey", "#S1_C1").get("count").getAsInt());
        assertNotNull(FruitStart.await(screen, "¥119.6")); // 4 x ¥29.90
    }

    /** 加入购物车 on the goods page adds one piece, not the count last chosen in the spec popup. */
    @Test
    public void goodsPageAddsOnePieceAfterThePopupChoseTwo() {
        pineappleCart("", detail -> {
            tap(FruitStart.parent(FruitStart.await(detail, "1个装 约1.5kg 未选服务"), LinearLayout.class));
            tap(((View) FruitStart.await(detail, "购买数量").getParent()).findViewById(com.melrevan.buy.R.id.iv_count_add));
            tap(FruitStart.text(detail, "确定")); // x2
            LocalServer.await(() -> CartDataStore.getInstance().queryValid().size() == 1);
            tap(FruitStart.text(detail, "加入购物车"));
            LocalServer.await(() -> Backend.store().find("fruitCart", "goodsSn", "1004").get("count").getAsInt() > 2);
        });
        assertEquals(3, Backend.store().find("fruitCart", "goodsSn", "1004").get("count").getAsInt());
    }

    /** 加入购物车 adds one piece with the service the spec row reads, after the popup closed by back (good not in the cart) and after its 确定 (good in the cart). */
    @Test
    public void goodsPageAddsTheServiceTheRowReads() {
        pineappleCart("", detail -> {
            tap(FruitStart.parent(FruitStart.await(detail, "1个装 约1.5kg 未选服务"), LinearLayout.class));
            tap((View) FruitStart.await(detail, "削皮切块").getParent());
            detail.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
            tap(FruitStart.text(detail, "加入购物车")); // x1 削皮切块
            LocalServer.await(() -> CartDataStore.getInstance().getCartCount() == 1);
            tap(FruitStart.parent(FruitStart.await(detail, "1个装 约1.5kg 削皮切块"), LinearLayout.class));
            tap(FruitStart.text(detail, "确定")); // x2: the popup starts from the cart row's 削皮切块
            LocalServer.await(() -> CartDataStore.getInstance().getCartCount() == 2);
            tap(FruitStart.text(detail, "加入购物车"));
            LocalServer.await(() -> CartDataStore.getInstance().getCartCount() == 3);
        });
        assertEquals(1, Backend.store().list("fruitCart").size());
        assertEquals(3, Backend.store().find("fruitCart", "serviceKey", "#S1_C1").get("count").getAsInt());
    }

    /** A row of 台湾凤梨 x2 with 削皮切块. */
    private static final String PEELED_ROW = "{\"memberId\":\"guest\",\"goodsSn\":\"1004\",\"serviceKey\":\"#S1_C1\",\"serviceList\":[{\"serviceSn\":\"S1\",\"schemeSn\":\"C1\"}],\"count\":2}";

    /** On the goods page the popup starts from the cart row's 削皮切块; unpicked, 确定 adds the good without it. */
    @Test
    public void goodsPageUnpickedServiceAddsTheGoodWithoutIt() {
        pineappleCart("", detail -> {
            tap(FruitStart.parent(FruitStart.await(detail, "1个装 约1.5kg 未选服务"), LinearLayout.class));
            tap((View) FruitStart.await(detail, "削皮切块").getParent());
            tap(FruitStart.text(detail, "确定")); // x1 削皮切块
            LocalServer.await(() -> CartDataStore.getInstance().queryValid().size() == 1);
            tap(FruitStart.parent(FruitStart.await(detail, "1个装 约1.5kg 削皮切块"), LinearLayout.class));
            tap((View) FruitStart.await(detail, "削皮切块").getParent()); // unpicked
            tap(FruitStart.text(detail, "确定"));
            LocalServer.await(() -> Backend.store().find("fruitCart", "serviceKey", "") != null);
        });
        assertEquals(1, Backend.store().find("fruitCart", "serviceKey", "#S1_C1").get("count").getAsInt());
    }

    /** Unpicking a row's only service and 确定 leaves the row without it. */
    @Test
    public void unpickingTheOnlyServiceTakesItFromTheRow() {
        View screen = pineappleCart(PEELED_ROW, detail -> { });
        tap((View) FruitStart.await(screen, "1个装 约1.5kg").getParent());
        View popup = FruitStart.parent(FruitStart.await(screen, "确定"), GoodMoreSpecPopup.class);
        tap((View) FruitStart.await(popup, "削皮切块").getParent());
        tap(FruitStart.text(popup, "确定"));
        LocalServer.await(() -> Backend.store().find("fruitCart", "serviceKey", "") != null);
        assertNull(Backend.store().find("fruitCart", "serviceKey", "#S1_C1"));
    }
}
