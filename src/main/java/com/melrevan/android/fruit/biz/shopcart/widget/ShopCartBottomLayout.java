/*
 * Checkout bar that adds tracking data to the base settle action. After the base settleAccounts
 * runs, it reads the selected-goods summary from CartManager and puts the screen type and order
 * amount into the tracking map that SensorParams holds for the tapped view.
 */
package com.melrevan.android.fruit.biz.shopcart.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.melrevan.android.fruit.biz.shopcart.InTimeGroupSummary;
import com.melrevan.android.fruit.biz.shopcart.manager.CartManager;
import com.melrevan.android.sensor.center.SensorParams;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;

import java.util.Map;

public class ShopCartBottomLayout extends ShopCartBottomLayoutBase {

    public ShopCartBottomLayout(Context context) {
        super(context);
    }

    public ShopCartBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @AppClickEvent(
            screenCode = "2300",
            screenName = "购物车",
            eventCode = "230000010",
            eventName = "结算",
            city = @CityType(1)
    )
    @Override
    public void settleAccounts(View view) {
        // The base settle logic runs first, so the map is filled only after it returns.
        super.settleAccounts(view);
        InTimeGroupSummary summary = CartManager.getSelectedGoodInfoCart();
        Map<String, Object> map = SensorParams.createOrGetEmpty(view);
        map.put("screen_type", "及时达");
        // Order amount is the member price plus the box price of the selected goods.
        map.put("orderAmount", summary.getAllMemberPrice() + summary.getBoxPrice());
    }
}
