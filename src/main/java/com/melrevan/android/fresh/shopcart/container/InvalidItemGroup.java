/*
 * Shows the cart's invalid goods as a vertical list of InvalidItemCell rows, each built with the
 * group's SwipeHelper. The layout binding receives this group as a variable, which gives the
 * layout access to its two View-taking handlers. The clear handler hands the work to CartManager.
 * showShopCartGroup replaces the list with the goods from the group data.
 */
package com.melrevan.android.fresh.shopcart.container;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.appui.swipe.SwipeHelper;
import com.melrevan.android.fresh.shopcart.model.CartGroupData;
import com.melrevan.android.fresh.shopcart.cells.InvalidItemCell;
import com.melrevan.android.fresh.shopcart.framework.CartManager;
import com.melrevan.android.fresh.shopcart.framework.bean.ShopCartGoodBean;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.InvalidGroupBinding;

/**
 * 失效分组
 *
 */
public class InvalidItemGroup extends BaseItemGroup {

    private InvalidGroupBinding binding;
    private InnerShopGoodsItemAdapter goodsAdapter;

    public InvalidItemGroup(Context context, SwipeHelper binderHelper) {
        super(context, binderHelper);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.gpf_p_shop_item_group_invalid, this, true);
        binding.setInvalidItemGroup(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.rvInvalidGoods.setLayoutManager(layoutManager);
        goodsAdapter = new InnerShopGoodsItemAdapter();
        binding.rvInvalidGoods.setAdapter(goodsAdapter);
        // Nested scrolling is off, so the list expands inside this group and the enclosing list
        // does the scrolling.
        binding.rvInvalidGoods.setNestedScrollingEnabled(false);
    }

    public void showShopCartGroup(CartGroupData data) {
        // Replaces all rows at once; data must be non-null.
        goodsAdapter.setNewData(data.getGoodsList());
    }

    /**
     * 查看更多
     */
    public final void lookMoreInvalidGoods(View view) {
    }

    /**
     * 清空失效商品
     */
    public final void clearInvalidGoodsList(View view) {
        // Clearing is delegated to CartManager with this view's context; this group changes no
        // rows itself, so its list changes only when showShopCartGroup runs again.
        CartManager.getInstance().clearInvalidGoods(getContext());
    }

    protected class InnerShopGoodsItemAdapter extends ShopGoodsItemAdapter<InvalidItemCell, ShopCartGoodBean> {

        @Override
        protected InvalidItemCell createCell(Context context) {
            return createInvalidCell(context);
        }

        @Override
        protected void convert(BaseViewHolder holder, ShopCartGoodBean item) {
            bindGoodBean(holder, item);
        }

        /**
         * Each cell receives the group's SwipeHelper, so one helper is shared by every row.
         */
        protected InvalidItemCell createInvalidCell(Context context) {
            return new InvalidItemCell(context, getViewBinderHelper());
        }

        protected void bindGoodBean(BaseViewHolder holder, ShopCartGoodBean bean) {
            ((InvalidItemCell) holder.itemView).showDmFreshGoodInfo(bean);
        }
    }
}
