/*
 * Order-confirmation coupon model that adds string-typed money fields, a selection flag and a
 * start time to the shop coupon it extends. getCanUseScope reads the inherited biz proxy's channel
 * flags and returns one of four fixed scope labels. The selection cells in this package read
 * isSelect to tick their checkbox.
 */
package com.melrevan.android.coupon.confirm.order.bean;

import com.melrevan.android.coupon.shopping.bean.DmShopCoupon;

public class DmOrderCoupon extends DmShopCoupon {
    private String maxCouponValue;
    private String limitValueStr;
    private String couponMoney;
    /**
     * Selected state for this coupon in the order's coupon picker; the select cells copy it
     * straight into their checkbox.
     */
    private boolean isSelect;
    private String amount;
    private String startDateTime;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public void setLimitValueStr(String limitValueStr) {
        this.limitValueStr = limitValueStr;
    }

    public void setMaxCouponValue(String maxCouponValue) {
        this.maxCouponValue = maxCouponValue;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public String getAmount() {
        return amount;
    }

    public String getMaxCouponValue() {
        return maxCouponValue;
    }

    public String getLimitValueStr() {
        return limitValueStr;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public String getStartDateTime() {
        return startDateTime;
    }
    
    /**
     * The checks run in a fixed order and the first match wins. A veg-biz coupon gets its label no
     * matter what its channel flags are. Otherwise, app or xcx use combined with store use gives
     * the shared label. Store use alone gives the store label. Every remaining case, including a
     * coupon with no channel flag set, falls through to the online label.
     */
    public String getCanUseScope(){
        if (getBizProxy().isVegBizCoupon()){
            return "线上次日达";
        }
        else {
            if ((getBizProxy().canUseInApp()||getBizProxy().canUseInXcx())&&(getBizProxy().canUseInStore())){
                return "线上线下通用";
            }
            if (getBizProxy().canUseInStore()){
                return "线下专享";
            }
            else {
                return "线上及时达";
            }
        }
    }
}
