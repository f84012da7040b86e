package com.melrevan.android.fresh.shopcart.framework.listeners;

import com.melrevan.android.fresh.shopcart.framework.bean.ShoppingCartEntity;

/**
 * Told of every change of the fresh cart, with the kind of change and the cart as the server
 * returned it.
 */
public interface CartChangeListener {
    void onShopCartChange(CartActionEnum actionEnum, ShoppingCartEntity cartEntity);
}
