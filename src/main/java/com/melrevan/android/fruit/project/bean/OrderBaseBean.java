/*
 * Holds one order's data: identifiers, type and status codes, payment and dispatch details,
 * timestamps, refund and invoice flags, store and shop information, line items of type D, express
 * tracking records, and nested orders of type T in mixOrderList, which lets an order carry child
 * orders of its own kind. Accessors only store and return values. The getters for eshopInfo,
 * payment, refund, items, mixOrderList and store never return null and substitute a new empty
 * object, while getB2cExpressInfo and the string getters can return null.
 */
package com.melrevan.android.fruit.project.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * T is the element type of mixOrderList and D that of items; because T is bounded by the raw
 * OrderBaseBean, a subclass declared as Sub extends OrderBaseBean<Sub, G> gets getMixOrderList
 * typed as List<Sub>.
 */
public class OrderBaseBean<T extends OrderBaseBean, D extends OrderGoodsBean> implements BaseSerializableEntity {

    private String orderNo;
    private String orderType;
    /**
     * paymentStatus, dispatchType and orderModel are ints that read 0 when never set, so a stored
     * 0 cannot be told apart from a missing value.
     */
    private int paymentStatus;
    private String orgCode;
    private String orderStatus;
    private int dispatchType;
    private String createTime;
    private String expCode;
    private String startDispatchTime;
    private String endDispatchTime;
    private String finishTime;
    private EshopInfo eshopInfo;
    private PaymentBean payment;
    private List<RefundBean> refund;
    private List<D> items;
    private List<T> mixOrderList;
    private OrderStoreBean store;
    private String refundMoney;
    private String differAmount;
    private String differAmountDesc;
    private int orderModel;
    private List<LogisticsProcessEntity> b2cExpressInfo;
    /**
     * Boolean flags default to false when never set.
     */
    private boolean canRefund;
    private boolean showOriginRefund;
    private boolean isCanComment;
    private String totalSpecialSaveAmount;
    private String orderTradeNo;
    /**
     * These invoice flags are strings rather than booleans, so callers compare text, and null
     * means the value was never set.
     */
    private String isCanInvoice;
    private String isCanShowInvoice;
    private String outOfDateInfo;
    private boolean isCanShowHideBtn;
    private String createSource;
    private String showedCancelTitle;


    /**
     * Two shop-side ids for the order; it is Serializable so it can be serialized along with the
     * enclosing order.
     */
    public static class EshopInfo implements Serializable {
        private String goodsOrderID;
        private String payOrderID;

        public void setGoodsOrderID(String goodsOrderID) {
            this.goodsOrderID = goodsOrderID;
        }

        public void setPayOrderID(String payOrderID) {
            this.payOrderID = payOrderID;
        }

        public String getGoodsOrderID() {
            return goodsOrderID;
        }

        public String getPayOrderID() {
            return payOrderID;
        }
    }

    public void setB2cExpressInfo(List<LogisticsProcessEntity> b2cExpressInfo) {
        this.b2cExpressInfo = b2cExpressInfo;
    }


    /**
     * The field is isCanComment but its accessors are setCanComment and isCanComment, so under
     * JavaBeans naming the property is canComment, not the field name; the same holds for
     * isCanShowHideBtn.
     */
    public void setCanComment(boolean canComment) {
        isCanComment = canComment;
    }

    public void setCanRefund(boolean canRefund) {
        this.canRefund = canRefund;
    }

    public void setCanShowHideBtn(boolean canShowHideBtn) {
        isCanShowHideBtn = canShowHideBtn;
    }

    public void setCreateSource(String createSource) {
        this.createSource = createSource;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDifferAmount(String differAmount) {
        this.differAmount = differAmount;
    }

    public void setDifferAmountDesc(String differAmountDesc) {
        this.differAmountDesc = differAmountDesc;
    }

    public void setDispatchType(int dispatchType) {
        this.dispatchType = dispatchType;
    }

    public void setEndDispatchTime(String endDispatchTime) {
        this.endDispatchTime = endDispatchTime;
    }

    public void setEshopInfo(EshopInfo eshopInfo) {
        this.eshopInfo = eshopInfo;
    }

    public void setExpCode(String expCode) {
        this.expCode = expCode;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public void setIsCanInvoice(String isCanInvoice) {
        this.isCanInvoice = isCanInvoice;
    }

    public void setIsCanShowInvoice(String isCanShowInvoice) {
        this.isCanShowInvoice = isCanShowInvoice;
    }

    public void setItems(List<D> items) {
        this.items = items;
    }

    public void setMixOrderList(List<T> mixOrderList) {
        this.mixOrderList = mixOrderList;
    }

    public void setOrderModel(int orderModel) {
        this.orderModel = orderModel;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderTradeNo(String orderTradeNo) {
        this.orderTradeNo = orderTradeNo;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOutOfDateInfo(String outOfDateInfo) {
        this.outOfDateInfo = outOfDateInfo;
    }

    public void setPayment(PaymentBean payment) {
        this.payment = payment;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setRefund(List<RefundBean> refund) {
        this.refund = refund;
    }

    public void setRefundMoney(String refundMoney) {
        this.refundMoney = refundMoney;
    }

    public void setShowOriginRefund(boolean showOriginRefund) {
        this.showOriginRefund = showOriginRefund;
    }

    public void setShowedCancelTitle(String showedCancelTitle) {
        this.showedCancelTitle = showedCancelTitle;
    }

    public void setStartDispatchTime(String startDispatchTime) {
        this.startDispatchTime = startDispatchTime;
    }

    public void setStore(OrderStoreBean store) {
        this.store = store;
    }

    public void setTotalSpecialSaveAmount(String totalSpecialSaveAmount) {
        this.totalSpecialSaveAmount = totalSpecialSaveAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public int getDispatchType() {
        return dispatchType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExpCode() {
        return expCode;
    }

    public String getStartDispatchTime() {
        return startDispatchTime;
    }

    public String getEndDispatchTime() {
        return endDispatchTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public EshopInfo getEshopInfo() {
        // A missing EshopInfo yields a new instance with null ids that is not stored, so setters
        // called on it never reach this order.
        return eshopInfo == null ? new EshopInfo() : eshopInfo;
    }

    public PaymentBean getPayment() {
        // Same fallback as getEshopInfo: a fresh PaymentBean that is discarded after use, so
        // changes to it are lost.
        return payment == null ? new PaymentBean() : payment;
    }

    public List<RefundBean> getRefund() {
        // Returns a new empty list whenever refund is null; adding to that list leaves the order
        // unchanged, so use setRefund to attach one.
        return refund == null ? new ArrayList<>() : refund;
    }

    public List<D> getItems() {
        return items == null ? new ArrayList<>() : items;
    }

    public List<T> getMixOrderList() {
        // Each child is itself a T with its own mixOrderList, and because the getter returns an
        // empty list instead of null, a recursive walk ends once a child has no nested orders.
        return mixOrderList == null ? new ArrayList<>() : mixOrderList;
    }

    public OrderStoreBean getStore() {
        // A missing store yields a new OrderStoreBean that is not kept, so every call with a null
        // field creates a separate object.
        return store == null ? new OrderStoreBean() : store;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    public String getDifferAmount() {
        return differAmount;
    }

    public List<LogisticsProcessEntity> getB2cExpressInfo() {
        // Unlike the other list getters, this returns the field as is, so callers must handle
        // null.
        return b2cExpressInfo;
    }

    public boolean isCanRefund() {
        return canRefund;
    }

    public boolean isShowOriginRefund() {
        return showOriginRefund;
    }

    public boolean isCanComment() {
        return isCanComment;
    }

    public String getTotalSpecialSaveAmount() {
        return totalSpecialSaveAmount;
    }

    public String getOrderTradeNo() {
        return orderTradeNo;
    }

    public String getIsCanInvoice() {
        return isCanInvoice;
    }

    public String getIsCanShowInvoice() {
        return isCanShowInvoice;
    }

    public String getOutOfDateInfo() {
        return outOfDateInfo;
    }

    public boolean isCanShowHideBtn() {
        return isCanShowHideBtn;
    }

    public String getCreateSource() {
        return createSource;
    }

    public int getOrderModel() {
        return orderModel;
    }

    public String getDifferAmountDesc() {
        return differAmountDesc;
    }

    public String getShowedCancelTitle() {
        return showedCancelTitle;
    }
}
