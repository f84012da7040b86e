/*
 * Cart row for goods that can no longer be bought. It keeps the base swipe, delete and select
 * behavior and marks itself invalid, so the unselected circle uses the disabled drawable. After
 * the base binding, it dims the whole row and shows the sell-out view.
 */
package com.melrevan.android.fresh.shopcart.cells;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevan.android.appui.swipe.SwipeHelper;
import com.melrevan.android.fresh.shopcart.framework.bean.ShopCartGoodBean;
import com.melrevan.android.fresh.widget.good.GoodNameTextView;
import com.melrevan.android.fresh.widget.label.LabelContainerView;
import com.melrevan.android.fresh.widget.price.BaseGoodPriceHandler;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.InvalidCellBinding;

public class InvalidItemCell extends BaseItemCell<InvalidCellBinding> {
    public InvalidItemCell(Context context, SwipeHelper swipeManager) {
        super(context, swipeManager);
        // This must happen before showDmFreshGoodInfo, because the base reads the flag only while
        // binding.
        setInValidItemCell(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gpf_p_shop_item_invalid_cell;
    }

    @Override
    public void showDmFreshGoodInfo(ShopCartGoodBean goodBean) {
        super.showDmFreshGoodInfo(goodBean);
        // Applied on every bind, after the base binding, so a reused row always ends up at 50%
        // opacity with the sell-out label visible.
        binding.getRoot().setAlpha(0.5f);
        binding.tvSellOut.setVisibility(View.VISIBLE);
    }

    @Override
    protected ViewGroup getFrontLayout() {
        return binding.frontLayout;
    }

    @Override
    protected View getDeleteView() {
        return binding.deleteView;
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
        return binding.goodNameView;
    }

    @Override
    protected TextView getSubTitleTextView() {
        return binding.subTitleView;
    }

    /**
     * This layout has no label container, so the base handler gets null.
     */
    @Override
    protected LabelContainerView getLabelContainerView() {
        return null;
    }

    @Override
    protected BaseGoodPriceHandler getGoodPriceLayout() {
        return binding.goodPriceLayout;
    }

    /**
     * This is the same view that showDmFreshGoodInfo makes visible.
     */
    @Override
    protected View getSaleOutView() {
        return binding.tvSellOut;
    }

    @Override
    protected ImageView getSelectImageView() {
        return binding.selectImageView;
    }

}
