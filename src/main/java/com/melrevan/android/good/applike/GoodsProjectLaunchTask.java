/*
 * Runs at app startup through androidx.startup, after FrameworkTask and HostGrayConfigTask, which
 * dependencies() lists so the library initializes them first. It hands AddressConfig2 a block that
 * starts the cart and location pieces later, and starts the update check at once with the given
 * context.
 */
package com.melrevan.android.good.applike;

import android.content.Context;

import androidx.startup.Initializer;

import com.melrevan.android.addressbiz.config.AddressConfig2;
import com.melrevan.android.framework.api.FrameworkTask;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.framework.http.HostGrayConfigTask;
import com.melrevan.android.fresh.location.address.FreshLocationAddress;
import com.melrevan.android.fresh.shopcart.framework.CartListenerHub;
import com.melrevan.android.fruit.biz.location.LocationLauncher;
import com.melrevan.android.fruit.biz.shopcart.ShopCartManager;
import com.melrevan.android.fruit.biz.update.UpdateManager;

import java.util.Arrays;
import java.util.List;

/**
 * 业务模块初始化
 */
public class GoodsProjectLaunchTask implements Initializer<Boolean> {

    private static final String TAG = "Initializer-GoodsProjectLaunchTask";

    @Override
    public Boolean create(Context context) {
        FLogger.I.debug(TAG, "begin run");
        // The lambda is only stored here; when it runs is decided by AddressConfig2. Inside it the
        // cart manager starts before the listener hub, then both location launchers run.
        AddressConfig2.setInitAfterRun(() -> {
            ShopCartManager.init();
            CartListenerHub.init();
            LocationLauncher.onLauncherLocation();
            FreshLocationAddress.onLauncherLocation();
        });
        UpdateManager.getInstance().onLauncherCheckUpdate(context);
        // The Initializer result is always true; nothing reads a failure value from it.
        return true;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Arrays.asList(FrameworkTask.class, HostGrayConfigTask.class);
    }
}
