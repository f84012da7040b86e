/*
 * Goods cell for the two-column layout. It hands its binding's views to the parent handler, which
 * fills them with goods data. The one-argument constructor passes null attributes to the
 * two-argument one, so the parent's white background is always applied. Corners are rounded to 6
 * dp.
 */
package com.melrevan.android.fresh.composite.cells;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fresh.widget.good.GoodBuyLayout;
import com.melrevan.android.fresh.widget.good.GoodNameTextView;
import com.melrevan.android.fresh.widget.label.LabelContainerView;
import com.melrevan.android.fresh.widget.price.BaseGoodPriceHandler;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.DoubleGoodCellBinding;

public class FreshDoubleGoodCell extends FreshCompositeSensorHandler<DoubleGoodCellBinding> {

    public FreshDoubleGoodCell(Context context) {
        this(context, null);
    }

    public FreshDoubleGoodCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        // dip2px turns 6 dp into pixels for the current screen density.
        setCorner(AppContextHolder.INSTANCE.dip2px(6.0f));
    }

    @Override
    protected int getLayoutId() {
        // The parent inflates this layout into the DoubleGoodCellBinding that the getters below
        // read from.
        return R.layout.gpf_p_item_layout_composite_good_double;
    }

    @Override
    protected ImageView getGoodCoverImageView() {
        // The cover and label images both come from the nested goods image layout, not from direct
        // binding fields.
        return binding.goodImageLayout.getHeadImageView();
    }

    @Override
    protected ImageView getGoodLabelImageView() {
        return binding.goodImageLayout.getLabelImageView();
    }

    @Override
    protected GoodNameTextView getGoodNameTextView() {
        return binding.goodName;
    }

    @Override
    protected TextView getSubTitleTextView() {
        return binding.subTitle;
    }

    @Override
    protected LabelContainerView getLabelContainerView() {
        return binding.labelContainer;
    }

    @Override
    protected GoodBuyLayout getAddCartView() {
        // The parent uses this view as the add-to-cart control, whose taps reach the annotated
        // onAddGoods2Cart.
        return binding.addCart;
    }

    @Override
    protected BaseGoodPriceHandler getGoodPriceLayout() {
        return binding.goodPrice;
    }

    @Override
    protected View getSaleOutView() {
        // Returns the sold-out view so the parent can switch it for each goods item.
        return binding.saleOut;
    }
}
