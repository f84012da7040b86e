/*
 * Callback contract for cart operations: a listener receives the action and the resulting cart
 * list on success, or the action and an integer error code on failure; both callbacks do nothing
 * by default.
 */
package com.melrevan.android.fruit.biz.shopcart.framework.listeners;

import com.melrevan.android.fruit.biz.shopcart.framework.bean.ShoppingCartListEntity;

public interface ShopCartChangeListener {

    enum CartActionType {
        ADDGOOD,
        REPLACE,
        DELETE,
        ADDNUM,
        SUBNUM,
        CART_ACTION_GOOD_SELECT,
        CLEARINVALID,
        BUY_AGAIN,
        SYNCINFO
    }

    default void onShopCartChange(CartActionType action, ShoppingCartListEntity listEntity) {
    }

    default void onShopCartFail(CartActionType action, int error) {
    }

}
