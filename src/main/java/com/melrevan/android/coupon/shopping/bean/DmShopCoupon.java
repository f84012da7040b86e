/*
 * Extends the shared coupon base with shopping-coupon display fields: a usage-period text, a
 * reason the coupon can't be used, a VIP pay type code and an expand flag for the description. The
 * item cells read these through the getters, and their description toggle flips the expand flag
 * and reads it back on redraw.
 */
package com.melrevan.android.coupon.shopping.bean;

import com.melrevan.android.coupon.biz.bean.DmCouponBase;
import com.melrevan.android.framework.entity.BaseSerializableEntity;

/**
 * 购物券优惠券
 */
public class DmShopCoupon extends DmCouponBase implements BaseSerializableEntity {

    /**
     * 优惠券使用期限时间
     */
    private String limitTimeStr;

    /**
     * 不可用原因
     */
    private String unAvailableReason;

    /**
     * "vipPayType": "0"  普通用户 "1"  非会员享受 "2"  过期会员享受
     */
    private String vipPayType;

    /**
     * 切换介绍文本的显示或隐藏
     */
    private transient boolean openCouponDescription;


    public void setLimitTimeStr(String limitTimeStr) {
        this.limitTimeStr = limitTimeStr;
    }



    /**
     * Changing this flag does not redraw anything; the caller must refresh the description view to
     * show the new state.
     */
    public void setOpenCouponDescription(boolean openCouponDescription) {
        this.openCouponDescription = openCouponDescription;
    }

    public void setUnAvailableReason(String unAvailableReason) {
        this.unAvailableReason = unAvailableReason;
    }

    public void setVipPayType(String vipPayType) {
        this.vipPayType = vipPayType;
    }

    public String getVipPayType() {
        return vipPayType;
    }


    public String getLimitTimeStr() {
        return limitTimeStr;
    }



    public String getUnAvailableReason() {
        return unAvailableReason;
    }


    public boolean isOpenCouponDescription() {
        return openCouponDescription;
    }


}
