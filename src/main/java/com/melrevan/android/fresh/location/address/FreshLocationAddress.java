package com.melrevan.android.fresh.location.address;

import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.addressbiz.fresh.FreshAddressManager;
import com.melrevan.android.addressbiz.listener.LocationCheckListener2;
import com.melrevan.android.addressbiz.manager.LocationManager;
import com.melrevan.android.thirdparty.map.location.LocationAddress;

/**
 * The fresh business's location nodes: the place last located for it and its city check result.
 * Clearing them makes the next location the fresh business's place again, announced to the
 * FreshAddressManager observers.
 */
public final class FreshLocationAddress {

    private static LocationAddress localCacheLocationAddress;

    private FreshLocationAddress() {
    }

    /** The place the last fresh location found, or null when none or cleared. */
    public static LocationAddress getLocalCacheLocationAddress() {
        return localCacheLocationAddress;
    }

    /** Forgets the located place and the fresh city result. */
    public static void clearNodes() {
        localCacheLocationAddress = null;
        LocationManager.getInstance().setFreshCityStatus(null);
    }

    /** Locates the phone again and checks the place for the fresh business (the retry of a failed page). */
    public static void onLauncherLocation() {
        clearNodes();
        FreshAddressManager.getInstance().autoLocationOnlyCheck(new LocationCheckListener2() {
            @Override
            public void onLocationCheckResult(CheckServiceResult result) {
                if (result != null) {
                    localCacheLocationAddress = result.getCheckCityAddress();
                }
            }
        });
    }
}
