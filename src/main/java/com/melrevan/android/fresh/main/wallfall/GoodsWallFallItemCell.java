/*
 * Plugs the home wall-fall good card layout into the shared good-card logic of
 * FreshGoodBizHandler. Each getter hands the base class one view from the bound layout, and the
 * base class fills those views with good data and handles taps. The referrer page is fixed to
 * HOME, so actions from this card are attributed to the home page. The two click overrides only
 * call super; they carry the @AppClickEvent tracking codes for add-to-cart and image taps on this
 * screen.
 */
package com.melrevan.android.fresh.main.wallfall;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fresh.shopcart.framework.ReferrerPageValue;
import com.melrevan.android.fresh.widget.good.FreshGoodBizHandler;
import com.melrevan.android.fresh.widget.good.GoodBuyLayout;
import com.melrevan.android.fresh.widget.good.GoodNameTextView;
import com.melrevan.android.fresh.widget.label.LabelContainerView;
import com.melrevan.android.fresh.widget.price.BaseGoodPriceHandler;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.WallFallItemCellBinding;

/**
 * 商品
 */
public class GoodsWallFallItemCell extends FreshGoodBizHandler<WallFallItemCellBinding> {

    public GoodsWallFallItemCell(Context context) {
        super(context);
        // Uses the same 6dp corner as the ad card, so both kinds of rows in the grid match.
        setCorner(AppContextHolder.INSTANCE.dip2px(6F));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gpf_cell_main_wall_fall_good;
    }

    @Override
    protected ReferrerPageValue getReferrerPageValue() {
        return ReferrerPageValue.HOME;
    }

    @Override
    protected ImageView getGoodCoverImageView() {
        // Cover and label images both come from the composite goodImage view, not from separate
        // layout views.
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
    protected BaseGoodPriceHandler<?> getGoodPriceLayout() {
        return binding.priceLayout;
    }

    @Override
    protected View getSaleOutView() {
        return binding.saleOut;
    }

    @AppClickEvent(eventCode = "2100005000", eventName = "加入购物车", screenCode = "21000", screenName = "次日达首页")
    @Override
    public void onAddGoods2Cart(View view) {
        // Delegating to super keeps the base add-to-cart behaviour unchanged; the override adds
        // only the annotated entry point.
        super.onAddGoods2Cart(view);
    }

    @AppClickEvent(eventCode = "2100005001", eventName = "商品图片", screenCode = "21000", screenName = "次日达首页")
    @Override
    protected void onItemClick(View view) {
        super.onItemClick(view);
    }

}
