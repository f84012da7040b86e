package com.melrevan.android.addressbiz;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.thirdparty.map.location.LocationAddress;

/**
 * Records the address a user picked on an address or store page of a business ("fruit" or
 * "fresh"), kept per business as JSON. Picks not made by the user are ignored.
 */
public final class AddressDispatcher {
    private static final String PREFS = "addr_dispatch";

    private AddressDispatcher() {
    }

    public static void onDispatch(LocationAddress address, String bizType, boolean byUser) {
        if (address == null || bizType == null || !byUser) {
            return;
        }
        SharedPreferences prefs = AppContextHolder.INSTANCE.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit().putString(bizType, JSON.toJSONString(address)).apply();
    }
}
