package com.melrevan.android.fresh.collect.order;

import android.content.Intent;

import com.melrevan.android.fresh.FreshStart;
import com.melrevan.buy.ui.main.core.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** D13: the add-on page lists the goods the cart server offers. */
@RunWith(RobolectricTestRunner.class)
public class FreshAddOnItemOrderActivityTest {

    @Test
    public void listsTheGoodsFromTheServer() {
        FreshStart.start("\"AddOnItemOrderModel.getCartAddOrderGoodsList\":[{\"goodsSn\":\"F1\",\"goodsId\":\"1\",\"goodsName\":\"土鸡蛋\",\"memberPrice\":\"1290\",\"stockNum\":\"9\"}]");
        MainActivity main = FreshStart.main(0);
        FreshAddOnItemOrderActivity.start(main, "");
        Intent intent = shadowOf(main).getNextStartedActivity();
        FreshStart.awaitText(FreshStart.open(FreshAddOnItemOrderActivity.class, intent).getWindow().getDecorView(), "土鸡蛋");
    }
}
