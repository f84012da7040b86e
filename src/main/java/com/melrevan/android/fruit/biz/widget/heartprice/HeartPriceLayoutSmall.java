/*
 * Small-size heart price layout. It inflates fb_layout_heart_price_small into itself and gives
 * that layout's tvHeartPrice view to the base class, which decides the text and visibility.
 */
package com.melrevan.android.fruit.biz.widget.heartprice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbLayoutHeartPriceSmallBinding;

/**
 * <p>Description  : 心程价,小尺寸布局.</p>
 */
public class HeartPriceLayoutSmall extends BaseHeartPriceLayout {

    private FbLayoutHeartPriceSmallBinding smallHeartPriceBinding;

    public HeartPriceLayoutSmall(Context context) {
        this(context, null);
    }

    public HeartPriceLayoutSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated only after super returns, which works because the base constructor does not
        // call getHeartPriceTv.
        smallHeartPriceBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fb_layout_heart_price_small, this, true);
        // Uses the same 2dp corner rounding, converted to pixels, as the normal-size layout.
        setCorner(AppContextHolder.INSTANCE.dip2px(2.0F));
    }

    @Override
    protected TextView getHeartPriceTv() {
        return smallHeartPriceBinding.tvHeartPrice;
    }

}
