package com.melrevan.android.fruit.project.coupon;

/**
 * The host page of the coupon goods lists, which can hide its price tabs when a list has too
 * few goods to sort.
 */
public interface PriceTabController {

    void setPriceTabGone();
}
