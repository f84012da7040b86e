/*
 * Serializable holder for a home-page popup: its type, background and picture URLs, banner content
 * and a list of coupon entries. All fields are plain strings or lists filled through setters. Only
 * getPopupContent substitutes a value, returning an empty list instead of null; getCouponList
 * returns whatever was set, null included. The nested coupon type adds popup-specific fields on
 * top of CouponCommon and derives two boolean flags from it.
 */
package com.melrevan.android.fresh.location.bean;

import com.melrevan.android.coupon.biz.bean.CouponCommon;
import com.melrevan.android.coupon.biz.bean.ECouponWay;
import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.good.api.bean.BannerContent;

import java.util.Collections;
import java.util.List;

public class FreshHomeDialogBean implements BaseSerializableEntity {

    /**
     * 普通促销
     */
    public static final String POP_TYPE_ORDINARY = "1";
    /**
     * 领券
     */
    public static final String POP_TYPE_COUPON = "2";

    private String bgImage;
    /**
     * Held as a string, so compare it against the POP_TYPE constants with equals rather than ==.
     */
    private String popupType;
    private String topAddressViewPicUrl;
    private String toolsViewPicUrl;
    /**
     * No default is applied, so callers must check for null before iterating.
     */
    private List<FreshCouponRedPackage> couponList;
    private List<BannerContent> popupContent;

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public void setCouponList(List<FreshCouponRedPackage> couponList) {
        this.couponList = couponList;
    }

    public void setPopupContent(List<BannerContent> popupContent) {
        this.popupContent = popupContent;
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

    public String getBgImage() {
        return bgImage;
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

    public List<FreshCouponRedPackage> getCouponList() {
        return couponList;
    }

    public List<BannerContent> getPopupContent() {
        // The substituted empty list is immutable: callers may iterate it, but adding to it throws
        // UnsupportedOperationException.
        return popupContent == null ? Collections.emptyList() : popupContent;
    }

    /**
     * 优惠券
     */
    public static class FreshCouponRedPackage extends CouponCommon implements BaseSerializableEntity {

        /**
         * These coupon fields keep the payload's values as raw strings. The times, category and
         * expiry flag are not parsed or validated here, so format handling falls to whoever reads
         * them.
         */
        private String couponID;
        private String couponCode;

        private String defineId;
        /**
         * 使用条件
         */
        private String limitValue;

        /**
         * 过期时间
         */
        private String expireTime;

        /**
         * 有效期结束时间
         */
        private String endTime;

        /**
         * "true"：今日将过期
         * "false" 不是今日过期
         */
        private String isTodayExpire;


        /**
         * 当前优惠券显示时间
         */
        private String showStartDateTime;

        private String couponCategory;
        private String couponCategoryType;

        /**
         * 优惠券金额展示
         */
        private String couponValueStr;

        /**
         * Returned exactly as set, possibly null, with no empty-list substitution like the outer
         * getPopupContent.
         */
        private List<String> useableCondition;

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

        public boolean isTodayExpire() {
            // The boolean comes from the string field through the inherited isValueTrue. Which
            // spellings count as true is decided there, not in this class.
            return isValueTrue(isTodayExpire);
        }

        public boolean isFreeShipping() {
            // Compares the inherited coupon way against ECouponWay.FREIGHT by reference. A null
            // way, or any other constant, yields false.
            return ECouponWay.FREIGHT == getCouponWay();
        }
    }
}
