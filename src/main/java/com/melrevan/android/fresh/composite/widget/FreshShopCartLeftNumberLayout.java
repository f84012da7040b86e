/*
 * Left-side cart count view whose shown number is the selected count from CartCounter. That number
 * is read again on each call of getShopCartCount.
 */
package com.melrevan.android.fresh.composite.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.melrevan.android.fresh.shopcart.framework.core.CartCounter;
import com.melrevan.android.fresh.shopcart.framework.widget.ShopCartLeftNumberLayout;

/**
 * 左侧购物车数量显示组件
 */
public class FreshShopCartLeftNumberLayout extends ShopCartLeftNumberLayout {


    public FreshShopCartLeftNumberLayout(Context context) {
        super(context);
    }

    public FreshShopCartLeftNumberLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getShopCartCount() {
        return CartCounter.findCountSelected();
    }
}
