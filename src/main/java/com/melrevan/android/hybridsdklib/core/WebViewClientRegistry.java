/*
 * Keeps a process-wide list of page clients that X5WebViewClient walks for every navigation event.
 * The copy-on-write list lets the web views iterate while clients are added or removed on other
 * threads.
 */
package com.melrevan.android.hybridsdklib.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The page clients told about every hybrid web view's navigation, newest first. */
public final class WebViewClientRegistry {
    private static final List<MiniHybridWebViewClient> CLIENTS = new CopyOnWriteArrayList<>();

    private WebViewClientRegistry() {
    }

    public static void addClient(MiniHybridWebViewClient client) {
        // A client is added only once, and adding it again keeps its old position. Index 0 puts
        // the newest client first, so it is the first one asked whether to take over a URL.
        if (client != null && !CLIENTS.contains(client)) {
            CLIENTS.add(0, client);
        }
    }

    public static void removeClient(MiniHybridWebViewClient client) {
        CLIENTS.remove(client);
    }

    /**
     * Returns the live list itself, so any change made through it affects every web view.
     */
    public static List<MiniHybridWebViewClient> getClients() {
        return CLIENTS;
    }
}
