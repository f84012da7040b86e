/*
 * Holds a coupon's name, value, way code, status code and limit text as raw strings, and converts
 * the way and status codes to the ECouponWay and ECouponStatus enums. getCouponWay supplies the
 * enum that getFormatCouponAmount expects, and the amount is scaled according to it.
 */
package com.melrevan.android.coupon.biz.bean;

import com.melrevan.android.tools.utils.PriceUtils;

import java.io.Serializable;
import java.math.BigDecimal;

@Deprecated
public class CouponCommon implements Serializable {

    protected String couponName;

    protected String couponValue;

    protected String couponWay;

    protected String couponStatus;
    protected String limitValueStr;

    public CouponCommon() {
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus;
    }

    public void setCouponValue(String couponValue) {
        this.couponValue = couponValue;
    }

    public void setCouponWay(String couponWay) {
        this.couponWay = couponWay;
    }

    public void setLimitValueStr(String limitValueStr) {
        this.limitValueStr = limitValueStr;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponStatus() {
        return couponStatus;
    }

    public String getLimitValueStr() {
        return limitValueStr;
    }

    public String getCouponValue() {
        return couponValue;
    }

    /**
     * Returns the raw code; getCouponWay gives the enum instead.
     */
    public String getCouponWayStr() {
        return couponWay;
    }

    /**
     * CRASH divides the value by 100 and DISCOUNT by 10, both cut to two decimals with ROUND_DOWN
     * before pretty-printing. For example, "1550" as CRASH gives 15.50 and "85" as DISCOUNT gives
     * 8.50 before getPrettyNumber. A null way returns the raw value.
     */
    public String getFormatCouponAmount(ECouponWay couponWay) {
        if (couponWay == ECouponWay.CRASH) {
            BigDecimal number = new BigDecimal(PriceUtils.parseDouble(couponValue)).divide(new BigDecimal(100.0));
            number = number.setScale(2, BigDecimal.ROUND_DOWN);
            return PriceUtils.getPrettyNumber(String.valueOf(number));
        } else if (couponWay == ECouponWay.DISCOUNT) {
            BigDecimal returnNumber = new BigDecimal(PriceUtils.parseDouble(couponValue)).divide(new BigDecimal(10.0));
            returnNumber = returnNumber.setScale(2, BigDecimal.ROUND_DOWN);
            return PriceUtils.getPrettyNumber(String.valueOf(returnNumber));
        } else if (couponWay == ECouponWay.FREIGHT) {
            return "配送券";
        } else {
            return couponValue;
        }
    }

    /**
     * "1" and "3" share CRASH and "2" and "4" share DISCOUNT; any other code, null included, gives
     * null.
     */
    public ECouponWay getCouponWay() {
        if ("1".equals(couponWay) || "3".equals(couponWay)) {
            return ECouponWay.CRASH;
        } else if ("2".equals(couponWay) || "4".equals(couponWay)) {
            return ECouponWay.DISCOUNT;
        } else if ("5".equals(couponWay)) {
            return ECouponWay.FREIGHT;
        }
        return null;
    }

    public ECouponStatus getRealCouponStatus() {
        return ECouponStatus.getRealCouponStatus(couponStatus);
    }
}
