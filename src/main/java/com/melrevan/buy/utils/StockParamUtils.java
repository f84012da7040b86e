/*
 * Turns cart goods into ordered key maps for a stock check and totals the money of checked
 * coupons; both coupon sums share one loop that filters on a vipOnly flag.
 */
package com.melrevan.buy.utils;

import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.buy.portal.account.domain.Coupon;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stock-check params of cart goods, and the sums of the coupons checked at settlement (in fen). */
public class StockParamUtils {

    /** One entry per good: goodsId, goodsSn and count, as the H5 cart sync reads them. */
    public static List<Map<String, Object>> getCheckGoodStockParams2(List<? extends DmFruitGoodBean> goods) {
        // A null goods list yields an empty list, never null.
        List<Map<String, Object>> params = new ArrayList<>();
        if (goods == null) {
            return params;
        }
        for (DmFruitGoodBean good : goods) {
            // LinkedHashMap keeps the keys in insertion order: goodsId, goodsSn, count.
            Map<String, Object> param = new LinkedHashMap<>();
            param.put("goodsId", good.getGoodsId());
            param.put("goodsSn", good.getGoodsSn());
            param.put("count", good.getCount());
            params.add(param);
        }
        return params;
    }

    public static double getCurrentAllCouponAmountSum(List<Coupon> coupons) {
        return sum(coupons, false);
    }

    public static double getCurrentCouponVipOnlyAmountSum(List<Coupon> coupons) {
        return sum(coupons, true);
    }

    private static double sum(List<Coupon> coupons, boolean vipOnly) {
        double sum = 0;
        if (coupons != null) {
            for (Coupon coupon : coupons) {
                // Only non-null, checked coupons count, and with vipOnly only those that are also
                // VIP-only. For example, with checked coupons of 5 and 3 where only the second is
                // VIP-only, the all-coupon sum is 8 and the VIP-only sum is 3.
                if (coupon != null && coupon.isChecked && (!vipOnly || coupon.isCouponOnlyVip())) {
                    sum += NumberUtils.parseDouble(coupon.getCurrentCouponMoney());
                }
            }
        }
        return sum;
    }
}
