/*
 * Stores one ordered goods line as strings and counts, and works out display and refund figures
 * from them each time a getter is called. Nothing is cached except the inherited spec list, which
 * is created lazily. Unit prices divide a paid amount by a count. Spec-name strings are built from
 * mgSelectSpecsServiceList. The refund breakdown getters read the single refundAmountDetail and
 * fall back to "0", and getMaxRefundAmount alone also falls back to summing
 * refundAmountDetailList. Nested types carry item services, chosen services with their amounts, a
 * refund request and per-type refund amounts, and no setter call order is required.
 */
package com.melrevan.android.fruit.project.bean;

import android.text.TextUtils;

import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.framework.api.utils.CollectionUtils;
import com.melrevan.android.good.api.bean.DmGoodBaseBean;
import com.melrevan.android.tools.utils.PriceUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderGoodsBean extends DmGoodBaseBean {
    private String id;
    private String salesPrice;
    private List<ItemServiceList> itemServiceList;
    /**
     * Used first as the divisor in getRefundGoodsPrice; when it is 0, quantity is used instead.
     */
    private int goodsCount;
    private String itemId;
    /**
     * Divisor for getGoodsPrice, and the fallback divisor for getRefundGoodsPrice when goodsCount
     * is 0.
     */
    private int quantity;
    /**
     * Paid total for this line: getGoodsPrice divides it by quantity, and getRefundGoodsPrice
     * falls back to it when the payment-list amount is not above 0.
     */
    private String actualAmount;
    /**
     * Preferred paid total for refund pricing; getRefundGoodsTotalPrice and getTotalPrice return
     * it unchanged, and getRefundGoodsPrice parses it as a double.
     */
    private String actualAmountInPaymentGoodsList;
    /**
     * Chosen services whose names feed getSelectSpecsServiceName and the symbol-joined
     * getSelectSpecsServiceList; it is separate from the inherited selectSpecsServiceList returned
     * by the no-argument overload.
     */
    private List<DmSelectService> mgSelectSpecsServiceList;
    private RefundBean refundOrder;
    private int joinSpecialPriceCount;
    private RefundDetailBean refundDetail;
    private String specialPrice;
    //商品重量
    private int weight;
    //配送方式
    private String b2cDeliveryType;
    //时效
    private String b2cDeliveryDate;
    /**
     * 各类型商品售后数据详情
     */
    private List<RefundAmountDetail> refundAmountDetailList;
    /**
     * 下单时数据详情 视为理论上某个商品可申请售后的金额和上限
     */
    private RefundAmountDetail refundAmountDetail;

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public void setActualAmountInPaymentGoodsList(String actualAmountInPaymentGoodsList) {
        this.actualAmountInPaymentGoodsList = actualAmountInPaymentGoodsList;
    }

    public void setB2cDeliveryDate(String b2cDeliveryDate) {
        this.b2cDeliveryDate = b2cDeliveryDate;
    }

    public void setB2cDeliveryType(String b2cDeliveryType) {
        this.b2cDeliveryType = b2cDeliveryType;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemServiceList(List<ItemServiceList> itemServiceList) {
        this.itemServiceList = itemServiceList;
    }

    public void setJoinSpecialPriceCount(int joinSpecialPriceCount) {
        this.joinSpecialPriceCount = joinSpecialPriceCount;
    }

    public void setMgSelectSpecsServiceList(List<DmSelectService> mgSelectSpecsServiceList) {
        this.mgSelectSpecsServiceList = mgSelectSpecsServiceList;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRefundAmountDetail(RefundAmountDetail refundAmountDetail) {
        this.refundAmountDetail = refundAmountDetail;
    }

    public void setRefundAmountDetailList(List<RefundAmountDetail> refundAmountDetailList) {
        this.refundAmountDetailList = refundAmountDetailList;
    }

    public void setRefundDetail(RefundDetailBean refundDetail) {
        this.refundDetail = refundDetail;
    }

    public void setRefundOrder(RefundBean refundOrder) {
        this.refundOrder = refundOrder;
    }

    public void setSalesPrice(String salesPrice) {
        this.salesPrice = salesPrice;
    }

    public void setSpecialPrice(String specialPrice) {
        this.specialPrice = specialPrice;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getId() {
        return id;
    }

    public String getSalesPrice() {
        return salesPrice;
    }

    public String getItemId() {
        return itemId;
    }

    public List<ItemServiceList> getItemServiceList() {
        return itemServiceList;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getActualAmount() {
        return actualAmount;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public RefundAmountDetail getRefundAmountDetail() {
        return refundAmountDetail;
    }

    public List<RefundAmountDetail> getRefundAmountDetailList() {
        return refundAmountDetailList;
    }

    public RefundDetailBean getRefundDetail() {
        return refundDetail;
    }

    public String getActualAmountInPaymentGoodsList() {
        return actualAmountInPaymentGoodsList;
    }

    public int getJoinSpecialPriceCount() {
        return joinSpecialPriceCount;
    }

    public String getSpecialPrice() {
        return specialPrice;
    }

    public int getWeight() {
        return weight;
    }

    public String getB2cDeliveryType() {
        return b2cDeliveryType;
    }

    public String getB2cDeliveryDate() {
        return b2cDeliveryDate;
    }

    public RefundBean getRefundOrder() {
        return refundOrder;
    }

    public List<DmSelectService> getMgSelectSpecsServiceList() {
        // When the field is null this returns a new empty list without storing it, so items added
        // to that returned list are lost; set a list first if additions must persist.
        return mgSelectSpecsServiceList == null ? new ArrayList<>() : mgSelectSpecsServiceList;
    }

    /**
     * The division is done in double so fractions survive until NumberUtils.Amount.parse formats
     * the value; for example, an actual amount of 1000 with quantity 4 gives 250.0 before
     * formatting.
     */
    public final String getGoodsPrice() {
        //实付金额/购买件数
        return String.valueOf(NumberUtils.Amount.parse(PriceUtils.parseInt(getActualAmount()) / (double) getQuantity()));
    }

    /**
     * The payment-list amount is parsed as a double with a default of 0, and the actual amount
     * replaces it when it is not above 0. It is then divided by goodsCount, or by quantity when
     * goodsCount is 0. For example, an empty payment-list amount, actual amount 900, goodsCount 0
     * and quantity 3 gives 900 / 3 = 300.0 before formatting.
     */
    public String getRefundGoodsPrice() {
        double actualAmountInPaymentGoodsList = NumberUtils.Standard.parseDouble(getActualAmountInPaymentGoodsList(), 0);
        // Written as not-greater-than-zero so that zero, negative and NaN values all switch to the
        // actual amount.
        if (!(actualAmountInPaymentGoodsList > 0)) {
            actualAmountInPaymentGoodsList = NumberUtils.Standard.parseInt(getActualAmount(), 0);
        }
        // The count is held as a double so the division below keeps fractions.
        double jlCount = getGoodsCount() == 0 ? getQuantity() : getGoodsCount();
        // When both counts are 0 this returns an empty string instead of dividing by zero.
        if (jlCount == 0) {
            return "";
        }
        //实付金额/购买件数
        return String.valueOf(NumberUtils.Amount.parse(actualAmountInPaymentGoodsList / jlCount));
    }

    /**
     * Returns the stored payment-list amount as is, with none of the actualAmount fallback that
     * getRefundGoodsPrice has; the V2 subclass returns actualAmount here instead.
     */
    public String getRefundGoodsTotalPrice() {
        return actualAmountInPaymentGoodsList;
    }

    /**
     * Here this is the same raw value as getRefundGoodsTotalPrice; the V2 subclass overrides it
     * with amount minus heartSaveAmount.
     */
    public String getTotalPrice() {
        return actualAmountInPaymentGoodsList;
    }

    /**
     * Only the first entry is consulted, so a null first entry gives an empty string even when
     * later entries have names.
     */
    public String getSelectSpecsServiceName() {
        if (!CollectionUtils.isEmpty(mgSelectSpecsServiceList) && mgSelectSpecsServiceList.get(0) != null) {
            return mgSelectSpecsServiceList.get(0).getServiceName();
        }
        return "";
    }

    /**
     * 返回 选择的规格列表。（多个规格会返回多个数据）
     *
     * @return 选择的规格列表。
     */
    @Override
    public List<DmService> getSelectSpecsServiceList() {
        // The list is created and stored on the first call, so later calls return the same
        // instance and additions to it persist.
        if (selectSpecsServiceList == null) {
            selectSpecsServiceList = new ArrayList<>();
        }
        return selectSpecsServiceList;
    }

    /**
     * @return 所选的规格名称列表字符串
     */
    public String getSelectSpecsServiceList(String symbol) {
        // Joins names from mgSelectSpecsServiceList, not the inherited list, skipping null entries
        // and empty names; with names "S", a null entry and "L" and symbol "/", the result is
        // "S/L", while a null or empty list gives "".
        if (!CollectionUtils.isEmpty(mgSelectSpecsServiceList)) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < mgSelectSpecsServiceList.size(); i++) {
                DmService dmService = mgSelectSpecsServiceList.get(i);
                if (dmService != null && !TextUtils.isEmpty(dmService.getServiceName())) {
                    // The separator is added before each name that follows an appended one.
                    if (sb.length() > 0) {
                        sb.append(symbol);
                    }
                    sb.append(dmService.getServiceName());
                }
            }
            return sb.toString();
        }
        return "";
    }

    /**
     * One service attached to the item, with its quantity and price kept as unparsed strings;
     * nothing in this file reads it beyond getItemServiceList.
     */
    public static class ItemServiceList implements Serializable {
        private String id;
        private String itemId;
        private String itemSnapshotId;
        private String quantity;
        private String salesPrice;
        private String serviceSn;
        private String subOrderNo;

        public void setId(String id) {
            this.id = id;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setItemSnapshotId(String itemSnapshotId) {
            this.itemSnapshotId = itemSnapshotId;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public void setSalesPrice(String salesPrice) {
            this.salesPrice = salesPrice;
        }

        public void setServiceSn(String serviceSn) {
            this.serviceSn = serviceSn;
        }

        public void setSubOrderNo(String subOrderNo) {
            this.subOrderNo = subOrderNo;
        }

        public String getId() {
            return id;
        }

        public String getItemSnapshotId() {
            return itemSnapshotId;
        }

        public String getSubOrderNo() {
            return subOrderNo;
        }

        public String getServiceSn() {
            return serviceSn;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getItemId() {
            return itemId;
        }

        public String getSalesPrice() {
            return salesPrice;
        }
    }

    /**
     * A chosen service entry that adds its paid amount, count and goods name to the DmService
     * fields; the symbol-joined name builder iterates over entries of this type.
     */
    public static class DmSelectService extends DmService {
        private String serviceActualAmount;
        private String serviceCount;
        private String goodsName;

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setServiceActualAmount(String serviceActualAmount) {
            this.serviceActualAmount = serviceActualAmount;
        }

        public void setServiceCount(String serviceCount) {
            this.serviceCount = serviceCount;
        }

        public String getServiceActualAmount() {
            return serviceActualAmount;
        }

        public String getServiceCount() {
            return serviceCount;
        }

        public String getGoodsName() {
            return goodsName;
        }
    }

    /**
     * One refund request's amount, reason, description, ratio, explanation text and picture list,
     * all stored without parsing.
     */
    public static class RefundDetailBean implements Serializable {
        private String refundAmount;
        private String refundReason;
        private String refundDesc;
        private String refundRatio;
        private String refundAmountExplaint;
        private List<String> refundPicList;

        public void setRefundAmount(String refundAmount) {
            this.refundAmount = refundAmount;
        }

        public void setRefundAmountExplaint(String refundAmountExplaint) {
            this.refundAmountExplaint = refundAmountExplaint;
        }

        public void setRefundDesc(String refundDesc) {
            this.refundDesc = refundDesc;
        }

        public void setRefundPicList(List<String> refundPicList) {
            this.refundPicList = refundPicList;
        }

        public void setRefundRatio(String refundRatio) {
            this.refundRatio = refundRatio;
        }

        public void setRefundReason(String refundReason) {
            this.refundReason = refundReason;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public String getRefundReason() {
            return refundReason;
        }

        public String getRefundDesc() {
            return refundDesc;
        }

        public String getRefundRatio() {
            return refundRatio;
        }

        public String getRefundAmountExplaint() {
            return refundAmountExplaint;
        }

        public List<String> getRefundPicList() {
            return refundPicList;
        }
    }


    /**
     * Per-type breakdown read by getMaxRefundAmount and by the outer class's sharing getters;
     * every field is a string, so readers parse it themselves.
     */
    public static class RefundAmountDetail implements Serializable {
        /**
         * 所有金额单位都是 分
         */
        /*给客户的优惠活动 负数 比如满减*/
        private String activitySharing;
        /*给客户的优惠券 负数*/
        private String couponSharing;
        /*平台差价 负数*/
        private String diffRefundSharing;
        /*退款金额（金额代表已退 正数）*/
        private String refundedAmount;
        /*积分分摊 负数*/
        private String integralSharing;
        /*自提赠品 负数*/
        private String itemConsumables;
        private String itemId;
        /*最大可退金额*/
        private String maxRefundAmount;
        private String goodsSn;
        private String goodsTypeMask;

        public void setActivitySharing(String activitySharing) {
            this.activitySharing = activitySharing;
        }

        public void setCouponSharing(String couponSharing) {
            this.couponSharing = couponSharing;
        }

        public void setDiffRefundSharing(String diffRefundSharing) {
            this.diffRefundSharing = diffRefundSharing;
        }

        public void setGoodsSn(String goodsSn) {
            this.goodsSn = goodsSn;
        }

        public void setGoodsTypeMask(String goodsTypeMask) {
            this.goodsTypeMask = goodsTypeMask;
        }

        public void setIntegralSharing(String integralSharing) {
            this.integralSharing = integralSharing;
        }

        public void setItemConsumables(String itemConsumables) {
            this.itemConsumables = itemConsumables;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setMaxRefundAmount(String maxRefundAmount) {
            this.maxRefundAmount = maxRefundAmount;
        }

        public void setRefundedAmount(String refundedAmount) {
            this.refundedAmount = refundedAmount;
        }

        public String getMaxRefundAmount() {
            return maxRefundAmount;
        }

        public String getDiffRefundSharing() {
            return diffRefundSharing;
        }

        public String getCouponSharing() {
            return couponSharing;
        }

        public String getActivitySharing() {
            return activitySharing;
        }

        public String getItemConsumables() {
            return itemConsumables;
        }

        public String getRefundedAmount() {
            return refundedAmount;
        }

        public String getIntegralSharing() {
            return integralSharing;
        }

        public String getItemId() {
            return itemId;
        }

        public String getGoodsSn() {
            return goodsSn;
        }

        public String getGoodsTypeMask() {
            return goodsTypeMask;
        }
    }

    /**
     * Prefers the value from the single refundAmountDetail. Only when that detail or its maximum
     * is null does it sum the list, skipping null entries and parsing each value with a default of
     * 0. For example, no single detail and a list holding "300" and "200" gives "500"; with no
     * usable source the result is "0".
     */
    public String getMaxRefundAmount() {
        if (getRefundAmountDetail() != null && getRefundAmountDetail().getMaxRefundAmount() != null) {
            return getRefundAmountDetail().getMaxRefundAmount();
        } else if (getRefundAmountDetailList() != null && !getRefundAmountDetailList().isEmpty()) {
            int totalMaxRefundAmount = 0;
            for (RefundAmountDetail data : getRefundAmountDetailList()) {
                if (data != null) {
                    totalMaxRefundAmount += NumberUtils.Standard.parseInt(data.getMaxRefundAmount(), 0);
                }
            }
            return String.valueOf(totalMaxRefundAmount);
        }
        return "0";
    }

    /**
     * 获取金额-- > 平台差价
     * 注意：实际退款金额+给用户各类分摊=理论最大可退
     *
     * @return 负数
     */
    public String getDiffRefundSharing() {
        // Each sharing getter reads only refundAmountDetail, never refundAmountDetailList. It
        // returns "0" when the detail or the value is null, and passes an empty string through
        // unchanged.
        if (getRefundAmountDetail() != null && getRefundAmountDetail().getDiffRefundSharing() != null) {
            return getRefundAmountDetail().getDiffRefundSharing();
        }
        return "0";
    }

    /**
     * 获取金额-- > 商家优惠卷
     *
     * @return 负数
     */
    public String getCouponSharing() {
        // Same single-detail lookup with a "0" default, applied to the coupon share.
        if (getRefundAmountDetail() != null && getRefundAmountDetail().getCouponSharing() != null) {
            return getRefundAmountDetail().getCouponSharing();
        }
        return "0";
    }

    /**
     * 获取金额-- > 活动优惠 比如满减
     *
     * @return 负数
     */
    public String getActivitySharing() {
        // Same single-detail lookup with a "0" default, applied to the activity share.
        if (getRefundAmountDetail() != null && getRefundAmountDetail().getActivitySharing() != null) {
            return getRefundAmountDetail().getActivitySharing();
        }
        return "0";
    }

    /**
     * 获取金额 -- > 自提赠品
     *
     * @return 负数
     */
    public String getItemConsumables() {
        // Same single-detail lookup with a "0" default, applied to the pickup gift share.
        if (getRefundAmountDetail() != null && getRefundAmountDetail().getItemConsumables() != null) {
            return getRefundAmountDetail().getItemConsumables();
        }
        return "0";
    }

    /**
     * 获取积分抵扣商品的金额
     *
     * @return 负数
     */
    public String getIntegralSharing() {
        // Same single-detail lookup with a "0" default, applied to the points share.
        if (getRefundAmountDetail() != null && getRefundAmountDetail().getIntegralSharing() != null) {
            return getRefundAmountDetail().getIntegralSharing();
        }
        return "0";
    }
}
