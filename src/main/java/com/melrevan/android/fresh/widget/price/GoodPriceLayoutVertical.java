/*
 * Full-size vertical price view. It names its layout and hands the base handler its member, line,
 * heart-price and VIP-only views, relying entirely on the base showDmFreshPrice for what is shown.
 */
package com.melrevan.android.fresh.widget.price;

import android.content.Context;
import android.util.AttributeSet;

import com.melrevan.android.fresh.widget.heartprice.BaseHeartPriceLayout;
import com.melrevan.android.ui.text.RTextView;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.GpfWidgetGoodpriceLayoutVerticalBinding;

public class GoodPriceLayoutVertical extends BaseGoodPriceHandler<GpfWidgetGoodpriceLayoutVerticalBinding> {

    public GoodPriceLayoutVertical(Context context) {
        this(context, null);
    }

    public GoodPriceLayoutVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        // Called during the base constructor, so it must return a constant, not anything set up in
        // this class.
        return R.layout.gpf_p_widget_goodprice_layout_vertical;
    }

    @Override
    public RTextView getMemberPriceView() {
        return binding.tvMemberPrice;
    }

    @Override
    public BaseHeartPriceLayout getVipPriceView() {
        // Binds the full-size layoutHeartPrice, whereas the small variants bind
        // layoutHeartPriceSmall.
        return binding.layoutHeartPrice;
    }

    @Override
    public RTextView getLinePriceView() {
        return binding.tvLinePrice;
    }

    @Override
    public RTextView getVipPriceOnlyView() {
        return binding.tvVipPriceOnly;
    }
}
