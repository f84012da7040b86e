package com.melrevan.android.share.center.provider;

/** What the share module needs from the app: opening the app from a WeChat mini program. */
public interface ShareListener {
    /** Opens the app at what extData (JSON of a banner content) names. */
    void launchApp(String extData);
}
