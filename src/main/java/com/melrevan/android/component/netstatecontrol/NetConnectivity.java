package com.melrevan.android.component.netstatecontrol;

import com.melrevan.android.framework.api.AppContextHolder;

/**
 * The app's view of the network: asked before requests that need it.
 */
public final class NetConnectivity {
    private static final NetConnectivity INSTANCE = new NetConnectivity();

    private NetConnectivity() {
    }

    public static NetConnectivity getConnectivityManager() {
        return INSTANCE;
    }

    /**
     * True while some network is connected.
     */
    public boolean isConnected() {
        return AppContextHolder.INSTANCE.isNetConnected();
    }
}
