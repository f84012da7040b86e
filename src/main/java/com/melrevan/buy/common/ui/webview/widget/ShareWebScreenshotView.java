package com.melrevan.buy.common.ui.webview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The off-screen holder of the web view that renders a page to be shared as a picture. It is
 * inflated on the first share request and never shown; it only gives that web view a place in the
 * window so it lays out and draws.
 */
public class ShareWebScreenshotView extends FrameLayout {
    public ShareWebScreenshotView(Context context) {
        this(context, null);
    }

    public ShareWebScreenshotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(INVISIBLE);
    }
}
