/*
 * Carries one store order's detail as received, mostly raw strings, plus nested beans for the bill
 * breakdown, goods lines, title block, invoice figures and refund or after-sale texts. Nearly all
 * members only store and return values, and no amount is parsed or summed. A few methods turn flag
 * strings into booleans: an exact "Y" for complaint, refund and comment, and "O", "I" or empty for
 * the invoice entrance. isOverRefundTime first asks isRefundStatus, which maps orderFlowState
 * through OrderFlowType, so the raw over-time flag is ignored while the order is in a refund
 * state.
 */
package com.melrevan.android.fruit.project.orderdetail.store.bean;

import android.text.TextUtils;

import com.melrevan.android.addressbiz.bean.StoreInfoBean;
import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.fruit.project.orderdetail.store.OrderFlowType;
import com.melrevan.android.good.api.bean.DmGoodBaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * There is no explicit constructor, so a new instance starts with every field null until the
 * setters run; the null-tolerant list getters and the literal-first flag checks keep that starting
 * state usable.
 */
public class StoreOrderDetailBean implements BaseSerializableEntity {

    /**
     * 当前订单状态
     */

    private String orderStatus;

    /**
     * 该笔订单中的商品信息
     */

    private List<GoodsItemBean> goodsItem;

    /**
     * bill对象（当前页订单金额信息）
     */
    private BillBean bill;

    /**
     * 应付金额
     */

    private String orderActualAmount;

    /**
     * 当前订单标题信息对象
     */
    private TitleInfoBean titleInfo;

    /**
     * 支付金额
     */

    private String payAmount;

    /**
     * 商品总金额
     */

    private String goodsTotalAmount;

    /**
     * 包装费
     */

    private String packageAmount;

    /**
     * 开票状态：O 可开票；为空或 I 时隐藏开票详情入口
     */

    private String isAllowInvoice;

    /**
     * 订单流程状态，对应 OrderFlowType
     */
    private String orderFlowState;

    /**
     * 申请退款金额
     */
    private String applyRefundAmount;

    /**
     * 订单最大可退金额
     */
    private String orderMaxRefundAmount;

    /**
     * 实际申请退款金额
     */
    private String refundAmount;

    /**
     * 会员卡优惠的金额
     */
    private String memberDiscountAmount;

    /**
     * 优惠券金额
     */
    private String couponAmount;

    /**
     * Only stored and returned; no method in this class reads, formats or compares it.
     */
    private String lastUpdate;

    /**
     * 取餐码
     */
    private String orderTicket;

    /**
     * 门店名称
     */
    private String storeName;

    /**
     * 实际下单金额
     */
    private String orderAmount;

    /**
     * 退款信息
     */
    private RefundInfo refundInfo;

    /**
     * 售后信息
     */
    private AfterSaleInfo afterSaleInfo;

    /**
     * 退款弹窗
     */
    private String refundToastContent;

    /**
     * 申请退款按钮 文案自定义
     */
    private String refundButtonContent;

    /**
     * 退款开始时间
     */
    private String refundApplyTime;

    /**
     * 退款期限时间
     */
    private String refundLimitTime;

    /**
     * 是否已经超出退款时间   Y 超出
     */
    private String isOverRefundTime;

    /**
     * 是否可以发起投诉   Y 可以
     */
    private String isAllowComplaint;

    /**
     * 对于此订单是否发起投诉过   Y 发起过
     */
    private String isComplained;

    /**
     * 拒绝退款的文案
     */
    private String refundRejectReason;

    /**
     * 是否支持评论 Y 支持
     */
    private String isSupportComment;

    /**
     * 退款原因
     */
    private String refundReason;

    /**
     * Kept as the raw string given to setTradeTime; nothing here parses it.
     */
    private String tradeTime;

    /**
     * 门店对象
     */
    private StoreInfoBean store;

    /**
     * 发票信息
     */
    private InvoiceDetailBean invoiceDetail;

    /**
     * 发票文字描述
     */
    private String invoiceDetailContent;

    /**
     * 发票开具情况
     */
    private String invoiceStatus;

    /**
     * Held apart from the store object and from storeName; setting one of them does not touch the
     * others.
     */
    private String storePhone;

    /**
     * A null value stays null; getAfterSaleInfo has no fallback object.
     */
    public void setAfterSaleInfo(AfterSaleInfo afterSaleInfo) {
        this.afterSaleInfo = afterSaleInfo;
    }

    public void setApplyRefundAmount(String applyRefundAmount) {
        this.applyRefundAmount = applyRefundAmount;
    }

    public void setBill(BillBean bill) {
        this.bill = bill;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    /**
     * Stores the caller's list itself rather than a copy; getGoodsItem later returns this same
     * object when it is non-null.
     */
    public void setGoodsItem(List<GoodsItemBean> goodsItem) {
        this.goodsItem = goodsItem;
    }

    public void setGoodsTotalAmount(String goodsTotalAmount) {
        this.goodsTotalAmount = goodsTotalAmount;
    }

    public void setInvoiceDetail(InvoiceDetailBean invoiceDetail) {
        this.invoiceDetail = invoiceDetail;
    }

    public void setInvoiceDetailContent(String invoiceDetailContent) {
        this.invoiceDetailContent = invoiceDetailContent;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public void setIsAllowComplaint(String isAllowComplaint) {
        this.isAllowComplaint = isAllowComplaint;
    }

    /**
     * The value stored here drives both invoice checks below: "O" shows the open-receipt entry,
     * while null, empty or "I" hides the detail entrance.
     */
    public void setIsAllowInvoice(String isAllowInvoice) {
        this.isAllowInvoice = isAllowInvoice;
    }

    /**
     * Writes the refund flag field declared at the end of the class; isAllowRefund reads it back
     * as a boolean.
     */
    public void setIsAllowRefund(String isAllowRefund) {
        this.isAllowRefund = isAllowRefund;
    }

    public void setIsComplained(String isComplained) {
        this.isComplained = isComplained;
    }

    public void setIsOverRefundTime(String isOverRefundTime) {
        this.isOverRefundTime = isOverRefundTime;
    }

    public void setIsSupportComment(String isSupportComment) {
        this.isSupportComment = isSupportComment;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setMemberDiscountAmount(String memberDiscountAmount) {
        this.memberDiscountAmount = memberDiscountAmount;
    }

    public void setOrderActualAmount(String orderActualAmount) {
        this.orderActualAmount = orderActualAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    /**
     * The stored state is looked up through OrderFlowType by isRefundStatus, and through that also
     * changes what isOverRefundTime returns.
     */
    public void setOrderFlowState(String orderFlowState) {
        this.orderFlowState = orderFlowState;
    }

    public void setOrderMaxRefundAmount(String orderMaxRefundAmount) {
        this.orderMaxRefundAmount = orderMaxRefundAmount;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderTicket(String orderTicket) {
        this.orderTicket = orderTicket;
    }

    public void setPackageAmount(String packageAmount) {
        this.packageAmount = packageAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundApplyTime(String refundApplyTime) {
        this.refundApplyTime = refundApplyTime;
    }

    public void setRefundButtonContent(String refundButtonContent) {
        this.refundButtonContent = refundButtonContent;
    }

    public void setRefundInfo(RefundInfo refundInfo) {
        this.refundInfo = refundInfo;
    }

    public void setRefundLimitTime(String refundLimitTime) {
        this.refundLimitTime = refundLimitTime;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public void setRefundRejectReason(String refundRejectReason) {
        this.refundRejectReason = refundRejectReason;
    }

    public void setRefundToastContent(String refundToastContent) {
        this.refundToastContent = refundToastContent;
    }

    /**
     * Takes a StoreInfoBean, not the nested StoreBean declared below; the two types are not
     * interchangeable.
     */
    public void setStore(StoreInfoBean store) {
        this.store = store;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public void setTitleInfo(TitleInfoBean titleInfo) {
        this.titleInfo = titleInfo;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public AfterSaleInfo getAfterSaleInfo() {
        return afterSaleInfo;
    }

    public String getApplyRefundAmount() {
        return applyRefundAmount;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public String getGoodsTotalAmount() {
        return goodsTotalAmount;
    }

    public InvoiceDetailBean getInvoiceDetail() {
        return invoiceDetail;
    }

    public String getInvoiceDetailContent() {
        return invoiceDetailContent;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public String getIsAllowComplaint() {
        return isAllowComplaint;
    }

    public String getIsAllowInvoice() {
        return isAllowInvoice;
    }

    /**
     * Returns the raw flag, possibly null; isAllowRefund gives the yes/no answer for the same
     * field.
     */
    public String getIsAllowRefund() {
        return isAllowRefund;
    }

    public String getIsComplained() {
        return isComplained;
    }

    /**
     * Raw flag only; unlike isOverRefundTime it does not take the order flow state into account.
     */
    public String getIsOverRefundTime() {
        return isOverRefundTime;
    }

    public String getIsSupportComment() {
        return isSupportComment;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public String getMemberDiscountAmount() {
        return memberDiscountAmount;
    }

    public String getOrderActualAmount() {
        return orderActualAmount;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getOrderFlowState() {
        return orderFlowState;
    }

    public String getOrderMaxRefundAmount() {
        return orderMaxRefundAmount;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderTicket() {
        return orderTicket;
    }

    public String getPackageAmount() {
        return packageAmount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getRefundApplyTime() {
        return refundApplyTime;
    }

    public String getRefundButtonContent() {
        return refundButtonContent;
    }

    /**
     * May return null; there is no empty fallback here as there is for the lists.
     */
    public RefundInfo getRefundInfo() {
        return refundInfo;
    }

    public String getRefundLimitTime() {
        return refundLimitTime;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public String getRefundRejectReason() {
        return refundRejectReason;
    }

    public String getRefundToastContent() {
        return refundToastContent;
    }

    public StoreInfoBean getStore() {
        return store;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public TitleInfoBean getTitleInfo() {
        return titleInfo;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public BillBean getBill() {
        return bill;
    }

    /**
     * When no list was set this builds a new empty list on every call, so items added to it are
     * lost; once a list is set, that same object is returned and changes to it show in this bean.
     */
    public List<GoodsItemBean> getGoodsItem() {
        if (goodsItem == null) {
            return new ArrayList<>();
        }
        return goodsItem;
    }

    /**
     * True when the flag is null, "" or exactly "I"; any other value, such as "O" or "N", keeps
     * the entrance. It is not the negation of isNeedShowOpenReceipt: for "N" both methods return
     * false.
     */
    public boolean isNeedHideReceiptOpenDetailEntrance() {
        return TextUtils.isEmpty(isAllowInvoice) || "I".equals(isAllowInvoice);
    }

    /**
     * Only an exact, case-sensitive "O" gives true; null gives false because equals is called on
     * the literal.
     */
    public boolean isNeedShowOpenReceipt() {
        return "O".equals(isAllowInvoice);
    }

    /**
     * Calling equals on the literal makes a null flag read as false; "y" or "N" also give false.
     */
    public boolean isAllowComplaint() {
        return "Y".equals(isAllowComplaint);
    }

    /**
     * Same rule as isAllowComplaint, applied to the field set by setIsAllowRefund.
     */
    public boolean isAllowRefund() {
        return "Y".equals(isAllowRefund);
    }

    /**
     * True only for an exact "Y"; null, lowercase or any other text gives false.
     */
    public boolean isSupportComment() {
        return "Y".equals(isSupportComment);
    }

    /**
     * Example: flag "Y" with orderFlowState mapping to REFUNDED gives false, while the same flag
     * with a state mapping to any type other than the three refund types gives true. A flag other
     * than "Y" gives false whatever the state.
     */
    public boolean isOverRefundTime() {
        return !isRefundStatus() && "Y".equals(getIsOverRefundTime());
    }

    /**
     * Converts orderFlowState with OrderFlowType.getOrderFlowTypeByStateType and compares by
     * reference against REVIEWING, NOT_REFUND and REFUNDED; any other result, including null,
     * gives false.
     */
    public boolean isRefundStatus() {
        OrderFlowType orderFlowTypeByStateType = OrderFlowType.getOrderFlowTypeByStateType(getOrderFlowState());
        return OrderFlowType.REVIEWING == orderFlowTypeByStateType
                || OrderFlowType.NOT_REFUND == orderFlowTypeByStateType
                || OrderFlowType.REFUNDED == orderFlowTypeByStateType;
    }

    /**
     * Amount summary for the page: one actual figure plus a list of labelled rows, each kept as
     * text.
     */
    public static class BillBean implements BaseSerializableEntity {
        /**
         * Stored independently of items; nothing here derives it from the rows.
         */
        private String actual;
        /**
         * 金额明细项
         */
        private List<ItemsBean> items;

        public void setActual(String actual) {
            this.actual = actual;
        }

        /**
         * Keeps the caller's list itself; getItems returns this same object while it is non-null.
         */
        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public String getActual() {
            return actual;
        }

        /**
         * Same null handling as getGoodsItem: a missing list yields a new empty one on each call,
         * never stored back into the field.
         */
        public List<ItemsBean> getItems() {
            if (items == null) {
                return new ArrayList<>();
            }
            return items;
        }

        /**
         * One row of the bill breakdown: a title, its value text and an optional prefix tag.
         */
        public static class ItemsBean implements BaseSerializableEntity {
            //显示在标题前面的标签
            private String prefix;
            //标题
            private String title;

            /**
             * Text paired with title; stored unparsed, like every amount in this file.
             */
            private String value;

            public void setPrefix(String prefix) {
                this.prefix = prefix;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getTitle() {
                return title;
            }

            public String getValue() {
                return value;
            }

            public String getPrefix() {
                return prefix;
            }

            /**
             * Declared explicitly because the two constructors below would otherwise remove the
             * implicit no-argument constructor Java provides.
             */
            public ItemsBean() {

            }

            /**
             * Leaves prefix null, so rows built this way carry no tag.
             */
            public ItemsBean(String title, String value) {
                this.title = title;
                this.value = value;
            }

            /**
             * Parameter order is title, value, prefix, not the field order, so swapping the last
             * two arguments still compiles but puts the text in the wrong slot.
             */
            public ItemsBean(String title, String value, String prefix) {
                this.title = title;
                this.value = value;
                this.prefix = prefix;
            }

        }
    }

    /**
     * Adds four price texts to whatever DmGoodBaseBean carries for a goods line; none of them is
     * computed from the others.
     */
    public static class GoodsItemBean extends DmGoodBaseBean implements BaseSerializableEntity {

        /**
         * 折扣信息
         */
        private String discountInfo;

        /**
         * 实际支付额
         */
        private String goodsActualAmount;

        /**
         * 购买价格
         */
        private String goodsPrice;

        /**
         * 商品原价总价
         */
        private String goodsValue;

        public void setDiscountInfo(String discountInfo) {
            this.discountInfo = discountInfo;
        }

        public void setGoodsActualAmount(String goodsActualAmount) {
            this.goodsActualAmount = goodsActualAmount;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public void setGoodsValue(String goodsValue) {
            this.goodsValue = goodsValue;
        }

        public String getGoodsActualAmount() {
            return goodsActualAmount;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getDiscountInfo() {
            return discountInfo;
        }

        public String getGoodsValue() {
            return goodsValue;
        }
    }

    /**
     * Header block of the detail page; all four fields are plain text, set and read only through
     * accessors.
     */
    public static class TitleInfoBean implements BaseSerializableEntity {
        /**
         * 描述
         */
        private String desc;

        /**
         * 是否显示联系客服按钮，Y/N
         */
        private String showContactServiceBtn;

        /**
         * 订单的次级标题
         */
        private String subTitle;

        /**
         * 订单的大标题，如：配送中
         */
        private String title;

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setShowContactServiceBtn(String showContactServiceBtn) {
            this.showContactServiceBtn = showContactServiceBtn;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * Returns the Y/N text as is; this class offers no boolean helper for it, so callers
         * compare the string themselves.
         */
        public String getShowContactServiceBtn() {
            return showContactServiceBtn;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Store details as strings; the outer store field is typed StoreInfoBean, not this class.
     */
    public static class StoreBean implements BaseSerializableEntity {

        /**
         * 门店地址
         */
        private String address;

        /**
         * 门店证书地址
         */
        private String credentialUrl;

        /**
         * 配送时间
         */
        private String deliveryTime;

        /**
         * 用户地址到门店距离
         */
        private String distance;

        /**
         * 门店是否营业
         */
        private String isOpen;

        /**
         * lat, lon, number and salesCount are kept as strings like the rest; nothing in this class
         * converts them to numbers.
         */
        private String lat;
        private String lon;
        private String number;
        /**
         * 门店营业时间
         */
        private String openingTime;
        private String salesCount;
        private String storeID;
        private String storeName;
        private String storePhone;

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCredentialUrl(String credentialUrl) {
            this.credentialUrl = credentialUrl;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setIsOpen(String isOpen) {
            this.isOpen = isOpen;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setOpeningTime(String openingTime) {
            this.openingTime = openingTime;
        }

        public void setSalesCount(String salesCount) {
            this.salesCount = salesCount;
        }

        public void setStoreID(String storeID) {
            this.storeID = storeID;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setStorePhone(String storePhone) {
            this.storePhone = storePhone;
        }

        public String getAddress() {
            return address;
        }

        public String getCredentialUrl() {
            return credentialUrl;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public String getDistance() {
            return distance;
        }

        public String getIsOpen() {
            return isOpen;
        }

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }

        public String getNumber() {
            return number;
        }

        public String getOpeningTime() {
            return openingTime;
        }

        public String getSalesCount() {
            return salesCount;
        }

        public String getStoreID() {
            return storeID;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStorePhone() {
            return storePhone;
        }

    }

    /**
     * Invoice figures, each a raw string; no total is computed, and the package amount here is set
     * separately from the outer packageAmount field.
     */
    public static class InvoiceDetailBean implements BaseSerializableEntity {
        /**
         * 包装费
         */
        private String packgeAmount;

        /**
         * 金豆支付值
         */
        private String gbPayAmount;

        /**
         * 可开票金额
         */
        private String drawableAmount;

        /**
         * 订单金额
         */
        private String orderAmount;

        /**
         * 运费
         */
        private String freightAmount;

        /**
         * 实付金额
         */
        private String actualAmount;

        /**
         * 开票方
         */
        private String invoicer;

        /**
         * 退款值
         */
        private String omsRefundAmount;

        /**
         * 现金支付金额
         */
        private String cashPayAmount;

        /**
         * 发票内容
         */
        private String content;

        /**
         * 钱包支付金额
         */
        private String walletPayAmount;

        public void setActualAmount(String actualAmount) {
            this.actualAmount = actualAmount;
        }

        public void setCashPayAmount(String cashPayAmount) {
            this.cashPayAmount = cashPayAmount;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDrawableAmount(String drawableAmount) {
            this.drawableAmount = drawableAmount;
        }

        public void setFreightAmount(String freightAmount) {
            this.freightAmount = freightAmount;
        }

        public void setGbPayAmount(String gbPayAmount) {
            this.gbPayAmount = gbPayAmount;
        }

        public void setInvoicer(String invoicer) {
            this.invoicer = invoicer;
        }

        public void setOmsRefundAmount(String omsRefundAmount) {
            this.omsRefundAmount = omsRefundAmount;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public void setPackgeAmount(String packgeAmount) {
            this.packgeAmount = packgeAmount;
        }

        public void setWalletPayAmount(String walletPayAmount) {
            this.walletPayAmount = walletPayAmount;
        }

        public String getPackgeAmount() {
            return packgeAmount;
        }

        public String getGbPayAmount() {
            return gbPayAmount;
        }

        public String getDrawableAmount() {
            return drawableAmount;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public String getFreightAmount() {
            return freightAmount;
        }

        public String getActualAmount() {
            return actualAmount;
        }

        public String getInvoicer() {
            return invoicer;
        }

        public String getOmsRefundAmount() {
            return omsRefundAmount;
        }

        public String getCashPayAmount() {
            return cashPayAmount;
        }

        public String getContent() {
            return content;
        }

        public String getWalletPayAmount() {
            return walletPayAmount;
        }
    }

    /**
     * Fields are public and also have accessors; both routes read and write the same field.
     */
    public static class RefundInfo implements BaseSerializableEntity {
        /**
         * 描述
         */
        public String desc;

        /**
         * 副标题
         */
        public String subTitle;

        /**
         * 展示的标题
         */
        public String title;

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getDesc() {
            return desc;
        }
    }

    /**
     * Same three fields as RefundInfo but a distinct type, so one cannot be passed where the other
     * is expected.
     */
    public static class AfterSaleInfo implements BaseSerializableEntity {
        /**
         * 描述
         */
        public String desc;

        /**
         * 副标题
         */
        public String subTitle;

        /**
         * 展示的标题
         */
        public String title;

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getDesc() {
            return desc;
        }
    }

    /**
     * 是否允许退款 Y 允许
     */
    private String isAllowRefund;


}
