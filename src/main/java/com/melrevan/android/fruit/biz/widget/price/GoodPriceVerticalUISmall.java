/*
 * Small vertical price layout. It gives fb_layout_small_good_price_vertical to the base class and
 * maps the three price getters to the binding's views, leaving all display rules to
 * BaseGoodPriceBizHandler.
 */
package com.melrevan.android.fruit.biz.widget.price;

import android.content.Context;
import android.util.AttributeSet;

import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbLayoutSmallGoodPriceVerticalBinding;
import com.melrevan.android.fruit.biz.widget.heartprice.BaseHeartPriceLayout;
import com.melrevan.android.ui.text.RTextView;

/**
 * <p>Description  : 小尺寸价格 垂直布局.</p>
 */
public class GoodPriceVerticalUISmall extends BaseGoodPriceBizHandler<FbLayoutSmallGoodPriceVerticalBinding> {

    /**
     * Only the attribute constructor is declared, and it delegates directly to the base
     * constructor.
     */
    public GoodPriceVerticalUISmall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        // Read during base construction, so it must not depend on fields of this class.
        return R.layout.fb_layout_small_good_price_vertical;
    }

    @Override
    protected RTextView getLinePriceTv() {
        return binding.tvLinePrice;
    }

    @Override
    protected BaseHeartPriceLayout getHeartPriceTv() {
        // Receives showHeartPrice calls from the base class, which also sets its visibility.
        return binding.heartPriceLayout;
    }

    @Override
    protected RTextView getMemberPriceTv() {
        return binding.tvMemberPrice;
    }
}
