/*
 * Supplies a product cell with the views of its data-bound layout and attaches click-event
 * annotations to its two click handlers. Each getter hands the base FreshGoodBizHandler one child
 * of the generated binding: cover and label images, name, subtitle, label row, buy control, price
 * layout and sold-out view. The two click overrides only call super, so the base class keeps all
 * click behaviour.
 */
package com.melrevan.android.fresh.provider;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevan.android.fresh.widget.good.FreshGoodBizHandler;
import com.melrevan.android.fresh.widget.good.GoodBuyLayout;
import com.melrevan.android.fresh.widget.good.GoodNameTextView;
import com.melrevan.android.fresh.widget.label.LabelContainerView;
import com.melrevan.android.fresh.widget.price.BaseGoodPriceHandler;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.GpfCellPayWallFallGoodBinding;

public class FreshPayWallFallGoodCell extends FreshGoodBizHandler<GpfCellPayWallFallGoodBinding> {
    public FreshPayWallFallGoodCell(Context context) {
        super(context);
    }

    /**
     * The layout returned here must generate GpfCellPayWallFallGoodBinding, because every getter
     * below reads its children from that binding.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.gpf_cell_pay_wall_fall_good;
    }

    /**
     * The cover and label images are not direct children of the binding; both come from the nested
     * goodImageLayout.
     */
    @Override
    protected ImageView getGoodCoverImageView() {
        return binding.goodImageLayout.getHeadImageView();
    }

    @Override
    protected ImageView getGoodLabelImageView() {
        return binding.goodImageLayout.getLabelImageView();
    }

    @Override
    protected GoodNameTextView getGoodNameTextView() {
        return binding.tvGoodName;
    }

    @Override
    protected TextView getSubTitleTextView() {
        return binding.tvSubTitle;
    }

    @Override
    protected LabelContainerView getLabelContainerView() {
        return binding.labelContainer;
    }

    @Override
    protected GoodBuyLayout getAddCartView() {
        return binding.goodBuyLayout;
    }

    @Override
    protected BaseGoodPriceHandler<?> getGoodPriceLayout() {
        return binding.goodPriceLayout;
    }

    @Override
    protected View getSaleOutView() {
        return binding.saleOutView;
    }

    //region 商品加购
    @AppClickEvent(screenCode = "2314",
            screenName = "支付成功页",
            eventCode = "231400006",
            eventName = "加购物车",
            city = @CityType(1))
    @Override
    public void onAddGoods2Cart(View view) {
        // The override exists only to carry the add-to-cart annotation, which is the only one here
        // that sets a city value; the super call keeps the base add-to-cart behaviour, and
        // dropping it would leave the button doing nothing but the tracking.
        super.onAddGoods2Cart(view);
    }
    //endregion

    //region 商品点击
    @AppClickEvent(screenCode = "2314",
            screenName = "支付成功页",
            eventCode = "231400004",
            eventName = "商品列表")
    @Override
    protected void onItemClick(View v) {
        // Like the add-to-cart override, this only carries the click annotation, so the base
        // item-click behaviour depends on this super call.
        super.onItemClick(v);
    }
    //endregion
}
