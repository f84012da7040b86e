/*
 * Base view for a cart group of valid goods. The constructor inflates the group layout into this
 * view and connects a vertical list to the subclass adapter. showShopCartGroup sets the title, the
 * select-all icon and its click handler, and the freight and add-on row from a CartGroupData. Data
 * type 1 works on a flat goods list. Data type 0 works on member sub-lists; selection state counts
 * only valid goods, but the click also changes gift goods.
 */
package com.melrevan.android.fresh.shopcart.container;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melrevan.android.appui.swipe.SwipeHelper;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fresh.collect.order.FreshAddOnItemOrderActivity;
import com.melrevan.android.fresh.shopcart.model.CartGroupData;
import com.melrevan.android.fresh.shopcart.framework.CartManager;
import com.melrevan.android.fresh.shopcart.framework.bean.ShopCartGoodBean;
import com.melrevan.android.fresh.shopcart.framework.bean.ShoppingCartEntity;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.ShopGroupBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 有效商品item容器基类
 * </pre>
 */

public abstract class ValidItemGroupBase<T> extends BaseItemGroup {
    protected final ShopGroupBinding binding;

    public ValidItemGroupBase(Context context, SwipeHelper swipeHelper) {
        super(context, swipeHelper);
        // Attaches the inflated layout directly to this view, so the group itself is the container
        // for the binding's views.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.gpf_p_shop_item_group_valid, this, true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.goodsRecyclerView.setLayoutManager(layoutManager);
        //设置适配器
        binding.goodsRecyclerView.setAdapter(getAdapter());
        // With nested scrolling off, the goods list scrolls with its scrolling parent instead of
        // on its own.
        binding.goodsRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * 获取商品列表适配器
     *
     * @return 商品列表适配器
     */
    protected abstract BaseShopGoodsItemAdapter<T> getAdapter();

    /**
     * 获取分组标题
     *
     * @return 标题
     */
    @NonNull
    protected abstract String getGroupTitle();

    /**
     * 显示商品分组
     *
     * @param cartGroupData 分组数据
     */
    protected void showShopCartGroup(CartGroupData cartGroupData) {
        binding.groupTitle.setText(getGroupTitle());
        //是否是全部选中
        final boolean selected = isGroupSelected(cartGroupData);
        //选择按钮
        binding.selectAllIcon.setImageDrawable(AppContextHolder.INSTANCE.getDrawable(selected ?
                R.mipmap.gpf_p_shop_selected_circle_green : R.mipmap.gpf_p_shop_enable_select_circle));
        //单击事件
        binding.selectAllIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only data types 1 and 0 are handled; for any other type the click does nothing.
                if (cartGroupData.getDataType() == 1) {
                    CartManager.getInstance().setShopCartGoodsSelected(!selected, cartGroupData.getGoodsList());
                } else if (cartGroupData.getDataType() == 0) {
                    //会员专享商品的附赠商品，也需要一起处理选中态
                    List<ShopCartGoodBean> goodsList = new ArrayList<>();
                    // Builds one combined list so that gift goods in each sub-list are selected or
                    // cleared together with its valid goods.
                    for (ShoppingCartEntity.SubSuperVipCartGoodsList list : cartGroupData.getSubSuperVipCartGoodsList()) {
                        //买赠商品
                        if (list.getBuyGiftActivityInfo() != null && list.getBuyGiftActivityInfo().getGoodsList() != null) {
                            goodsList.addAll(list.getBuyGiftActivityInfo().getGoodsList());
                        }
                        //有效商品
                        if (list.getValidGoodsList() != null) {
                            goodsList.addAll(list.getValidGoodsList());
                        }
                    }
                    CartManager.getInstance().setShopCartGoodsSelected(!selected, goodsList);
                }
            }
        });

        // With no group entity, both the freight tip and the add-on entry are hidden and keep no
        // click handlers from this call.
        final ShoppingCartEntity.CartGroupEntity groupEntity = cartGroupData.getCartGroupEntity();
        if (groupEntity == null) {
            //免运费信息
            binding.freightTip.setVisibility(GONE);
            //去凑单
            binding.addOnItem.setVisibility(GONE);
        } else {
            //免运费信息
            binding.freightTip.setText(groupEntity.getAddOnItemFreightTip());
            // The text is always set, but the tip is shown only when that text is non-empty.
            binding.freightTip.setVisibility(TextUtils.isEmpty(groupEntity.getAddOnItemFreightTip()) ? GONE : VISIBLE);
            //去凑单
            binding.addOnItem.setVisibility(groupEntity.isShowAddOnItem() ? VISIBLE : GONE);
            //运费信息
            binding.freightTip.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup shows getFreightTip, a different field from the add-on tip text
                    // displayed in the row.
                    showFreightRulePopup(groupEntity.getFreightTip());
                }
            });
            //去凑单
            binding.addOnItem.setOnClickListener(new OnClickListener() {
                @Override
                @AppClickEvent(eventCode = "2100200003",
                        eventName = "去凑单", screenCode = "21002",
                        screenName = "次日达购物车页")
                public void onClick(View v) {
                    // Stays empty for data type 0, so the add-on page gets a begin-take time only
                    // for type-1 groups.
                    String takeTime = "";
                    if (cartGroupData.getDataType() == 1) {
                        //传递开始提货时间
                        takeTime = groupEntity.getBeginTakeTime();
                    }
                    FreshAddOnItemOrderActivity.start(v.getContext(), takeTime);
                }
            });
        }
    }

    /**
     * 计算商品分组选中状态
     *
     * @param cartGroupData 分组数据
     * @return 商品选中状态
     */
    private boolean isGroupSelected(CartGroupData cartGroupData) {
        // Starts as true, so a data type other than 0 or 1, or type 0 with every valid list null,
        // counts as fully selected.
        boolean selected = true;
        if (cartGroupData.getDataType() == 1) {
            selected = areAllGoodsSelected(cartGroupData.getGoodsList());
        } else if (cartGroupData.getDataType() == 0) {
            for (ShoppingCartEntity.SubSuperVipCartGoodsList group : cartGroupData.getSubSuperVipCartGoodsList()) {
                //只考虑有效商品的选中状态
                if (group.getValidGoodsList() == null) {
                    continue;
                }
                // Stops at the first sub-list that is not fully selected. Gift goods are ignored
                // here, although the click handler includes them.
                selected = areAllGoodsSelected(group.getValidGoodsList());
                if (!selected) {
                    break;
                }
            }
        }
        return selected;
    }

    /**
     * 商品列表中的所有商品是否全选
     *
     * @param goodsList 商品列表
     * @return 是否全选
     */
    private boolean areAllGoodsSelected(List<ShopCartGoodBean> goodsList) {
        // An empty list returns true, so an empty group shows the selected icon.
        for (ShopCartGoodBean goods : goodsList) {
            if (!goods.isSelected()) {
                return false;
            }
        }
        return true;
    }
}
