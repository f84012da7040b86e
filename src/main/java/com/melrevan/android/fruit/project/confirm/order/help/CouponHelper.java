/*
 * Static helpers over coupon lists, all amounts in fen. One group reads or sets the select flags
 * and compares the ticked set with another list by coupon code. Another sums what the ticked
 * coupons deduct. A third picks, for a given order amount and freight, the best goods coupon and
 * the best freight coupon the amount reaches. It reports what they save or their batch numbers.
 * All list inputs may be null and count as empty.
 */
package com.melrevan.android.fruit.project.confirm.order.help;

import android.text.TextUtils;

import com.melrevan.android.coupon.confirm.order.bean.DmOrderCoupon;
import com.melrevan.android.fruit.project.confirm.order.bean.DmSettlementBean;
import com.melrevan.android.fruit.project.confirm.order.bean.VipCardInfoBean;
import com.melrevan.android.tools.utils.PriceUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Coupon sums and choices of the confirm-order page, in fen. A coupon is known by its coupon
 * code; VIP-only coupons are the heart-VIP exclusive ones; free-freight coupons only lower the
 * freight.
 */
public final class CouponHelper {

    private CouponHelper() {
    }

    /**
     * Either marker makes a coupon VIP-only: the flag string "1" or the biz proxy's own check.
     */
    static boolean isVipOnly(DmOrderCoupon coupon) {
        return "1".equals(coupon.getIsOnlyVip()) || coupon.getBizProxy().isVipCoupon();
    }

    static boolean isFreight(DmOrderCoupon coupon) {
        return coupon.getBizProxy().isFreeFreightCoupon() || coupon.getBizProxy().isNewFreeFreightCoupon();
    }

    /** What the coupon takes off this order: its amount when given, else its face value. */
    static long deduction(DmOrderCoupon coupon) {
        // A positive amount wins, so amount 300 gives 300. An amount of 0 or below falls back to
        // the face value: amount 0 with face value 500 gives 500.
        long amount = PriceUtils.parseLong(coupon.getAmount());
        return amount > 0 ? amount : PriceUtils.parseLong(coupon.getCouponValue());
    }

    /** Ticks the coupons of the list that the chosen list names. */
    public static void buildDefaultBestChooseCoupons(DmSettlementBean.CouponInfoBean info, List<DmOrderCoupon> chosen) {
        // Returns without touching any flag when there is nothing to tick.
        if (info == null || info.getAvailableList() == null) return;
        Set<String> codes = codes(chosen);
        for (DmOrderCoupon coupon : info.getAvailableList()) {
            // Every available coupon's flag is overwritten, so coupons not named become unticked.
            // A coupon with an empty code is never ticked, because codes() leaves empty codes out.
            coupon.setSelect(codes.contains(coupon.getCouponCode()));
        }
    }

    /** Ticked coupons other than free-freight ones. */
    public static int getSelectedCouponExceptFreight(List<DmOrderCoupon> coupons) {
        long sum = 0;
        if (coupons != null) {
            for (DmOrderCoupon coupon : coupons) {
                if (coupon.isSelect() && !isFreight(coupon)) sum += deduction(coupon);
            }
        }
        // The sum is kept as a long and narrowed to int only here.
        return (int) sum;
    }

    /**
     * Unlike the sum just above, this one includes free-freight coupons.
     */
    public static double getCurrentAllCouponAmountSum(List<DmOrderCoupon> coupons) {
        double sum = 0;
        if (coupons != null) {
            for (DmOrderCoupon coupon : coupons) {
                if (coupon.isSelect()) sum += deduction(coupon);
            }
        }
        return sum;
    }

    public static double getCurrentCouponVipOnlyAmountSum(List<DmOrderCoupon> coupons) {
        double sum = 0;
        if (coupons != null) {
            for (DmOrderCoupon coupon : coupons) {
                if (coupon.isSelect() && isVipOnly(coupon)) sum += deduction(coupon);
            }
        }
        return sum;
    }

    /**
     * Keeps the input order and ignores the select flags.
     */
    public static List<DmOrderCoupon> getVipOnlyCoupons(List<DmOrderCoupon> coupons) {
        List<DmOrderCoupon> result = new ArrayList<>();
        if (coupons != null) {
            for (DmOrderCoupon coupon : coupons) {
                if (isVipOnly(coupon)) result.add(coupon);
            }
        }
        return result;
    }

    /** The usable coupons are all VIP-only ones. */
    public static boolean isContainsOnlyVipCoupon(List<DmOrderCoupon> coupons) {
        // An empty or null list gives false, so true needs at least one coupon, and every coupon
        // must be VIP-only.
        if (coupons == null || coupons.isEmpty()) return false;
        for (DmOrderCoupon coupon : coupons) {
            if (!isVipOnly(coupon)) return false;
        }
        return true;
    }

    /** The ticked coupons are exactly the server's best choice. */
    public static boolean isDefaultBestCouponChoiceByCoupon(List<DmOrderCoupon> coupons, List<DmOrderCoupon> defaultBetter) {
        List<DmOrderCoupon> selected = new ArrayList<>();
        if (coupons != null) {
            for (DmOrderCoupon coupon : coupons) {
                if (coupon.isSelect()) selected.add(coupon);
            }
        }
        // Compared as sets of codes, so order, duplicates and coupons without a code do not
        // matter. Example: ticked {A, B} against the best choice [B, A] gives true.
        return codes(selected).equals(codes(defaultBetter));
    }

    /** The new choice differs from what is ticked now. */
    public static boolean isUpdateCouponChoice(List<DmOrderCoupon> coupons, List<DmOrderCoupon> newChoice) {
        List<DmOrderCoupon> selected = new ArrayList<>();
        if (coupons != null) {
            for (DmOrderCoupon coupon : coupons) {
                if (coupon.isSelect()) selected.add(coupon);
            }
        }
        Set<String> newCodes = new HashSet<>();
        if (newChoice != null) {
            for (DmOrderCoupon coupon : newChoice) {
                // Only the ticked coupons of the new choice count. Their codes are taken without
                // the empty check of codes(), so a ticked new coupon without a code always reads
                // as a change.
                if (coupon.isSelect()) newCodes.add(coupon.getCouponCode());
            }
        }
        return !codes(selected).equals(newCodes);
    }

    /** The VIP coupons to weigh: the usable VIP-only ones plus those the membership card brings. */
    public static List<DmOrderCoupon> getConfirmOrderCouponBeans(boolean joining, DmSettlementBean.CouponInfoBean info,
                                                                 VipCardInfoBean vipCard) {
        List<DmOrderCoupon> result = new ArrayList<>();
        if (info != null) result.addAll(getVipOnlyCoupons(info.getAvailableList()));
        // While the user is joining, the card's own coupons are left out. No coupon is dropped as
        // a duplicate of another.
        if (!joining && vipCard != null && vipCard.getCouponList() != null) result.addAll(vipCard.getCouponList());
        return result;
    }

    /** What the best VIP coupons would save: the best goods coupon the amount reaches, plus freight. */
    public static String getVirtualVipOnlyAmount(String amount, String freight, List<DmOrderCoupon> coupons) {
        long total = 0;
        for (DmOrderCoupon coupon : best(amount, freight, coupons)) {
            // A freight coupon saves at most the freight: a coupon of 800 with freight 500 adds
            // 500. A goods coupon adds its full deduction.
            total += isFreight(coupon) ? Math.min(deduction(coupon), PriceUtils.parseLong(freight)) : deduction(coupon);
        }
        return String.valueOf(total);
    }

    public static List<String> getVirtualVipOnlyOptimumCouponBatchNums(String amount, String freight, List<DmOrderCoupon> coupons) {
        List<String> batchNums = new ArrayList<>();
        // The goods coupon's batch number comes first, then the freight coupon's.
        for (DmOrderCoupon coupon : best(amount, freight, coupons)) batchNums.add(coupon.getBatchNum());
        return batchNums;
    }

    public static String getVirtualVipOnlyAmountExcludeFreeFreight(String amount, List<DmOrderCoupon> coupons) {
        long total = 0;
        // Passing freight "0" keeps best() from picking any freight coupon, so the total is the
        // best goods coupon alone.
        for (DmOrderCoupon coupon : best(amount, "0", coupons)) {
            if (!isFreight(coupon)) total += deduction(coupon);
        }
        return String.valueOf(total);
    }

    /** The best usable goods coupon and the best freight coupon (when there is freight). */
    private static List<DmOrderCoupon> best(String amount, String freight, List<DmOrderCoupon> coupons) {
        long orderAmount = PriceUtils.parseLong(amount);
        DmOrderCoupon bestGoods = null;
        DmOrderCoupon bestFreight = null;
        if (coupons != null) {
            for (DmOrderCoupon coupon : coupons) {
                // A coupon counts only when the order reaches its threshold. With amount 5000, a
                // coupon worth 500 needing 3000 stays, and one worth 1000 needing 6000 is skipped.
                if (orderAmount < PriceUtils.parseLong(coupon.getLimitValue())) continue;
                if (isFreight(coupon)) {
                    // Freight coupons are weighed only when there is freight. On equal deductions
                    // the first one found is kept.
                    if (PriceUtils.parseLong(freight) > 0 && (bestFreight == null || deduction(coupon) > deduction(bestFreight))) bestFreight = coupon;
                } else if (bestGoods == null || deduction(coupon) > deduction(bestGoods)) {
                    bestGoods = coupon;
                }
            }
        }
        List<DmOrderCoupon> best = new ArrayList<>();
        if (bestGoods != null) best.add(bestGoods);
        if (bestFreight != null) best.add(bestFreight);
        return best;
    }

    /**
     * Null and empty codes are skipped, so coupons without a code never match one another.
     */
    private static Set<String> codes(List<DmOrderCoupon> coupons) {
        Set<String> codes = new HashSet<>();
        if (coupons != null) {
            for (DmOrderCoupon coupon : coupons) {
                if (!TextUtils.isEmpty(coupon.getCouponCode())) codes.add(coupon.getCouponCode());
            }
        }
        return codes;
    }

    /**
     * Turns fen text into a BigDecimal of whole fen through PriceUtils.parseLong.
     */
    static BigDecimal fen(String value) {
        return new BigDecimal(PriceUtils.parseLong(value));
    }
}
