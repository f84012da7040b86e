/*
 * Maps a coupon to a view type number and turns that number back into a new coupon cell; the
 * public constants let other code compare against the same types.
 */
package com.melrevan.android.coupon.shopping.cells;

import android.content.Context;
import android.view.View;

import com.melrevan.android.coupon.shopping.bean.DmShopCoupon;

/** View types and cells of "my coupons": 1 cash voucher, 2 normal coupon, 3 VIP coupon. */
public final class CouponCellFactory {
    public static final int TYPE_CASH = 1;
    public static final int TYPE_NORMAL = 2;
    public static final int TYPE_VIP = 3;

    private CouponCellFactory() {
    }

    public static int getItemViewType(DmShopCoupon coupon) {
        // Cash is tested before VIP, so a coupon that reports both gets TYPE_CASH.
        if (coupon.getBizProxy().isCrashCoupon()) {
            return TYPE_CASH;
        }
        return coupon.getBizProxy().isVipCoupon() ? TYPE_VIP : TYPE_NORMAL;
    }

    public static View createItemView(int viewType, Context context) {
        switch (viewType) {
            case TYPE_CASH:
                return new CashCouponItemCell(context);
            case TYPE_VIP:
                return new VipCouponItemCell(context);
            // Any unknown type, such as 0, falls back to NormalCouponItemCell.
            default:
                return new NormalCouponItemCell(context);
        }
    }
}
