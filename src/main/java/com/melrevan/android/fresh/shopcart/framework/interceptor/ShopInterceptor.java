package com.melrevan.android.fresh.shopcart.framework.interceptor;

import com.melrevan.android.fresh.shopcart.framework.ShopGoodRequest;
import com.melrevan.android.fresh.shopcart.framework.bean.ShoppingCartEntity;

/**
 * A step run around each cart action: preHandle before the request (false stops it), afterHandle
 * once the server answered. Lower order runs first.
 */
public interface ShopInterceptor {

    boolean preHandle(ShopGoodRequest request);

    void afterHandle(ShopGoodRequest request, ShoppingCartEntity cartEntity);

    int order();
}
