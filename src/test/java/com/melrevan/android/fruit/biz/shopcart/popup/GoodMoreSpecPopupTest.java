/*
 * Robolectric test that seeds one good with one cutting service and opens its detail page from the
 * home activity. It then picks the service and one extra piece in the spec popup, and checks both
 * the cart row the local backend stores and the spec row's new text.
 */
package com.melrevan.android.fruit.biz.shopcart.popup;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.melrevan.android.fruit.biz.FruitStart;
import com.melrevan.android.fruit.biz.gooddetail.ui.DetailLauncher;
import com.melrevan.android.fruit.biz.gooddetail.ui.GoodsDetailActivity;
import com.melrevan.android.fruit.biz.shopcart.SensorPageValue;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.buy.ui.main.core.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The detail's spec row opens the bottom popup; a chosen service and count go into the cart. */
@RunWith(RobolectricTestRunner.class)
public class GoodMoreSpecPopupTest {

    @Test
    public void chosenServiceAndCountAreAddedToTheCart() {
        // A1 has 5 in stock and one service S1 whose scheme C1 costs 0; the expected cart service
        // key is built from these two codes.
        FruitStart.start("{\"fruitGoods\":[{\"goodsSn\":\"A1\",\"goodsId\":\"1\",\"goodsName\":\"菠萝\",\"specDesc\":\"1个装\",\"memberPrice\":\"1280\","
                + "\"stockNum\":\"5\",\"takeawayAttr\":\"FRUIT\",\"serviceList\":[{\"serviceSn\":\"S1\",\"serviceName\":\"削皮切块\",\"schemeSn\":\"C1\",\"schemeName\":\"切块\",\"schemePrice\":\"0\"}]}]}");
        Activity home = FruitStart.launch(MainActivity.class, null);
        DetailLauncher.launcher(home, "A1", null, "FRUIT", SensorPageValue.NONE);
        // The launcher only records the start on the home activity, so the intent is read from its
        // shadow and the detail page is launched by hand.
        Intent intent = shadowOf(home).getNextStartedActivity();
        View decor = FruitStart.launch(GoodsDetailActivity.class, intent).getWindow().getDecorView();

        View row = FruitStart.await(decor, "1个装 未选服务");
        assertNotNull(row);
        FruitStart.parent(row, LinearLayout.class).performClick();
        View popup = FruitStart.await(decor.getRootView(), "削皮切块");
        assertNotNull(popup);
        ((View) popup.getParent()).performClick();
        // Later lookups start from the popup's own root view.
        View sheet = popup.getRootView();
        sheet.findViewById(R.id.iv_count_add).performClick();
        FruitStart.await(sheet, "确定").performClick();

        // The cart write goes through the local backend, so the test polls until the row exists
        // before reading it.
        LocalServer.await(() -> Backend.store().find("fruitCart", "goodsSn", "A1") != null);
        JsonObject cartRow = Backend.store().find("fruitCart", "goodsSn", "A1");
        assertEquals(2, cartRow.get("count").getAsInt());
        // The expected key puts a # before the service code S1 and joins the scheme code C1 with
        // an underscore.
        assertEquals("#S1_C1", cartRow.get("serviceKey").getAsString());
        assertNotNull(FruitStart.await(decor, "1个装 削皮切块"));
    }
}
