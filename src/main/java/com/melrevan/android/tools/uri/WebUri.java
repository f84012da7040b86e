package com.melrevan.android.tools.uri;

import android.net.Uri;

/**
 * A uri a web page asks the app to handle: its host names the action, its query the arguments.
 */
public class WebUri {
    /** The action; null when the uri has no host. */
    public final String host;
    private final Uri uri;

    public WebUri(Uri uri) {
        this.uri = uri;
        this.host = uri == null ? null : uri.getHost();
    }

    /**
     * The decoded value of the first query parameter of that name, or null.
     */
    public String getQueryParameter(String key) {
        if (uri == null || uri.isOpaque()) {
            return null;
        }
        return uri.getQueryParameter(key);
    }
}
