package com.melrevan.vip.ui.good.settlement.helper;

import com.melrevan.buy.model.entity.good.Good;

import java.util.List;

/** Counts over the goods of a VIP settlement. */
public final class GoodsHelper {

    private GoodsHelper() {
    }

    /** True when any good is sold now (not presale). */
    public static boolean isExistNormalOrder(List<Good> goods) {
        if (goods == null) {
            return false;
        }
        for (Good good : goods) {
            if (good != null && good.isVipNowSale()) {
                return true;
            }
        }
        return false;
    }

    /** The number of pieces, each good counted by its quantity. */
    public static int getGoodsTotalNumber(List<Good> goods) {
        int total = 0;
        if (goods != null) {
            for (Good good : goods) {
                if (good != null) {
                    total += good.count;
                }
            }
        }
        return total;
    }
}
