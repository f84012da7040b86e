/*
 * Shows a list of free gift goods, one inflated row per gift, and hides itself whenever it has no
 * rows. showGiftGoodsInfo clears the old rows, then inflates one row per gift and fills it with a
 * name, a count and a tap handler. The view-added and view-removed hooks set visibility from the
 * child count, so visibility follows the rows.
 */
package com.melrevan.android.fresh.shopcart.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.fresh.shopcart.framework.bean.ShopCartGoodBean;
import com.melrevan.android.fresh.shopcart.framework.bean.ShoppingCartEntity;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.GpfPShopItemSendGiftBinding;

import java.util.List;

/**
 * 赠品分组
 *
 */
public class SendGiftItemGroup extends LinearLayout {


    public SendGiftItemGroup(Context context) {
        this(context, null);
    }

    public SendGiftItemGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showGiftGoodsInfo(List<ShopCartGoodBean> giveGoods, ShoppingCartEntity.CartBuyGiftInfoEntity giveInfo) {
        // Clearing first stops repeated calls from stacking rows. A null list leaves the group
        // empty, and if it had rows, onViewRemoved hides it.
        this.removeAllViews();
        if (giveGoods == null) {
            return;
        }
        for (ShopCartGoodBean bean : giveGoods) {
            GpfPShopItemSendGiftBinding binding = DataBindingUtil
                    .inflate(LayoutInflater.from(getContext()), R.layout.gpf_p_shop_item_send_gift, this, true);
            //赠品文案
            binding.tvGiftTip.setVisibility(giveInfo.isBuyGiftActivityEnable() ? VISIBLE : GONE);
            // The tip is a bare prefix with no separator. For example, tip "Gift " with name
            // "Apple" and spec "500g" gives "Gift Apple 500g", and an empty spec gives "Gift
            // Apple".
            String goodName = String
                    .format("%s%s", giveInfo.getPreBuyGiftGoodsTip(), bean.getGoodsName());
            if (!TextUtils.isEmpty(bean.getSpecDesc())) {
                goodName = String.format("%s %s", goodName, bean.getSpecDesc());
            }
            binding.tvGoodsName.setText(goodName);
            binding.tvGoodsCount.setText(String.format("x%s", bean.getCount()));

            //点击整个区域跳转商详
            binding.getRoot().setOnClickListener(new SendGiftItemGroup$1(this, bean));
        }

    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (getChildCount() == 0 && getVisibility() != View.GONE) {
            setVisibility(GONE);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (getChildCount() > 0 && getVisibility() != View.VISIBLE) {
            setVisibility(VISIBLE);
        }
    }

}
