/*
 * Holds the data for one payment step: amounts, trade status and an expiry value, plus lists of
 * coupons, supported payment methods, goods lines, extra charges and discount activities. Values
 * go in through the setters and come back through the getters unchanged, with no parsing or
 * checks, so amounts stay strings that callers must convert themselves. The list getters never
 * return null, substituting a new empty list for a missing field. The nested classes describe the
 * list entries and add small helpers that turn string codes into booleans.
 */
package com.melrevan.android.fruit.project.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 支付实体类
 */
public class PaymentBean implements Serializable {

    private String shouldPrice;//实付款；应付款
    /**
     * Amounts are kept as strings exactly as set and nothing here parses them, so a value such as
     * "12.50" stays text and any formatting or rounding is up to the reader.
     */
    private String totalPrice;

    /**
     * Stored verbatim; no method in this class compares it against status codes, so any
     * interpretation of it happens in the caller.
     */
    private String tradeStatus;
    private String heartSaveAmount;
    /**
     * Kept as an opaque string; this class never parses it into a date or compares it with the
     * current time.
     */
    private String logicalExpirationTime;
    //电商优惠券范本
    private List<CouponEntity> couponDetailList;
    private List<PayInfo> paymentList;//支持的支付方式
    /**
     * Goods lines of this payment, read through getGoodsList, which never yields null.
     */
    private List<GoodsListBean> goodsList;
    private List<ChargeListBean> chargeList;
    private List<ActivityInfo> activityInfoDTOS;//满减活动信息

    public void setActivityInfoDTOS(List<ActivityInfo> activityInfoDTOS) {
        this.activityInfoDTOS = activityInfoDTOS;
    }

    public void setChargeList(List<ChargeListBean> chargeList) {
        this.chargeList = chargeList;
    }

    public void setCouponDetailList(List<CouponEntity> couponDetailList) {
        this.couponDetailList = couponDetailList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public void setHeartSaveAmount(String heartSaveAmount) {
        this.heartSaveAmount = heartSaveAmount;
    }

    public void setLogicalExpirationTime(String logicalExpirationTime) {
        this.logicalExpirationTime = logicalExpirationTime;
    }

    public void setPaymentList(List<PayInfo> paymentList) {
        this.paymentList = paymentList;
    }

    public void setShouldPrice(String shouldPrice) {
        this.shouldPrice = shouldPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public String getHeartSaveAmount() {
        return heartSaveAmount;
    }

    public String getLogicalExpirationTime() {
        return logicalExpirationTime;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getShouldPrice() {
        return shouldPrice;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    /**
     * When the field is null, a new empty ArrayList is returned but not stored, so items added to
     * it are lost. A non-null field is returned as the same instance, so changes to it do change
     * this bean. The other list getters below follow the same rule.
     */
    public List<ActivityInfo> getActivityInfoDTOS() {
        return activityInfoDTOS == null ? new ArrayList<>() : activityInfoDTOS;
    }

    public List<ChargeListBean> getChargeList() {
        return chargeList == null ? new ArrayList<>() : chargeList;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList == null ? new ArrayList<>() : goodsList;
    }

    public List<PayInfo> getPaymentList() {
        return paymentList == null ? new ArrayList<>() : paymentList;
    }

    public List<CouponEntity> getCouponDetailList() {
        return couponDetailList == null ? new ArrayList<>() : couponDetailList;
    }

    /**
     * One coupon offered for this payment. The flag fields hold string codes as received, and only
     * isOnlyVip turns one of them into a boolean.
     */
    public static class CouponEntity implements BaseSerializableEntity {

        /**
         * couponType : 优惠券类型
         * isOnlyVip : 仅会员专用
         * isCash : 是否现金币
         * isOverlying : 是否可叠加
         */

        private String couponName;
        /**
         * Coupon value as text; no arithmetic is done on it in this class.
         */
        private String couponValue;
        private String couponType;
        /**
         * The three flags are strings rather than booleans, so their raw getters return codes.
         * Callers that want a boolean for isCash or isOverlying must interpret the code
         * themselves.
         */
        private String isOnlyVip;
        private String isCash;
        private String isOverlying;

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType;
        }

        public void setCouponValue(String couponValue) {
            this.couponValue = couponValue;
        }

        public void setIsCash(String isCash) {
            this.isCash = isCash;
        }

        public void setIsOnlyVip(String isOnlyVip) {
            this.isOnlyVip = isOnlyVip;
        }

        public void setIsOverlying(String isOverlying) {
            this.isOverlying = isOverlying;
        }

        public String getCouponName() {
            return couponName;
        }

        public String getCouponValue() {
            return couponValue;
        }

        public String getCouponType() {
            return couponType;
        }

        public String getIsOnlyVip() {
            return isOnlyVip;
        }

        public String getIsCash() {
            return isCash;
        }

        public String getIsOverlying() {
            return isOverlying;
        }

        /**
         * Hands the string-to-boolean decision to isValueTrue, so which codes count as true is
         * decided there, not here. getIsOnlyVip still returns the raw code.
         */
        public boolean isOnlyVip() {
            return isValueTrue(isOnlyVip);
        }
    }

    /**
     * One goods line on the payment. Money values are strings, while counts, ids and ratios are
     * ints, so an int field that was never set reads as 0, which callers cannot tell apart from a
     * real zero.
     */
    public static class GoodsListBean implements Serializable {

        /**
         * incomeRatio : 收益率
         * joinSpecialPriceCount : 是否参与限时特价
         * refundAmount : 退款金额
         * specialPrice : 限时特价价格
         * shareIncomeRatio : 分享收益率
         * refundAmountDetail : 退款金额明细
         * hasServices : 是否提供服务（N-无）
         */

        private String actualAmount;
        private int detailId;
        private int goodsCount;
        private String goodsSn;
        private String goodsName;
        private String goodsStatus;
        private String goodsType;
        /**
         * Stored as a whole number; no scaling or percentage conversion happens in this class.
         */
        private int incomeRatio;
        /**
         * Typed as an int, although the note above describes it as a yes-or-no value; no helper
         * here maps it to a boolean.
         */
        private int joinSpecialPriceCount;
        private String refundAmount;
        private String specialPrice;
        private int shareIncomeRatio;
        private String saleCostPrice;
        /**
         * Reuses the nested RefundAmountDetail type of OrderGoodsBean and may be null; its getter
         * returns it without a default.
         */
        private OrderGoodsBean.RefundAmountDetail refundAmountDetail;
        private String hasServices;
        /**
         * Drives isGift below.
         */
        private String goodsTradeType;

        public void setActualAmount(String actualAmount) {
            this.actualAmount = actualAmount;
        }

        public void setDetailId(int detailId) {
            this.detailId = detailId;
        }

        public void setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsSn(String goodsSn) {
            this.goodsSn = goodsSn;
        }

        public void setGoodsStatus(String goodsStatus) {
            this.goodsStatus = goodsStatus;
        }

        public void setGoodsTradeType(String goodsTradeType) {
            this.goodsTradeType = goodsTradeType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public void setHasServices(String hasServices) {
            this.hasServices = hasServices;
        }

        public void setIncomeRatio(int incomeRatio) {
            this.incomeRatio = incomeRatio;
        }

        public void setJoinSpecialPriceCount(int joinSpecialPriceCount) {
            this.joinSpecialPriceCount = joinSpecialPriceCount;
        }

        public void setRefundAmount(String refundAmount) {
            this.refundAmount = refundAmount;
        }

        public void setRefundAmountDetail(OrderGoodsBean.RefundAmountDetail refundAmountDetail) {
            this.refundAmountDetail = refundAmountDetail;
        }

        public void setSaleCostPrice(String saleCostPrice) {
            this.saleCostPrice = saleCostPrice;
        }

        public void setShareIncomeRatio(int shareIncomeRatio) {
            this.shareIncomeRatio = shareIncomeRatio;
        }

        public void setSpecialPrice(String specialPrice) {
            this.specialPrice = specialPrice;
        }

        public String getActualAmount() {
            return actualAmount;
        }

        public String getSaleCostPrice() {
            return saleCostPrice;
        }

        public int getDetailId() {
            return detailId;
        }

        public String getGoodsSn() {
            return goodsSn;
        }

        public int getGoodsCount() {
            return goodsCount;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsStatus() {
            return goodsStatus;
        }

        public String getGoodsTradeType() {
            return goodsTradeType;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public int getIncomeRatio() {
            return incomeRatio;
        }

        public int getJoinSpecialPriceCount() {
            return joinSpecialPriceCount;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public String getSpecialPrice() {
            return specialPrice;
        }

        public int getShareIncomeRatio() {
            return shareIncomeRatio;
        }

        public String getHasServices() {
            return hasServices;
        }

        public OrderGoodsBean.RefundAmountDetail getRefundAmountDetail() {
            return refundAmountDetail;
        }

        /**
         * Calling equalsIgnoreCase on the literal keeps a null goodsTradeType from throwing. Null
         * and any value other than "G" or "g" give false.
         */
        public boolean isGift() {
            return "G".equalsIgnoreCase(goodsTradeType);
        }

        /**
         * Uses the same pattern: "N" or "n" in hasServices means no services, while null, an empty
         * string or any other code gives false, so a missing value is treated as having services.
         */
        public boolean isHasNoServices() {
            return "N".equalsIgnoreCase(hasServices);
        }
    }

    /**
     * One extra charge line, with every value held as an unparsed string. The bean keeps
     * costAmount and standardAmount side by side and computes nothing from them.
     */
    public static class ChargeListBean implements Serializable {

        private String costAmount;
        private String costCode;
        private String costName;
        private String standardAmount;

        public void setCostAmount(String costAmount) {
            this.costAmount = costAmount;
        }

        public void setCostCode(String costCode) {
            this.costCode = costCode;
        }

        public void setCostName(String costName) {
            this.costName = costName;
        }

        public void setStandardAmount(String standardAmount) {
            this.standardAmount = standardAmount;
        }

        public String getCostAmount() {
            return costAmount;
        }

        public String getCostCode() {
            return costCode;
        }

        public String getCostName() {
            return costName;
        }

        public String getStandardAmount() {
            return standardAmount;
        }
    }

    //交易订单详情
    public static class TradeOrderDetailList implements Serializable {

        /**
         * Unlike GoodsListBean, the amounts here are ints, so a caller moving values between the
         * two types must convert between the string and int forms.
         */
        private int actualAmount;
        private String goodsCode;
        private int goodsCount;
        private String goodsName;
        private String goodsStatus;
        private String goodsTradeType;
        private String goodsType;
        /**
         * An int here but a string on PaymentBean itself, so the two must be converted before they
         * can be compared.
         */
        private int heartSaveAmount;
        private int incomeRatio;
        private int saleCostAmount;
        private int shareIncomeRatio;
        private String unitDescribe;
        private int unitPrice;

        public void setActualAmount(int actualAmount) {
            this.actualAmount = actualAmount;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public void setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsStatus(String goodsStatus) {
            this.goodsStatus = goodsStatus;
        }

        public void setGoodsTradeType(String goodsTradeType) {
            this.goodsTradeType = goodsTradeType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public void setHeartSaveAmount(int heartSaveAmount) {
            this.heartSaveAmount = heartSaveAmount;
        }

        public void setIncomeRatio(int incomeRatio) {
            this.incomeRatio = incomeRatio;
        }

        public void setSaleCostAmount(int saleCostAmount) {
            this.saleCostAmount = saleCostAmount;
        }

        public void setShareIncomeRatio(int shareIncomeRatio) {
            this.shareIncomeRatio = shareIncomeRatio;
        }

        public void setUnitDescribe(String unitDescribe) {
            this.unitDescribe = unitDescribe;
        }

        public void setUnitPrice(int unitPrice) {
            this.unitPrice = unitPrice;
        }

        public int getActualAmount() {
            return actualAmount;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public int getGoodsCount() {
            return goodsCount;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsStatus() {
            return goodsStatus;
        }

        public String getGoodsTradeType() {
            return goodsTradeType;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public int getHeartSaveAmount() {
            return heartSaveAmount;
        }

        public int getIncomeRatio() {
            return incomeRatio;
        }

        public int getSaleCostAmount() {
            return saleCostAmount;
        }

        public int getShareIncomeRatio() {
            return shareIncomeRatio;
        }

        public String getUnitDescribe() {
            return unitDescribe;
        }

        public int getUnitPrice() {
            return unitPrice;
        }
    }

}
