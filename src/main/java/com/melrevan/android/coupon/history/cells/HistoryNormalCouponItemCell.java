/*
 * Renders a normal coupon row in the history list. The constructor inflates the normal layout and
 * adds an end margin to the coupon name text. showCouponInfo then sets the icon, fills in the
 * details, removes the operate text and fades the content to half opacity.
 */
package com.melrevan.android.coupon.history.cells;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.melrevan.android.coupon.R;
import com.melrevan.android.coupon.databinding.NormalCouponCellBinding;
import com.melrevan.android.coupon.shopping.bean.DmShopCoupon;
import com.melrevan.android.framework.api.AppContextHolder;

public class HistoryNormalCouponItemCell extends BaseHistoryCell
{
    private final NormalCouponCellBinding normalBinding;

    public HistoryNormalCouponItemCell(@NonNull Context context)
    {
        this(context, null);
    }

    public HistoryNormalCouponItemCell(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        // The inflated layout is attached as this cell's child. The name text then gets a 72dp end
        // margin, converted to pixels by dip2px, so its text stops 72dp before its parent's end
        // edge.
        normalBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.cbl_p_history_normal_coupon_cell, this, true);
        ((ViewGroup.MarginLayoutParams) normalBinding.couponInfo.getCouponNameText().getLayoutParams())
                .setMarginEnd(AppContextHolder.INSTANCE.dip2px(72.0f));
    }

    @Override
    public void showCouponInfo(DmShopCoupon dmShopCoupon, int iconResId)
    {
        normalBinding.iconView.setImageDrawable(AppContextHolder.INSTANCE.getDrawable(iconResId));
        normalBinding.couponInfo.showCouponInfo(dmShopCoupon);
        // The operate text is taken out of layout with GONE. The alpha below applies only to the
        // content layout.
        normalBinding.couponInfo.getOperateText().setVisibility(View.GONE);
        normalBinding.couponInfo.getCouponContentLayout().setAlpha(0.5f);
    }
}
