/*
 * Shows one cart group of pre-sale goods. The base class draws the header, the select-all icon and
 * the freight row; this class then records which goods are counted above their purchase limit and
 * gives the list to an inner adapter. showShopCartGroup must collect the over-limit set before
 * calling setNewData, because every cell reads that shared set while it is bound. The adapter is
 * created lazily in getAdapter, which the base constructor already calls. goodsAdapter has no
 * field initializer, so the instance made during super() is kept.
 */
package com.melrevan.android.fresh.shopcart.container;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.appui.swipe.SwipeHelper;
import com.melrevan.android.fresh.shopcart.model.CartGroupData;
import com.melrevan.android.fresh.shopcart.cells.BaseItemCell;
import com.melrevan.android.fresh.shopcart.cells.PreSaleValidItemCell;
import com.melrevan.android.fresh.shopcart.framework.bean.ShopCartGoodBean;
import com.melrevan.android.fresh.shopcart.framework.core.CartCounter;
import com.melrevan.android.tools.utils.PriceUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * <pre>
 *     desc   : 预售有效商品item容器
 * </pre>
 */

public class PreSaleValidItemGroup extends ValidItemGroupBase<ShopCartGoodBean> {

    //有超过限购数量的商品编号
    private final Set<String> overLimitGoodSns = new HashSet<>();
    private InnerShopGoodsItemAdapter goodsAdapter;

    public PreSaleValidItemGroup(Context context, SwipeHelper swipeHelper) {
        super(context, swipeHelper);
    }

    @Override
    protected BaseShopGoodsItemAdapter<ShopCartGoodBean> getAdapter() {
        // Lazy creation is needed because the base constructor asks for the adapter before this
        // subclass's own constructor body runs.
        if(goodsAdapter == null){
            goodsAdapter = new InnerShopGoodsItemAdapter();
        }
        return goodsAdapter;
    }

    @Override
    protected String getGroupTitle() {
        return "预售";
    }

    @Override
    public void showShopCartGroup(CartGroupData cartGroupData) {
        super.showShopCartGroup(cartGroupData);
        //超过限购数量的商品列表
        collectOverLimitGoodSns(cartGroupData.getGoodsList());
        //商品列表
        goodsAdapter.setNewData(cartGroupData.getGoodsList());
    }

    /**
     * 收集超限商品编号
     *
     * @param goodsList 商品列表
     */
    private void collectOverLimitGoodSns(List<ShopCartGoodBean> goodsList) {
        // Cleared on every display so goods that have dropped back under their limit lose their
        // tip.
        overLimitGoodSns.clear();
        for (ShopCartGoodBean goods : goodsList) {
            int count = CartCounter.findCount(goods);
            // A missing or unparsable limit becomes -1, and any non-positive limit means no limit.
            // For example, limit "3" with a counted quantity of 5 adds the goods number, while a
            // blank limit skips the goods.
            int limitNum = PriceUtils.parseInt(goods.getEffectGoodsNumber(), -1);
            if (limitNum > 0 && count > limitNum && !overLimitGoodSns.contains(goods.getGoodsSn())) {
                overLimitGoodSns.add(goods.getGoodsSn());
            }
        }
    }

    /**
     * 购物车商品item适配器
     */
    private class InnerShopGoodsItemAdapter extends ShopGoodsItemAdapter {

        @NonNull
        @Override
        protected BaseItemCell createCell(@NonNull Context context) {
            return createItemCell(context);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, Object item) {
            bindItem(helper, (ShopCartGoodBean) item);
        }

        // 创建预售商品ItemView
        protected PreSaleValidItemCell createItemCell(@NonNull Context context) {
            return new PreSaleValidItemCell(context, getViewBinderHelper());
        }

        // 绑定预售商品ItemView
        protected void bindItem(BaseViewHolder helper, ShopCartGoodBean item) {
            // The cast holds only because createCell always builds a PreSaleValidItemCell for this
            // adapter.
            PreSaleValidItemCell itemCell = (PreSaleValidItemCell) helper.itemView;
            itemCell.showDmFreshGoodInfo(item);
            // Reads the set filled by collectOverLimitGoodSns, so the cell shows the tip only if
            // its goods number is in that set.
            itemCell.showOverLimitTips(item, overLimitGoodSns);
        }
    }
}
