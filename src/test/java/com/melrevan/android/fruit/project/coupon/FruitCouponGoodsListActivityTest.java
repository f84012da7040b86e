package com.melrevan.android.fruit.project.coupon;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melrevan.android.fruit.biz.FruitStart;
import com.melrevan.android.mine.Views;
import com.melrevan.buy.launch.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The goods a coupon can be used on; goods outside the coupon are not offered, and one short page drops the price tabs. */
@RunWith(RobolectricTestRunner.class)
public class FruitCouponGoodsListActivityTest {

    private static void setUp() {
        FruitStart.start("{\"users\":[{\"phoneNumber\":\"13800000001\",\"memberId\":\"M1\"}],"
                + "\"coupons\":[{\"memberId\":\"M1\",\"couponCode\":\"CP1\",\"couponWay\":\"1\",\"channelSeparation\":\"A\",\"moneyUseDesc\":\"满30元可用\",\"goodsSns\":[\"A1\"]}],"
                + "\"fruitGoods\":[{\"goodsSn\":\"A1\",\"goodsName\":\"苹果\",\"memberPrice\":\"1500\",\"stockNum\":\"5\",\"takeawayAttr\":\"FRUIT\"},"
                + "{\"goodsSn\":\"B2\",\"goodsName\":\"香蕉\",\"memberPrice\":\"900\",\"stockNum\":\"5\",\"takeawayAttr\":\"FRUIT\"}]}");
        AppStart.login("13800000001");
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        FruitStart.settle(10);
    }

    @Test
    public void couponGoodsListedInPriceTabs() {
        setUp();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FruitCouponGoodsListActivity.start(caller, "CP1");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        FruitCouponGoodsListActivity page = FruitStart.launch(FruitCouponGoodsListActivity.class, intent);
        View root = page.getWindow().getDecorView();
        Views.awaitLaidOut(() -> Views.shown(root, "苹果") != null);
        // everything fits on one page of "全部", so the price tabs are dropped
        Views.awaitLaidOut(() -> Views.shown(root, "¥10-30") == null);
        assertNull(Views.shown(root, "香蕉"));
    }

    /** A coupon also used in stores shows its code above its goods, a short code as it is. */
    @Test
    public void storeCouponShowsItsShortCode() {
        FruitStart.start("{\"users\":[{\"phoneNumber\":\"13800000001\",\"memberId\":\"M1\"}],"
                + "\"coupons\":[{\"memberId\":\"M1\",\"couponCode\":\"CP1\",\"couponWay\":\"1\",\"channelSeparation\":\"AP\",\"moneyUseDesc\":\"满30元可用\",\"goodsSns\":[\"A1\"]}],"
                + "\"fruitGoods\":[{\"goodsSn\":\"A1\",\"goodsName\":\"苹果\",\"memberPrice\":\"1500\",\"stockNum\":\"5\",\"takeawayAttr\":\"FRUIT\"}]}");
        AppStart.login("13800000001");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FruitCouponGoodsListActivity.start(caller, "CP1");
        View root = FruitStart.launch(FruitCouponGoodsListActivity.class, shadowOf(caller).getNextStartedActivity()).getWindow().getDecorView();
        Views.awaitLaidOut(() -> Views.shown(root, "苹果") != null);
        assertNotNull(Views.shown(root, "CP1"));
    }

    /** The start data: the member's 水果满39减5元 lists the goods that take it, not the national mangoes nor the special-price melon. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1000dp") // the coupon's goods on screen
    public void startDataCouponListsOnlyTheGoodsItIsUsedOn() throws java.io.IOException {
        FruitStart.start(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/data/seed.json")), "UTF-8"));
        AppStart.login("13800000001");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FruitCouponGoodsListActivity.start(caller, "C1");
        View root = FruitStart.launch(FruitCouponGoodsListActivity.class, shadowOf(caller).getNextStartedActivity()).getWindow().getDecorView();
        Views.awaitLaidOut(() -> Views.shown(root, "台湾凤梨 1个装 约1.5kg") != null);
        assertNull(Views.shown(root, "海南贵妃芒 5斤装 单果约200g"));
        assertNull(Views.shown(root, "麒麟西瓜 1个装 约2.5kg"));
    }
}
