package com.melrevan.android.fruitbiz.b2c;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melrevan.android.fresh.FreshStart;
import com.melrevan.android.fruit.biz.FruitStart;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** C18: the national-delivery page lists the B2C goods only; C8: its share opens the poster. */
@RunWith(RobolectricTestRunner.class)
public class B2CGlobalSendActivityTest {

    @Test
    public void listsTheNationalDeliveryGoods() {
        FruitStart.start("{\"fruitGoods\":[{\"goodsSn\":\"M1\",\"goodsId\":\"11\",\"goodsName\":\"贵妃芒 5斤装\",\"memberPrice\":\"5990\",\"stockNum\":\"9\",\"takeawayAttr\":\"B2C\"},"
                + "{\"goodsSn\":\"A1\",\"goodsName\":\"红富士苹果\",\"memberPrice\":\"1280\",\"stockNum\":\"5\",\"takeawayAttr\":\"FRUIT\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), B2CGlobalSendActivity.class);
        B2CGlobalSendActivity page = FruitStart.launch(B2CGlobalSendActivity.class, intent);
        View screen = page.getWindow().getDecorView();
        assertNotNull(FruitStart.await(screen, "贵妃芒 5斤装"));
        assertNull(FruitStart.text(screen, "红富士苹果"));
        // C8: the page's share to Moments opens its poster with the share text the list answered
        FreshStart.shareToMoments(page.getRightImage());
        LocalServer.await(() -> screen.findViewById(R.id.tv_share_major) != null);
        assertEquals("全国送", ((TextView) screen.findViewById(R.id.tv_share_major)).getText().toString());
    }
}
