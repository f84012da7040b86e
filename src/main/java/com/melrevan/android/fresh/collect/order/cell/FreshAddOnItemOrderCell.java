/*
 * Builds one goods cell for the next-day collect-order page. The FreshGoodBizHandler base class
 * drives the rendering, and this subclass only hands it the views of the bound layout for each
 * part it asks for. It also tags the cell with the collect-order referrer and switches the buy
 * control to the cart-number style.
 */
package com.melrevan.android.fresh.collect.order.cell;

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
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.CollectOrderItemBinding;

/**
 * 凑单页-次日达
 */
public class FreshAddOnItemOrderCell extends FreshGoodBizHandler<CollectOrderItemBinding> {
    /**
     * Sets the buy style once per cell, straight after super(context). It relies on the base
     * constructor having already set binding.
     */
    public FreshAddOnItemOrderCell(Context context) {
        super(context);
        binding.goodBuyLayout.setGoodBuyStyle(GoodBuyLayout.GoodBuyStyle.CART_NUMBER);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gpf_p_collect_order_item_add_on_order_cell;
    }

    @Override
    protected ReferrerPageValue getReferrerPageValue() {
        return ReferrerPageValue.COLLECT_ORDER;
    }

    /**
     * 商品信息
     */
    @Override
    protected ImageView getGoodCoverImageView() {
        // The cover image and the label image both come from the one goodCover view, which holds
        // both image views.
        return binding.goodCover.getHeadImageView();
    }

    @Override
    protected ImageView getGoodLabelImageView() {
        return binding.goodCover.getLabelImageView();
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

    /**
     * 立即购买
     */
    @Override
    protected GoodBuyLayout getAddCartView() {
        return binding.goodBuyLayout;
    }

    /**
     * 商品金额
     */
    @Override
    protected BaseGoodPriceHandler<?> getGoodPriceLayout() {
        return binding.goodPrice;
    }

    /**
     * 售罄
     */
    @Override
    protected View getSaleOutView() {
        return binding.saleOut;
    }

    @Override
    @AppClickEvent(
            screenCode = "21011", screenName = "次日达凑单页",
            eventCode = "2101100003", eventName = "购物车"
    )
    public void onAddGoods2Cart(View view) {
        super.onAddGoods2Cart(view);
    }
}
