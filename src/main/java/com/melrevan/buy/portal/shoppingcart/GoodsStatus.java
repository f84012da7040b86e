/*
 * Lists three goods states whose toString returns the one-letter code Y, N or G instead of the
 * constant name.
 */
package com.melrevan.buy.portal.shoppingcart;

public enum GoodsStatus {
    YES("Y"),
    NO("N"),
    GIFT("G");

    GoodsStatus(String value) {
        this.value = value;
    }

    public String value;

    @Override
    public String toString() {
        return this.value;
    }
}
