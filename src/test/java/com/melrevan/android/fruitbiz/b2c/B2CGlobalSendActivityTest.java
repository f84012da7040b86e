package com.melrevan.android.fruitbiz.b2c;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melrevan.android.fruit.biz.FruitStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** C18: the national-delivery page lists the B2C goods only. */
@RunWith(RobolectricTestRunner.class)
public class B2CGlobalSendActivityTest {

    @Test
    public void listsTheNationalDeliveryGoods() {
        FruitStart.start("{\"fruitGoods\":[{\"goodsSn\":\"M1\",\"goodsId\":\"11\",\"goodsName\":\"贵妃芒 5斤装\",\"memberPrice\":\"5990\",\"stockNum\":\"9\",\"takeawayAttr\":\"B2C\"},"
                + "{\"goodsSn\":\"A1\",\"goodsName\":\"红富士苹果\",\"memberPrice\":\"1280\",\"stockNum\":\"5\",\"takeawayAttr\":\"FRUIT\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), B2CGlobalSendActivity.class);
        View screen = FruitStart.launch(B2CGlobalSendActivity.class, intent).getWindow().getDecorView();
        assertNotNull(FruitStart.await(screen, "贵妃芒 5斤装"));
        assertNull(FruitStart.text(screen, "红富士苹果"));
    }
}
