/*
 * Walks the make-up-the-order page from the cart's button through its price bands, with goods,
 * cart lines and freight rules seeded into the server. The first test computes the missing amounts
 * from the seeded prices: the hint before adding, the band's contents, and the hint after one good
 * is added from the band. Screens are opened the Robolectric way, by calling the app's own start
 * method and then launching the intent it recorded. The other tests check that a failed first load
 * ends the band's refresh state and that a good on special price is listed in the band of its
 * special price.
 */
package com.melrevan.android.fruit.biz.collect.order;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrevan.android.appui.SmartRefreshRecyclerView;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.FruitStart;
import com.melrevan.android.fruit.biz.collect.order.widget.GoodsMakeUpBillCell;
import com.melrevan.android.fruit.biz.shopcart.ShopCartActivity;
import com.melrevan.android.fruit.biz.shopcart.freight.FreightManager;
import com.melrevan.android.fruit.biz.widget.good.GoodBuyLayout;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.ui.main.core.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The cart's "去凑单" opens the price-band page, hinting from the in-time goods; a band lists only its in-time goods, and adding one updates the freight hint. */
@RunWith(RobolectricTestRunner.class)
public class MakeTheOrderActivityTest {

    @Test
    public void priceBandListsItsGoodsAndAddingOneUpdatesTheHint() {
        // Six goods: five in-time fruits (C1 with stock 0) and E1 of the national kind; the guest
        // cart holds one A1 and one E1, and the freight rule asks 2000 to deliver and drops the
        // 600 base fee at 3900.
        FruitStart.start("{\"fruitGoods\":["
                + "{\"goodsSn\":\"A1\",\"goodsName\":\"红富士苹果\",\"memberPrice\":\"1280\",\"stockNum\":\"200\",\"takeawayAttr\":\"FRUIT\"},"
                + "{\"goodsSn\":\"B1\",\"goodsName\":\"香蕉\",\"memberPrice\":\"590\",\"stockNum\":\"20\",\"takeawayAttr\":\"FRUIT\"},"
                + "{\"goodsSn\":\"C1\",\"goodsName\":\"哈密瓜\",\"memberPrice\":\"1880\",\"stockNum\":\"0\",\"takeawayAttr\":\"FRUIT\"},"
                + "{\"goodsSn\":\"D1\",\"goodsName\":\"车厘子\",\"memberPrice\":\"1590\",\"stockNum\":\"10\",\"takeawayAttr\":\"FRUIT\"},"
                + "{\"goodsSn\":\"F1\",\"goodsName\":\"芒果\",\"memberPrice\":\"1100\",\"stockNum\":\"5\",\"takeawayAttr\":\"FRUIT\"},"
                + "{\"goodsSn\":\"E1\",\"goodsName\":\"脐橙礼盒\",\"memberPrice\":\"1500\",\"stockNum\":\"10\",\"takeawayAttr\":\"B2C\"}],"
                + "\"fruitCart\":[{\"memberId\":\"guest\",\"goodsSn\":\"A1\",\"serviceKey\":\"\",\"count\":1},"
                + "{\"memberId\":\"guest\",\"goodsSn\":\"E1\",\"serviceKey\":\"\",\"count\":1}]," // a national good beside: no part of the in-time hint
                + "\"FreightApi.getFreightInfo\":{\"freightName\":\"及时达\",\"freightRule\":[{\"freightTimeStart\":\"00:00\",\"freightTimeEnd\":\"23:59\","
                + "\"amountStart\":\"2000\",\"baseFreight\":\"600\",\"fullDecrementRule\":[{\"orderAmount\":\"3900\",\"freightValue\":\"0\"}]}]}}");
        LocalServer.await(() -> FreightManager.getCurrInTimeFreightRule() != null); // the city's freight rules, that the cart draws its hint from
        Activity home = FruitStart.launch(MainActivity.class, null);
        // actionStart only records the intent on the home activity; launching that recorded intent
        // is what opens the cart.
        ShopCartActivity.actionStart(home);
        Activity cart = FruitStart.launch(ShopCartActivity.class, shadowOf(home).getNextStartedActivity());
        FruitStart.await(cart.getWindow().getDecorView(), "去凑单").performClick();
        MakeTheOrderActivity page = FruitStart.launch(MakeTheOrderActivity.class, shadowOf(cart).getNextStartedActivity());
        View screen = page.getWindow().getDecorView();
        // Only the in-time A1 counts: 2000 minus 1280 leaves 720, shown as 7.2 yuan; E1's 1500
        // would have made it nothing.
        assertNotNull(FruitStart.await(screen, "还差7.2元起送"));

        // the 10-20 yuan band: its in-stock goods, then the sold-out melon last; no B2C good, no banana
        FruitStart.await(screen, "¥10-20").performClick();
        // The fragment index is tied to the band order: the 10-20 band's list is taken as the
        // third fragment the manager holds.
        Fragment band = page.getSupportFragmentManager().getFragments().get(2);
        assertNotNull(FruitStart.await(band.getView(), "车厘子"));
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) FruitStart.view(band.getView(), RecyclerView.class).getAdapter();
        // Four rows: A1 (1280), F1 (1100) and D1 (1590) in stock, then C1 (1880) sold out; the
        // banana at 590 is outside the band and E1 is not in-time.
        LocalServer.await(() -> list.getItemCount() == 4);
        assertEquals("哈密瓜", ((DmFruitGoodBean) list.getItem(3)).getGoodsName());
        assertNull(FruitStart.text(band.getView(), "香蕉"));
        assertNull(FruitStart.text(band.getView(), "脐橙礼盒"));

        TextView cherry = FruitStart.text(band.getView(), "车厘子");
        // The buy control inside the cherries' cell adds one D1 to the cart.
        FruitStart.view(FruitStart.parent(cherry, GoodsMakeUpBillCell.class), GoodBuyLayout.class).performClick();
        LocalServer.await(() -> Backend.store().find("fruitCart", "goodsSn", "D1") != null);
        // Cart now 1280 plus 1590, 2870; the full-decrement threshold 3900 minus 2870 leaves 1030,
        // shown as 10.3 yuan.
        assertNotNull(FruitStart.await(screen, "再买10.3元可免基础配送费"));
    }

    /** A price band whose first load fails stops its refresh spinner. */
    @Test
    public void failedLoadStopsTheRefresh() {
        // An empty seed leaves only the store and city that start adds.
        FruitStart.start("{}");
        Activity home = FruitStart.launch(MainActivity.class, null);
        // Stopped after home is up but before the page opens, so the band's first request is the
        // one that fails.
        Backend.stop(); // the network is down
        MakeTheOrderActivity.actionStart(home);
        MakeTheOrderActivity page = FruitStart.launch(MakeTheOrderActivity.class, shadowOf(home).getNextStartedActivity());
        // The first fragment's list is used, the band shown when the page opens.
        SmartRefreshLayout refresh = FruitStart.view(page.getSupportFragmentManager().getFragments().get(0).getView(), SmartRefreshRecyclerView.class);
        assertNotEquals(RefreshState.None, refresh.getState()); // the first load has begun
        LocalServer.await(() -> refresh.getState() == RefreshState.None);
    }

    /** The start data: 麒麟西瓜 sells at its special ¥19.90, so the ¥10-20 band lists it. */
    @Test
    public void startDataSpecialPriceGoodIsInTheBandOfItsPrice() throws java.io.IOException {
        // The whole start data file goes in as the seed, so the freight rules and goods come from
        // it.
        FruitStart.start(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/data/seed.json")), "UTF-8"));
        // Seeded after the start: one guest cart line of 1004, so the cart shows its button to
        // make up the order.
        Backend.seed("{\"fruitCart\":[{\"memberId\":\"guest\",\"goodsSn\":\"1004\",\"serviceKey\":\"\",\"count\":1}]}");
        LocalServer.await(() -> FreightManager.getCurrInTimeFreightRule() != null);
        Activity home = FruitStart.launch(MainActivity.class, null);
        ShopCartActivity.actionStart(home);
        Activity cart = FruitStart.launch(ShopCartActivity.class, shadowOf(home).getNextStartedActivity());
        FruitStart.await(cart.getWindow().getDecorView(), "去凑单").performClick();
        MakeTheOrderActivity page = FruitStart.launch(MakeTheOrderActivity.class, shadowOf(cart).getNextStartedActivity());
        FruitStart.await(page.getWindow().getDecorView(), "¥10-20").performClick();
        // The name appears in the 10-20 band only if the band is chosen by its special price of
        // 19.90 rather than by any higher price.
        assertNotNull(FruitStart.await(page.getSupportFragmentManager().getFragments().get(2).getView(), "麒麟西瓜 1个装 约2.5kg"));
    }
}
