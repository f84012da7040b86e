/*
 * Three-goods card that plugs its generated binding into FreshCompositeSensorHandler. It names its
 * layout and maps the views the base class asks for to views in that binding, with 4dp rounded
 * corners. Cover and label images come from one composite goodImage view, and this card supplies
 * no subtitle view.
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
import com.melrevan.android.vegetables.biz.databinding.GpfPLayoutCompositeGoodThreeBinding;

public class FreshThreeGoodCell extends FreshCompositeSensorHandler<GpfPLayoutCompositeGoodThreeBinding> {

    public FreshThreeGoodCell(Context context) {
        this(context, null);
    }

    public FreshThreeGoodCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 4dp radius is converted to pixels for the device density, smaller than the
        // single-goods card's 6dp.
        setCorner(AppContextHolder.INSTANCE.dip2px(4));
    }

    @Override
    protected int getLayoutId() {
        // This layout's generated binding must be GpfPLayoutCompositeGoodThreeBinding, the type
        // parameter, because the binding getters below are typed by it.
        return R.layout.gpf_p_layout_composite_good_three;
    }

    @Override
    protected ImageView getGoodCoverImageView() {
        // The cover and label images are the head and label parts of the same goodImage widget.
        return binding.goodImage.getHeadImageView();
    }

    @Override
    protected ImageView getGoodLabelImageView() {
        return binding.goodImage.getLabelImageView();
    }

    @Override
    protected GoodNameTextView getGoodNameTextView() {
        return binding.goodName;
    }

    @Override
    protected TextView getSubTitleTextView() {
        // Returns null, so this card hands the base class no subtitle view, unlike the
        // single-goods card.
        return null;
    }

    @Override
    protected LabelContainerView getLabelContainerView() {
        return binding.labelContainer;
    }

    @Override
    protected GoodBuyLayout getAddCartView() {
        return binding.addCart;
    }

    @Override
    protected BaseGoodPriceHandler getGoodPriceLayout() {
        return binding.goodPrice;
    }

    @Override
    protected View getSaleOutView() {
        // The sold-out view is the layout's tvSellOut view.
        return binding.tvSellOut;
    }
}
