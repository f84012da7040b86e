/*
 * Standard-size heart-price badge that inflates its own layout, rounds its corners by 2 dp, and
 * hands its price TextView to the base class.
 */
package com.melrevan.android.fresh.widget.heartprice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.HeartPriceBinding;

public class HeartPriceLayout extends BaseHeartPriceLayout {


    public HeartPriceLayout(Context context) {
        this(context, null);
    }

    public HeartPriceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The binding is assigned after the base constructor returns, which is safe because that
        // constructor only changes visibility and never calls getHeartPriceTv.
        binding = DataBindingUtil.inflate(inflater, R.layout.gpf_layout_heart_price, this, true);
        setCorner(AppContextHolder.INSTANCE.dip2px(2f));
    }

    private HeartPriceBinding binding;

    @Override
    public TextView getHeartPriceTv() {
        // Gives the base class the inflated text view that its update logic fills and toggles.
        return binding.tvHeartPrice;
    }
}
