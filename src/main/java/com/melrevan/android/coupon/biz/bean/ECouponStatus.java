/*
 * Four coupon statuses, each carrying its numeric code.
 */
package com.melrevan.android.coupon.biz.bean;

@Deprecated
public enum ECouponStatus {

    UNUSED(1),
    USED(2),
    EXPIRED(3),
    INVALIDATION(4);

    public final int mCouponStatus;

    ECouponStatus(final int status) {
        mCouponStatus = status;
    }

    /**
     * Maps "1" to "4" to the matching constant; any other string, null included, returns null.
     */
    public static ECouponStatus getRealCouponStatus(final String couponStatus) {
        if ("1".equals(couponStatus)) {
            return UNUSED;
        } else if ("2".equals(couponStatus)) {
            return USED;
        } else if ("3".equals(couponStatus)) {
            return EXPIRED;
        } else if ("4".equals(couponStatus)) {
            return INVALIDATION;
        } else {
            return null;
        }
    }

}
