/*
 * Holds one coupon as read from serialized data: mostly plain fields with accessors, plus display
 * facts derived from three of them. couponStatus decides expiry, couponWay sorts the coupon into
 * cash, discount or freight kinds, and getFormatCouponAmount turns couponValue into the amount
 * string the coupon cells show. The kind checks are exact string matches, so a null or unknown
 * code makes every check false and the raw value passes through unchanged.
 */
package com.melrevan.android.fresh.main.newuser.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.tools.utils.PriceUtils;

import java.math.BigDecimal;

public class FreshCouponBean implements BaseSerializableEntity {
    private int afterReceiveTime;
    private String batchCreator; // 批次建立人
    private String batchNum; // 批次号
    private String batchStatus; // 批次状态
    private String channelSeparation; // 渠道分离
    private String couponCategory; //优惠券品类
    private String couponName;//券名称
    private String couponPattern; //券模板
    private String couponStatus; //券状态 3-过期
    private String couponType; // 优惠券类型
    private int couponTypeId;
    /**
     * Kept as text; only getFormatCouponAmount parses it, and the scale it applies depends on
     * couponWay.
     */
    private String couponValue;//优惠券面额值 满减1000就是10元
    private String couponWay;// 1、3 代金 2、4 折扣 5 运费
    private String discountContent;
    private String endDateTime; // 结束时间
    private int expireCount; // 过期数量
    private String feeContent;
    private String feeDept; // 费用承担方
    private int id; // 优惠券id
    private String isCash; // 是否可现金
    private String joinFlag;
    private int limitAmount; // 上下限 限额
    private String limitChannel; // 渠道限制
    private int maxCouponValue; // 最大可抵额度
    private int receiveCount;//可领取数量
    private int relativeExpireTime; // 领取后的有效时间数
    private int remainCount; // 剩余数量
    private String startDateTime; // 开始时间
    private String status; // 优惠券状态
    private int totalCount;
    private int useCount; // 使用数量
    private String vipFlag; //是否为VIP专享券
    private int needGetCount;
    /**
     * Set only from outside; isExpiredCoupon does not look at it, because expiry comes from
     * couponStatus alone.
     */
    private boolean valid;

    /**
     * Every coupon cell shows this verbatim as the limit text; nothing in this class derives it
     * from limitAmount.
     */
    private String limitValueStr;


    /**
     * Plain accessors follow; none validates, converts or defaults its value, so nulls and
     * out-of-range numbers pass through as given.
     */
    public void setAfterReceiveTime(int afterReceiveTime) {
        this.afterReceiveTime = afterReceiveTime;
    }

    public void setBatchCreator(String batchCreator) {
        this.batchCreator = batchCreator;
    }

    public void setBatchNum(String batchNum) {
        this.batchNum = batchNum;
    }

    public void setBatchStatus(String batchStatus) {
        this.batchStatus = batchStatus;
    }

    public void setChannelSeparation(String channelSeparation) {
        this.channelSeparation = channelSeparation;
    }

    public void setCouponCategory(String couponCategory) {
        this.couponCategory = couponCategory;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponPattern(String couponPattern) {
        this.couponPattern = couponPattern;
    }

    public void setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setCouponTypeId(int couponTypeId) {
        this.couponTypeId = couponTypeId;
    }

    public void setCouponValue(String couponValue) {
        this.couponValue = couponValue;
    }

    public void setCouponWay(String couponWay) {
        this.couponWay = couponWay;
    }

    public void setDiscountContent(String discountContent) {
        this.discountContent = discountContent;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public void setExpireCount(int expireCount) {
        this.expireCount = expireCount;
    }

    public void setFeeContent(String feeContent) {
        this.feeContent = feeContent;
    }

    public void setFeeDept(String feeDept) {
        this.feeDept = feeDept;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsCash(String isCash) {
        this.isCash = isCash;
    }

    public void setJoinFlag(String joinFlag) {
        this.joinFlag = joinFlag;
    }

    public void setLimitAmount(int limitAmount) {
        this.limitAmount = limitAmount;
    }

    public void setLimitChannel(String limitChannel) {
        this.limitChannel = limitChannel;
    }

    public void setLimitValueStr(String limitValueStr) {
        this.limitValueStr = limitValueStr;
    }

    public void setMaxCouponValue(int maxCouponValue) {
        this.maxCouponValue = maxCouponValue;
    }

    public void setNeedGetCount(int needGetCount) {
        this.needGetCount = needGetCount;
    }

    public void setReceiveCount(int receiveCount) {
        this.receiveCount = receiveCount;
    }

    public void setRelativeExpireTime(int relativeExpireTime) {
        this.relativeExpireTime = relativeExpireTime;
    }

    public void setRemainCount(int remainCount) {
        this.remainCount = remainCount;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setUseCount(int useCount) {
        this.useCount = useCount;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public void setVipFlag(String vipFlag) {
        this.vipFlag = vipFlag;
    }

    public int getAfterReceiveTime() {
        return afterReceiveTime;
    }

    public String getBatchCreator() {
        return batchCreator;
    }

    public String getBatchNum() {
        return batchNum;
    }

    public String getBatchStatus() {
        return batchStatus;
    }

    public String getChannelSeparation() {
        return channelSeparation;
    }

    public String getCouponCategory() {
        return couponCategory;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponPattern() {
        return couponPattern;
    }

    public String getCouponType() {
        return couponType;
    }

    public int getCouponTypeId() {
        return couponTypeId;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public String getCouponWay() {
        return couponWay;
    }

    public String getDiscountContent() {
        return discountContent;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public int getExpireCount() {
        return expireCount;
    }

    public String getFeeContent() {
        return feeContent;
    }

    public String getFeeDept() {
        return feeDept;
    }

    public int getId() {
        return id;
    }

    public String getIsCash() {
        return isCash;
    }

    public String getJoinFlag() {
        return joinFlag;
    }

    public int getLimitAmount() {
        return limitAmount;
    }

    public String getLimitChannel() {
        return limitChannel;
    }

    public int getMaxCouponValue() {
        return maxCouponValue;
    }

    public int getReceiveCount() {
        return receiveCount;
    }

    public int getRelativeExpireTime() {
        return relativeExpireTime;
    }

    public int getRemainCount() {
        return remainCount;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public String getStatus() {
        return status;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getUseCount() {
        return useCount;
    }

    public String getVipFlag() {
        return vipFlag;
    }

    public int getNeedGetCount() {
        return needGetCount;
    }

    public boolean isValid() {
        return valid;
    }

    public String getLimitValueStr() {
        return limitValueStr;
    }

    public String getCouponStatus() {
        return couponStatus;
    }

    /**
     * True only when couponStatus is exactly the string "3"; null or any other code counts as not
     * expired, even when expireCount is non-zero.
     */
    public boolean isExpiredCoupon() {
        return "3".equals(couponStatus);

    }

    /**
     * Cash coupons are couponWay "1" or "3", and the two codes are treated alike everywhere in
     * this class.
     */
    public boolean isCrashCoupon() {
        return "1".equals(couponWay) || "3".equals(couponWay);
    }

    /**
     * Discount coupons are "2" or "4"; no code is shared with the cash or freight checks, so at
     * most one of the three kind checks is true for a coupon.
     */
    public boolean isDiscountCoupon() {
        return "2".equals(couponWay) || "4".equals(couponWay);
    }

    public boolean isFreightCoupon() {
        return "5".equals(couponWay);
    }

    /**
     * Checks run cash, then discount, then freight; any other way code falls back to the unparsed
     * couponValue, which may be null.
     */
    public String getFormatCouponAmount() {
        if (isCrashCoupon()) {
            // Cash values are divided by 100 and cut, not rounded, to two places, so "1234.5"
            // gives 12.345 and then 12.34 before getPrettyNumber. A divisor of 100 or 10 always
            // gives a terminating quotient, so divide without a scale cannot throw here.
            return PriceUtils.getPrettyNumber(String.valueOf(new BigDecimal(PriceUtils.parseDouble(couponValue)).divide(new BigDecimal(100.00)).setScale(2, BigDecimal.ROUND_DOWN)));
        }

        if (isDiscountCoupon()) {
            // Discount values are divided by 10 instead, so "85" becomes 8.50 before
            // getPrettyNumber, with the same truncation to two places.
            return PriceUtils.getPrettyNumber(String.valueOf(new BigDecimal(PriceUtils.parseDouble(couponValue)).divide(new BigDecimal(10.00)).setScale(2, BigDecimal.ROUND_DOWN)));

        }

        if (isFreightCoupon()) {
            // A fixed label; the cells check isFreightCoupon first and show their own string
            // resource, so they never display this text.
            return "配送券";

        }

        return couponValue;
    }
}
