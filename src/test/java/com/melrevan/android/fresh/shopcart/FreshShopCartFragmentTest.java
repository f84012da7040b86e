package com.melrevan.android.fresh.shopcart;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrevan.android.addressbiz.bean.StoreConfigBean;
import com.melrevan.android.addressbiz.fruit.FruitLocationChecker;
import com.melrevan.android.addressbiz.manager.LocationManager;
import com.melrevan.android.fresh.FreshStart;
import com.melrevan.android.fresh.shopcart.cells.ValidItemBuySendCell;
import com.melrevan.android.fresh.shopcart.framework.CartManager;
import com.melrevan.android.fresh.shopcart.framework.core.CartCounter;
import com.melrevan.android.fresh.shopcart.widget.NumberLayout;
import com.melrevan.android.fresh.shopcart.widget.ShopCartGoodPriceUI;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.backend.Backend;
import com.melrevan.backend.BackendRoutes;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.account.login.activity.QuickLoginActivity;
import com.melrevan.buy.ui.main.core.MainActivity;
import com.melrevan.buy.ui.main.core.widget.MainTabLayoutView;
import com.melrevan.vip.ui.good.settlement.VipConfirmOrderActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The fresh cart tab lists the cart kept by the server, changes it and settles (after login) to the fresh confirm order. */
@RunWith(RobolectricTestRunner.class)
public class FreshShopCartFragmentTest {
    private static final String SEED = "\"freshGoods\":[{\"goodsSn\":\"F1\",\"goodsId\":\"1\",\"goodsName\":\"土鸡蛋\",\"memberPrice\":\"1290\",\"stockNum\":\"9\"}],"
            + "\"freshCart\":[{\"owner\":\"M1\",\"goodsSn\":\"F1\",\"count\":1,\"isSelected\":\"1\"}]";

    @After
    public void tearDown() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10); // answers still on their way land now, not while the next test starts
        FreshStart.finish();
    }

    private static MainActivity cart(boolean login) {
        return cart(login, SEED);
    }

    private static MainActivity cart(boolean login, String seed) {
        FreshStart.start(seed.replace("M1", login ? "M1" : "guest"));
        if (login) AppStart.login("13800000001");
        MainActivity activity = FreshStart.main(0);
        View root = activity.getWindow().getDecorView();
        FreshStart.awaitText(root, "人民路店");
        FreshStart.find(root, MainTabLayoutView.class).onTabItemClick(2);
        FreshStart.awaitText(root, "土鸡蛋");
        return activity;
    }

    @Test
    public void addOneThenSettleOpensTheFreshConfirmOrder() {
        MainActivity activity = cart(true);
        View root = activity.getWindow().getDecorView();
        ViewGroup number = (ViewGroup) FreshStart.find(root, NumberLayout.class).getChildAt(0);
        number.getChildAt(2).performClick();
        // the app's cart hears the answer too, so none is still in flight when the next test starts
        LocalServer.await(() -> BackendRoutes.str(Backend.store().list("freshCart").get(0), "count").equals("2")
                && CartCounter.getTotalCount() == 2);

        FreshStart.click(root, "去结算");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VipConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The free-delivery tip follows the freight template of the city, as the confirm page and the order charge it. */
    @Test
    public void freeDeliveryTipFollowsTheCityFreightTemplate() {
        MainActivity activity = cart(true, SEED + ",\"freightTemplates\":[{\"cityID\":\"1\",\"freight\":\"600\",\"fullReducedAmount\":\"5900\"}]");
        StoreConfigBean store = new StoreConfigBean();
        store.setStoreCode("0101");
        store.setStoreID("S1");
        boolean[] switched = new boolean[1];
        FruitLocationChecker.getInstance().switchStoreAddress(store, null, r -> switched[0] = true); // the store picked: the app's requests name it
        LocalServer.await(() -> switched[0]);
        CartManager.getInstance().getCartInfo();
        FreshStart.awaitText(activity.getWindow().getDecorView(), "再买¥46.10免基础配送费");
        FreshStart.click(activity.getWindow().getDecorView(), "再买¥46.10免基础配送费"); // the tip opens the freight rule
        FreshStart.awaitText(activity.getWindow().getDecorView(), "满¥59.00免基础配送费，不满收取基础配送费¥6.00");
        LocationManager.getInstance().setFruitCityStatus(null);
    }

    @Test
    public void guestSettleGoesToLogin() {
        MainActivity activity = cart(false);
        FreshStart.click(activity.getWindow().getDecorView(), "去结算");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuickLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void settleIsDisabledWithNothingSelected() {
        MainActivity activity = cart(true, SEED.replace("\"isSelected\":\"1\"", "\"isSelected\":\"0\""));
        View root = activity.getWindow().getDecorView();
        FreshStart.awaitText(root, "去结算");
        assertFalse(FreshStart.textView(root, "去结算").isEnabled());
    }


    @Test
    public void subAtOneAsksThenDeletes() {
        MainActivity activity = cart(true);
        ViewGroup number = (ViewGroup) FreshStart.find(activity.getWindow().getDecorView(), NumberLayout.class).getChildAt(0);
        number.getChildAt(0).performClick();
        View root = activity.getWindow().getDecorView();
        FreshStart.awaitText(root, "确认删除\n土鸡蛋么?");
        FreshStart.click(root, "确认");
        LocalServer.await(() -> Backend.store().list("freshCart").isEmpty() && CartCounter.isShopCartEmpty());
    }

    @Test
    public void buyGiftActivityIsSwitched() {
        MainActivity activity = cart(true, SEED + ",\"freshBuyGiftActivities\":["
                + "{\"buyGiftActivityCode\":\"A1\",\"buyGiftActivityTip\":\"满1件赠牛奶\",\"multiBuyGiftActivityTip\":\"选赠牛奶\",\"joinGoodsList\":[\"F1\"]},"
                + "{\"buyGiftActivityCode\":\"A2\",\"buyGiftActivityTip\":\"满2件赠面包\",\"multiBuyGiftActivityTip\":\"选赠面包\",\"joinGoodsList\":[\"F1\"]}]");
        View root = activity.getWindow().getDecorView();
        FreshStart.awaitText(root, "满1件赠牛奶");
        FreshStart.click(root, "选赠牛奶"); // the group's switch link opens the activities of its goods
        FreshStart.awaitText(root, "选赠面包");
        ((View) FreshStart.textView(root, "选赠面包").getParent()).performClick();
        FreshStart.click(root, "确定");
        FreshStart.awaitText(root, "满2件赠面包");
        assertEquals(1, CartCounter.getTotalCount());
    }

    /** The start data's cart tab, the member logged in, holding the owner's two eggs. */
    private static View startDataCart(String owner) {
        return startDataCart(owner, "13800000001");
    }

    private static View startDataCart(String owner, String phone) {
        FreshStart.start("");
        Backend.seedFile("stubs/data/seed.json");
        Backend.seed("{\"freshCart\":[{\"owner\":\"" + owner + "\",\"goodsSn\":\"FG1001\",\"count\":2,\"isSelected\":\"1\"}]}");
        AppStart.login(phone);
        View root = FreshStart.main(0).getWindow().getDecorView();
        FreshStart.awaitText(root, "人民路店");
        FreshStart.find(root, MainTabLayoutView.class).onTabItemClick(2);
        FreshStart.awaitText(root, "¥31.80"); // 2 × ¥15.90
        return root;
    }

    /** The next-day cart put together as a guest is the member's after logging in (it read empty). */
    @Test
    public void guestCartIsTheMembersAfterLogin() {
        startDataCart("guest");
    }

    /** The start data's member is no heart-enjoy member: a cart row shows the member price the total charges, not the heart price. */
    @Test
    public void startDataMemberRowShowsTheMemberPrice() {
        View root = startDataCart("100001");
        assertEquals(Arrays.asList("¥15.90"), FreshStart.texts(FreshStart.find(root, ShopCartGoodPriceUI.class)));
    }

    /** A member the login makes (a number new to the start data) is an ordinary member too: its row shows the member price. */
    @Test
    public void newMemberRowShowsTheMemberPrice() {
        View root = startDataCart("guest", "13900000002");
        assertEquals(Arrays.asList("¥15.90"), FreshStart.texts(FreshStart.find(root, ShopCartGoodPriceUI.class)));
    }

    /** The start data: the eggs' buy-gift activity groups them in the cart with its gift (the milk) under its tip. */
    @Test
    public void startDataEggsShowTheirGiftInTheCart() {
        View root = startDataCart("100001");
        FreshStart.awaitText(root, "买农家土鸡蛋 10枚，赠鲜牛奶 950ml 1盒");
        FreshStart.awaitText(root, "x1");
        List<String> texts = FreshStart.texts(root);
        int gift = texts.indexOf("赠品");
        assertEquals(texts.toString(), Arrays.asList("赠品", "鲜牛奶 950ml", "x1"), texts.subList(gift, gift + 3));
    }

    /** Unticking the eggs leaves their group with no gift, as the settlement then gives none. */
    @Test
    public void untickedEggsOfferNoGift() {
        View root = startDataCart("100001");
        FreshStart.awaitText(root, "赠品");
        FreshStart.find(root, ValidItemBuySendCell.class).findViewById(R.id.select_image_view).performClick();
        FreshStart.awaitText(root, "¥0.00");
        assertFalse(FreshStart.texts(root).toString(), FreshStart.texts(root).contains("赠品"));
    }
}
