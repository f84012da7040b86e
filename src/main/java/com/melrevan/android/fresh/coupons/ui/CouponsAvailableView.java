package com.melrevan.android.fresh.coupons.ui;

/**
 * The page hosting the coupon goods tabs, as its tab fragments see it.
 */
public interface CouponsAvailableView {

    /** The coupon's usage text, null until the coupon has loaded. */
    String getMoneyUseDesc();

    /** Hides the price tabs and keeps the first (all goods) tab. */
    void setPriceTabGone();
}
