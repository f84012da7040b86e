/*
 * Renders one product card for the new-user section of the home page on top of the shared product
 * handler from FreshGoodBizHandler. The handler gets its views from the generated binding through
 * the getter overrides. The cover image, buy layout and price layout come from the layout, while
 * the name, subtitle, label container and sale-out getters return null because this card has no
 * such views. The cart-add and image-click overrides only call the base behaviour and carry
 * click-tracking annotations. setParams switches the card between a fixed narrow width and full
 * width.
 */
package com.melrevan.android.fresh.main.newuser.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fresh.shopcart.framework.ReferrerPageValue;
import com.melrevan.android.fresh.widget.good.FreshGoodBizHandler;
import com.melrevan.android.fresh.widget.good.GoodBuyLayout;
import com.melrevan.android.fresh.widget.good.GoodNameTextView;
import com.melrevan.android.fresh.widget.label.LabelContainerView;
import com.melrevan.android.fresh.widget.price.BaseGoodPriceHandler;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.tools.utils.ScreenUtils;
import com.melrevan.android.ui.container.delegate.CornerType;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.GpfPMainItemNewUserGoodCellBinding;

public class FreshNewUserGoodItemCell extends FreshGoodBizHandler<GpfPMainItemNewUserGoodCellBinding> implements GoodBuyLayout.OnShopCartAddSubListener {
    public FreshNewUserGoodItemCell(Context context) {
        this(context, null);
    }

    public FreshNewUserGoodItemCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Rounds only the bottom corners, by 6dp converted to pixels for the current screen
        // density.
        setCorner(AppContextHolder.INSTANCE.dip2px(6.0F), CornerType.BOTTOM);
    }

    @Override
    protected ReferrerPageValue getReferrerPageValue() {
        return ReferrerPageValue.HOME;
    }

    public void setParams(boolean more) {
        // The cast assumes goodContainer sits inside a LinearLayout; any other params type would
        // throw ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.goodContainer.getLayoutParams();
        // With more set, the card is pinned to 93dp, which is 279px at density 3; otherwise it
        // fills its parent's width.
        if (more) {
            layoutParams.width = ScreenUtils.dp2px(getContext(), 93.0F);
        } else {
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        }
        // The same params object is applied to the cell and to its goodContainer, so both take the
        // chosen width.
        setLayoutParams(layoutParams);
        binding.goodContainer.setLayoutParams(layoutParams);
    }

    /**
     * The behaviour is the base cart add; the override exists so the annotation can tag the click
     * with its event and screen codes.
     */
    @Override
    @AppClickEvent(
            eventCode = "2100006002",
            eventName = "加入购物车",
            screenCode = "21000",
            screenName = "次日达首页"
    )
    public void onAddGoods2Cart(View view) {
        super.onAddGoods2Cart(view);
    }

    /**
     * The behaviour is the base click; the override only attaches the image-click tracking
     * annotation.
     */
    @Override
    @AppClickEvent(
            eventCode = "2100006001",
            eventName = "商品图片",
            screenCode = "21000",
            screenName = "次日达首页"
    )
    protected void onItemClick(View v) {
        super.onItemClick(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gpf_p_main_item_new_user_good_cell;
    }

    @Override
    protected ImageView getGoodCoverImageView() {
        return binding.goodCoverView.getHeadImageView();
    }

    @Override
    protected ImageView getGoodLabelImageView() {
        // Returns a new ImageView on every call that this cell never adds to its layout, so any
        // label image the base class loads into it is not displayed.
        return new ImageView(getContext());
    }

    @Override
    protected GoodNameTextView getGoodNameTextView() {
        // Returns null because this layout has no name view; the subtitle and label container
        // getters below do the same for the same reason.
        return null;
    }

    @Override
    protected TextView getSubTitleTextView() {
        return null;
    }

    @Override
    protected LabelContainerView getLabelContainerView() {
        return null;
    }

    @Override
    protected GoodBuyLayout getAddCartView() {
        return binding.goodBuyLayout;
    }

    @Override
    protected BaseGoodPriceHandler getGoodPriceLayout() {
        return binding.goodPriceLayout;
    }

    @Override
    protected View getSaleOutView() {
        // Returns null because this layout has no sold-out overlay.
        return null;
    }
}
