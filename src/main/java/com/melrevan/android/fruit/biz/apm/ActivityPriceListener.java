package com.melrevan.android.fruit.biz.apm;

/**
 * Told when activity prices change, so the screen re-renders its goods prices.
 */
public interface ActivityPriceListener {

    void onActivityPriceChange();
}
