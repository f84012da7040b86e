/*
 * Seeds the pay-success recommendation list as a bare array, opens the pay-success page from the
 * intent its starter records on the main activity, and waits for the seeded goods name to appear.
 */
package com.melrevan.android.fresh.pay.success;

import android.content.Intent;

import com.melrevan.android.fresh.FreshStart;
import com.melrevan.buy.ui.main.core.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** The pay-success page recommends goods. */
@RunWith(RobolectricTestRunner.class)
public class FreshPaySuccessActivityTest {

    @Test
    public void listsTheGoodsFromTheServer() {
        FreshStart.start("\"PaySuccessModel.paySuccessRecommendGoodsList\":[{\"goodsSn\":\"F1\",\"goodsId\":\"1\",\"goodsName\":\"土鸡蛋\",\"memberPrice\":\"1290\",\"stockNum\":\"9\"}]");
        MainActivity main = FreshStart.main(0);
        // An order number and an empty goods list are enough for the page to load and show the
        // seeded recommendations.
        FreshPaySuccessActivity.actionStartWithExtra(main, "O1", new java.util.ArrayList<>());
        Intent intent = shadowOf(main).getNextStartedActivity();
        FreshStart.awaitText(FreshStart.open(FreshPaySuccessActivity.class, intent).getWindow().getDecorView(), "土鸡蛋");
    }
}
