/*
 * Settlement bar for the composite page that changes nothing in the base class's behavior and only
 * adds a tracking annotation to settleAccounts.
 */
package com.melrevan.android.fruitbiz.composite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.melrevan.android.fruit.biz.shopcart.widget.ShopCartBottomLayoutBase;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;

/**
 * @Description: 综合专题底部购物车结算
 */
public class FruitCompositeShopCartBottomLayout extends ShopCartBottomLayoutBase {

    public FruitCompositeShopCartBottomLayout(Context context) {
        super(context);
    }

    public FruitCompositeShopCartBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @AppClickEvent(
            screenCode = "2109",
            screenName = "综合专题活动页",
            city = @CityType(value = 1),
            eventCode = "210900006",
            eventName = "结算"
            )
    @Override
    public void settleAccounts(View view) {
        // Delegates fully to the base class, so the annotation is the only addition.
        super.settleAccounts(view);
    }
}
