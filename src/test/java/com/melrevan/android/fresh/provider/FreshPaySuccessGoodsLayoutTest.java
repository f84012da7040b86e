package com.melrevan.android.fresh.provider;

import android.view.View;

import com.melrevan.android.fresh.FreshStart;
import com.melrevan.android.fruit.biz.FruitStart;
import com.melrevan.backend.Backend;
import com.melrevan.buy.ui.good.activity.PaySuccessActivity;
import com.melrevan.buy.ui.main.core.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The fruit home's guide goods open the fresh home; the (fruit) pay-success page offers the fresh goods the located city may like, sold-out ones left out. */
@RunWith(RobolectricTestRunner.class)
public class FreshPaySuccessGoodsLayoutTest {

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        FruitStart.settle(10);
    }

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

    /** The start data: a guest who signs in comes back to a home that still offers the next-day goods. */
    @Test
    public void signedInGuestKeepsTheHomesNextDayGoods() throws java.io.IOException {
        com.melrevan.buy.config.user.UserConfig.getInstance().onLogoutSuccess(false);
        FruitStart.start(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/data/seed.json")), "UTF-8"));
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        View root = home.get().getWindow().getDecorView();
        assertNotNull(FruitStart.await(root, "查看次日达商品"));
        home.pause().stop(); // the sign-in page is in front
        com.melrevan.buy.launch.AppStart.login("13800000001");
        home.restart().resume();
        root.dispatchWindowFocusChanged(true);
        assertNotNull(FruitStart.await(root, "查看次日达商品"));
        FruitStart.settle(5);
        home.pause().stop().destroy();
        com.melrevan.buy.config.user.UserConfig.getInstance().onLogoutSuccess(false);
    }
}
