package com.melrevan.android.addressbiz.listener;

import com.melrevan.android.addressbiz.bean.CheckServiceResult;

/** Told the result of a city/store service check, or that locating failed or was refused. */
public interface LocationCheckListener2 {
    void onLocationCheckResult(CheckServiceResult result);

    /** Locating failed (no permission, location off, or no fix). */
    default void onLocationCheckFail() {
    }

    /** Locating was refused: 0 no location permission, 1 location turned off. */
    default void onNoLocationPermission(int type) {
    }
}
