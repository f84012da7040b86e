package com.melrevan.buy.launch;

import com.melrevan.android.apptools.config.HttpUrlConfig;
import com.melrevan.android.framework.api.startup.InitializationProvider;
import com.melrevan.backend.Backend;

import org.robolectric.Robolectric;

/**
 * What the device does before the first screen, for the start command and the tests: the backend
 * stand-in runs on this machine and the HTTP layer is pointed at it, then the startup provider that
 * the manifest names runs its initializers (Robolectric does not start manifest providers itself).
 */
public final class AppStart {

    private AppStart() {
    }

    /** Starts the backend stand-in (seeded with the given file, or not when null) and the app's startup. */
    public static String start(String seedFile) {
        String baseUrl = Backend.start(0);
        Backend.reset();
        if (seedFile != null) {
            Backend.seedFile(seedFile);
        }
        System.setProperty(HttpUrlConfig.LOCAL_HOST_PROPERTY, baseUrl);
        Robolectric.setupContentProvider(InitializationProvider.class, "com.melrevan.buy.androidx-startup");
        return baseUrl;
    }
}
