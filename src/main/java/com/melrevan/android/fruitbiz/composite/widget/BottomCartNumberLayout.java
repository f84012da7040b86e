/*
 * Bottom cart widget for the composite page. It inflates a cart icon and count layout, sets the
 * icon image, shows the current cart info, and gives the icon a click listener that exists only to
 * carry a tracking annotation.
 */
package com.melrevan.android.fruitbiz.composite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbLayoutBottomCartNumberBinding;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;

/**
 * @Description: 水果综合页面购物车数量显示 布局
 */
public class BottomCartNumberLayout extends FrameLayout {

    private FbLayoutBottomCartNumberBinding binding;

    /**
     * This constructor does not inflate anything and leaves binding null, so only the attribute
     * constructor, as used when the view comes from XML, builds the content.
     */
    public BottomCartNumberLayout(Context context) {
        super(context);
    }

    public BottomCartNumberLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context)
                , R.layout.fb_layout_bottom_cart_number
                , this
                , true);
        binding.cartIconView.setShopCartIconRes(R.mipmap.fb_p_composite_shop_cart);
        // Cart info is shown once at construction, and this class does not refresh it again.
        binding.cartNumberLayout.showCartInfo();
        // The body is empty on purpose: the annotation records the tap, and setting a listener is
        // what makes the icon clickable.
        binding.cartIconView.setOnClickListener(new OnClickListener(){
            @AppClickEvent(
                    screenCode = "2109",
                    screenName = "综合专题活动页",
                    city = @CityType(value = 1),
                    eventCode = "210900003",
                    eventName = "购物车"
            )
            @Override
            public void onClick(View v) {
                // 仅用于点击埋点
            }
        });
    }
}
