/*
 * Adapts the shared good-cell handler FreshGoodBizHandler to the pay-success page. It names the
 * layout to inflate, reports PAY_SUCCESS as the referrer page, and returns each view the handler
 * works with from the generated FreshPaySuccessGoodsCellBinding. It keeps no state of its own.
 * Every getter reads a child of the inherited binding field, so the layout id and the binding type
 * have to describe the same layout.
 */
package com.melrevan.android.fresh.pay.success.cell;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevan.android.fresh.shopcart.framework.ReferrerPageValue;
import com.melrevan.android.fresh.widget.good.FreshGoodBizHandler;
import com.melrevan.android.fresh.widget.good.GoodBuyLayout;
import com.melrevan.android.fresh.widget.good.GoodNameTextView;
import com.melrevan.android.fresh.widget.label.LabelContainerView;
import com.melrevan.android.fresh.widget.price.BaseGoodPriceHandler;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.FreshPaySuccessGoodsCellBinding;

public class FreshPaySuccessGoodsCell extends FreshGoodBizHandler<FreshPaySuccessGoodsCellBinding> {

    public FreshPaySuccessGoodsCell(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gpf_p_pay_success_goods_cell;
    }

    @Override
    protected ReferrerPageValue getReferrerPageValue() {
        // Fixed for every good shown through this cell, whatever list it sits in.
        return ReferrerPageValue.PAY_SUCCESS;
    }

    @Override
    protected ImageView getGoodCoverImageView() {
        // The cover and label images are two children of one goodImageLayout, so both getters
        // depend on that single view existing in the layout.
        return binding.goodImageLayout.getHeadImageView();
    }

    @Override
    protected ImageView getGoodLabelImageView() {
        return binding.goodImageLayout.getLabelImageView();
    }

    @Override
    protected GoodNameTextView getGoodNameTextView() {
        return binding.goodNameText;
    }

    @Override
    protected TextView getSubTitleTextView() {
        return binding.subTitleText;
    }

    @Override
    protected LabelContainerView getLabelContainerView() {
        return binding.labelContainer;
    }

    @Override
    protected GoodBuyLayout getAddCartView() {
        return binding.addCartLayout;
    }

    @Override
    protected BaseGoodPriceHandler getGoodPriceLayout() {
        return binding.goodPriceLayout;
    }

    @Override
    protected View getSaleOutView() {
        return binding.saleOutView;
    }

}
