package com.melrevan.android.fresh.coupons.ui;

import android.content.Intent;
import android.view.View;

import com.melrevan.android.fresh.FreshStart;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.main.core.MainActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** The goods usable with the member's coupon are listed. */
@RunWith(RobolectricTestRunner.class)
public class FreshCouponsAvailableGoodsListActivityTest {

    @After
    public void tearDown() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10); // answers still on their way land now, not while the next test starts
        FreshStart.finish();
    }

    @Test
    public void listsTheGoodsFromTheServer() {
        FreshStart.start("\"coupons\":[{\"memberId\":\"M1\",\"couponCode\":\"C1\",\"couponWay\":\"1\",\"moneyUseDesc\":\"满30元可用\"}],"
                + "\"freshGoods\":[{\"goodsSn\":\"F1\",\"goodsId\":\"1\",\"goodsName\":\"土鸡蛋\",\"memberPrice\":\"1290\",\"stockNum\":\"9\"}]");
        AppStart.login("13800000001");
        MainActivity main = FreshStart.main(0);
        FreshCouponsAvailableGoodsListActivity.start(main, "C1");
        Intent intent = shadowOf(main).getNextStartedActivity();
        View screen = FreshStart.open(FreshCouponsAvailableGoodsListActivity.class, intent).getWindow().getDecorView();
        FreshStart.awaitText(screen, "土鸡蛋");
        FreshStart.awaitText(screen, "满30元可用"); // the coupon's use rule over the list
    }
}
