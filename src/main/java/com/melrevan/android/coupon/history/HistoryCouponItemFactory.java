/*
 * Maps a history coupon to a view type number and turns a view type number back into a new history
 * cell, so the two methods must agree on the same constants.
 */
package com.melrevan.android.coupon.history;

import android.content.Context;
import android.view.View;

import com.melrevan.android.coupon.history.cells.HistoryCashCouponItemCell;
import com.melrevan.android.coupon.history.cells.HistoryNormalCouponItemCell;
import com.melrevan.android.coupon.history.cells.HistoryVipCouponItemCell;
import com.melrevan.android.coupon.shopping.bean.DmShopCoupon;

/** View types and cells of the coupon history: 1 cash voucher, 2 normal coupon, 3 VIP coupon. */
final class HistoryCouponItemFactory {
    private static final int TYPE_CASH = 1;
    private static final int TYPE_NORMAL = 2;
    private static final int TYPE_VIP = 3;

    private HistoryCouponItemFactory() {
    }

    static int getItemViewType(DmShopCoupon coupon) {
        // The cash check comes first, so a coupon whose proxy also reports isVipCoupon still gets
        // TYPE_CASH.
        if (coupon.getBizProxy().isCrashCoupon()) {
            return TYPE_CASH;
        }
        return coupon.getBizProxy().isVipCoupon() ? TYPE_VIP : TYPE_NORMAL;
    }

    static View createItem(int viewType, Context context) {
        switch (viewType) {
            case TYPE_CASH:
                return new HistoryCashCouponItemCell(context);
            case TYPE_VIP:
                return new HistoryVipCouponItemCell(context);
            // Any type other than 1 or 3, for example 0 or 2, produces the normal cell.
            default:
                return new HistoryNormalCouponItemCell(context);
        }
    }
}
