package com.melrevan.android.fruit.biz.wallfall;

import android.app.Activity;
import android.view.View;

import com.melrevan.android.fruit.biz.FruitStart;
import com.melrevan.android.fruit.biz.gooddetail.ui.GoodsDetailActivity;
import com.melrevan.android.fruit.biz.wallfall.cell.AdvertItemCell;
import com.melrevan.android.fruit.biz.wallfall.cell.GoodWallFallItemCell;
import com.melrevan.android.fruit.biz.widget.good.GoodBuyLayout;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.ui.main.core.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home's waterfall tab lists its recommended goods, then the store's shelf goods;
 * a card's add button puts the good in the cart.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendGoodsFragmentTest {

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        FruitStart.settle(10);
    }

    @Test
    public void waterfallShowsTabGoodsThenShelvesAndAddsToCart() {
        FruitStart.start("{\"FruitHomeRepository.getFruitHomePage\":{},"
                + "\"FruitHomeRepository.getFruitHomeTabList\":[{\"tabID\":\"T0\",\"mainTitle\":\"精选\",\"tabType\":0}],"
                + "\"fruitGoods\":[{\"goodsSn\":\"A1\",\"goodsName\":\"红富士苹果\",\"memberPrice\":\"1280\",\"stockNum\":\"5\",\"tabId\":\"T0\"},"
                + "{\"goodsSn\":\"A2\",\"goodsName\":\"香蕉\",\"memberPrice\":\"590\",\"stockNum\":\"5\",\"tabId\":\"T9\"}]}");
        Activity activity = FruitStart.launch(MainActivity.class, null);
        View decor = activity.getWindow().getDecorView();
        View name = FruitStart.await(decor, "红富士苹果");
        assertNotNull(name);
        assertNotNull(FruitStart.await(decor, "香蕉"));

        FruitStart.view(FruitStart.parent(name, GoodWallFallItemCell.class), GoodBuyLayout.class).performClick();
        LocalServer.await(() -> Backend.store().find("fruitCart", "goodsSn", "A1") != null);
    }

    /** The start data: the 精选 tab's ads are mixed in among its goods, and an ad opens the goods it names. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1200dp") // the home's waterfall on screen under its top area
    public void startDataTabShowsItsAdvertThatOpensItsGoods() throws java.io.IOException {
        FruitStart.start(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/data/seed.json")), "UTF-8"));
        Activity activity = FruitStart.launch(MainActivity.class, null);
        AdvertItemCell ad = FruitStart.await(() -> FruitStart.view(activity.getWindow().getDecorView(), AdvertItemCell.class));
        assertNotNull(ad);
        ((View) ad.findViewById(com.melrevan.buy.R.id.iv_advert_pic).getParent()).performClick();
        android.content.Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra("goodSn"));
    }
}
