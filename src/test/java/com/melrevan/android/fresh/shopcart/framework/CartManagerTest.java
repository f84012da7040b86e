/*
 * Drives the shared CartManager singleton against a seeded backend and reads the results back
 * through CartCounter after each cart action. Each test starts the app, seeds one fresh good F1
 * with a stock of 3, and adds one piece through addNew. Because the server answers asynchronously,
 * every action is followed by a LocalServer.await on the count it should produce before the next
 * action is sent. tearDown stops the backend after each test, so the next test's seed lands in a
 * new store while the singleton's own state carries over.
 */
package com.melrevan.android.fresh.shopcart.framework;

import com.melrevan.android.fresh.shopcart.CartGroupBuilder;
import com.melrevan.android.fresh.shopcart.framework.bean.ShoppingCartEntity;
import com.melrevan.android.fresh.shopcart.framework.core.CartCounter;
import com.melrevan.android.fresh.shopcart.model.CartGroupData;
import com.melrevan.android.vegetables.DmFreshGoodBean;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.launch.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The fresh cart is kept by the server; counts follow each action, the stock caps them. */
@RunWith(RobolectricTestRunner.class)
public class CartManagerTest {
    /**
     * One good, F1, with member price 1290 and stock 3: the 1290 is the total expected after one
     * piece, and the stock of 3 is what caps the addN of 5 in the first test.
     */
    private static final String SEED = "{\"freshGoods\":[{\"goodsSn\":\"F1\",\"goodsId\":\"1\",\"goodsName\":\"土鸡蛋\","
            + "\"memberPrice\":\"1290\",\"stockNum\":\"3\"}]}";

    @After
    public void tearDown() {
        // Runs after every test, so each test's AppStart and seed begin against a stopped backend
        // rather than the previous test's store.
        Backend.stop();
    }

    /**
     * Every cart action takes this request: the bean names the good and the Robolectric
     * application serves as context.
     */
    private static ShopGoodRequest request(DmFreshGoodBean bean) {
        return ShopGoodRequest.builder().dmFreshGoodBean(bean).context(RuntimeEnvironment.getApplication()).build();
    }

    /**
     * Only the goods number is set; it matches the seeded F1, so the server finds the good's price
     * and stock itself.
     */
    private static DmFreshGoodBean egg() {
        DmFreshGoodBean bean = new DmFreshGoodBean();
        bean.setGoodsSn("F1");
        return bean;
    }

    /** Adds one piece and waits for its answer: the singleton's cart of an earlier test may already show the one piece. */
    private static void addNew(DmFreshGoodBean bean) {
        // The wait below compares by reference: it ends only once an answer has replaced this
        // entity object, not when a count merely reads 1.
        ShoppingCartEntity before = CartManager.getInstance().getCartEntity();
        CartManager.getInstance().addNew(request(bean));
        LocalServer.await(() -> CartManager.getInstance().getCartEntity() != before);
        // By now the server's answer is in, so one piece is exactly what a fresh add must give.
        assertEquals(1, CartCounter.findCount(bean));
    }

    @Test
    public void addSubAndStockLimit() {
        AppStart.start(null); // the app's start, with the backend stand-in
        // Seeding after the start puts the good in the server's store before the first cart
        // request goes out.
        Backend.seed(SEED);
        DmFreshGoodBean bean = egg();
        addNew(bean);
        CartManager.getInstance().addOne(request(bean));
        LocalServer.await(() -> CartCounter.findCount(bean) == 2);
        CartManager.getInstance().subOne(request(bean));
        LocalServer.await(() -> CartCounter.findCount(bean) == 1);
        // Add, add, sub leaves one piece, so the total equals the single member price of 1290.
        assertEquals("1290", CartCounter.getTotalPrice());

        // Asking for 5 with a stock of 3: the cart is capped at 3 and a toast names the stock
        // left.
        bean.setCount(5);
        CartManager.getInstance().addN(request(bean));
        LocalServer.await(() -> CartCounter.findCount(bean) == 3);
        assertEquals("此商品仅剩3件哦~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void soldOutGoodsMoveToInvalidGroup() {
        AppStart.start(null); // the app's start, with the backend stand-in
        Backend.seed(SEED);
        DmFreshGoodBean bean = egg();
        addNew(bean);

        // The stock drops to 0 in the server's store directly, without any app request;
        // getCartInfo then reloads the cart so the app sees it.
        Backend.store().find("freshGoods", "goodsSn", "F1").addProperty("stockNum", "0");
        CartManager.getInstance().getCartInfo();
        LocalServer.await(() -> CartCounter.findCount(bean) == 0);
        // The sold-out line forms the only group, of the invalid type, and keeps the cart from
        // counting as empty although its buyable count is 0.
        List<CartGroupData> groups = CartGroupBuilder.buildListShopCartGroup();
        assertEquals(1, groups.size());
        assertEquals(CartGroupData.TYPE_INVALID, groups.get(0).getDataType());
        assertFalse(CartCounter.isShopCartEmpty());
    }
}
