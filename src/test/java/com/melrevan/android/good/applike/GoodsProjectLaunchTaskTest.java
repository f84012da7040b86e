package com.melrevan.android.good.applike;

import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.launch.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The goods module's start-up task asks for an update and, once the address config is ready, loads the cart. */
@RunWith(RobolectricTestRunner.class)
public class GoodsProjectLaunchTaskTest {

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void appStartChecksUpdateAndLoadsCart() {
        AppStart.start(null);
        LocalServer.await(() -> Backend.requestLog().contains("/api/VersionUpdateManager/checkVersion")
                && Backend.requestLog().contains("/api/ShopCartCoreProvider/getCartInfo"));
    }
}
