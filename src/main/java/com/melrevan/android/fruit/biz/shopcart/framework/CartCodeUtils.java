/*
 * Names the seven tip codes the server can return with the cart, 30001 to 30007, and gives one
 * check per code, so callers test a tipCode without repeating the numbers.
 */
package com.melrevan.android.fruit.biz.shopcart.framework;

/**
 * The cart's tip codes returned by the server with the cart (tipCode).
 */
public final class CartCodeUtils {
    /** 库存不足（超卖） */
    public static final int SKU_LIMIT = 30001;
    /** 商品限购 */
    public static final int SPEC_LIMIT = 30002;
    /** 限购一份 */
    public static final int ONLY_ONE_NUMBER = 30003;
    /** 已售罄 */
    public static final int SOLD = 30004;
    /** 新人专享 */
    public static final int NEW_USER = 30005;
    /** 特殊购买限制 */
    public static final int SPEC_BUY_LIMIT = 30006;
    /** 多规格商品的规格都已售罄 */
    public static final int GOOD_SALE_OUT = 30007;

    /**
     * Private constructor, because every member is static.
     */
    private CartCodeUtils() {
    }

    /**
     * Each check is an exact match, so a code outside 30001 to 30007, such as 0, makes all seven
     * checks answer false.
     */
    public static boolean isSkuLimitCode(int code) {
        return code == SKU_LIMIT;
    }

    public static boolean isSpecLimitCode(int code) {
        return code == SPEC_LIMIT;
    }

    public static boolean isOnlyOneNumberCode(int code) {
        return code == ONLY_ONE_NUMBER;
    }

    public static boolean isSoldCode(int code) {
        return code == SOLD;
    }

    public static boolean isNewUserCode(int code) {
        return code == NEW_USER;
    }

    public static boolean isSpecBuyLimitCode(int code) {
        return code == SPEC_BUY_LIMIT;
    }

    public static boolean isGoodSaleOutCode(int code) {
        return code == GOOD_SALE_OUT;
    }
}
