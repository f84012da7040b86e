/*
 * Robolectric test that seeds the home tab with two goods, one with an activity price and one
 * without, and reads the price lines of each card on the waterfall.
 */
package com.melrevan.android.fruit.biz.widget.price;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.melrevan.android.fruit.biz.FruitStart;
import com.melrevan.android.fruit.biz.wallfall.cell.GoodWallFallItemCell;
import com.melrevan.buy.ui.main.core.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Goods cards show a running special price with the member price struck through; a plain good shows its member price alone. */
@RunWith(RobolectricTestRunner.class)
public class GoodPriceVerticalUITest {

    @Test
    public void specialPriceStrikesTheMemberPrice() {
        // Prices are given in cents: 1280 shows as ¥12.80, 990 as ¥9.90 and 590 as ¥5.90.
        FruitStart.start("{\"FruitHomeRepository.getFruitHomePage\":{},"
                + "\"FruitHomeRepository.getFruitHomeTabList\":[{\"tabID\":\"T0\",\"mainTitle\":\"精选\",\"tabType\":0}],"
                + "\"fruitGoods\":[{\"goodsSn\":\"A1\",\"goodsName\":\"红富士苹果\",\"memberPrice\":\"1280\",\"activityPrice\":\"990\",\"stockNum\":\"5\",\"tabId\":\"T0\"},"
                + "{\"goodsSn\":\"A2\",\"goodsName\":\"香蕉\",\"memberPrice\":\"590\",\"stockNum\":\"5\",\"tabId\":\"T0\"}]}");
        Activity activity = FruitStart.launch(MainActivity.class, null);
        View decor = activity.getWindow().getDecorView();

        // Climbing from the name to its card keeps later text lookups inside that one card.
        View apple = FruitStart.parent(FruitStart.await(decor, "红富士苹果"), GoodWallFallItemCell.class);
        assertNotNull(FruitStart.text(apple, "¥9.90"));
        TextView line = FruitStart.text(apple, "¥12.80");
        assertNotNull(line);
        // The member price counts as struck only when the strike-through bit is set in its paint
        // flags.
        assertTrue((line.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        View banana = FruitStart.parent(FruitStart.await(decor, "香蕉"), GoodWallFallItemCell.class);
        assertNotNull(FruitStart.text(banana, "¥5.90"));
        // The banana has no activity price, and another card's ¥12.80 must not be found inside it.
        assertNull(FruitStart.text(banana, "¥12.80"));
    }
}
