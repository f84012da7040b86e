package com.melrevan.android.fruit.biz.wallfall;

import android.view.View;

/**
 * A home waterfall tab page: reports its tab click and knows which waterfall it shows.
 */
public interface WallFallIndexProvider {

    void onSensorClickTab(View view);

    /** The waterfall index the page requests goods for. */
    default int getWallFallIndex() {
        return 0;
    }
}
