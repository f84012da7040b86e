/*
 * Cart-count view whose count is the number of selected items reported by ShopCartManager.
 */
package com.melrevan.android.fruitbiz.composite.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.melrevan.android.fruit.biz.shopcart.ShopCartManager;
import com.melrevan.android.fruit.biz.shopcart.widget.LeftCardNumberLayout;

/**
 * @Description: 显示购物车中已选商品数量
 */
public class FruitLeftCardNumberLayout extends LeftCardNumberLayout {

    public FruitLeftCardNumberLayout(Context context) {
        super(context);
    }

    public FruitLeftCardNumberLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getShopCartCount() {
        // Read from the ShopCartManager singleton on each call, so the value matches the manager's
        // current selection.
        return ShopCartManager.getInstance().findCountSelected();
    }
}
