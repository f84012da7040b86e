package com.melrevan.android.fruit.biz.shopcart;

/**
 * Settings of the fruit cart page.
 */
public final class ShopCartConfig {

    /** The largest quantity that can be typed into a cart row. */
    private static final int MAX_INPUT_NUMBER = 99;

    private ShopCartConfig() {
    }

    public static int getMaxInputNumber() {
        return MAX_INPUT_NUMBER;
    }
}
