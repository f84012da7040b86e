package com.melrevan.android.fresh.shopcart.framework;

import com.melrevan.android.fresh.shopcart.framework.bean.ShoppingCartEntity;
import com.melrevan.android.fresh.shopcart.framework.listeners.CartActionEnum;
import com.melrevan.android.fresh.shopcart.framework.listeners.CartChangeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the views and pages that follow the fresh cart and tells them of each change.
 */
public final class CartListenerHub {

    private static final List<CartChangeListener> LISTENERS = new CopyOnWriteArrayList<>();

    private CartListenerHub() {
    }

    /** Starts from an empty hub, as on app start. */
    public static void init() {
        LISTENERS.clear();
    }

    public static void addListener(CartChangeListener listener) {
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static void removeListener(CartChangeListener listener) {
        LISTENERS.remove(listener);
    }

    public static void notifyChange(CartActionEnum action, ShoppingCartEntity cart) {
        for (CartChangeListener listener : new ArrayList<>(LISTENERS)) {
            listener.onShopCartChange(action, cart);
        }
    }
}
