package com.melrevan.android.fruit.biz.apm;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.fruit.biz.FruitStart;
import com.melrevan.android.fruit.category.widget.CategoryGoodItemCell;
import com.melrevan.buy.ui.main.core.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A good whose activity a later list reports as ended keeps the activity price still running in the one seen first. */
@RunWith(RobolectricTestRunner.class)
public class ActivityPriceManagerTest {

    @Test
    public void laterListKeepsTheRunningActivityPrice() {
        FruitStart.start("{\"CategoryRepository.getAllCategoryList\":[{\"categoryCode\":\"C01\",\"categoryName\":\"当季水果\"},"
                + "{\"categoryCode\":\"C02\",\"categoryName\":\"热销推荐\"}],"
                + "\"fruitGoods\":[{\"goodsSn\":\"A1\",\"goodsName\":\"红富士苹果\",\"memberPrice\":\"1280\",\"stockNum\":\"5\",\"categoryCode\":\"C01\","
                + "\"activitySource\":\"S\",\"activityCode\":\"H1\",\"activityPrice\":\"990\",\"activityEndTime\":\"2099-01-01 00:00:00\"},"
                + "{\"goodsSn\":\"A1\",\"goodsName\":\"红富士苹果\",\"memberPrice\":\"1280\",\"stockNum\":\"5\",\"categoryCode\":\"C02\","
                + "\"activityEndTime\":\"2020-01-01 00:00:00\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(Intent.EXTRA_INDEX, 1);
        Activity activity = FruitStart.launch(MainActivity.class, intent);
        View screen = activity.getWindow().getDecorView();
        View first = FruitStart.parent(FruitStart.await(screen, "红富士苹果"), CategoryGoodItemCell.class);
        assertNotNull(FruitStart.text(first, "¥9.90"));
        RecyclerView goods = FruitStart.parent(first, RecyclerView.class);
        // both categories' lists have arrived (two headers, two rows, the end note)
        assertTrue(await(() -> goods.getAdapter().getItemCount() == 5));
        // the user picks the second category on the left: its list reports the activity as ended
        ((View) FruitStart.await(screen, "热销推荐").getParent()).performClick();
        assertTrue(await(() -> goods.findViewHolderForAdapterPosition(3) != null
                && FruitStart.text(goods.findViewHolderForAdapterPosition(3).itemView, "红富士苹果") != null));
        View second = goods.findViewHolderForAdapterPosition(3).itemView;
        assertNotNull(FruitStart.text(second, "¥9.90"));
    }

    /** Runs the main looper with its clock until the condition holds; false after 20 s. */
    private static boolean await(java.util.function.BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 20_000; !done.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) return false;
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        return true;
    }
}
