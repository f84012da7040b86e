package com.melrevan.android.fruit.project.coupon;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melrevan.android.fruit.biz.FruitStart;
import com.melrevan.android.mine.Views;
import com.melrevan.buy.launch.AppStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** C34: the goods a coupon can be used on; goods outside the coupon are not offered, and one short page drops the price tabs. */
@RunWith(RobolectricTestRunner.class)
public class FruitCouponGoodsListActivityTest {

    @Before
    public void setUp() {
        FruitStart.start("{\"users\":[{\"phoneNumber\":\"13800000001\",\"memberId\":\"M1\"}],"
                + "\"coupons\":[{\"memberId\":\"M1\",\"couponCode\":\"CP1\",\"couponWay\":\"1\",\"channelSeparation\":\"A\",\"moneyUseDesc\":\"满30元可用\",\"goodsSns\":[\"A1\"]}],"
                + "\"fruitGoods\":[{\"goodsSn\":\"A1\",\"goodsName\":\"苹果\",\"memberPrice\":\"1500\",\"stockNum\":\"5\",\"takeawayAttr\":\"FRUIT\"},"
                + "{\"goodsSn\":\"B2\",\"goodsName\":\"香蕉\",\"memberPrice\":\"900\",\"stockNum\":\"5\",\"takeawayAttr\":\"FRUIT\"}]}");
        AppStart.login("13800000001");
    }

    @Test
    public void couponGoodsListedInPriceTabs() {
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
}
