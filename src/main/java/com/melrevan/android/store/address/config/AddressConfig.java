package com.melrevan.android.store.address.config;

import com.melrevan.android.framework.api.cache.CacheManager;

/**
 * Settings of the store pages kept in the app cache. The "collect this store" tip shows until the
 * user has tapped a collect button once.
 */
public final class AddressConfig {
    private static final String KEY_COLLECT_STORE_TIP_HIDDEN = "addr_collect_store_tip_hidden";

    private AddressConfig() {
    }

    public static boolean collectStoreTipIsShow() {
        return !CacheManager.I.getBoolean(KEY_COLLECT_STORE_TIP_HIDDEN, false);
    }

    public static void collectStoreTipHide() {
        CacheManager.I.putBoolean(KEY_COLLECT_STORE_TIP_HIDDEN, true);
    }
}
