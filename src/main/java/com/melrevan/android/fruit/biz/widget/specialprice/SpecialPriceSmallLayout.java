/*
 * A compact variant of the special-price tag. It binds the small layout and exposes its image and
 * limit text views, so the inflation, visibility and limit formatting in SpecialPriceLayoutBase
 * work on this layout unchanged.
 */
package com.melrevan.android.fruit.biz.widget.specialprice;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbLayoutSpecialPriceSmallBinding;
import com.melrevan.android.ui.img.RoundCornerImageView;

public class SpecialPriceSmallLayout extends SpecialPriceLayoutBase<FbLayoutSpecialPriceSmallBinding> {


    public SpecialPriceSmallLayout(Context context) {
        super(context);
    }

    public SpecialPriceSmallLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        // Called inside the base constructor before subclass initialization runs, so it must not
        // depend on instance fields.
        return R.layout.fb_layout_special_price_small;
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
