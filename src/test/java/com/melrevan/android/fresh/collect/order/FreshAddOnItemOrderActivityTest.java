/*
 * Opens the add-on order page from the main screen and checks that it shows the good and the
 * activity label from the JSON given to FreshStart.start, and that its cart icon starts the fresh
 * cart activity. The page is reached by capturing the intent that its static start fires from
 * MainActivity and opening that intent through FreshStart.open, because Robolectric only records
 * started activities and does not launch them.
 */
package com.melrevan.android.fresh.collect.order;

import android.content.Intent;
import android.view.View;

import com.melrevan.android.fresh.FreshStart;
import com.melrevan.buy.ui.main.core.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** The add-on page lists the goods the cart server offers, with their activity labels. */
@RunWith(RobolectricTestRunner.class)
public class FreshAddOnItemOrderActivityTest {

    @Test
    public void listsTheGoodsFromTheServer() {
        FreshStart.start("\"freshGoods\":[{\"goodsSn\":\"F1\",\"goodsId\":\"1\",\"goodsName\":\"土鸡蛋\",\"memberPrice\":\"1290\",\"stockNum\":\"9\"}],"
                + "\"freshBuyGiftActivities\":[{\"buyGiftActivityCode\":\"A1\",\"labelName\":\"买赠\",\"joinGoodsList\":[\"F1\"]}]");
        MainActivity main = FreshStart.main(0);
        // A1's joinGoodsList names F1, so the 买赠 label awaited below belongs to that good.
        FreshAddOnItemOrderActivity.start(main, "");
        Intent intent = shadowOf(main).getNextStartedActivity();
        FreshAddOnItemOrderActivity page = FreshStart.open(FreshAddOnItemOrderActivity.class, intent);
        View root = page.getWindow().getDecorView();
        FreshStart.awaitText(root, "土鸡蛋");
        FreshStart.awaitText(root, "买赠"); // its activity label
        root.findViewById(com.melrevan.buy.R.id.cart_view).performClick(); // the cart icon opens the cart (it did nothing)
        org.junit.Assert.assertEquals(com.melrevan.android.fresh.shopcart.FreshShopCartActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
