/*
 * Holds the member-card block for the settlement page: whether to show it and why not, card type
 * and texts, prices and discounts as strings, rights, coupons and activities. Values are stored as
 * set, with no parsing or checks. The only derived answers are isMonthCard and isYearCard, which
 * test the type field. Lists are kept and returned by reference, so a caller that changes a
 * returned list changes this bean's data.
 */
package com.melrevan.android.fruit.project.confirm.order.bean;

import android.text.TextUtils;

import com.melrevan.android.coupon.confirm.order.bean.DmOrderCoupon;
import com.melrevan.android.framework.entity.BaseSerializableEntity;

import java.util.List;

public class VipCardInfoBean implements BaseSerializableEntity {

    /**
     * Defaults to false, so the block counts as hidden until setShow(true) is called.
     */
    private boolean show;//是否展示会员卡信息
    private String notShowReason;//是否展示会员卡信息原因
    private String uniqueOrder;
    private String payMemberTypeCode;//结算页的会员卡所对应的会员卡类型 Y:年卡 M:月卡 N:非会员 D:售后无对应会员
    /**
     * This is the field that isMonthCard and isYearCard read. payMemberTypeCode is a separate
     * field, and neither check looks at it.
     */
    private String type;
    private String title;
    private String desc;
    private String tip; //tip是否有需要显示的文案 显示则展示
    /**
     * Money, cycle and discount are kept as raw text, and no method here turns them into numbers.
     */
    private String money;
    private String cycle;
    private String discount;
    private String cardSetPackageValue;//	string	类型为年卡时生效,表示最新的年卡折扣
    private String couponTotalMoney;//	string	总的可减金额 double类型
    private String rightsTitle;//会员权益文案显示
    private String arrowTip;
    private String h5Title;//标题
    private List<String> rightsList;//权益列表
    /**
     * Coupon entries use the coupon module's DmOrderCoupon type, and this class only stores the
     * list.
     */
    private List<DmOrderCoupon> couponList;//优惠券list
    private List<ActivitiesDTO> activities;//活动信息

    public void setActivities(List<ActivitiesDTO> activities) {
        this.activities = activities;
    }

    public void setArrowTip(String arrowTip) {
        this.arrowTip = arrowTip;
    }

    public void setCardSetPackageValue(String cardSetPackageValue) {
        this.cardSetPackageValue = cardSetPackageValue;
    }

    /**
     * Keeps the passed list itself rather than a copy, so later changes to that list show here.
     */
    public void setCouponList(List<DmOrderCoupon> couponList) {
        this.couponList = couponList;
    }

    public void setCouponTotalMoney(String couponTotalMoney) {
        this.couponTotalMoney = couponTotalMoney;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setH5Title(String h5Title) {
        this.h5Title = h5Title;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setNotShowReason(String notShowReason) {
        this.notShowReason = notShowReason;
    }

    public void setPayMemberTypeCode(String payMemberTypeCode) {
        this.payMemberTypeCode = payMemberTypeCode;
    }

    public void setRightsList(List<String> rightsList) {
        this.rightsList = rightsList;
    }

    public void setRightsTitle(String rightsTitle) {
        this.rightsTitle = rightsTitle;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUniqueOrder(String uniqueOrder) {
        this.uniqueOrder = uniqueOrder;
    }

    public boolean isShow() {
        return show;
    }

    public String getNotShowReason() {
        return notShowReason;
    }

    public String getUniqueOrder() {
        return uniqueOrder;
    }

    public String getPayMemberTypeCode() {
        return payMemberTypeCode;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getTip() {
        return tip;
    }

    public String getMoney() {
        return money;
    }

    public String getCycle() {
        return cycle;
    }

    public String getDiscount() {
        return discount;
    }

    public String getCardSetPackageValue() {
        return cardSetPackageValue;
    }

    public String getCouponTotalMoney() {
        return couponTotalMoney;
    }

    public String getRightsTitle() {
        return rightsTitle;
    }

    public String getArrowTip() {
        return arrowTip;
    }

    public String getH5Title() {
        return h5Title;
    }

    public List<DmOrderCoupon> getCouponList() {
        return couponList;
    }

    public List<String> getRightsList() {
        return rightsList;
    }

    /**
     * Returns null if setActivities was never called.
     */
    public List<ActivitiesDTO> getActivities() {
        return activities;
    }

    /**
     * True only for the exact value "M". A null or empty type gives false, and so does a lowercase
     * "m", because the comparison is case-sensitive.
     */
    public boolean isMonthCard() {

        return !TextUtils.isEmpty(type) && TextUtils.equals("M", type);
    }

    /**
     * True only for the exact value "Y". Null, empty or any other code such as "M" gives false, so
     * at most one of the two card checks holds.
     */
    public boolean isYearCard() {
        return !TextUtils.isEmpty(type) && TextUtils.equals("Y", type);
    }

    /**
     * One entry in activities, holding codes, names and gift data for the activity. All values are
     * kept as text and set and read through plain accessors.
     */
    public static class ActivitiesDTO implements BaseSerializableEntity {

        private String actionType;//	string	活动类型
        private String activityCode;//	string	活动编码
        private String activityName;//	string	活动名称
        private String giftCode;//	string	礼物编码
        private String giftName;//	string	礼物名称
        /**
         * Stored as received, and no method here checks it against the two gift type values
         * listed.
         */
        private String giftType;//	string	礼物类型：CASH_COUPON-现金券（点券）或RISK_COUPON-风险券（分裂）

        public void setActionType(String actionType) {
            this.actionType = actionType;
        }

        public void setActivityCode(String activityCode) {
            this.activityCode = activityCode;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public void setGiftCode(String giftCode) {
            this.giftCode = giftCode;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public void setGiftType(String giftType) {
            this.giftType = giftType;
        }

        public String getActionType() {
            return actionType;
        }

        public String getActivityCode() {
            return activityCode;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getGiftCode() {
            return giftCode;
        }

        public String getGiftName() {
            return giftName;
        }

        public String getGiftType() {
            return giftType;
        }
    }
}
