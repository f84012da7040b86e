/*
 * Request for a single goods bean with an optional cart action type. The builder requires both
 * bean and context, and passes a clone of the bean to the parent request.
 */
package com.melrevan.android.fresh.shopcart.framework;

import android.content.Context;

import com.melrevan.android.fresh.shopcart.framework.listeners.CartActionEnum;
import com.melrevan.android.vegetables.DmFreshGoodBean;

import java.util.Objects;

/**
 * <pre>
 *     desc   : 单个商品请求
 * </pre>
 */

public class ShopGoodRequest extends BeanRequest<DmFreshGoodBean> {

    /**
     * 购物车请求类型
     */
    private CartActionEnum cartActionType;

    /**
     * The builder never sets this, so it stays null until set here after build().
     */
    public void setCartActionType(CartActionEnum cartActionType) {
        this.cartActionType = cartActionType;
    }

    public CartActionEnum getCartActionType() {
        return cartActionType;
    }

    public ShopGoodRequest(Context context) {
        super(context);
    }

    private ShopGoodRequest(DmFreshGoodBean dmFreshGoodBean, Context context) {
        // Stores the bean's clone() instead of the caller's instance, so later changes to that
        // instance do not reach the request.
        super(dmFreshGoodBean.clone(), context);
    }

    public static ShopGoodRequestBuilder builder() {
        return new ShopGoodRequestBuilder();
    }

    public static class ShopGoodRequestBuilder {
        private DmFreshGoodBean goodBean;
        private Context context;

        public ShopGoodRequestBuilder dmFreshGoodBean(DmFreshGoodBean dmFreshGoodBean) {
            this.goodBean = dmFreshGoodBean;
            return this;
        }

        public ShopGoodRequestBuilder context(Context context) {
            this.context = context;
            return this;
        }

        public ShopGoodRequest build() {
            // build() throws NullPointerException with a message when either the bean or the
            // context was not supplied.
            Objects.requireNonNull(goodBean, "dmFreshGoodBean is null");
            Objects.requireNonNull(context, "context is null");
            return new ShopGoodRequest(goodBean, context);
        }
    }
}
