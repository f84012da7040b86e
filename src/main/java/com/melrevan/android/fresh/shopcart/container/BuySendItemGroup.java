/*
 * Renders one buy-gift activity block in the cart. The block has an activity header with a tip, an
 * action text and an optional switch link, then the gift goods, then a nested vertical list of the
 * participating goods. showBuyGiftActivity fills the header from the activity info and wires the
 * switch link to the base class's activity popup and the action text to the buy-gift goods screen.
 * It then hands the valid goods, together with the set of over-limit SNs, to the inner adapter,
 * whose cells show each item and its over-limit tip.
 */
package com.melrevan.android.fresh.shopcart.container;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.appui.swipe.SwipeHelper;
import com.melrevan.android.framework.aspect.ClickTrack;
import com.melrevan.android.fresh.gift.FreshBuyGiftGoodsActivity;
import com.melrevan.android.fresh.shopcart.cells.ValidItemBuySendCell;
import com.melrevan.android.fresh.shopcart.framework.bean.ShopCartGoodBean;
import com.melrevan.android.fresh.shopcart.framework.bean.ShoppingCartEntity;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.BuySendGroupBinding;

import java.util.List;
import java.util.Set;

/**
 * 买赠活动行
 *
 */
public class BuySendItemGroup extends BaseItemGroup {

    private BuySendGroupBinding binding;
    private InnerShopGoodsItemAdapter goodsAdapter;

    public BuySendItemGroup(Context context, SwipeHelper binderHelper) {
        super(context, binderHelper);
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        );

        // Attaching to this view makes the inflated layout the group's child, and the binding
        // gives typed access to the header views, the gift view and the goods list.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.gpf_p_shop_item_group_buysend, this, true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.rvGoodsList.setLayoutManager(layoutManager);
        goodsAdapter = new InnerShopGoodsItemAdapter();
        binding.rvGoodsList.setAdapter(goodsAdapter);
        // Nested scrolling is turned off, so the goods list expands inside the group and scrolling
        // is left to the enclosing list that holds this group as a row.
        binding.rvGoodsList.setNestedScrollingEnabled(false);
    }

    /**
     * data must be non-null. Its buy-gift info may be null, and in that case only the goods list
     * is updated.
     */
    public void showBuyGiftActivity(ShoppingCartEntity.SubSuperVipCartGoodsList data, Set<String> overLimitSns) {
        final ShoppingCartEntity.CartBuyGiftInfoEntity buyGiftActivity = data.getBuyGiftActivityInfo();
        if (buyGiftActivity != null) {
            // The switch link shows only when the activity reports more than one choice, and it
            // carries the multi-activity tip as its text; otherwise it is removed from the layout.
            if (buyGiftActivity.isMoreBuyGiftActivity()) {
                binding.tvSwitchActivity.setVisibility(VISIBLE);
                binding.tvSwitchActivity.setText(buyGiftActivity.getMultiBuyGiftActivityTip());
            } else {
                binding.tvSwitchActivity.setVisibility(GONE);
            }
            binding.tvActivityTip.setText(buyGiftActivity.getBuyGiftActivityTip());
            // 活动可用时显示“去看看”，否则显示“去凑单”
            binding.tvActivityAction.setText(buyGiftActivity.isBuyGiftActivityEnable() ? "去看看" : "去凑单");

            // Listeners are reset on every call and capture this call's activity info, so a
            // recycled group acts on the activity it currently shows.
            binding.tvSwitchActivity
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        @AppClickEvent(
                                screenCode = "21002", screenName = "次日达购物车页",
                                eventCode = "2100200011", eventName = "买赠活动换促销"
                        )
                        public void onClick(View v) {
                            // The popup itself returns early unless the list holds at least two
                            // labels.
                            showBuyGiftSwitchPopup(buyGiftActivity.getBuyGiftActivityList());
                        }
                    });
            binding.tvActivityAction.setOnClickListener(new View.OnClickListener() {
                @ClickTrack
                @AppClickEvent(
                        screenCode = "21002", screenName = "次日达购物车页",
                        eventCode = "2100200010", eventName = "买赠活动去看看"
                )
                @Override
                public void onClick(View v) {
                    // Opens the buy-gift goods screen for this activity's code, whichever of the
                    // two action texts is showing.
                    FreshBuyGiftGoodsActivity.start(v.getContext(), buyGiftActivity.getBuyGiftActivityCode());
                }
            });
            binding.giftGoodsView.showGiftGoodsInfo(buyGiftActivity.getGoodsList(), buyGiftActivity);
        }

        // Runs whether or not activity info exists.
        goodsAdapter.setNewData(data.getValidGoodsList(), overLimitSns);
    }

    private class InnerShopGoodsItemAdapter extends ShopGoodsItemAdapter<ValidItemBuySendCell, ShopCartGoodBean> {

        /**
         * Holds the caller's set itself, and each cell reads it when bound.
         */
        private Set<String> overLimitSns;

        @Override
        protected ValidItemBuySendCell createCell(Context context) {
            return createValidCell(context);
        }

        @Override
        protected void convert(BaseViewHolder holder, ShopCartGoodBean item) {
            bindGoodBean(holder, item);
        }

        /**
         * Stores the SN set before the refresh, so rows bound by super.setNewData see the current
         * set.
         */
        public void setNewData(List<ShopCartGoodBean> data, Set<String> overSn) {
            overLimitSns = overSn;
            super.setNewData(data);
        }

        protected ValidItemBuySendCell createValidCell(Context context) {
            return new ValidItemBuySendCell(context, getViewBinderHelper());
        }

        protected void bindGoodBean(BaseViewHolder holder, ShopCartGoodBean bean) {
            ((ValidItemBuySendCell) holder.itemView).showDmFreshGoodInfo(bean);
            ((ValidItemBuySendCell) holder.itemView).showOverLimitTips(bean, overLimitSns);
        }
    }
}
