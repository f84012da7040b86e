package com.melrevan.android.good.applike;

import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.launch.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** C38: the goods module's start-up task asks for an update and, once the address config is ready, loads the cart. */
@RunWith(RobolectricTestRunner.class)
public class GoodsProjectLaunchTaskTest {

    @Test
    public void appStartChecksUpdateAndLoadsCart() {
        AppStart.start(null);
        LocalServer.await(() -> Backend.requestLog().contains("/api/VersionUpdateManager/checkVersion")
                && Backend.requestLog().contains("/api/ShopCartCoreProvider/getCartInfo"));
    }
}
