/*
 * Coupon record whose fields are strings apart from the condition list, filled through setters and
 * read through getters. Code fields such as couponType, couponWay, channelSeparation, defineId and
 * couponCategory are interpreted by CouponBaseBizProxy, which getBizProxy binds to this record.
 */
package com.melrevan.android.coupon.biz.bean;

import com.melrevan.android.coupon.biz.CouponBaseBizProxy;
import com.melrevan.android.framework.entity.BaseSerializableEntity;

import java.util.ArrayList;
import java.util.List;

public class DmCouponBase implements BaseSerializableEntity {

    private String couponName;
    /**
     * Parsed by the proxy with pattern yyyy-MM-dd HH:mm:ss to decide whether the coupon is already
     * effective.
     */
    private String startTime;
    private String effectTimeStr;
    private String expireTime;
    private String couponCode;
    private String limitValue;
    private String moneyUseDesc;
    private String couponValue;
    /**
     * Read by the proxy as "1", "2" or "3" in its type checks.
     */
    private String couponType;
    /**
     * Codes "1" to "6" are tested by the proxy's way checks and drive its amount formatting.
     */
    private String couponWay;
    private String isOnlyVip;
    /**
     * The proxy's channel checks look for the letters P, A and X here.
     */
    private String channelSeparation;
    private String batchNum;
    /**
     * Added first to the proxy's tag list when non-empty.
     */
    private String couponTypeStr;
    /**
     * Read together with isSupportDelivery by the proxy's tag list.
     */
    private String isSupportTake;
    private String isSupportDelivery;
    /**
     * The proxy tests this for "T" and "F".
     */
    private String couponCategory;
    /**
     * The proxy matches "1000" and "1005" here.
     */
    private String defineId;
    /**
     * The setter stores the list it is given; the getter never returns null.
     */
    private List<String> useableCondition;

    public void setBatchNum(String batchNum) {
        this.batchNum = batchNum;
    }

    public void setChannelSeparation(String channelSeparation) {
        this.channelSeparation = channelSeparation;
    }

    public void setCouponCategory(String couponCategory) {
        this.couponCategory = couponCategory;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setCouponTypeStr(String couponTypeStr) {
        this.couponTypeStr = couponTypeStr;
    }

    public void setCouponValue(String couponValue) {
        this.couponValue = couponValue;
    }

    public void setCouponWay(String couponWay) {
        this.couponWay = couponWay;
    }

    public void setDefineId(String defineId) {
        this.defineId = defineId;
    }

    public void setEffectTimeStr(String effectTimeStr) {
        this.effectTimeStr = effectTimeStr;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setIsOnlyVip(String isOnlyVip) {
        this.isOnlyVip = isOnlyVip;
    }

    public void setIsSupportDelivery(String isSupportDelivery) {
        this.isSupportDelivery = isSupportDelivery;
    }

    public void setIsSupportTake(String isSupportTake) {
        this.isSupportTake = isSupportTake;
    }

    public void setLimitValue(String limitValue) {
        this.limitValue = limitValue;
    }

    public void setMoneyUseDesc(String moneyUseDesc) {
        this.moneyUseDesc = moneyUseDesc;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setUseableCondition(List<String> useableCondition) {
        this.useableCondition = useableCondition;
    }

    public String getBatchNum() {
        return batchNum;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getChannelSeparation() {
        return channelSeparation;
    }

    public String getLimitValue() {
        return limitValue;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public String getEffectTimeStr() {
        return effectTimeStr;
    }

    public String getMoneyUseDesc() {
        return moneyUseDesc;
    }

    public String getIsOnlyVip() {
        return isOnlyVip;
    }

    public String getCouponWay() {
        return couponWay;
    }

    public String getCouponTypeStr() {
        return couponTypeStr;
    }

    public String getIsSupportTake() {
        return isSupportTake;
    }

    public String getIsSupportDelivery() {
        return isSupportDelivery;
    }

    public String getCouponCategory() {
        return couponCategory;
    }

    public String getDefineId() {
        return defineId;
    }

    /**
     * A null list yields a new empty ArrayList on each call, so adding to the result stores
     * nothing while the field is null.
     */
    public List<String> getUseableCondition() {
        return useableCondition == null ? new ArrayList<>() : useableCondition;
    }

    /**
     * Rebinds the shared proxy to this coupon and returns it; a later getBizProxy call on another
     * coupon changes what this reference answers, since both are the same object.
     */
    public CouponBaseBizProxy getBizProxy() {
        return CouponBaseBizProxy.PROXY.setCouponValue(this);
    }
}
