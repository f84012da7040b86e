/*
 * Reports whether the active network is connected, using the ConnectivityManager from the
 * application context; a null context, missing service or no active network all read as offline.
 */
package com.melrevan.android.framework.api.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the device is online.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * True while some network is connected.
     */
    public static boolean isNetworkConected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when there is no default network.
        return info != null && info.isConnected();
    }
}
