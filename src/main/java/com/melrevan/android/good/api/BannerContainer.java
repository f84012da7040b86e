package com.melrevan.android.good.api;

import android.view.View;

/**
 * A home-page block that loads its own content: run() starts its request, and getView() is the
 * view the container shows or hides.
 */
public interface BannerContainer {

    View getView();

    void run();
}
