/*
 * Drives the composite topic page end to end under Robolectric against a local backend seeded from
 * PAGE. Each test seeds the store, opens the home screen, routes a banner to the topic page, then
 * checks what it renders and what taps do. The shared helper show() reads whatever the store holds
 * when it runs. Tests that change the topic's modules therefore seed with FruitStart.start, edit
 * the stored topic with addModule, and only then call show(). Effects of taps are checked on the
 * backend store (cart rows) or through Robolectric's toast and dialog shadows.
 */
package com.melrevan.android.fruitbiz.composite;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import com.melrevan.android.fruit.biz.FruitStart;
import com.melrevan.android.tools.utils.BitmapUtils;
import com.melrevan.android.fruit.biz.widget.good.GoodBuyLayout;
import com.melrevan.android.fruitbiz.composite.cells.CouponCell;
import com.melrevan.android.fruitbiz.composite.cells.DoubleColumnGoodCell;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.proxybridge.business.BusinessRouter;
import com.melrevan.buy.ui.main.core.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A banner opens the composite topic page, whose goods module adds to the cart; the page's poster goes to WeChat once its code loads. */
@RunWith(RobolectricTestRunner.class)
public class FruitCompositeActivityTest {
    /**
     * Two fruit goods, A1 and A2, both with stock 5 and the FRUIT takeaway attribute. The same
     * list is the store's fruitGoods table and the goods list of the topic's goods module, so the
     * names the tests wait for come from these entries.
     */
    private static final String GOODS = "[{\"goodsSn\":\"A1\",\"goodsName\":\"红富士苹果\",\"memberPrice\":\"1280\",\"stockNum\":\"5\",\"takeawayAttr\":\"FRUIT\"},"
            + "{\"goodsSn\":\"A2\",\"goodsName\":\"香蕉\",\"memberPrice\":\"590\",\"stockNum\":\"5\",\"takeawayAttr\":\"FRUIT\"}]";
    /**
     * Backend seed with a fruitGoods table and the topic stored under the key
     * "CouponApi.getCompositeActivity". The topic is activity 66 with its page title, sharing
     * switched on ("isShareOpen" 1), the share text the poster test looks for, the mini-program
     * poster fields, and one module of type 3 holding GOODS. The banner in show() opens id "66",
     * matching activityID here.
     */
    private static final String PAGE = "{\"fruitGoods\":" + GOODS + ",\"CouponApi.getCompositeActivity\":{\"activityID\":\"66\",\"pageTitle\":\"夏日水果节\","
            + "\"isShareOpen\":\"1\",\"shareMajor\":\"夏日水果节好价\",\"shareWxMiniProgram\":{\"posterPage\":\"pages/topic\","
            + "\"posterScene\":\"id={id}\",\"posterCodeType\":\"1\"},\"togetherModuleList\":[{\"type\":3,\"goodsList\":" + GOODS + "}]}}";

    /**
     * Seeds PAGE unchanged and shows the page. Tests that add modules can't use this, because the
     * store must be edited between seeding and showing.
     */
    private static Activity open() {
        FruitStart.start(PAGE);
        return show();
    }

    private static Activity show() {
        // The home activity is the caller; the router's started intent is read back from its
        // shadow.
        Activity home = FruitStart.launch(MainActivity.class, null);
        // a home banner whose open type is the composite topic
        BusinessRouter.parseIntentByOpenType(home, "19", "66", "");
        // Robolectric only records a started intent, so the one the router asked for is taken from
        // the home's shadow and used to launch FruitCompositeActivity. This way the extras the
        // router set reach the page.
        return FruitStart.launch(FruitCompositeActivity.class, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void bannerOpensTheTopicWhoseGoodsGoToTheCart() {
        View root = open().getWindow().getDecorView();
        assertNotNull(FruitStart.await(root, "夏日水果节"));
        View apple = FruitStart.await(root, "红富士苹果");
        assertNotNull(apple);
        assertNotNull(FruitStart.await(root, "香蕉"));
        // Climbs from the A1 name to its enclosing DoubleColumnGoodCell and takes that cell's
        // GoodBuyLayout, so the click lands on A1's buy control and not on whichever one is found
        // first.
        FruitStart.view(FruitStart.parent(apple, DoubleColumnGoodCell.class), GoodBuyLayout.class).performClick();
        // The add is confirmed on the backend side, by waiting until a fruitCart row with goodsSn
        // A1 exists.
        LocalServer.await(() -> Backend.store().find("fruitCart", "goodsSn", "A1") != null);
    }

    /** Adds a module in front of the stored topic's modules. */
    private static void addModule(String module) {
        // Takes the module array of the topic held in the backend store.
        JsonArray modules = Backend.store().value("CouponApi.getCompositeActivity").getAsJsonObject().getAsJsonArray("togetherModuleList");
        // Gson's asList() is a list view backed by the JsonArray, so inserting at index 0 puts the
        // new module first in togetherModuleList.
        modules.asList().add(0, JsonParser.parseString(module));
    }

    @Test
    public void topicWithTheStickyTabNavigatorOpens() {
        FruitStart.start(PAGE);
        // A type 999 module with two navigation entries, N1 and N2, placed before the goods
        // module.
        addModule("{\"type\":999,\"navigationList\":[{\"navigationId\":\"N1\",\"name\":\"当季鲜果\"},{\"navigationId\":\"N2\",\"name\":\"进口水果\"}]}");
        View root = show().getWindow().getDecorView();
        // The second tab's name shows, and the goods module still renders below the navigator.
        assertNotNull(FruitStart.await(root, "进口水果"));
        assertNotNull(FruitStart.await(root, "红富士苹果"));
    }

    @Test
    public void aClaimedCouponReadsClaimedOnceThePageReloads() {
        FruitStart.start(PAGE);
        // One activity coupon with id A9 and stock 1; the coupon module added next refers to it by
        // the same activityID.
        Backend.store().add("activityCoupons", JsonParser.parseString("{\"activityID\":\"A9\",\"stock\":1,\"coupon\":{\"couponName\":\"满39减5\"}}").getAsJsonObject());
        addModule("{\"type\":4,\"couponList\":[{\"activityID\":\"A9\",\"moduleNumber\":\"1\",\"newImgsUrl\":\"img/c.png\","
                + "\"newReceiveImgsUrl\":\"img/r.png\",\"oldImgsUrl\":\"img/c.png\",\"oldReceiveImgsUrl\":\"img/r.png\"}]}");
        // Logs in before show(), so the claim is made as this user.
        AppStart.login("13800000001");
        View root = show().getWindow().getDecorView();
        assertNotNull(FruitStart.await(root, "红富士苹果"));
        // The first tap on the coupon claims it, and the success toast is awaited.
        FruitStart.view(root, CouponCell.class).performClick();
        LocalServer.await(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        LocalServer.await(() -> { // once reloaded (a tap is let through 600 ms after the last one), the coupon reads claimed
            // Each polling round advances the main looper's clock by 100 ms, so the 600 ms gap has
            // passed after about six rounds and the tap is let through again once the page has
            // reloaded.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            FruitStart.view(root, CouponCell.class).performClick();
            return "您已经领取过啦~".equals(ShadowToast.getTextOfLatestToast());
        });
    }

    @Test
    public void posterSharesOnceItsCodeHasLoaded() {
        // The cast holds because open() launched FruitCompositeActivity.
        FruitCompositeActivity activity = (FruitCompositeActivity) open();
        View root = activity.getWindow().getDecorView();
        assertNotNull(FruitStart.await(root, "夏日水果节"));
        // The header's right image opens the share dialog; the next line picks its
        // share-to-friends item from the latest dialog.
        activity.getRightImage().performClick();
        ShadowDialog.getLatestDialog().findViewById(com.melrevan.buy.R.id.ll_share_friend).performClick();
        assertNotNull(FruitStart.await(root, "夏日水果节好价")); // the poster
        View share = root.findViewById(com.melrevan.buy.R.id.btn_share);
        // Right after the poster shows, its share button is still disabled while the code loads.
        assertFalse(share.isEnabled());
        LocalServer.await(share::isEnabled);
        View poster = root.findViewById(com.melrevan.buy.R.id.rl_share_container); // what the share captures
        assertNotNull(FruitStart.text(poster, "夏日水果节好价"));
        // The poster container can be captured to a bitmap.
        assertNotNull(BitmapUtils.getBitmapFromView(poster));
        share.performClick();
        // No WeChat is installed under Robolectric, so the share ends with the toast asking the
        // user to install it.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }
}
