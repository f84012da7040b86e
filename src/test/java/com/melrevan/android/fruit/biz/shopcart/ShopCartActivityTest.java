package com.melrevan.android.fruit.biz.shopcart;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.melrevan.android.fruit.biz.FruitStart;
import com.melrevan.android.fruit.biz.shopcart.widget.NumberLayout;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.ui.main.core.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** C12: the cart page lists the cart's goods and changes their quantities through NumberLayout. */
@RunWith(RobolectricTestRunner.class)
public class ShopCartActivityTest {

    private static NumberLayout cartWith(int count) {
        FruitStart.start("{\"fruitGoods\":[{\"goodsSn\":\"A1\",\"goodsName\":\"红富士苹果\",\"memberPrice\":\"1280\",\"stockNum\":\"200\",\"takeawayAttr\":\"FRUIT\"}],"
                + "\"fruitCart\":[{\"memberId\":\"guest\",\"goodsSn\":\"A1\",\"serviceKey\":\"\",\"count\":" + count + "}]}");
        Activity home = FruitStart.launch(MainActivity.class, null);
        ShopCartActivity.actionStart(home);
        Activity cart = FruitStart.launch(ShopCartActivity.class, shadowOf(home).getNextStartedActivity());
        View name = FruitStart.await(cart.getWindow().getDecorView(), "红富士苹果");
        assertNotNull(name);
        View cell = name;
        while (FruitStart.view(cell, NumberLayout.class) == null) {
            cell = (View) cell.getParent();
        }
        return FruitStart.view(cell, NumberLayout.class);
    }

    private static int countInCart() {
        return Backend.store().find("fruitCart", "goodsSn", "A1").get("count").getAsInt();
    }

    @Test
    public void plusAddsOneToTheCart() {
        ViewGroup buttons = (ViewGroup) cartWith(2).getChildAt(0);
        buttons.getChildAt(1).performClick();
        LocalServer.await(() -> countInCart() == 3);
    }

    @Test
    public void typedQuantityIsClampedToTheMaximum() {
        EditText number = FruitStart.view(cartWith(2), EditText.class);
        number.setText("150");
        assertEquals("最多只能购买99件哦~", ShadowToast.getTextOfLatestToast());
        assertEquals("99", number.getText().toString());
    }

    @Test
    public void minusAtOneAsksThenDeletes() {
        NumberLayout numberLayout = cartWith(1);
        ((ViewGroup) numberLayout.getChildAt(0)).getChildAt(0).performClick();
        View screen = numberLayout.getRootView();
        assertNotNull(FruitStart.await(screen, "确认删除\n红富士苹果么?"));
        FruitStart.text(screen, "确认").performClick();
        LocalServer.await(() -> Backend.store().list("fruitCart").isEmpty());
    }
}
