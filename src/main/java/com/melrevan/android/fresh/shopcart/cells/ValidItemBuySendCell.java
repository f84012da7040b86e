/*
 * Cart row for an item that can be bought, drawn with its own buy_send layout. The base class
 * handles swipe, delete and selection, and binding also refreshes the cart count.
 * showOverLimitTips shows or hides the limited-quantity price tip, depending on whether the goods
 * number is in the activity set and whether isEnableSpecialPrice accepts the bean. Its getters map
 * the base's abstract views onto this binding, and it has no sell-out view.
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
import com.melrevan.android.vegetables.biz.databinding.ValidBuySendCellBinding;

import java.util.Set;

public class ValidItemBuySendCell extends BaseItemCell<ValidBuySendCellBinding> {

    public ValidItemBuySendCell(Context context, SwipeHelper swipeManager) {
        super(context, swipeManager);
    }

    @Override
    public void showDmFreshGoodInfo(ShopCartGoodBean goodBean) {
        super.showDmFreshGoodInfo(goodBean);
        binding.cartCountView.showCartCount(goodBean);
    }

    public void showOverLimitTips(ShopCartGoodBean bean, Set<String> activitySkus) {
        // A null activity set counts as "not in the activity", so the tip stays hidden instead of
        // failing.
        boolean isLimitActivity = activitySkus != null && activitySkus.contains(bean.getGoodsSn());
        // Even a listed goods number gets no tip when isEnableSpecialPrice rejects the bean.
        if (!isEnableSpecialPrice(bean)) {
            isLimitActivity = false;
        }
        if (isLimitActivity) {
            // With an effect number of 3 and a price string of 5.00, the text becomes
            // 仅3份享受特价¥5.00. The label container is then told to hide its special price layout for
            // this bean.
            binding.overLimitTipsText.setText(String.format("仅%s份享受特价%s", bean.getEffectGoodsNumber(),String.format("¥%s",PriceUtils.parsePriceStringWithTwoDecimals(bean.getActivityPrice()))));
            binding.labelContainerView.hideSpecialPriceLayout(bean);
        }
        // Set on every call, so a reused row loses a stale tip when the new bean doesn't qualify.
        binding.overLimitTipsLayout.setVisibility(isLimitActivity ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gpf_p_shop_item_valid_buy_send_cell;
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
     * This layout has no sell-out view, so the base handler gets null.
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
