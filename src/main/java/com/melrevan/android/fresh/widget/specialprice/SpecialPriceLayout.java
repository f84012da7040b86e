/*
 * Regular-size special-price badge. It supplies its layout plus the image and limit-text views
 * that SpecialPriceLayoutBase shows, hides and rounds; the badge starts hidden after construction.
 */
package com.melrevan.android.fresh.widget.specialprice;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.melrevan.android.ui.img.RoundCornerImageView;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.GpfWidgetLayoutSpecialPriceBinding;

/**
 * 特价商品使用
 */
public class SpecialPriceLayout extends SpecialPriceLayoutBase<GpfWidgetLayoutSpecialPriceBinding> {

    public SpecialPriceLayout(Context context) {
        super(context);
    }

    public SpecialPriceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        // Read during the base constructor, before this subclass is initialised, so it must not
        // depend on instance fields.
        return R.layout.gpf_p_widget_layout_special_price;
    }

    @Override
    protected RoundCornerImageView getSpecialImage() {
        return binding.ivSpecialImage;
    }

    @Override
    protected TextView getLimitValueTv() {
        return binding.tvLimitValue;
    }

}
