/*
 * Small heart-price badge that inflates the compact gpf_layout_heart_price_small layout. Its
 * behaviour otherwise matches HeartPriceLayout: 2 dp rounded corners and its TextView handed to
 * the base class.
 */
package com.melrevan.android.fresh.widget.heartprice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.HeartPriceSmallBinding;

public class HeartPriceLayoutSmall extends BaseHeartPriceLayout {


    public HeartPriceLayoutSmall(Context context) {
        this(context, null);
    }

    public HeartPriceLayoutSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The binding is set only after super() returns, and the base constructor does not reach
        // getHeartPriceTv, so no null binding is read.
        binding = DataBindingUtil.inflate(inflater, R.layout.gpf_layout_heart_price_small, this, true);
        setCorner(AppContextHolder.INSTANCE.dip2px(2f));
    }

    private HeartPriceSmallBinding binding;

    @Override
    public TextView getHeartPriceTv() {
        // Gives the base class the inflated text view that its update logic fills and toggles.
        return binding.tvHeartPrice;
    }
}
