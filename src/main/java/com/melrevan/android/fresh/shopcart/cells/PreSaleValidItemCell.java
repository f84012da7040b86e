/*
 * Cart row for a pre-sale item that can still be bought. It uses the same layout as ValidItemCell,
 * with the pre-sale marker on the name view turned off. Binding adds the cart count display on top
 * of the base binding. showOverLimitTips is called separately with the goods numbers in a
 * limited-quantity activity, and it shows or hides the over-limit tip.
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

/**
 * 预售有效商品Cell
 */
public class PreSaleValidItemCell extends BaseItemCell<ValidCellBinding> {

    public PreSaleValidItemCell(Context context, SwipeHelper swipeManager) {
        super(context, swipeManager);
        // binding already exists once the base constructor returns, so the name view can be set up
        // here.
        binding.goodNameView.setPreSaleShow(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gpf_p_shop_item_valid_cell;
    }

    public void showOverLimitTips(ShopCartGoodBean bean, Set<String> activitySkus) {
        // activitySkus must not be null here. Membership alone is not enough, because
        // isEnableSpecialPrice must also accept the bean.
        boolean isLimitActivity = activitySkus.contains(bean.getGoodsSn());
        if (!isEnableSpecialPrice(bean)) {
            isLimitActivity = false;
        }
        if (isLimitActivity) {
            // With an effect number of 2 and a price string of 9.90, the tip reads 仅2份享受特价¥9.90.
            // The label container's special price layout is then hidden for this bean.
            binding.overLimitTipsText.setText(String.format("仅%s份享受特价%s", bean.getEffectGoodsNumber(),String.format("¥%s",PriceUtils.parsePriceStringWithTwoDecimals(bean.getActivityPrice()))));
            binding.labelContainerView.hideSpecialPriceLayout(bean);
        }
        // Visibility is set on every call, so a recycled row drops a tip left from a bean that no
        // longer qualifies.
        binding.overLimitTipsLayout.setVisibility(isLimitActivity ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDmFreshGoodInfo(ShopCartGoodBean goodBean) {
        super.showDmFreshGoodInfo(goodBean);
        // The cart count is refreshed on each bind, after the base fields are filled.
        binding.cartCountView.showCartCount(goodBean);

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
     * Valid rows have no sell-out view, so the base handler gets null.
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
