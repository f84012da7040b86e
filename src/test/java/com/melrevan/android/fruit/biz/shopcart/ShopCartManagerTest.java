package com.melrevan.android.fruit.biz.shopcart;

import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.FruitStart;
import com.melrevan.android.fruit.biz.shopcart.framework.ShopGoodRequest;
import com.melrevan.android.fruit.biz.shopcart.framework.core.CartDataStore;
import com.melrevan.android.fruit.biz.shopcart.framework.filters.GoodFilter;
import com.melrevan.android.fruit.biz.shopcart.framework.listeners.ShopCartChangeListener;
import com.melrevan.android.fruit.biz.shopcart.framework.store.CartValidGoodsStore;
import com.melrevan.android.fruit.biz.shopcart.manager.CartManager;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.launch.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** C11/C12: adding to the fruit cart, counts, ticks and totals, and the server's refusals. */
@RunWith(RobolectricTestRunner.class)
public class ShopCartManagerTest {
    private static final String SEED = "{\"fruitGoods\":["
            + "{\"goodsSn\":\"A1\",\"goodsName\":\"苹果\",\"memberPrice\":\"1000\",\"stockNum\":\"5\",\"takeawayAttr\":\"FRUIT\"},"
            + "{\"goodsSn\":\"B2\",\"goodsName\":\"橙子礼盒\",\"memberPrice\":\"5000\",\"stockNum\":\"9\",\"takeawayAttr\":\"B2C\"}]}";

    @Before
    public void startApp() {
        // the app's start (context holder, managers) and an empty cart, whatever ran before
        AppStart.start(null);
        LocalServer.await(() -> Backend.requestLog().contains("/api/ShopCartCoreProvider/getCartInfo"));
        FruitStart.settle(5);
        CartDataStore.getInstance().clear();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private static DmFruitGoodBean good(String sn, int count) {
        DmFruitGoodBean bean = new DmFruitGoodBean();
        bean.setGoodsSn(sn);
        bean.setCount(count);
        return bean;
    }

    private static void add(String sn, int count) {
        int before = CartDataStore.getInstance().getCartCount();
        ShopCartManager.getInstance().addNew(ShopGoodRequest.builder()
                .context(RuntimeEnvironment.getApplication()).dmFruitGoodBean(good(sn, count)).build());
        LocalServer.await(() -> CartDataStore.getInstance().getCartCount() != before);
    }

    @Test
    public void addingGoodsFillsGroupsCountsAndTickedTotals() {
        LocalServer.start(SEED);
        add("A1", 2);
        add("B2", 1);
        assertEquals(3, ShopCartManager.getInstance().getCartProCount());
        assertEquals(2, ShopCartManager.getInstance().findCount(good("A1", 1)));
        assertEquals(2, CartValidGoodsStore.getInstance().queryAllByGroup().size());
        assertEquals(2000f, CartManager.getSelectedGoodInfoCart().getInTimeTotalPrice(), 0.01);
        assertEquals(5000f, CartManager.getSelectedGoodInfoCart().getB2cTotalPrice(), 0.01);

        GoodFilter.NORMAL.removeCondition(CartValidGoodsStore.getInstance().<DmFruitGoodBean>queryValidGoodList().get(0));
        assertEquals(5000f, CartManager.getSelectedGoodInfoCart().getTotalPrice(), 0.01);
        assertFalse(CartManager.getSelectedGoodInfoCart().isEmptySelect());
    }

    @Test
    public void addingMoreThanTheStockIsRefusedAndReported() {
        LocalServer.start(SEED);
        add("A1", 4);
        int[] failCode = {0};
        ShopCartChangeListener listener = new ShopCartChangeListener() {
            @Override
            public void onShopCartFail(CartActionType action, int error) {
                failCode[0] = error;
            }
        };
        ShopCartManager.addListener(listener);
        ShopCartManager.getInstance().addNew(ShopGoodRequest.builder()
                .context(RuntimeEnvironment.getApplication()).dmFruitGoodBean(good("A1", 2)).build());
        LocalServer.await(() -> failCode[0] != 0);
        ShopCartManager.removeListener(listener);
        assertTrue(com.melrevan.android.fruit.biz.shopcart.framework.CartCodeUtils.isSkuLimitCode(failCode[0]));
        assertEquals(4, ShopCartManager.getInstance().findCount(good("A1", 1), false));
    }
}
