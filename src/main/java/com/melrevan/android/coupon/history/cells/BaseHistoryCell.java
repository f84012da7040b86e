/*
 * Abstract base for coupon rows in the history list. It is a FrameLayout that fills its parent's
 * width and wraps its content height, and each subclass draws a coupon and its icon through
 * showCouponInfo.
 */
package com.melrevan.android.coupon.history.cells;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrevan.android.coupon.shopping.bean.DmShopCoupon;

public abstract class BaseHistoryCell extends FrameLayout
{
    public BaseHistoryCell(@NonNull Context context)
    {
        this(context, null);
    }

    public BaseHistoryCell(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        // The row takes the full parent width and its own content height, unless a parent later
        // gives it other layout params.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Implementations bind the given coupon and show the drawable whose resource id is iconResId.
     */
    public abstract void showCouponInfo(DmShopCoupon dmShopCoupon, int iconResId);
}
