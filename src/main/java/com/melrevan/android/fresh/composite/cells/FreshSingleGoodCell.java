/*
 * Single-goods card that plugs its generated binding into FreshCompositeSensorHandler. It names
 * its layout and maps each view the base class asks for to a view in that binding, with 6dp
 * rounded corners. The cover and label images both come from one composite goodImage view, and
 * unlike the three-goods card it supplies a subtitle view.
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
import com.melrevan.android.vegetables.biz.databinding.GpfPItemLayoutCompositeGoodSingleBinding;

public class FreshSingleGoodCell extends FreshCompositeSensorHandler<GpfPItemLayoutCompositeGoodSingleBinding> {

    public FreshSingleGoodCell(Context context) {
        this(context, null);
    }

    public FreshSingleGoodCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 6dp radius is converted to pixels for the device density before it is handed to the
        // base class.
        setCorner(AppContextHolder.INSTANCE.dip2px(6));
    }

    @Override
    protected int getLayoutId() {
        // This layout's generated binding must be GpfPItemLayoutCompositeGoodSingleBinding, the
        // type parameter, because the binding getters below are typed by it.
        return R.layout.gpf_p_item_layout_composite_good_single;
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
        // The subtitle view is supplied here, while the three-goods card returns null for it.
        return binding.subTitle;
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
