/*
 * Vertical price layout. It supplies fb_layout_good_price_vertical to the base class and maps the
 * line price, heart price and member price getters to the binding's views; all price logic stays
 * in BaseGoodPriceBizHandler.
 */
package com.melrevan.android.fruit.biz.widget.price;

import android.content.Context;
import android.util.AttributeSet;

import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbLayoutGoodPriceVerticalBinding;
import com.melrevan.android.fruit.biz.widget.heartprice.BaseHeartPriceLayout;
import com.melrevan.android.ui.text.RTextView;

/**
 * <p>Description  : 价格垂直布局.</p>
 */
public class GoodPriceVerticalUI extends BaseGoodPriceBizHandler<FbLayoutGoodPriceVerticalBinding> {

    /**
     * Only the attribute constructor is declared, and it delegates straight to the base inflation.
     */
    public GoodPriceVerticalUI(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        // Called from the base constructor before this class is initialised, so it returns only a
        // constant.
        return R.layout.fb_layout_good_price_vertical;
    }

    @Override
    protected RTextView getLinePriceTv() {
        return binding.tvLinePrice;
    }

    @Override
    protected BaseHeartPriceLayout getHeartPriceTv() {
        // The base class calls showHeartPrice on this layout.
        return binding.heartPriceLayout;
    }

    @Override
    protected RTextView getMemberPriceTv() {
        return binding.tvMemberPrice;
    }
}
