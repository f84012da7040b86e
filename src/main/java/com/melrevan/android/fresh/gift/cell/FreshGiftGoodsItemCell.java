/*
 * Renders one gift good in a list by giving the base handler the views of a generated binding for
 * the gift-goods cell layout. Each getter returns a child of that binding, so the base class can
 * fill the cover, label image, name, subtitle, labels, price, buy control and sold-out view
 * without knowing the layout. Because the getters read the binding directly, it must already be
 * inflated before any of them is called. Rendering goes through showDmFreshGoodInfo, which clears
 * the sale-count tip before the base class draws.
 */
package com.melrevan.android.fresh.gift.cell;

import android.content.Context;
import android.util.AttributeSet;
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
import com.melrevan.android.vegetables.DmFreshGoodBean;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.GiftGoodsCellBinding;

public class FreshGiftGoodsItemCell extends FreshGoodBizHandler<GiftGoodsCellBinding> {

    public FreshGiftGoodsItemCell(Context context) {
        this(context, null);
    }

    public FreshGiftGoodsItemCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The corner value is converted from 6 dp to pixels, so it scales with screen density
        // instead of being a fixed pixel count.
        setCorner(AppContextHolder.INSTANCE.dip2px(6.0f));
    }

    @Override
    protected ReferrerPageValue getReferrerPageValue() {
        // Both gift cells in this package report this same referrer page value.
        return ReferrerPageValue.COLLECT_ORDER;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gpf_p_gift_item_gift_goods_cell;
    }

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
    protected BaseGoodPriceHandler getGoodPriceLayout() {
        return binding.goodPriceLayout;
    }

    @Override
    protected View getSaleOutView() {
        return binding.tvSellOut;
    }

    @Override
    public void showDmFreshGoodInfo(DmFreshGoodBean data) {
        // Blanking the tip changes the caller's bean, so it stays blank for any later use of that
        // object. It has to come before the super call, which renders from the bean.
        data.setSaleCountTip("");
        super.showDmFreshGoodInfo(data);
    }
}
