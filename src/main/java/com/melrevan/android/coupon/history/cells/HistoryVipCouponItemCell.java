/*
 * Renders a VIP coupon row in the history list, following the normal cell's pattern with the VIP
 * layout. The constructor reserves a 72dp end margin on the name text. showCouponInfo sets the
 * icon, binds the coupon, hides the operate text and fades the content to half opacity.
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
import com.melrevan.android.coupon.databinding.VipCouponCellBinding;
import com.melrevan.android.coupon.shopping.bean.DmShopCoupon;
import com.melrevan.android.framework.api.AppContextHolder;

public class HistoryVipCouponItemCell extends BaseHistoryCell
{
    private final VipCouponCellBinding vipBinding;

    public HistoryVipCouponItemCell(@NonNull Context context)
    {
        this(context, null);
    }

    public HistoryVipCouponItemCell(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        // The inflated VIP layout is attached to this cell. The name text's layout params are then
        // cast to MarginLayoutParams, which throws if its parent supplies another type.
        vipBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.cbl_p_history_vip_coupon_cell, this, true);
        ((ViewGroup.MarginLayoutParams) vipBinding.couponInfo.getCouponNameText().getLayoutParams())
                .setMarginEnd(AppContextHolder.INSTANCE.dip2px(72.0f));
    }

    @Override
    public void showCouponInfo(DmShopCoupon dmShopCoupon, int iconResId)
    {
        vipBinding.iconView.setImageDrawable(AppContextHolder.INSTANCE.getDrawable(iconResId));
        vipBinding.couponInfo.showCouponInfo(dmShopCoupon);
        // Hiding and fading run on every call. This keeps each reused cell in the same dimmed
        // state.
        vipBinding.couponInfo.getOperateText().setVisibility(View.GONE);
        vipBinding.couponInfo.getCouponContentLayout().setAlpha(0.5f);
    }
}
