/*
 * Opens the buy-gift page for activity A1 through the intent its static start fires from
 * MainActivity, waits until both the gift and the joined good appear, and then checks that the
 * floating cart button starts the fresh cart activity. The JSON for FreshStart.start defines goods
 * F1 and G1 and ties both to A1.
 */
package com.melrevan.android.fresh.gift;

import android.content.Intent;
import android.view.View;

import com.melrevan.android.fresh.FreshStart;
import com.melrevan.buy.ui.main.core.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** The buy-gift activity page lists the activity's gifts and goods, computed by the server. */
@RunWith(RobolectricTestRunner.class)
public class FreshBuyGiftGoodsActivityTest {

    @Test
    public void listsTheGoodsFromTheServer() {
        // F1 is listed in joinGoodsList and G1 in giftGoodsList, so the page should show 土鸡蛋 as a
        // joined good and 鲜牛奶 as its gift.
        FreshStart.start("\"freshGoods\":[{\"goodsSn\":\"F1\",\"goodsId\":\"1\",\"goodsName\":\"土鸡蛋\",\"memberPrice\":\"1290\",\"stockNum\":\"9\"},{\"goodsSn\":\"G1\",\"goodsId\":\"2\",\"goodsName\":\"鲜牛奶\",\"memberPrice\":\"990\",\"stockNum\":\"5\"}],\"freshBuyGiftActivities\":[{\"buyGiftActivityCode\":\"A1\",\"buyGiftActivityTip\":\"买鸡蛋赠牛奶\",\"joinGoodsList\":[\"F1\"],\"giftGoodsList\":[\"G1\"]}]");
        MainActivity main = FreshStart.main(0);
        FreshBuyGiftGoodsActivity.start(main, "A1");
        Intent intent = shadowOf(main).getNextStartedActivity();
        FreshBuyGiftGoodsActivity page = FreshStart.open(FreshBuyGiftGoodsActivity.class, intent);
        View root = page.getWindow().getDecorView();
        FreshStart.awaitText(root, "鲜牛奶");
        FreshStart.awaitText(root, "土鸡蛋");
        root.findViewById(com.melrevan.buy.R.id.float_cart).performClick(); // the floating cart opens the cart (it did nothing)
        org.junit.Assert.assertEquals(com.melrevan.android.fresh.shopcart.FreshShopCartActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
