/*
 * The address is kept as a fastjson string in a private SharedPreferences file, and null removes
 * it. apply() writes in the background, so a save returns before the value reaches disk.
 */
package com.melrevan.android.addressbiz.fruit;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.thirdparty.map.location.LocationAddress;

/** Remembers the address of the last courier order, for the next confirm-order page. */
public final class FruitStoreAddressCache {
    /**
     * The file and key names are the stored format: changing either loses an address already
     * saved.
     */
    private static final String PREFS = "fruit_store_address_cache";
    private static final String KEY_LAST = "last_store_address";

    private FruitStoreAddressCache() {
    }

    public static void saveLastStoreAddress(LocationAddress address) {
        SharedPreferences prefs = AppContextHolder.INSTANCE.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (address == null) {
            prefs.edit().remove(KEY_LAST).apply();
        } else {
            prefs.edit().putString(KEY_LAST, JSON.toJSONString(address)).apply();
        }
    }
}
