package com.melrevan.android.fresh.provider;

import android.content.Intent;
import android.view.View;

import com.melrevan.android.fresh.FreshStart;
import com.melrevan.android.fruit.biz.FruitStart;
import com.melrevan.backend.Backend;
import com.melrevan.buy.ui.good.activity.PaySuccessActivity;
import com.melrevan.buy.ui.main.core.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** D19: the fruit home's guide goods open the fresh home; the (fruit) pay-success page offers the fresh goods the located city may like, sold-out ones left out. */
@RunWith(RobolectricTestRunner.class)
public class FreshPaySuccessGoodsLayoutTest {

    /** The start data: the next-day goods on sale (was a 404 that hid them). */
    @Test
    public void paySuccessPageShowsMaybeLikeFreshGoods() {
        FreshStart.start("");
        Backend.seedFile("stubs/data/seed.json");
        MainActivity main = FreshStart.main(0);
        PaySuccessActivity.actionStartWithExtra(main, "P1", "0");
        View root = FreshStart.open(PaySuccessActivity.class, shadowOf(main).getNextStartedActivity()).getWindow().getDecorView();
        FreshStart.awaitText(root, "鲜牛奶 950ml");
        assertFalse(FreshStart.texts(root).contains("嫩豆腐 400g")); // sold out
    }

    @Test
    public void fruitHomeGuideGoodsOpenTheFreshHome() {
        String goods = "{\"goodsSn\":\"F1\",\"goodsName\":\"土鸡蛋\",\"memberPrice\":\"990\",\"stockNum\":\"9\"}";
        FruitStart.start("{\"stores\":[{\"storeID\":\"S1\",\"storeCode\":\"0101\",\"storeName\":\"人民路店\",\"cityID\":\"1\",\"lat\":\"22.5431\","
                + "\"lon\":\"114.0579\",\"isSupportVip\":\"Y\"}],\"FruitHomeRepository.getFruitHomePage\":{\"focusConfig\":{}},\"GuideGoodsRequest.getFreshGuideGoodsList\":[" + goods + "," + goods.replace("F1", "F2") + "," + goods.replace("F1", "F3") + "]}");
        MainActivity home = FruitStart.launch(MainActivity.class, null);
        View root = home.getWindow().getDecorView();
        FreshStart.awaitText(root, "爆款推荐");
        ((View) FreshStart.textView(root, "爆款推荐").getParent()).performClick(); // a goods of the guide
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals("superVip", next.getStringExtra("extra_app_type"));
    }
}
