package com.melrevan.android.fruit.category;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melrevan.android.fruit.biz.FruitStart;
import com.melrevan.android.fruit.category.widget.CategoryGoodItemCell;
import com.melrevan.buy.ui.main.core.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The category tab lists the categories and the goods of each, sold-out goods folded last. */
@RunWith(RobolectricTestRunner.class)
public class CategoryMainFragment2Test {

    @After
    public void tearDown() {
        FruitStart.finish(); // the home left open drew a frame at the next test's start, when the app was gone (NullPointerException)
    }

    @Test
    public void categoryTabShowsCategoriesAndTheirGoods() {
        FruitStart.start("{\"CategoryRepository.getAllCategoryList\":[{\"categoryCode\":\"C01\",\"categoryName\":\"当季水果\"}],"
                + "\"fruitGoods\":[{\"goodsSn\":\"A1\",\"goodsName\":\"红富士苹果\",\"memberPrice\":\"1280\",\"stockNum\":\"5\",\"categoryCode\":\"C01\"},"
                + "{\"goodsSn\":\"A3\",\"goodsName\":\"进口车厘子\",\"memberPrice\":\"8800\",\"stockNum\":\"5\",\"categoryCode\":\"C02\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(Intent.EXTRA_INDEX, 1);
        Activity activity = FruitStart.launch(MainActivity.class, intent);
        View screen = activity.getWindow().getDecorView();
        assertNotNull(FruitStart.await(screen, "当季水果"));
        View name = FruitStart.await(screen, "红富士苹果");
        FruitStart.settle(1);
        assertEquals(activity.findViewById(com.melrevan.buy.R.id.lv_goods_list).getWidth(), FruitStart.parent(name, CategoryGoodItemCell.class).getWidth()); // a row as wide as the list
        assertNull(FruitStart.text(screen, "进口车厘子"));
    }

    /** The start data: a category's sold-out goods are folded into one row after its goods, which expands to show them all. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1200dp") // the first category's goods on screen
    public void startDataSoldOutGoodsFoldAndExpand() throws java.io.IOException {
        FruitStart.start(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/data/seed.json")), "UTF-8"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(Intent.EXTRA_INDEX, 1);
        View screen = FruitStart.launch(MainActivity.class, intent).getWindow().getDecorView();
        View fold = FruitStart.await(screen, "展开1件今日售罄商品");
        assertNotNull(fold);
        assertNotNull(FruitStart.text(screen, "阳光玫瑰葡萄 1串 约500g"));
        assertNotNull(FruitStart.text(FruitStart.parent(FruitStart.text(screen, "阳光玫瑰葡萄 1串 约500g"), CategoryGoodItemCell.class), "已售罄")); // its sold-out mark
        assertNull(FruitStart.text(screen, "云南蓝莓 125g 1盒"));
        View tips = fold;
        while (!tips.hasOnClickListeners()) tips = (View) tips.getParent(); // the fold row's tips
        tips.performClick();
        assertNotNull(FruitStart.await(screen, "云南蓝莓 125g 1盒"));
    }
}
