/*
 * Groups two lists of metro banners, category entries and function entries, returned as one
 * result. Each MetroDTO extends the base banner with titles, a label, dates, live times, a
 * mini-program path, view picture URLs and a coupon list, all plain get/set fields. Several values
 * are held as Object or List<?>, so their concrete type is only known at run time.
 */
package com.melrevan.android.fruit.biz.bean;

import com.melrevan.android.good.api.bean.BannerContent;

import java.io.Serializable;
import java.util.List;

public class MetroResultDTO implements Serializable {

    /**
     * No null fallback here: both list getters return null when the list was never set.
     */
    private List<MetroDTO> categoryMetro;

    private List<MetroDTO> functionMetro;

    public void setCategoryMetro(List<MetroDTO> categoryMetro) {
        this.categoryMetro = categoryMetro;
    }

    public void setFunctionMetro(List<MetroDTO> functionMetro) {
        this.functionMetro = functionMetro;
    }

    public List<MetroDTO> getCategoryMetro() {
        return categoryMetro;
    }

    public List<MetroDTO> getFunctionMetro() {
        return functionMetro;
    }

    /**
     * Every field is set and read back unchanged; no getter fills defaults or converts types.
     */
    public static class MetroDTO extends BannerContent implements Serializable {

        private String bannerType;

        private String batchNums;

        /**
         * Plain boolean, so an entry left unset reads false from isCategory.
         */
        private boolean category; //:是否是 中间

        /**
         * Object-typed, like the other date, live-time, sequence, preset and coupon fields, so
         * callers must check the runtime type before casting.
         */
        private Object endDate;

        private String labelCopy;

        private Object liveEndTime;

        private Object liveStartTime;

        private String mainTitle;

        private String miniProgram; //小程序地址

        private String popupType;

        /**
         * Held as Object here, unlike the int code in ActivityBannerContent, so the default of 1
         * for zero and the check for 2 do not apply.
         */
        private Object presetBanner;

        private Object sequence;

        private Object startDate;

        private String subTitle;

        private String supportVersion;

        private String toolsViewPicUrl; //: url,

        private String topAddressViewPicUrl; //: url,

        private Object wxminiCardCoupon;

        /**
         * Because of the wildcard, elements read back only as Object, and nothing but null can be
         * added through this reference.
         */
        private List<?> couponList;

        public void setBannerType(String bannerType) {
            this.bannerType = bannerType;
        }

        public void setBatchNums(String batchNums) {
            this.batchNums = batchNums;
        }

        public void setCategory(boolean category) {
            this.category = category;
        }

        public void setCouponList(List<?> couponList) {
            this.couponList = couponList;
        }

        public void setEndDate(Object endDate) {
            this.endDate = endDate;
        }

        public void setLabelCopy(String labelCopy) {
            this.labelCopy = labelCopy;
        }

        public void setLiveEndTime(Object liveEndTime) {
            this.liveEndTime = liveEndTime;
        }

        public void setLiveStartTime(Object liveStartTime) {
            this.liveStartTime = liveStartTime;
        }

        public void setMainTitle(String mainTitle) {
            this.mainTitle = mainTitle;
        }

        public void setMiniProgram(String miniProgram) {
            this.miniProgram = miniProgram;
        }

        public void setPopupType(String popupType) {
            this.popupType = popupType;
        }

        public void setPresetBanner(Object presetBanner) {
            this.presetBanner = presetBanner;
        }

        public void setSequence(Object sequence) {
            this.sequence = sequence;
        }

        public void setStartDate(Object startDate) {
            this.startDate = startDate;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setSupportVersion(String supportVersion) {
            this.supportVersion = supportVersion;
        }

        public void setToolsViewPicUrl(String toolsViewPicUrl) {
            this.toolsViewPicUrl = toolsViewPicUrl;
        }

        public void setTopAddressViewPicUrl(String topAddressViewPicUrl) {
            this.topAddressViewPicUrl = topAddressViewPicUrl;
        }

        public void setWxminiCardCoupon(Object wxminiCardCoupon) {
            this.wxminiCardCoupon = wxminiCardCoupon;
        }

        public String getBannerType() {
            return bannerType;
        }

        public String getBatchNums() {
            return batchNums;
        }

        public Object getEndDate() {
            return endDate;
        }

        public String getLabelCopy() {
            return labelCopy;
        }

        public Object getLiveEndTime() {
            return liveEndTime;
        }

        public Object getLiveStartTime() {
            return liveStartTime;
        }

        public String getMainTitle() {
            return mainTitle;
        }

        public String getMiniProgram() {
            return miniProgram;
        }

        public String getPopupType() {
            return popupType;
        }

        /**
         * Returns the raw object, which is null when the value was never set.
         */
        public Object getPresetBanner() {
            return presetBanner;
        }

        public Object getSequence() {
            return sequence;
        }

        public Object getStartDate() {
            return startDate;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getSupportVersion() {
            return supportVersion;
        }

        public String getToolsViewPicUrl() {
            return toolsViewPicUrl;
        }

        public String getTopAddressViewPicUrl() {
            return topAddressViewPicUrl;
        }

        public Object getWxminiCardCoupon() {
            return wxminiCardCoupon;
        }

        /**
         * Returns null when no coupon list was set.
         */
        public List<?> getCouponList() {
            return couponList;
        }

        /**
         * Returns the raw flag, which is false both for an entry that is not a category and for
         * one where the value was never set.
         */
        public boolean isCategory() {
            return category;
        }
    }
}
