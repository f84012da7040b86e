/*
 * Standard cart row for a product that can be bought. The base class wires swipe, delete and
 * selection. Binding adds the cart count display, and showOverLimitTips decides separately whether
 * to show the limited-quantity price tip. It shares its layout with PreSaleValidItemCell but
 * leaves the name view's pre-sale setting untouched.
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
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.ValidCellBinding;

import java.util.Set;

public class ValidItemCell extends BaseItemCell<ValidCellBinding> {
    public ValidItemCell(Context context, SwipeHelper swipeManager) {
        super(context, swipeManager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gpf_p_shop_item_valid_cell;
    }

    @Override
    public void showDmFreshGoodInfo(ShopCartGoodBean goodBean) {
        super.showDmFreshGoodInfo(goodBean);
        binding.cartCountView.showCartCount(goodBean);
    }

    public void showOverLimitTips(ShopCartGoodBean bean, Set<String> activitySkus) {
        // activitySkus must be non-null, because contains is called on it directly. A goods number
        // in the set is still overridden when isEnableSpecialPrice rejects the bean.
        boolean isLimitActivity = activitySkus.contains(bean.getGoodsSn());
        if (!isEnableSpecialPrice(bean)) {
            isLimitActivity = false;
        }
        if (isLimitActivity) {
            // With an effect number of 2 and a price string of 12.50, the tip reads 仅2份享受特价¥12.50.
            // The label container's special price layout is hidden for this bean while the tip
            // shows.
            binding.overLimitTipsText.setText(String.format("仅%s份享受特价%s", bean.getEffectGoodsNumber(), String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(bean.getActivityPrice()))));
            binding.labelContainerView.hideSpecialPriceLayout(bean);
        }
        // The tip's visibility is reset on every call, so recycled rows don't carry an old tip
        // over.
        binding.overLimitTipsLayout.setVisibility(isLimitActivity ? View.VISIBLE : View.GONE);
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

    @Override
    protected LabelContainerView getLabelContainerView() {
        return binding.labelContainerView;
    }

    @Override
    protected BaseGoodPriceHandler getGoodPriceLayout() {
        return binding.goodPriceLayout;
    }

    /**
     * Valid rows don't show a sell-out view, so the base handler gets null.
     */
    @Override
    protected View getSaleOutView() {
        return null;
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
    protected ImageView getSelectImageView() {
        return binding.selectImageView;
    }
}
