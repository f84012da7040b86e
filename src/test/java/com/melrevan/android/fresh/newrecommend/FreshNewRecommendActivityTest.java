/*
 * Each test seeds the server's answer through FreshStart.start, opens the main activity, lets the
 * new-recommend page's actionStart record its intent, then opens the page from that intent and
 * waits for a text in its window: the seeded egg's name, or the empty-page text when nothing is
 * seeded.
 */
package com.melrevan.android.fresh.newrecommend;

import android.content.Intent;

import com.melrevan.android.fresh.FreshStart;
import com.melrevan.buy.ui.main.core.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** The new-product page lists the recommended goods. */
@RunWith(RobolectricTestRunner.class)
public class FreshNewRecommendActivityTest {

    @Test
    public void listsTheGoodsFromTheServer() {
        FreshStart.start("\"NewRecommendModel.getRecommendGoodsList\":{\"topUrl\":\"\",\"goodList\":[{\"goodsSn\":\"F1\",\"goodsId\":\"1\",\"goodsName\":\"土鸡蛋\",\"memberPrice\":\"1290\",\"stockNum\":\"9\"}]}");
        MainActivity main = FreshStart.main(0);
        FreshNewRecommendActivity.actionStart(main);
        // Robolectric only records the started intent, so the page is built from it by hand below.
        Intent intent = shadowOf(main).getNextStartedActivity();
        FreshStart.awaitText(FreshStart.open(FreshNewRecommendActivity.class, intent).getWindow().getDecorView(), "土鸡蛋");
    }

    @Test
    public void showsTheEmptyPageWhenTheListFailsToLoad() {
        FreshStart.start(""); // no recommended goods seeded: the server answers with an error
        MainActivity main = FreshStart.main(0);
        FreshNewRecommendActivity.actionStart(main);
        Intent intent = shadowOf(main).getNextStartedActivity();
        FreshStart.awaitText(FreshStart.open(FreshNewRecommendActivity.class, intent).getWindow().getDecorView(), "暂无新品推荐");
        FreshStart.finish();
    }
}
