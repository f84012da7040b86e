/*
 * Renders a cash coupon row in the history list. The constructor inflates the cash layout into
 * this cell. Each showCouponInfo call then sets the icon, fills in the coupon details, removes the
 * operate text and fades the coupon content to half opacity.
 */
package com.melrevan.android.coupon.history.cells;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.melrevan.android.coupon.R;
import com.melrevan.android.coupon.databinding.CashCouponCellBinding;
import com.melrevan.android.coupon.shopping.bean.DmShopCoupon;
import com.melrevan.android.framework.api.AppContextHolder;

public class HistoryCashCouponItemCell extends BaseHistoryCell
{
    private final CashCouponCellBinding cashBinding;

    public HistoryCashCouponItemCell(@NonNull Context context)
    {
        this(context, null);
    }

    public HistoryCashCouponItemCell(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        // attachToRoot is true, so the inflated layout becomes this FrameLayout's child. The final
        // binding exists before any showCouponInfo call.
        cashBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.cbl_p_history_cash_coupon_cell, this, true);
    }

    @Override
    public void showCouponInfo(DmShopCoupon dmShopCoupon, int iconResId)
    {
        cashBinding.iconView.setImageDrawable(AppContextHolder.INSTANCE.getDrawable(iconResId));
        cashBinding.couponInfo.showCouponInfo(dmShopCoupon);
        // GONE removes the operate text from layout, not just from view.
        cashBinding.couponInfo.getOperateText().setVisibility(View.GONE);
        // Only the content layout is faded. Views outside it, such as those set above, are not
        // made transparent by this call.
        cashBinding.couponInfo.getCouponContentLayout().setAlpha(0.5f);
    }
}
