/*
 * Holds the server's home popup banner reply on top of BannerContent: a popup type code, two image
 * URLs and a list of coupons. MainPopupManager reads the type predicates to pick the red-package
 * path, reads the coupon check to decide whether to show, and passes the two URLs to the image
 * downloader. The nested HomeDialogCoupon carries one coupon's display fields for RedPackageCell.
 * It also adds flag and category checks on top of the inherited CouponCommon.
 */
package com.melrevan.android.fruit.biz.location.bean;

import android.text.TextUtils;

import com.melrevan.android.coupon.biz.bean.CouponCommon;
import com.melrevan.android.coupon.biz.bean.ECouponWay;
import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.good.api.bean.BannerContent;

import java.util.List;

/**
 * 首页弹窗横幅内容实体类：处理首页顶部横幅内容数据结构定义
 */
public class HomeDialogBannerContent extends BannerContent implements BaseSerializableEntity {

    /**
     * 弹窗样式
     */
    private static final String HOME_ACTIVITY_DIALOG = "1";
    private static final String HOME_VIP_RENEW_DIALOG = "2";
    /**
     * Matched by isRedPackageDialog; both this and the next code route the reply through the
     * red-package handler.
     */
    private static final String HOME_RED_PACKAGE_DIALOG = "3";
    private static final String HOME_ACTIVITY_RED_PACKAGE_DIALOG = "4";


    /**
     * 1:主页活动弹窗 2:主页续费弹窗 3:主页红包优惠券弹窗 4:主页活动红包弹窗
     */
    private String popupType;

    /**
     * This URL and the next are both downloaded before a red-package dialog joins the chain.
     */
    private String topAddressViewPicUrl;
    private String toolsViewPicUrl;
    /**
     * Must hold at least one coupon for a red-package dialog to be shown.
     */
    private List<HomeDialogCoupon> couponList;

    public void setCouponList(List<HomeDialogCoupon> couponList) {
        this.couponList = couponList;
    }

    public void setPopupType(String popupType) {
        this.popupType = popupType;
    }

    public void setToolsViewPicUrl(String toolsViewPicUrl) {
        this.toolsViewPicUrl = toolsViewPicUrl;
    }

    public void setTopAddressViewPicUrl(String topAddressViewPicUrl) {
        this.topAddressViewPicUrl = topAddressViewPicUrl;
    }

    public String getPopupType() {
        return popupType;
    }

    public String getTopAddressViewPicUrl() {
        return topAddressViewPicUrl;
    }

    public String getToolsViewPicUrl() {
        return toolsViewPicUrl;
    }

    public List<HomeDialogCoupon> getCouponList() {
        return couponList;
    }

    /**
     * Null and empty lists both give false.
     */
    public boolean isCouponListNotEmpty() {
        return getCouponList() != null && getCouponList().size() > 0;
    }

    /**
     * TextUtils.equals accepts null, so a missing popupType gives false rather than throwing.
     */
    public boolean isRedPackageDialog() {
        return TextUtils.equals(HOME_RED_PACKAGE_DIALOG, popupType);
    }

    public boolean isActivityRedPackageDialog() {
        return TextUtils.equals(HOME_ACTIVITY_RED_PACKAGE_DIALOG, popupType);
    }

    /**
     * One coupon row inside the red-package popup; name, value, coupon way and limit text come
     * from CouponCommon.
     */
    public static class HomeDialogCoupon extends CouponCommon implements BaseSerializableEntity {

        private String couponID;
        private String couponCode;
        /**
         * 优惠券定义id
         */
        private String defineId;
        private String limitValue;
        private String expireTime;
        private String endTime;
        /**
         * Kept as the raw string so the cell can tell an absent flag (empty) from a false one.
         */
        private String isTodayExpire;
        private String showStartDateTime;
        private String couponCategory;
        private String couponCategoryType;
        private String couponValueStr;
        private List<String> useableCondition;
        private String couponType;
        private String channelSeparation;

        public void setChannelSeparation(String channelSeparation) {
            this.channelSeparation = channelSeparation;
        }

        public void setCouponCategory(String couponCategory) {
            this.couponCategory = couponCategory;
        }

        public void setCouponCategoryType(String couponCategoryType) {
            this.couponCategoryType = couponCategoryType;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public void setCouponID(String couponID) {
            this.couponID = couponID;
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType;
        }

        public void setCouponValueStr(String couponValueStr) {
            this.couponValueStr = couponValueStr;
        }

        public void setDefineId(String defineId) {
            this.defineId = defineId;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public void setIsTodayExpire(String isTodayExpire) {
            this.isTodayExpire = isTodayExpire;
        }

        public void setLimitValue(String limitValue) {
            this.limitValue = limitValue;
        }

        public void setShowStartDateTime(String showStartDateTime) {
            this.showStartDateTime = showStartDateTime;
        }

        public void setUseableCondition(List<String> useableCondition) {
            this.useableCondition = useableCondition;
        }

        public String getCouponID() {
            return couponID;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public String getDefineId() {
            return defineId;
        }

        public String getLimitValue() {
            return limitValue;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getIsTodayExpire() {
            return isTodayExpire;
        }

        /**
         * How the string is read as true is decided by the inherited isValueTrue; RedPackageCell
         * checks the raw string for emptiness before calling this.
         */
        public boolean isTodayExpire() {
            return isValueTrue(isTodayExpire);
        }

        public String getShowStartDateTime() {
            return showStartDateTime;
        }

        public String getCouponCategory() {
            return couponCategory;
        }

        public String getCouponCategoryType() {
            return couponCategoryType;
        }

        public String getCouponValueStr() {
            return couponValueStr;
        }

        public List<String> getUseableCondition() {
            return useableCondition;
        }

        public String getCouponType() {
            return couponType;
        }

        public String getChannelSeparation() {
            return channelSeparation;
        }

        /**
         * Compares the inherited coupon way with FREIGHT, the same case RedPackageCell renders as
         * "免运".
         */
        public boolean isFreeShipping() {
            return ECouponWay.FREIGHT == getCouponWay();
        }

        public boolean isVegetableCoupon() {
            // Either field equal to "F" is enough; both are compared null-safely.
            return TextUtils.equals(couponCategory, "F") || TextUtils.equals(couponCategoryType, "F");
        }
    }

}
