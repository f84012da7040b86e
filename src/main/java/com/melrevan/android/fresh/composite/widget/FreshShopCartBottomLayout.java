/*
 * Shop cart bottom bar that overrides jumpSettle only to attach a click-tracking annotation with
 * fixed screen and event names and codes and city type 0. The settle behaviour is the base bar's
 * own.
 */
package com.melrevan.android.fresh.composite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.melrevan.android.fresh.shopcart.widget.BaseShopCartBottomLayout;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;

public class FreshShopCartBottomLayout extends BaseShopCartBottomLayout {

    public FreshShopCartBottomLayout(Context context) {
        super(context);
    }

    public FreshShopCartBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    @AppClickEvent(screenName = "次日达综合专题", screenCode = "21005", eventName = "结算", eventCode = "2100500002", city = @CityType(0))
    public void jumpSettle(View view) {
        super.jumpSettle(view);
    }
}
