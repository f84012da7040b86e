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

/** C15: a good whose activity a later list reports as ended keeps the activity price still running in the one seen first. */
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
        // the user picks the second category on the left: its list reports the activity as ended
        View left = FruitStart.await(screen, "热销推荐");
        ((View) left.getParent()).performClick();
        RecyclerView goods = FruitStart.parent(first, RecyclerView.class);
        View second = null;
        for (long end = System.currentTimeMillis() + 10_000; second == null && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            RecyclerView.ViewHolder holder = goods.findViewHolderForAdapterPosition(3);
            second = holder != null && FruitStart.text(holder.itemView, "红富士苹果") != null ? holder.itemView : null;
        }
        assertNotNull(second);
        assertNotNull(FruitStart.text(second, "¥9.90"));
    }

}
