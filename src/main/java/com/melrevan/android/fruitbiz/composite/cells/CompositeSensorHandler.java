/*
 * Base for composite-page goods cells that adds click tracking to the goods handler. Item clicks
 * and add-to-cart actions are overridden only to carry @AppClickEvent metadata for screen code
 * 2109, then delegate unchanged to super. getSensorPageValue reports COMPOSITE_ACT_DETAIL.
 */
package com.melrevan.android.fruitbiz.composite.cells;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.shopcart.SensorPageValue;
import com.melrevan.android.fruit.biz.widget.good.FruitGoodBizHandler;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;

public abstract class CompositeSensorHandler<VS extends ViewBinding> extends FruitGoodBizHandler<VS> {

    /**
     * Unlike the two-argument constructor, this one does not set the white background.
     */
    public CompositeSensorHandler(Context context) {
        super(context);
    }

    public CompositeSensorHandler(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(AppContextHolder.INSTANCE.getColor(R.color.color_ffffff));
    }

    @AppClickEvent(
            screenCode = "2109",
            screenName = "综合专题活动页",
            city = @CityType(1),
            eventCode = "210900001",
            eventName = "商品"
    )
    @Override
    protected void onItemClick(View view) {
        // The behaviour is the parent's. The override carries the annotation for event 210900001,
        // so removing it would drop that tracking.
        super.onItemClick(view);
    }

    @AppClickEvent(
            screenCode = "2109",
            screenName = "综合专题活动页",
            city = @CityType(1),
            eventCode = "210900002",
            eventName = "加入购物车"
    )
    @Override
    protected void onAdd2CartAction(View view) {
        // Same pattern as onItemClick, carrying event 210900002 for add-to-cart.
        super.onAdd2CartAction(view);
    }

    @Override
    protected SensorPageValue getSensorPageValue() {
        return SensorPageValue.COMPOSITE_ACT_DETAIL;
    }
}
