/*
 * A small-size special-price tag: it provides the layout resource and the two views that
 * SpecialPriceLayoutBase needs, and the base class handles all visibility and text logic.
 */
package com.melrevan.android.fruit.biz.widget.specialprice;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbLayoutSpecialPriceBinding;
import com.melrevan.android.ui.img.RoundCornerImageView;

public class SpecialPriceLayout extends SpecialPriceLayoutBase<FbLayoutSpecialPriceBinding> {
    public SpecialPriceLayout(Context context) {
        super(context);
    }

    public SpecialPriceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        // Read from the base constructor before this class's own fields are set, so it must keep
        // returning a constant.
        return R.layout.fb_layout_special_price;
    }

    @Override
    protected RoundCornerImageView getSpecialImage() {
        return binding.specialImage;
    }

    @Override
    protected TextView getLimitValueTv() {
        return binding.limitValueTv;
    }
}
