/*
 * Serializable holder for the new-user block: a coupon list, a points tip, and the text shown when
 * coupons have become invalid. It has only accessors, and the coupon getter returns an empty list
 * instead of null.
 */
package com.melrevan.android.fruit.biz.newuser.bean;

import com.melrevan.android.coupon.biz.bean.CouponCommon;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewUserBean implements Serializable {

    private List<CouponCommon> couponList;
    private String integralTip;
    //优惠券失效文案
    private String couponsInvalidTip;

    public List<CouponCommon> getCouponList() {
        // When unset, a new empty list is returned, so callers can use size() or isEmpty()
        // directly. Items added to that list are not kept in the bean.
        return couponList == null ? new ArrayList<CouponCommon>() : couponList;
    }

    public void setCouponList(List<CouponCommon> couponList) {
        this.couponList = couponList;
    }

    public String getIntegralTip() {
        return integralTip;
    }

    public void setIntegralTip(String integralTip) {
        this.integralTip = integralTip;
    }

    public String getCouponsInvalidTip() {
        return couponsInvalidTip;
    }

    public void setCouponsInvalidTip(String couponsInvalidTip) {
        this.couponsInvalidTip = couponsInvalidTip;
    }


}
