/*
 * Small special-price badge that behaves like the regular one except for the layout it inflates.
 * It maps its ivSpecialImage and tvLimitValue binding fields into SpecialPriceLayoutBase.
 */
package com.melrevan.android.fresh.widget.specialprice;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.melrevan.android.ui.img.RoundCornerImageView;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.GpfWidgetLayoutSpecialPriceSmallBinding;

/**
 * 特价商品使用
 */
public class SpecialPriceSmallLayout extends SpecialPriceLayoutBase<GpfWidgetLayoutSpecialPriceSmallBinding> {

    public SpecialPriceSmallLayout(Context context) {
        super(context);
    }

    public SpecialPriceSmallLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        // Called from the base constructor, so it returns a constant resource id rather than
        // anything set up in this class.
        return R.layout.gpf_p_widget_layout_special_price_small;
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
