/*
 * Imports three older stores, named by the strings below, into CacheManager during app startup,
 * after FrameworkTask has run.
 */
package com.melrevan.buy;

import android.content.Context;
import android.util.Log;

import androidx.startup.Initializer;

import com.melrevan.android.framework.api.FrameworkTask;
import com.melrevan.android.framework.api.cache.CacheManager;

import java.util.Collections;
import java.util.List;

public class ImportOldSpValueTask implements Initializer<Boolean> {

    private static final String TAG = "Initializer-ImportOldSp";

    @Override
    public Boolean create(Context context) {
        Log.d(TAG, "开始初始化配置");
        // Each name is passed to importOldSp in turn, and create returns true as long as none of
        // these calls throws.
        CacheManager.I.importOldSp("com.melrevan.appcore");
        CacheManager.I.importOldSp("com.melrevan.buy.appsettingpre");
        CacheManager.I.importOldSp("share_data");
        return true;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.singletonList(FrameworkTask.class);
    }
}
