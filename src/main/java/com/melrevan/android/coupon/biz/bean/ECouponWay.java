/*
 * Three coupon ways that CouponCommon.getCouponWay maps codes onto.
 */
package com.melrevan.android.coupon.biz.bean;

@Deprecated
public enum ECouponWay {

    CRASH,
    FREIGHT,
    DISCOUNT;

}
