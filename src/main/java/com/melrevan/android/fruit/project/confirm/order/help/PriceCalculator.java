package com.melrevan.android.fruit.project.confirm.order.help;

import android.text.TextUtils;
import android.util.Pair;

import com.melrevan.android.fruit.project.confirm.order.bean.DmFruitConfirmOrderGoodsBean;
import com.melrevan.android.fruit.project.confirm.order.bean.DmSettlementBean;
import com.melrevan.android.tools.utils.PriceUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * The confirm-order amounts, in fen. A goods pays its activity price when it has one (unless its count passes
 * its positive activity quantity), else the heart price for heart VIPs (or those joining now), else the member price.
 */
public final class PriceCalculator {

    private PriceCalculator() {
    }

    private static BigDecimal fen(String value) {
        return new BigDecimal(PriceUtils.parseLong(value));
    }

    private static boolean hasActivity(DmFruitConfirmOrderGoodsBean good) {
        return !TextUtils.isEmpty(good.getActivityPrice()) && PriceUtils.parseLong(good.getActivityPrice()) > 0;
    }

    /** Whether the goods pays its activity price: it has one and its count does not pass a positive activity quantity. */
    private static boolean paysActivity(DmFruitConfirmOrderGoodsBean good) {
        int limit = PriceUtils.parseInt(good.getActivityQuantity(), 0);
        return hasActivity(good) && (limit <= 0 || good.getCount() <= limit);
    }

    private static boolean hasHeartPrice(DmFruitConfirmOrderGoodsBean good) {
        long heart = PriceUtils.parseLong(good.getHeartPrice());
        return heart > 0 && heart < PriceUtils.parseLong(good.getMemberPrice());
    }

    /** What one goods line costs: all pieces at the activity price, or, past a positive activity quantity, the whole line as without activity. */
    static BigDecimal linePrice(boolean isVip, DmFruitConfirmOrderGoodsBean good) {
        String unit = paysActivity(good) ? good.getActivityPrice() : isVip && hasHeartPrice(good) ? good.getHeartPrice() : good.getMemberPrice();
        return fen(unit).multiply(new BigDecimal(good.getCount()));
    }

    /** first: what the goods cost for this user (the subtotal); second: the goods at member price (struck through when it differs). */
    public static Pair<BigDecimal, BigDecimal> calculateGoodsListSubTotalPrice(boolean isVip, List<DmFruitConfirmOrderGoodsBean> goods) {
        BigDecimal member = BigDecimal.ZERO;
        BigDecimal paid = BigDecimal.ZERO;
        if (goods != null) {
            for (DmFruitConfirmOrderGoodsBean good : goods) {
                member = member.add(fen(good.getMemberPrice()).multiply(new BigDecimal(good.getCount())));
                paid = paid.add(linePrice(isVip, good));
            }
        }
        return new Pair<>(paid, member);
    }

    /** first: saved by activity prices; second: saved by heart prices (goods not paying an activity price). */
    public static Pair<BigDecimal, BigDecimal> calculateTotalFreePrice(List<DmFruitConfirmOrderGoodsBean> goods) {
        BigDecimal activitySave = BigDecimal.ZERO;
        BigDecimal heartSave = BigDecimal.ZERO;
        if (goods != null) {
            for (DmFruitConfirmOrderGoodsBean good : goods) {
                BigDecimal count = new BigDecimal(good.getCount());
                if (paysActivity(good)) {
                    activitySave = activitySave.add(fen(good.getMemberPrice()).subtract(fen(good.getActivityPrice())).max(BigDecimal.ZERO).multiply(count));
                } else if (hasHeartPrice(good)) {
                    heartSave = heartSave.add(fen(good.getMemberPrice()).subtract(fen(good.getHeartPrice())).multiply(count));
                }
            }
        }
        return new Pair<>(activitySave, heartSave);
    }

    /** What heart prices save on the goods. */
    public static String calculateVipFreePrice(List<DmFruitConfirmOrderGoodsBean> goods) {
        return calculateTotalFreePrice(goods).second.toPlainString();
    }

    /** The box fees of goods that coupons do not cover. */
    public static String calculateNotSupportCouponBoxAmount(List<DmFruitConfirmOrderGoodsBean> goods) {
        BigDecimal total = BigDecimal.ZERO;
        if (goods != null) {
            for (DmFruitConfirmOrderGoodsBean good : goods) {
                if ("0".equals(good.getIsSupportCoupon())) {
                    total = total.add(BigDecimal.valueOf(good.getSelectSpecsServiceListTotalPrice()));
                }
            }
        }
        return total.setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String calculateAvailableCouponAmount(List<DmFruitConfirmOrderGoodsBean> goods, String packAmount,
                                                        String boxAmount, String blessCardAmount) {
        return calculateAvailableCouponAmount(true, goods, packAmount, boxAmount, blessCardAmount);
    }

    /**
     * The amount coupons can apply to: the goods that take coupons (at this user's price) plus
     * the packaging, the coupon-eligible box fees and the bless card.
     */
    public static String calculateAvailableCouponAmount(boolean isVip, List<DmFruitConfirmOrderGoodsBean> goods,
                                                        String packAmount, String boxAmount, String blessCardAmount) {
        BigDecimal total = BigDecimal.ZERO;
        if (goods != null) {
            for (DmFruitConfirmOrderGoodsBean good : goods) {
                if (!"0".equals(good.getIsSupportCoupon())) total = total.add(linePrice(isVip, good));
            }
        }
        return total.add(fen(packAmount)).add(fen(boxAmount)).add(fen(blessCardAmount)).toPlainString();
    }

    /**
     * The order before discounts: goods at member price, box, packaging, freight, the bless card
     * when chosen and the membership card when bought with it.
     */
    public static String calculateTotalAmountBeforeFree(DmSettlementBean settlement, boolean withBlessCard, String vipCardAmount) {
        BigDecimal total = fen(settlement.getOriginGoodsTotalAmount() != null ? settlement.getOriginGoodsTotalAmount() : settlement.getGoodsTotalAmount())
                .add(fen(settlement.getTotalBoxAmount()))
                .add(fen(settlement.getPackAmount()))
                .add(fen(settlement.getTotalFreight()))
                .add(fen(vipCardAmount));
        if (withBlessCard) total = total.add(fen(settlement.getBlessCardAmount()));
        return total.toPlainString();
    }
}
