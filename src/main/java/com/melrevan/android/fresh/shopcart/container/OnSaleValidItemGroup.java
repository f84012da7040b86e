/*
 * Builds the next-day on-sale goods group as one flat list of mixed rows. showShopCartGroup walks
 * each sub-list of the cart data. A sub-list that carries a buy-gift activity code becomes one
 * activity row rendered by a nested BuySendItemGroup, and any other sub-list adds one
 * ValidItemCell row per valid good. During the same walk it collects into a shared set the SNs of
 * goods whose cart count exceeds a positive purchase limit. The set is rebuilt on every call and
 * handed to each row at bind time to drive over-limit tips.
 */
package com.melrevan.android.fresh.shopcart.container;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.appui.swipe.SwipeHelper;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fresh.shopcart.model.CartGroupData;
import com.melrevan.android.fresh.shopcart.cells.ValidItemCell;
import com.melrevan.android.fresh.shopcart.framework.bean.ShopCartGoodBean;
import com.melrevan.android.fresh.shopcart.framework.bean.ShoppingCartEntity;
import com.melrevan.android.fresh.shopcart.framework.core.CartCounter;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.vegetables.biz.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 在售商品分组
 */
public class OnSaleValidItemGroup extends ValidItemGroupBase<OnSaleValidItemGroup.ComBindOnSaleData> {
    private BaseShopGoodsItemAdapter<ComBindOnSaleData> goodsAdapter;
    /**
     * Refilled by each showShopCartGroup and read by rows while binding, so the adapter refresh
     * has to come after collection, as it does.
     */
    private final Set<String> overLimitGoodsSns = new HashSet<>();

    public OnSaleValidItemGroup(Context context, SwipeHelper binderHelper) {
        super(context, binderHelper);
        binding.tvGroupTitle.setTextColor(AppContextHolder.INSTANCE.getColor(R.color.color_ff7387));
    }

    @Override
    protected BaseShopGoodsItemAdapter<ComBindOnSaleData> getAdapter() {
        // Created lazily on first request and reused afterwards, so every caller gets the same
        // adapter.
        if (null == goodsAdapter) {
            goodsAdapter = new InnerBaseShopGoodsItemAdapter();
        }
        return goodsAdapter;
    }

    @Override
    protected String getGroupTitle() {
        return "次日达";
    }

    @Override
    public void showShopCartGroup(CartGroupData data) {
        super.showShopCartGroup(data);
        // Cleared before collection, so SNs from an earlier cart state do not carry over.
        overLimitGoodsSns.clear();
        List<ShoppingCartEntity.SubSuperVipCartGoodsList> subSuperVipCartGoodsList = data.getSubSuperVipCartGoodsList();
        List<ComBindOnSaleData> newData = new ArrayList<>();
        for (ShoppingCartEntity.SubSuperVipCartGoodsList item : subSuperVipCartGoodsList) {
            // 买赠活动数据 若有活动则仅显示 活动行
            if (item.getBuyGiftActivityInfo() != null
                    && !TextUtils.isEmpty(item.getBuyGiftActivityInfo().getBuyGiftActivityCode())) {
                // For example, a sub-list with an activity code and three goods yields only this
                // row, whose nested group lists the three goods; without a code, the branch below
                // yields three rows. A null or empty code counts as no activity.
                ComBindOnSaleData comBindData = new ComBindOnSaleData(10);
                comBindData.setBuyGiftActivity(item);
                newData.add(comBindData);
            } else {
                for (ShopCartGoodBean goodsList : item.getValidGoodsList()) {
                    ComBindOnSaleData comBindData = new ComBindOnSaleData(11);
                    comBindData.setShopCartGoodBean(goodsList);
                    newData.add(comBindData);
                }
            }
            // Runs for both branches, so goods shown inside activity rows also count toward
            // over-limit tips.
            collectOverLimitSns(item.getValidGoodsList());
        }
        goodsAdapter.setNewData(newData);
    }

    private void collectOverLimitSns(List<ShopCartGoodBean> validGoodsList) {
        for (ShopCartGoodBean goodBean : validGoodsList) {
            int buyNum = CartCounter.findCount(goodBean);
            // Limits of zero or less, including the -1 default, mean no limit. With a limit of 5,
            // a count of 6 flags the SN and a count of 5 does not.
            int maxBuy = PriceUtils.parseInt(goodBean.getEffectGoodsNumber(), -1);
            if (maxBuy > 0 && buyNum > maxBuy) {
                if (!overLimitGoodsSns.contains(goodBean.getGoodsSn())) {
                    overLimitGoodsSns.add(goodBean.getGoodsSn());
                }
            }
        }
    }

    private class InnerBaseShopGoodsItemAdapter extends BaseShopGoodsItemAdapter<ComBindOnSaleData> {


        @Override
        protected void convert(BaseViewHolder helper, ComBindOnSaleData item) {
            bindItem(helper, item);
        }

        @Override
        protected int getDefItemViewType(int position) {
            // The row type comes straight from each entry's type field, which
            // onCreateDefViewHolder and bindItem both branch on.
            return getData().get(position).type;
        }

        // 11: 普通商品行, 10: 买赠活动行
        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 11) {
                return new BaseViewHolder(new ValidItemCell(parent.getContext(), getViewBinderHelper()));
            }
            if (viewType == 10) {
                return new BaseViewHolder(new BuySendItemGroup(parent.getContext(), getViewBinderHelper()));
            }
            // Other types fall back to the base behaviour; showShopCartGroup only creates types 10
            // and 11.
            return super.onCreateDefViewHolder(parent, viewType);
        }

        protected void bindItem(BaseViewHolder holder, final ComBindOnSaleData data) {
            // Each cast matches the view created for the same type: goodBean is set only on type
            // 11 entries and buyGiftData only on type 10 entries.
            if (holder.getItemViewType() == 11) {
                ((ValidItemCell) holder.itemView).showDmFreshGoodInfo(data.goodBean);
                ((ValidItemCell) holder.itemView).showOverLimitTips(data.goodBean, overLimitGoodsSns);
            } else if (holder.getItemViewType() == 10) {
                ((BuySendItemGroup) holder.itemView).showBuyGiftActivity(data.buyGiftData, overLimitGoodsSns);
            }
        }
    }

    /**
     * Holds either a sub-list with buy-gift info or a single good, chosen by type; the other field
     * stays null.
     */
    protected static class ComBindOnSaleData {
        private ShoppingCartEntity.SubSuperVipCartGoodsList buyGiftData;
        private ShopCartGoodBean goodBean;
        private int type;

        public void setBuyGiftActivity(ShoppingCartEntity.SubSuperVipCartGoodsList data) {
            this.buyGiftData = data;
        }

        public void setShopCartGoodBean(ShopCartGoodBean data) {
            this.goodBean = data;
        }

        public void setType(int type) {
            this.type = type;
        }

        public ComBindOnSaleData(int type) {
            this.type = type;
        }
    }
}
