/*
 * Renders one entry of the gift area. It reuses the base good handler's filling of name, image,
 * price and labels, then reshapes the result into a gift row. The two-argument showDmFreshGoodInfo
 * runs the base rendering first and then overrides it: the buy control and sold-out view are
 * hidden, and a gift count view replaces them. That view shows either a quantity or a given-out
 * notice, with the whole cell dimmed. The three-argument variant delegates to the one-argument
 * base method and records the target view.
 */
package com.melrevan.android.fresh.gift.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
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
import com.melrevan.android.vegetables.biz.databinding.GiftCellBinding;

/**
 * 赠品商品区 组件
 */
public class FreshGiftItemCell extends FreshGoodBizHandler<GiftCellBinding> {

    /**
     * Assigned only by the three-argument showDmFreshGoodInfo, after the base rendering has run.
     */
    private View targetView;

    public FreshGiftItemCell(Context context) {
        this(context, null);
    }

    public FreshGiftItemCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCorner(AppContextHolder.INSTANCE.dip2px(6.0f));
    }

    @Override
    protected ReferrerPageValue getReferrerPageValue() {
        return ReferrerPageValue.COLLECT_ORDER;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gpf_p_gift_item_gift_cell;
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

    public void showDmFreshGoodInfo(DmFreshGoodBean data, View targetView, int number) {
        super.showDmFreshGoodInfo(data);
        this.targetView = targetView;
    }

    @Override
    public void showDmFreshGoodInfo(DmFreshGoodBean data, boolean needRefresh) {
        // Cleared before super so the base rendering gets an empty sale-count tip. The bean is
        // changed for the caller as well.
        data.setSaleCountTip("");
        super.showDmFreshGoodInfo(data, needRefresh);
        // Both branches set gravity, alpha and text. A cell that last showed a given-out gift
        // therefore returns to full opacity and an end-aligned count when it next shows one in
        // stock.
        if (data.isSellOut()) {
            binding.tvGiftCount.setGravity(Gravity.CENTER);
            binding.getRoot().setAlpha(0.5f);
            binding.tvGiftCount.setText("已赠完");
        } else {
            binding.tvGiftCount.setGravity(Gravity.END);
            binding.getRoot().setAlpha(1f);
            // A missing or nonpositive count still reads as one: a count of 0 or -2 shows x1, and
            // a count of 3 shows x3.
            if (data.getCount() <= 0) {
                binding.tvGiftCount.setText("x1");
            } else {
                binding.tvGiftCount.setText("x" + data.getCount());
            }
        }
        // These run after super, so they take precedence over whatever visibility the base class
        // set. The count view is made visible in both the given-out and in-stock cases.
        getSaleOutView().setVisibility(View.GONE);
        getAddCartView().setVisibility(View.GONE);
        binding.tvGiftCount.setVisibility(View.VISIBLE);
    }
}
