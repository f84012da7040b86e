package com.melrevan.vip.ui.good.settlement.helper;

import com.melrevan.buy.model.entity.good.Good;
import com.melrevan.buy.portal.account.domain.Coupon;

import java.math.BigDecimal;
import java.util.List;

/** Amounts (in cents, like the goods prices) over the goods of a VIP settlement. */
public final class PriceCalculator {

    private PriceCalculator() {
    }

    /**
     * The amount coupons may apply to: the goods that support coupons, each at the price the user
     * pays (the VIP price for a super VIP when the good has one).
     */
    public static BigDecimal calculateAvailableCouponAmount(boolean isSuperVip, List<Good> goods) {
        BigDecimal sum = BigDecimal.ZERO;
        if (goods == null) {
            return sum;
        }
        for (Good good : goods) {
            if (good == null || !good.isCanSupportCoupon()) {
                continue;
            }
            sum = sum.add(unitPrice(good, isSuperVip).multiply(BigDecimal.valueOf(good.count)));
        }
        return sum;
    }

    /**
     * What the VIP prices save against the normal prices. A VIP-only coupon counts as the VIP
     * treatment too, so its amount is added.
     */
    public static BigDecimal calculateVipPreferentialTreatmentPrice(List<Good> goods, List<Coupon> coupons) {
        BigDecimal sum = BigDecimal.ZERO;
        if (goods != null) {
            for (Good good : goods) {
                if (good == null) {
                    continue;
                }
                BigDecimal saving = cents(good.price).subtract(unitPrice(good, true));
                if (saving.signum() > 0) {
                    sum = sum.add(saving.multiply(BigDecimal.valueOf(good.count)));
                }
            }
        }
        if (coupons != null) {
            for (Coupon coupon : coupons) {
                if (coupon != null && coupon.isChecked && coupon.isCouponOnlyVip()) {
                    sum = sum.add(cents(coupon.getCurrentCouponMoney()));
                }
            }
        }
        return sum;
    }

    static BigDecimal unitPrice(Good good, boolean vip) {
        BigDecimal price = cents(good.price);
        BigDecimal vipPrice = cents(good.vipPrice);
        if (vip && vipPrice.signum() > 0 && vipPrice.compareTo(price) < 0) {
            return vipPrice;
        }
        return price;
    }

    static BigDecimal cents(String value) {
        if (value == null || value.trim().isEmpty()) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
