package com.melrevan.android.fruit.specialprice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melrevan.android.fruit.biz.FruitStart;
import com.melrevan.android.fruit.specialprice.widget.SpecialPriceGoodsCell;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The special-price page shows each running activity's goods priced below member price; a single ended activity is announced. */
@RunWith(RobolectricTestRunner.class)
public class SpecialPriceGoodsActivityTest {

    private static View open(long endTimeStamp) {
        FruitStart.start("{\"fruitGoods\":[{\"goodsSn\":\"W1\",\"goodsName\":\"麒麟西瓜\",\"memberPrice\":\"2990\",\"stockNum\":\"9\"}],\"SpecialPriceApi.querySpecialActList\":[{\"acitivity\":{\"activityCode\":\"SP1\",\"activityName\":\"午间特价\"},"
                + "\"activityDate\":{\"startTimeStamp\":0,\"endTimeStamp\":" + endTimeStamp + "}}],"
                + "\"SpecialPriceApi.getSpecialPriceGoodList\":[{\"activityCode\":\"SP1\",\"goodsSn\":\"W1\",\"goodsName\":\"麒麟西瓜\",\"memberPrice\":\"2990\",\"activityPrice\":\"1990\",\"stockNum\":\"9\"},"
                + "{\"activityCode\":\"SP1\",\"goodsSn\":\"G1\",\"goodsName\":\"巨峰葡萄\",\"memberPrice\":\"1590\",\"activityPrice\":\"1590\",\"stockNum\":\"9\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialPriceGoodsActivity.class);
        Activity activity = FruitStart.launch(SpecialPriceGoodsActivity.class, intent);
        return activity.getWindow().getDecorView();
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        FruitStart.settle(10);
    }

    @Test
    public void runningActivityShowsItsGoods() {
        View screen = open(4102444800000L);
        View name = FruitStart.await(screen, "麒麟西瓜");
        FruitStart.settle(1);
        SpecialPriceGoodsCell cell = FruitStart.parent(name, SpecialPriceGoodsCell.class);
        assertEquals(screen.getWidth(), cell.getWidth()); // a row as wide as the list
        View add = cell.findViewById(com.melrevan.buy.R.id.iv_add_cart);
        assertTrue(add.getHeight() > 0); // the add button has its icon to tap
        add.performClick();
        LocalServer.await(() -> Backend.store().find("fruitCart", "goodsSn", "W1") != null);
        // not cheaper than its member price: no special price, not listed
        assertNull(FruitStart.text(screen, "巨峰葡萄"));
    }

    @Test
    public void singleEndedActivityIsAnnounced() {
        assertNotNull(FruitStart.await(open(1000L), "特价活动已结束，你可使用正常价格下单购买"));
    }
}
