/*
 * Abstract base for goods cells that keeps all the item behaviour of FreshGoodBizHandler. It
 * overrides the item click and add-to-cart entry points only to attach click-event annotations,
 * and each override passes straight to the parent. It also reports COMPOSITE as the referrer page.
 */
package com.melrevan.android.fresh.composite.cells;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fresh.shopcart.framework.ReferrerPageValue;
import com.melrevan.android.fresh.widget.good.FreshGoodBizHandler;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.vegetables.biz.R;

/**
 * cells内部使用的神策数据上报统一
 */

public abstract class FreshCompositeSensorHandler<VS extends ViewBinding> extends FreshGoodBizHandler<VS> {
    public FreshCompositeSensorHandler(Context context) {
        super(context);
    }

    public FreshCompositeSensorHandler(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this two-argument constructor paints the white background; the one-argument
        // constructor does not, so subclasses that want it must chain through here.
        setBackgroundColor(AppContextHolder.INSTANCE.getColor(R.color.color_ffffff));
    }


    /**
     * The body only calls super, so behaviour stays that of the parent; the override exists to
     * carry the annotation for a tap on the goods image.
     */
    @Override
    @AppClickEvent(city = @CityType(0), screenCode = "21005", screenName = "次日达综合专题", eventCode = "210900002", eventName = "商品图片")
    protected void onItemClick(View view ) {
        super.onItemClick(view);
    }

    @Override
    @AppClickEvent(city = @CityType(0), screenCode = "21005", screenName = "次日达综合专题", eventCode = "210900001", eventName = "加入购物车")
    public void onAddGoods2Cart(View view) {
        super.onAddGoods2Cart(view);
    }


    /**
     * Subclasses all report this referrer page value to the parent handler.
     */
    @Override
    protected ReferrerPageValue getReferrerPageValue() {
        return ReferrerPageValue.COMPOSITE;
    }
}
