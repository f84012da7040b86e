/*
 * Heart price layout at normal size. It inflates fb_layout_heart_price into itself and hands that
 * layout's tvHeartPrice view to the base class, which fills the view and shows or hides it.
 */
package com.melrevan.android.fruit.biz.widget.heartprice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbLayoutHeartPriceBinding;

/**
 * <p>Description  : 心程价.</p>
 */
public class HeartPriceLayout extends BaseHeartPriceLayout {

    private FbLayoutHeartPriceBinding heartPriceBinding;

    public HeartPriceLayout(Context context) {
        this(context, null);
    }

    public HeartPriceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot true after super returns; the base constructor only sets
        // visibility and does not call getHeartPriceTv, so the binding is ready before it is
        // needed.
        heartPriceBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fb_layout_heart_price, this, true);
        // Rounds the container corners by 2dp, converted to pixels.
        setCorner(AppContextHolder.INSTANCE.dip2px(2.0F));
    }

    @Override
    protected TextView getHeartPriceTv() {
        return heartPriceBinding.tvHeartPrice;
    }

}
