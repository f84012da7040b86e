/*
 * Holds one order's detail data for the app as a serializable bean that adds detail fields to the
 * goods and order data it inherits through the T and D type parameters. Almost every member is a
 * plain setter or getter that stores or returns a field unchanged. The two derived values are
 * getGoodsTotalAmount, which sums the items' actual amounts over either the mixed sub-order list
 * or this order's own items, and getTitleInfo, which never returns null. Nested static classes
 * describe the delivery, discount, goods-and-service, label-style and extension parts of the
 * response.
 */
package com.melrevan.android.fruit.project.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.good.api.bean.DmGoodBaseBean;
import com.melrevan.android.tools.utils.PriceUtils;

import java.io.Serializable;
import java.util.List;

/**
 * description: 订单详情实体
 */
public class OrderDetailBean<T extends OrderDetailBean, D extends OrderGoodsBean> extends OrderBaseBean<T,D> implements BaseSerializableEntity {

    /**
     * Fields are set only through the setters below and are never checked or defaulted on write.
     * The one read-side default is getTitleInfo, which hides a null titleInfo.
     */
    private String orderNote;// 订单备注
    private List<Timeline> timeLine;
    private String channelNum;
    private ReceiverBean receiver;
    /**
     * Left as null until setTitleInfo is called; getTitleInfo returns a fresh empty TitleInfo in
     * that case, so read this field directly when null must be told apart from empty.
     */
    private TitleInfo titleInfo;
    private String tradeNo;     // 交易流水号
    private DeliveryInfo deliveryInfo;
    /**
     * Kept as the text received; nothing in this class parses or compares it, so any numeric check
     * has to happen in the caller.
     */
    private String maxRefundAmount;
    private String packAmountTip;
    private String pickUpCode;//自提码
    private String environmentalProtection;//环保说明
    private String invoiceDetailContent;//发票详情
    private RedEnvelopeInfo redEnvelopeInfo;
    private String serviceAmount;
    /**
     * A primitive boolean, so an order whose data never sets it reads as false, meaning no
     * after-sales service order in progress.
     */
    private boolean existReparationActivity;//是否存在售后中的服务单，true=存在
    private String refundStatus;// 订单退款状态
    private String mainOrderNo;// 父单号
    private String attachOrderNo;// 附属单号
    private String showedDeliveryTime;//商品发货时间
    private String refundPathNo;
    /**
     * One OrderLabelBean groups every label style for the goods in this order, and any of its
     * slots may be null.
     */
    private OrderLabelBean goodsLabelStyleConfig;//商品标签
    private String refundDesc;//退款说明
    private String vipCardType;// 会员卡类型
    private String vipPriceSaveAmount;// 会员卡省钱N元

    public void setMainOrderNo(String mainOrderNo) {
        this.mainOrderNo = mainOrderNo;
    }

    public void setAttachOrderNo(String attachOrderNo) {
        this.attachOrderNo = attachOrderNo;
    }

    public void setPickUpCode(String pickUpCode) {
        this.pickUpCode = pickUpCode;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public void setReceiver(ReceiverBean receiver) {
        this.receiver = receiver;
    }

    public void setChannelNum(String channelNum) {
        this.channelNum = channelNum;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    /**
     * Stores the caller's list reference itself, not a copy, so later changes to that list show
     * through getTimeLine.
     */
    public void setTimeLine(List<Timeline> timeLine) {
        this.timeLine = timeLine;
    }

    public void setRedEnvelopeInfo(RedEnvelopeInfo redEnvelopeInfo) {
        this.redEnvelopeInfo = redEnvelopeInfo;
    }

    public void setDeliveryInfo(DeliveryInfo deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public void setMaxRefundAmount(String maxRefundAmount) {
        this.maxRefundAmount = maxRefundAmount;
    }

    public void setServiceAmount(String serviceAmount) {
        this.serviceAmount = serviceAmount;
    }

    public void setExistReparationActivity(boolean existReparationActivity) {
        this.existReparationActivity = existReparationActivity;
    }

    public void setPackAmountTip(String packAmountTip) {
        this.packAmountTip = packAmountTip;
    }

    public void setEnvironmentalProtection(String environmentalProtection) {
        this.environmentalProtection = environmentalProtection;
    }

    public void setInvoiceDetailContent(String invoiceDetailContent) {
        this.invoiceDetailContent = invoiceDetailContent;
    }

    public void setRefundPathNo(String refundPathNo) {
        this.refundPathNo = refundPathNo;
    }

    public void setShowedDeliveryTime(String showedDeliveryTime) {
        this.showedDeliveryTime = showedDeliveryTime;
    }

    public void setOrderNote(String orderNote) {
        this.orderNote = orderNote;
    }

    public void setGoodsLabelStyleConfig(OrderLabelBean goodsLabelStyleConfig) {
        this.goodsLabelStyleConfig = goodsLabelStyleConfig;
    }

    public void setRefundDesc(String refundDesc) {
        this.refundDesc = refundDesc;
    }

    public void setVipCardType(String vipCardType) {
        this.vipCardType = vipCardType;
    }

    public void setVipPriceSaveAmount(String vipPriceSaveAmount) {
        this.vipPriceSaveAmount = vipPriceSaveAmount;
    }

    public void setTitleInfo(TitleInfo titleInfo) {
        this.titleInfo = titleInfo;
    }

    public String getMainOrderNo() {
        return mainOrderNo;
    }

    public String getAttachOrderNo() {
        return attachOrderNo;
    }

    public String getPickUpCode() {
        return pickUpCode;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public ReceiverBean getReceiver() {
        return receiver;
    }

    public String getChannelNum() {
        return channelNum;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    /**
     * Returns the stored list itself, or null if it was never set; callers must check before
     * iterating.
     */
    public List<Timeline> getTimeLine() {
        return timeLine;
    }

    public RedEnvelopeInfo getRedEnvelopeInfo() {
        return redEnvelopeInfo;
    }

    public DeliveryInfo getDeliveryInfo() {
        return deliveryInfo;
    }

    public String getMaxRefundAmount() {
        return maxRefundAmount;
    }

    public String getServiceAmount() {
        return serviceAmount;
    }

    /**
     * Getter in the is-form for a boolean, paired with setExistReparationActivity.
     */
    public boolean isExistReparationActivity() {
        return existReparationActivity;
    }

    public String getPackAmountTip() {
        return packAmountTip;
    }

    public String getEnvironmentalProtection() {
        return environmentalProtection;
    }

    public String getInvoiceDetailContent() {
        return invoiceDetailContent;
    }

    public String getRefundPathNo() {
        return refundPathNo;
    }

    public String getShowedDeliveryTime() {
        return showedDeliveryTime;
    }

    public String getOrderNote() {
        return orderNote;
    }

    public OrderLabelBean getGoodsLabelStyleConfig() {
        return goodsLabelStyleConfig;
    }

    public String getRefundDesc() {
        return refundDesc;
    }

    public String getVipCardType() {
        return vipCardType;
    }

    public String getVipPriceSaveAmount() {
        return vipPriceSaveAmount;
    }

    /**
     * Title and description text for the delivery section, set through setDeliveryInfo and read
     * back unchanged; it only needs Serializable, not BaseSerializableEntity.
     */
    public static class DeliveryInfo implements Serializable {
        private String desc;
        private String title;

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }
    }

    /**
     * Name and value pair for one discount line; the value stays a String, so formatting or
     * summing it is left to the caller.
     */
    public static class DiscountInfo implements Serializable {
        private String freeName; // 名字
        private String freeValue; // 金额

        public void setFreeName(String freeName) {
            this.freeName = freeName;
        }

        public void setFreeValue(String freeValue) {
            this.freeValue = freeValue;
        }

        public String getFreeName() {
            return freeName;
        }

        public String getFreeValue() {
            return freeValue;
        }
    }

    /**
     * One row that joins a goods line with the service bought with it. Goods counts are int while
     * the service count is a String, so the two counts are handled differently by anyone who adds
     * them.
     */
    public static class GoodsAndServiceBean implements BaseSerializableEntity {
        /**
         * 商品信息
         */
        private String actualAmount;
        /**
         * A primitive int, so a missing count reads as 0 rather than null.
         */
        private int goodsCount;
        private String goodsName;
        private String goodsTradeType;// G->赠品
        /**
         * Compared with goodsCount, this gives how many units were sold at specialPrice and how
         * many at saleCostPrice.
         */
        private int joinSpecialPriceCount;// 参与特价数量
        /**
         * Reuses the refund breakdown type that belongs to OrderGoodsBean, so refund details for
         * plain goods lines and for goods-and-service rows have the same shape.
         */
        private OrderGoodsBean.RefundAmountDetail refundAmountDetail;// 退款金额明细
        private String saleCostPrice;// 售卖成本价(非特价金额)
        private String serviceActualAmount;// 服务实际金额
        private String serviceCount;// 服务购买数量
        private String serviceName;// 服务名称
        private String serviceSn;
        private String specialPrice;// 特价商品金额

        public void setActualAmount(String actualAmount) {
            this.actualAmount = actualAmount;
        }

        public void setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsTradeType(String goodsTradeType) {
            this.goodsTradeType = goodsTradeType;
        }

        public void setJoinSpecialPriceCount(int joinSpecialPriceCount) {
            this.joinSpecialPriceCount = joinSpecialPriceCount;
        }

        public void setRefundAmountDetail(OrderGoodsBean.RefundAmountDetail refundAmountDetail) {
            this.refundAmountDetail = refundAmountDetail;
        }

        public void setSaleCostPrice(String saleCostPrice) {
            this.saleCostPrice = saleCostPrice;
        }

        public void setServiceActualAmount(String serviceActualAmount) {
            this.serviceActualAmount = serviceActualAmount;
        }

        public void setServiceCount(String serviceCount) {
            this.serviceCount = serviceCount;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public void setServiceSn(String serviceSn) {
            this.serviceSn = serviceSn;
        }

        public void setSpecialPrice(String specialPrice) {
            this.specialPrice = specialPrice;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getServiceActualAmount() {
            return serviceActualAmount;
        }

        public String getServiceCount() {
            return serviceCount;
        }

        public String getServiceSn() {
            return serviceSn;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getActualAmount() {
            return actualAmount;
        }

        public int getGoodsCount() {
            return goodsCount;
        }

        public String getGoodsTradeType() {
            return goodsTradeType;
        }

        public int getJoinSpecialPriceCount() {
            return joinSpecialPriceCount;
        }

        public String getSpecialPrice() {
            return specialPrice;
        }

        public String getSaleCostPrice() {
            return saleCostPrice;
        }

        public OrderGoodsBean.RefundAmountDetail getRefundAmountDetail() {
            return refundAmountDetail;
        }

        /**
         * Calls equalsIgnoreCase on the literal, so both "G" and "g" count as a gift, and a null
         * goodsTradeType returns false instead of throwing.
         */
        public boolean isGift() {
            return "G".equalsIgnoreCase(goodsTradeType);
        }
    }

    /**
     * Nine independent label slots, each a LabelConfigBean; every one may be null when that label
     * does not apply, so callers check each getter's result.
     */
    public static class OrderLabelBean implements BaseSerializableEntity {
        private LabelConfigBean activityPrice;
        private LabelConfigBean allCityHotSale;
        private LabelConfigBean b2cDelivery;
        /**
         * The field and its accessors keep the spelling disbaledCoupon, and callers refer to it by
         * that name.
         */
        private LabelConfigBean disbaledCoupon;
        private LabelConfigBean frequentBuy;
        private LabelConfigBean integralNumber;
        private LabelConfigBean onlyInTime;
        private LabelConfigBean onlyPickUp;
        private LabelConfigBean storeRecommend;

        public void setActivityPrice(LabelConfigBean activityPrice) {
            this.activityPrice = activityPrice;
        }

        public void setAllCityHotSale(LabelConfigBean allCityHotSale) {
            this.allCityHotSale = allCityHotSale;
        }

        public void setB2cDelivery(LabelConfigBean b2cDelivery) {
            this.b2cDelivery = b2cDelivery;
        }

        public void setDisbaledCoupon(LabelConfigBean disbaledCoupon) {
            this.disbaledCoupon = disbaledCoupon;
        }

        public void setFrequentBuy(LabelConfigBean frequentBuy) {
            this.frequentBuy = frequentBuy;
        }

        public void setIntegralNumber(LabelConfigBean integralNumber) {
            this.integralNumber = integralNumber;
        }

        public void setOnlyInTime(LabelConfigBean onlyInTime) {
            this.onlyInTime = onlyInTime;
        }

        public void setOnlyPickUp(LabelConfigBean onlyPickUp) {
            this.onlyPickUp = onlyPickUp;
        }

        public void setStoreRecommend(LabelConfigBean storeRecommend) {
            this.storeRecommend = storeRecommend;
        }

        public LabelConfigBean getDisbaledCoupon() {
            return disbaledCoupon;
        }

        public LabelConfigBean getStoreRecommend() {
            return storeRecommend;
        }

        public LabelConfigBean getAllCityHotSale() {
            return allCityHotSale;
        }

        public LabelConfigBean getFrequentBuy() {
            return frequentBuy;
        }

        public LabelConfigBean getActivityPrice() {
            return activityPrice;
        }

        public LabelConfigBean getIntegralNumber() {
            return integralNumber;
        }

        public LabelConfigBean getB2cDelivery() {
            return b2cDelivery;
        }

        public LabelConfigBean getOnlyInTime() {
            return onlyInTime;
        }

        public LabelConfigBean getOnlyPickUp() {
            return onlyPickUp;
        }
    }

    /**
     * Adds a background colour and a url to the inherited DmGoodBaseBean.GoodsLabel data, so one
     * label carries both its base label data and these styling fields.
     */
    public static class LabelConfigBean extends DmGoodBaseBean.GoodsLabel implements BaseSerializableEntity {
        private String backgroundColor;
        private String url;

        public void setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * B2C delivery date and type, both kept as plain strings with no parsing or validation here.
     */
    public static class OrderExtendBean implements Serializable {
        private String b2cDeliveryDate;
        private String b2cDeliveryType;

        public void setB2cDeliveryDate(String b2cDeliveryDate) {
            this.b2cDeliveryDate = b2cDeliveryDate;
        }

        public void setB2cDeliveryType(String b2cDeliveryType) {
            this.b2cDeliveryType = b2cDeliveryType;
        }

        public String getB2cDeliveryDate() {
            return b2cDeliveryDate;
        }

        public String getB2cDeliveryType() {
            return b2cDeliveryType;
        }
    }

    /**
     * 总金额
     */
    public String getGoodsTotalAmount() {
        // 所有商品实付金额之和
        int totalGoodAmount = 0;
        // The mixed-order list comes from an inherited accessor; whether it is null or empty
        // decides which items are summed below.
        List<T> orderList = getMixOrderList();

        // Both a null list and an empty list fall through to the plain-order branch, so an order
        // with an empty mixed list is totalled from its own items.
        if (orderList != null && !orderList.isEmpty()) {
            // 混合订单：累加每个子订单
            for (T order : orderList) {
                // In the mixed case only the sub-orders are summed and this order's own items are
                // not added. For example, sub-orders whose items parse to 120 and 30, and to 50,
                // give a total of 200.
                totalGoodAmount += addTotalGoodsAmount(order);
            }
        } else {
            // 普通订单
            totalGoodAmount = addTotalGoodsAmount(this);
        }

        // Returns the decimal text of the int sum, so an order whose item amounts all parse to 0
        // gives "0".
        return String.valueOf(totalGoodAmount);
    }

    /**
     * Sums the actual amounts of one order's items. getGoodsTotalAmount calls it once for each
     * mixed sub-order, or once for this order itself, and adds up the results.
     */
    private int addTotalGoodsAmount(OrderDetailBean<T, ? extends OrderGoodsBean> order) {
        int result = 0;
        // The item list comes from the inherited getItems of the order passed in, not necessarily
        // this one, so in the mixed case each sub-order's own items are read.
        List<? extends OrderGoodsBean> goodsList = order.getItems();

        for (OrderGoodsBean goods : goodsList) {
            // Each amount string is converted with PriceUtils.parseInt, and the sum is only as
            // good as that conversion of each value.
            result += PriceUtils.parseInt(goods.getActualAmount());
        }
        // Returns the plain sum, so an order with an empty item list contributes 0 to the total.
        return result;
    }

    /**
     * Lets callers chain calls on the title without a null check.
     */
    public TitleInfo getTitleInfo() {
        // When the field is null, each call builds a new TitleInfo that is not stored, so changes
        // made to the returned object are lost and the next call returns another fresh instance.
        return titleInfo == null ? new TitleInfo() : titleInfo;
    }
}
