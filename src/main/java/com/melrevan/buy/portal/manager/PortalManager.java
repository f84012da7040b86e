package com.melrevan.buy.portal.manager;

import android.content.Context;

/**
 * Entry of the portal layer (the app's domain data): set up once at start with the application
 * context, which the portal's parts read back through getContext.
 */
public class PortalManager {
    private static final PortalManager INSTANCE = new PortalManager();

    private Context context;

    public static PortalManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public Context getContext() {
        return context;
    }
}
