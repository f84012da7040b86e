/*
 * Holds the chrome clients in a copy-on-write list, so the list can be iterated while clients are
 * added or removed.
 */
package com.melrevan.android.hybridsdklib.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The chrome clients told about every hybrid web view's progress, title and file choosers. */
public final class WebChromeClientRegistry {
    private static final List<HybridWebChromeClient> CLIENTS = new CopyOnWriteArrayList<>();

    private WebChromeClientRegistry() {
    }

    public static void addClient(HybridWebChromeClient client) {
        if (client != null && !CLIENTS.contains(client)) {
            // Newest clients go first, and adding one already present does nothing.
            CLIENTS.add(0, client);
        }
    }

    public static void removeClient(HybridWebChromeClient client) {
        CLIENTS.remove(client);
    }

    public static List<HybridWebChromeClient> getClients() {
        // Returns the live list, not a copy.
        return CLIENTS;
    }
}
