package com.melrevan.vip.ui.good.settlement.helper;

import com.melrevan.buy.model.entity.good.Good;
import com.melrevan.buy.portal.account.domain.Coupon;
import com.melrevan.vip.ui.good.settlement.entity.GoodsPriceInfo;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

/** Price texts and totals of the goods of a VIP settlement (prices are in cents). */
public final class GoodsConvertHelper {

    private GoodsConvertHelper() {
    }

    /** "共N件 小计 ¥x.xx" as HTML for a sub-order's goods strip, at the prices paid. */
    public static String caculateTotalPrice(List<Good> goods) {
        BigDecimal sum = BigDecimal.ZERO;
        int count = 0;
        if (goods != null) {
            for (Good good : goods) {
                if (good == null) {
                    continue;
                }
                sum = sum.add(PriceCalculator.unitPrice(good, true).multiply(BigDecimal.valueOf(good.count)));
                count += good.count;
            }
        }
        return String.format(Locale.CHINA, "共%d件 小计 <font color='#FF4C3C'>¥%s</font>", count, yuan(sum));
    }

    /** Paid total after the checked coupons, total at the original prices and the VIP saving. */
    public static GoodsPriceInfo caculateGoodsPrice(List<Coupon> coupons, List<Good> goods) {
        BigDecimal paid = BigDecimal.ZERO;
        BigDecimal original = BigDecimal.ZERO;
        if (goods != null) {
            for (Good good : goods) {
                if (good == null) {
                    continue;
                }
                BigDecimal count = BigDecimal.valueOf(good.count);
                paid = paid.add(PriceCalculator.unitPrice(good, true).multiply(count));
                original = original.add(PriceCalculator.cents(good.price).multiply(count));
            }
        }
        BigDecimal couponSum = BigDecimal.valueOf(CouponHelper.getCurrentCouponAmountSum(coupons));
        BigDecimal total = paid.subtract(couponSum);
        if (total.signum() < 0) {
            total = BigDecimal.ZERO;
        }
        GoodsPriceInfo info = new GoodsPriceInfo();
        info.totalPrice = total.doubleValue();
        info.originalPrice = original.doubleValue();
        info.vipDiscountAmount = original.subtract(paid).doubleValue();
        return info;
    }

    private static String yuan(BigDecimal cents) {
        return cents.divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
