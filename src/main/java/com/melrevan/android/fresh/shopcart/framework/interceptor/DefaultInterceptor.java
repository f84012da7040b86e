package com.melrevan.android.fresh.shopcart.framework.interceptor;

import com.melrevan.android.fresh.shopcart.framework.ShopGoodRequest;
import com.melrevan.android.fresh.shopcart.framework.bean.ShoppingCartEntity;

/**
 * Always present, first in order: a request without goods is not sent, and the actions queued on
 * the request (fly-to-cart animation and the like) run once the server has accepted it.
 */
public class DefaultInterceptor implements ShopInterceptor {

    @Override
    public boolean preHandle(ShopGoodRequest request) {
        return request != null && request.getBean() != null;
    }

    @Override
    public void afterHandle(ShopGoodRequest request, ShoppingCartEntity cartEntity) {
        request.getDefaultAfterExeRun().run();
    }

    @Override
    public int order() {
        return 0;
    }
}
