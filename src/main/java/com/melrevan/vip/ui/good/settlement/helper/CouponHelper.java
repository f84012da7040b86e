/*
 * Maps coupons between the settlement's Coupon and the picker's DmOrderCoupon, and answers
 * questions about the checked ones. The two converters copy one field set in opposite directions,
 * with isChecked and select standing for each other, so a list converted out and back keeps its
 * selection. Null lists give empty lists and null entries are dropped. The other methods read only
 * non-null, checked coupons: they count the non-freight ones, look for a VIP-only one and sum the
 * amounts through PriceCalculator.cents.
 */
package com.melrevan.vip.ui.good.settlement.helper;

import com.melrevan.android.coupon.confirm.order.bean.DmOrderCoupon;
import com.melrevan.buy.portal.account.domain.Coupon;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts the settlement's coupons to and from the coupon picker's DmOrderCoupon (value, name and
 * way as the picker's rows read them), and sums the chosen ones.
 */
public final class CouponHelper {

    /**
     * Private because the class has only static methods and is never instantiated.
     */
    private CouponHelper() {
    }

    /** Settlement coupons to picker coupons; the checked flag becomes the picker's selection. */
    public static List<DmOrderCoupon> oldCouponFromDmOrderCoupon(List<Coupon> coupons) {
        // A new list is returned even for null input, so callers can iterate without a null check.
        List<DmOrderCoupon> list = new ArrayList<>();
        if (coupons == null) {
            return list;
        }
        for (Coupon coupon : coupons) {
            // Null entries are skipped, not copied, so the result can be shorter than the input.
            if (coupon == null) {
                continue;
            }
            DmOrderCoupon item = new DmOrderCoupon();
            item.setCouponCode(coupon.couponCode);
            item.setCouponMoney(coupon.couponMoney);
            // Value, name and way are read through Coupon getters; every other field is read
            // directly.
            item.setCouponValue(coupon.getCouponValue());
            item.setCouponName(coupon.getCouponName());
            item.setCouponType(coupon.couponType);
            item.setCouponTypeStr(coupon.couponTypeStr);
            item.setLimitValue(coupon.limitValue);
            item.setLimitTimeStr(coupon.limitTimeStr);
            item.setEffectTimeStr(coupon.effectTimeStr);
            item.setExpireTime(coupon.expireTime);
            item.setStartDateTime(coupon.showStartDateTime);
            item.setIsOnlyVip(coupon.isOnlyVip);
            item.setChannelSeparation(coupon.channelSeparation);
            item.setCouponCategory(coupon.couponCategory);
            item.setDefineId(coupon.defineId);
            item.setVipPayType(coupon.vipPayType);
            item.setUnAvailableReason(coupon.unAvailableReason);
            item.setUseableCondition(coupon.useableCondition);
            item.setCouponWay(coupon.getCouponWayStr());
            // The settlement's checked flag becomes the picker's select state.
            item.setSelect(coupon.isChecked);
            list.add(item);
        }
        return list;
    }

    /** Picker coupons back to settlement coupons, keeping the selection as the checked flag. */
    public static List<Coupon> dmOrderCouponFromOldCoupon(List<DmOrderCoupon> coupons) {
        List<Coupon> list = new ArrayList<>();
        if (coupons == null) {
            return list;
        }
        for (DmOrderCoupon item : coupons) {
            if (item == null) {
                continue;
            }
            // Each result is a new Coupon built from the picker item; no existing settlement
            // Coupon is changed here.
            Coupon coupon = new Coupon();
            coupon.couponCode = item.getCouponCode();
            coupon.couponMoney = item.getCouponMoney();
            coupon.setCouponValue(item.getCouponValue());
            coupon.setCouponName(item.getCouponName());
            // The way text from getCouponWayStr is written back through setCouponWay.
            coupon.setCouponWay(item.getCouponWay());
            coupon.couponType = item.getCouponType();
            coupon.couponTypeStr = item.getCouponTypeStr();
            coupon.limitValue = item.getLimitValue();
            coupon.limitTimeStr = item.getLimitTimeStr();
            coupon.effectTimeStr = item.getEffectTimeStr();
            coupon.expireTime = item.getExpireTime();
            coupon.showStartDateTime = item.getStartDateTime();
            coupon.isOnlyVip = item.getIsOnlyVip();
            coupon.channelSeparation = item.getChannelSeparation();
            coupon.couponCategory = item.getCouponCategory();
            coupon.defineId = item.getDefineId();
            coupon.vipPayType = item.getVipPayType();
            coupon.unAvailableReason = item.getUnAvailableReason();
            coupon.useableCondition = item.getUseableCondition();
            coupon.isChecked = item.isSelect();
            list.add(coupon);
        }
        return list;
    }

    /** How many checked coupons are not freight coupons. */
    public static int getSelectedCouponExceptFreight(List<Coupon> coupons) {
        int count = 0;
        if (coupons != null) {
            for (Coupon coupon : coupons) {
                // Free-shipping coupons are left out. For example, checked discount, free-shipping
                // and discount coupons give 2.
                if (coupon != null && coupon.isChecked && !coupon.isFreeShipping()) {
                    count++;
                }
            }
        }
        return count;
    }

    /** True when a checked coupon is a VIP-only coupon. */
    public static boolean isContainsOnlyVipCoupon(List<Coupon> coupons) {
        if (coupons != null) {
            for (Coupon coupon : coupons) {
                // Returns at the first checked VIP-only coupon; an unchecked VIP-only coupon does
                // not count.
                if (coupon != null && coupon.isChecked && coupon.isCouponOnlyVip()) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The sum of the checked coupons' amounts, in cents. */
    public static double getCurrentCouponAmountSum(List<Coupon> coupons) {
        double sum = 0;
        if (coupons != null) {
            for (Coupon coupon : coupons) {
                if (coupon != null && coupon.isChecked) {
                    // PriceCalculator.cents turns null, blank or unreadable text into zero, so a
                    // bad amount adds nothing instead of throwing. For example, checked "500" and
                    // "abc" sum to 500.0.
                    sum += PriceCalculator.cents(coupon.getCurrentCouponMoney()).doubleValue();
                }
            }
        }
        return sum;
    }
}
