/*
 * StoreOrder holds a store purchase order. It is read from JSON through fastjson field names and
 * passed between Android components as a Parcelable. Goods whose refundAmount parses above zero
 * feed the refund total, the filtered refund list and the bridged map array. orderFlowState is
 * resolved through OrderFlowType to pick the status label, value and refund text. The order in
 * which writeToParcel writes fields must stay identical to the order in which the Parcel
 * constructor reads them, and the nested BillBean and ItemsBean follow the same rule.
 */
package com.melrevan.buy.portal.store.domain;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.melrevan.android.addressbiz.bean.StoreConfigBean;
import com.melrevan.android.basic.model.entity.good.RefundPicList;
import com.melrevan.android.framework.entity.ConfigValueSource;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.portal.order.OrderFlowType;
import com.melrevan.buy.portal.order.domain.Order;
import com.melrevan.buy.portal.order.domain.OrderTitleInfo;
import com.melrevan.buy.portal.receipt.entity.ReceiptCanOpenAmountDetail;
import com.melrevan.buy.ui.order.detail.app.model.AfterSaleInfo;
import com.melrevan.buy.ui.order.detail.app.model.RefundInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sorting by compareTo uses tradeTime, while equals and hashCode use only orderTicket, so two
 * orders can sort as equal yet be unequal.
 */
public class StoreOrder extends Order implements ConfigValueSource, Comparable<StoreOrder> {
    /**
     * orderTicket is the only field equals and hashCode look at.
     */
    public String orderTicket;
    /**
     * With alternateNames, fastjson fills tradeTime from a JSON key "tradeTime" or "payTime".
     */
    @JSONField(alternateNames = {"tradeTime", "payTime"})
    public String tradeTime;
    @JSONField(alternateNames = {"goodsItem", "goodsList"})
    public List<StoreGoods> storeGoodsList;
    public String lastUpdate;
    /** 可申请三无退货的起始时间 yyyy-MM-dd HH:mm:ss */
    public String refundLimitTime;
    /** 未到可申请时间时的提示文案 */
    public String refundToastContent;
    public String isAllowComplaint;
    /**
     * isAllowRefund() treats only the exact string "Y" as true, so null or any other value means
     * refund is not allowed; the flags below with "Y" accessors follow the same rule.
     */
    public String isAllowRefund;
    public String isComplained;
    @JSONField(alternateNames = {"storePhone", "phoneNumber"})
    public String storePhone;
    public String type;
    public String noAgreeReason;
    public String status;
    public String refundTime;
    public String refundAmount;
    public String totalAmount;
    /*
     * 订单申请退款按钮内容
     */
    public String refundButtonContent;
    public OrderTitleInfo titleInfo;
    /**
     * Two values are read here: "O" makes isNeedShowOpenReceipt true, and null, empty or "I" make
     * isNeedHideReceiptOpenDetailEntrance true; any other value makes both false.
     */
    public String isAllowInvoice;
    public StoreConfigBean store;
    public String packageAmount;
    public String memberDiscountAmount;
    public String couponAmount;
    /**
     * orderFlowState is a stateType key resolved through OrderFlowType.getOrderFlowTypeByStateType
     * by the status and refund methods below.
     */
    public String orderFlowState;
    public String applyRefundAmount;
    public RefundInfo refundInfo;
    public String refundReason;
    public String phoneNumber;
    public List<RefundPicList> refundPicList;
    public String refundRejectReason;
    public String refundApplyTime;
    public String isSupportComment;
    public AfterSaleInfo afterSaleInfo;
    public String isOverRefundTime;
    /**
     * 可开票开具详情
     */
    @JSONField(name = "invoiceDetail")
    public ReceiptCanOpenAmountDetail invoiceDetail;

    public String invoiceDetailContent;

    @Override
    public int compareTo(StoreOrder o) {
        // A new SimpleDateFormat is built on each call because the class is not thread-safe, so a
        // shared instance could corrupt parses.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // date1 belongs to this order and date2 to the other; the final compare passes them
        // reversed so newer trades sort first, e.g. this at 10:00 and o at 09:00 gives
        // Long.compare(09:00, 10:00) < 0, putting this first.
        long date1 = 0;
        long date2 = 0;
        // If either tradeTime is null the pair counts as equal, leaving their relative position to
        // the sorting algorithm.
        if (this.tradeTime == null || o.tradeTime == null) {
            return 0;
        }
        try {
            date1 = format.parse(this.tradeTime).getTime();
            date2 = format.parse(o.tradeTime).getTime();
        } catch (ParseException exception) {
            exception.printStackTrace();
            return 0;
        }
        // Equal times return 0, so two orders with the same tradeTime compare as equal.
        return Long.compare(date2, date1);
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false without a separate null
        // check.
        StoreOrder storeOrder = obj instanceof StoreOrder ? (StoreOrder) obj : null;
        if (storeOrder == null) {
            return false;
        }
        return TextUtils.equals(orderTicket, storeOrder.orderTicket);
    }

    @Override
    public int hashCode() {
        // This matches equals: TextUtils.equals treats two null tickets as equal, and both hash to
        // 0.
        return orderTicket == null ? 0 : orderTicket.hashCode();
    }

    /**
     * The list is changed in place. Goods are gathered first and removed afterwards, because
     * removing inside the for-each loop would throw ConcurrentModificationException.
     */
    public void removeNoAllowRefundGoods() {
        if (storeGoodsList == null) {
            return;
        }
        List<StoreGoods> removeGoodList = new ArrayList<>();
        for (StoreGoods storeGoods : storeGoodsList) {
            if ("N".equals(storeGoods.goodsType)) {//不允许退货商品
                removeGoodList.add(storeGoods);
            }
        }
        storeGoodsList.removeAll(removeGoodList);
    }

    public boolean isAllowRefund() {
        return "Y".equals(isAllowRefund);
    }

    public boolean isShowOverSevenDayCanNotRefund() {
        // The refund button text is matched by substring, so the message shows only when refund is
        // disallowed and that text contains the phrase.
        return !isAllowRefund() && refundButtonContent != null && refundButtonContent.contains("超过7天");
    }

    public boolean isAllowComplaint() {
        return "Y".equals(isAllowComplaint);
    }

    public boolean isSupportComment() {
        return "Y".equals(isSupportComment);
    }

    public boolean isOverRefundTime() {
        // Once the order is in a refund state (reviewing, not refunded or refunded), the over-time
        // flag is ignored even if it is "Y".
        return !isRefundStatus() && "Y".equals(isOverRefundTime);
    }

    public boolean isRefundStatus() {
        OrderFlowType orderFlowType = OrderFlowType.getOrderFlowTypeByStateType(orderFlowState);
        return OrderFlowType.REVIEWING == orderFlowType
                || OrderFlowType.NOT_REFUND == orderFlowType
                || OrderFlowType.REFUNDED == orderFlowType;
    }

    @Override
    public int getRefundAmount() {
        // The per-goods refundAmount strings are summed as ints, e.g. goods with "150" and "50"
        // give 200. A null list gives 0.
        int refundAmount = 0;
        if (this.storeGoodsList == null) {
            return refundAmount;
        }
        for (StoreGoods storeGoods : this.storeGoodsList) {
            refundAmount += PriceUtils.parseInt(storeGoods.refundAmount);
        }
        return refundAmount;
    }

    /**
     * 获取有退款信息的goodList
     *
     * @return
     */
    @Override
    public List<StoreGoods> getRefundGoodList() {
        // A new list is returned every time, empty when there are no goods. Adding to or removing
        // from it does not touch storeGoodsList.
        List<StoreGoods> refundGoodsList = new ArrayList<>();
        if (storeGoodsList == null || storeGoodsList.isEmpty()) {
            return refundGoodsList;
        }

        for (StoreGoods storeGoods : this.storeGoodsList) {
            if (PriceUtils.parseInt(storeGoods.refundAmount) > 0) {
                refundGoodsList.add(storeGoods);
            }
        }
        return refundGoodsList;
    }

    /**
     * 需要桥接处理的商品列表
     *
     * @return
     */
    public Object[] buildGoodsList() {
        // Each goods item with a positive refund becomes a flat map. Some keys differ from field
        // names: goodsSpec comes from spec and goodsPic from updateImages. The result is a plain
        // Object array for the bridge.
        List<Object> goodsList = new ArrayList<>();
        for (StoreGoods goods : getRefundGoodList()) {
            Map<String, Object> map = new HashMap<>();
            map.put("serialNumber", goods.serialNumber);
            map.put("goodsNumber", goods.goodsNumber);
            map.put("goodsName", goods.goodsName);
            map.put("goodsValue", goods.goodsValue);//商品单价
            map.put("goodsSpec", goods.spec);
            map.put("refundRatio", goods.refundRatio);//退货数量
            map.put("refundAmount", goods.refundAmount);//退货金额
            map.put("maxRefundAmount", goods.maxRefundAmount);//最大可退款金额
            map.put("reason", goods.reason);//退款原因
            map.put("goodsPic", goods.updateImages);
            map.put("goodsTotalPrice", goods.goodsTotalPrice);
            goodsList.add(map);
        }
        return goodsList.toArray();
    }

    @Override
    public boolean isOrderCanRefund() {
        // Both the order-level maximum and the summed goods refund must be positive, e.g. max
        // "500" with goods totalling 0 returns false.
        return PriceUtils.parseInt(this.orderMaxRefundAmount) > 0 && getRefundAmount() > 0;
    }

    @Override
    public boolean isOrderAllowRefund() {
        // Unlike isOrderCanRefund, only the order-level maximum is checked here, not the goods.
        return PriceUtils.parseInt(this.orderMaxRefundAmount) > 0;
    }

    /**
     * 订单状态标题
     *
     * @return
     */
    public String getOrderStatusKey() {
        // A null state gives an empty label, and getOrderStatusValue and getOrderRefundDesc do the
        // same.
        if (orderFlowState == null) {
            return "";
        }

        // For a refunded order the key is a refund-amount label, and getOrderStatusValue supplies
        // the matching amount. Other states use the description from OrderFlowType.
        if (orderFlowState.equals(OrderFlowType.REFUNDED.stateType)) {
            return String.format("%s", "退款金额:");
        }

        return OrderFlowType.getOrderFlowTypeByStateType(orderFlowState).stateDesc;
    }

    public String getOrderStatusValue() {
        if (orderFlowState == null) {
            return "";
        }

        if (orderFlowState.equals(OrderFlowType.REFUNDED.stateType)) {
            // The order-level refundAmount field is used, not the goods sum, formatted to two
            // decimals with a ¥ prefix. Every state other than refunded gives an empty value.
            return String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(refundAmount));
        }
        return "";
    }

    public String getOrderRefundDesc() {
        if (orderFlowState == null) {
            return "";
        }
        // Only four flow types get a refund description; any other state gives an empty string.
        OrderFlowType orderFlowType = OrderFlowType.getOrderFlowTypeByStateType(orderFlowState);
        if (orderFlowType == OrderFlowType.COMPLAINED) {
            return "已投诉";
        } else if (orderFlowType == OrderFlowType.REFUNDED) {
            return "已退款";
        } else if (orderFlowType == OrderFlowType.REVIEWING) {
            return "退款中";
        } else if (orderFlowType == OrderFlowType.NOT_REFUND) {
            return "退款失败";
        }
        return "";
    }

    /**
     * This getter also writes each goods item's index into mark, so mark reflects the list
     * position at the time of the last call.
     */
    public List<StoreGoods> getStoreGoodsList() {
        if (storeGoodsList != null && storeGoodsList.size() > 0) {
            for (int i = 0; i < storeGoodsList.size(); i++) {
                storeGoodsList.get(i).mark = i;
            }
        }
        return storeGoodsList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go into the parcel first, so the Parcel constructor must call
        // super(in) before reading anything. Each later write must keep the same position as its
        // read below.
        super.writeToParcel(dest, flags);
        dest.writeString(this.orderTicket);
        dest.writeString(this.tradeTime);
        dest.writeString(this.orderAmount);
        dest.writeString(this.goodsTotalAmount);
        dest.writeString(this.orderActualAmount);
        dest.writeTypedList(this.storeGoodsList);
        dest.writeString(this.lastUpdate);
        dest.writeString(this.isAllowComplaint);
        dest.writeString(this.isAllowRefund);
        dest.writeString(this.isComplained);
        dest.writeString(this.storePhone);
        dest.writeString(this.type);
        dest.writeString(this.noAgreeReason);
        dest.writeString(this.status);
        dest.writeString(this.createTime);
        dest.writeString(this.refundTime);
        dest.writeString(this.refundAmount);
        dest.writeString(this.totalAmount);
        dest.writeString(this.orderMaxRefundAmount);
        dest.writeString(this.refundButtonContent);
        dest.writeParcelable(this.titleInfo, flags);
        dest.writeString(this.isAllowInvoice);
        // store is cast to Parcelable on write and cast back to StoreConfigBean on read at the
        // same position.
        dest.writeParcelable((Parcelable) this.store, flags);
        dest.writeString(this.packageAmount);
        dest.writeString(this.memberDiscountAmount);
        dest.writeString(this.couponAmount);
        dest.writeString(this.orderFlowState);
        // bill is written last and read last; it is itself a Parcelable BillBean.
        dest.writeParcelable(this.bill, flags);
    }

    public StoreOrder() {
    }

    /**
     * Reads mirror writeToParcel one for one. Inserting or reordering a field on only one side
     * shifts every later value.
     */
    protected StoreOrder(Parcel in) {
        super(in);
        this.orderTicket = in.readString();
        this.tradeTime = in.readString();
        this.orderAmount = in.readString();
        this.goodsTotalAmount = in.readString();
        this.orderActualAmount = in.readString();
        // StoreGoods.CREATOR rebuilds the goods list written by writeTypedList.
        this.storeGoodsList = in.createTypedArrayList(StoreGoods.CREATOR);
        this.lastUpdate = in.readString();
        this.isAllowComplaint = in.readString();
        this.isAllowRefund = in.readString();
        this.isComplained = in.readString();
        this.storePhone = in.readString();
        this.type = in.readString();
        this.noAgreeReason = in.readString();
        this.status = in.readString();
        this.createTime = in.readString();
        this.refundTime = in.readString();
        this.refundAmount = in.readString();
        this.totalAmount = in.readString();
        this.orderMaxRefundAmount = in.readString();
        this.refundButtonContent = in.readString();
        this.titleInfo = in.readParcelable(OrderTitleInfo.class.getClassLoader());
        this.isAllowInvoice = in.readString();
        this.store = (StoreConfigBean) in.readParcelable(StoreConfigBean.class.getClassLoader());
        this.packageAmount = in.readString();
        this.memberDiscountAmount = in.readString();
        this.couponAmount = in.readString();
        this.orderFlowState = in.readString();
        this.bill = in.readParcelable(BillBean.class.getClassLoader());
    }

    /**
     * A null or empty isAllowInvoice hides the entrance, as does "I".
     */
    public boolean isNeedHideReceiptOpenDetailEntrance() {
        return TextUtils.isEmpty(isAllowInvoice) || "I".equals(isAllowInvoice);
    }

    public boolean isNeedShowOpenReceipt() {
        return "O".equals(isAllowInvoice);
    }

    /**
     * Android uses CREATOR to rebuild StoreOrder objects and arrays from a Parcel through the
     * protected constructor.
     */
    public static final Creator<StoreOrder> CREATOR = new Creator<StoreOrder>() {
        @Override
        public StoreOrder createFromParcel(Parcel source) {
            return new StoreOrder(source);
        }

        @Override
        public StoreOrder[] newArray(int size) {
            return new StoreOrder[size];
        }
    };

    public BillBean getBill() {
        return bill;
    }

    public void setBill(BillBean bill) {
        this.bill = bill;
    }

    /**
     * bill is private, so it is reached through getBill and setBill and is parcelled by this
     * class.
     */
    private BillBean bill;

    /**
     * BillBean is a list of labelled line items plus an actual string. It is parcelled on its own,
     * with items written before actual.
     */
    public static class BillBean implements Parcelable {
        private List<ItemsBean> items;

        private String actual;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public String getActual() {
            return actual;
        }

        public void setActual(String actual) {
            this.actual = actual;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The items list is written before actual, matching the read order in the Parcel
            // constructor.
            dest.writeTypedList(this.items);
            dest.writeString(this.actual);
        }

        public BillBean() {
        }

        protected BillBean(Parcel in) {
            // ItemsBean.CREATOR rebuilds each item in the order the items were written.
            this.items = in.createTypedArrayList(ItemsBean.CREATOR);
            this.actual = in.readString();
        }

        public static final Creator<BillBean> CREATOR = new Creator<BillBean>() {
            @Override
            public BillBean createFromParcel(Parcel source) {
                return new BillBean(source);
            }

            @Override
            public BillBean[] newArray(int size) {
                return new BillBean[size];
            }
        };

        /**
         * ItemsBean is one bill line made of three strings: title, value and prefix.
         */
        public static class ItemsBean implements Parcelable {
            private String title;
            private String value;
            private String prefix;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getPrefix() {
                return prefix;
            }

            public void setPrefix(String prefix) {
                this.prefix = prefix;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The three strings are written in the order title, value, prefix, and the Parcel
                // constructor reads them in the same order.
                dest.writeString(this.title);
                dest.writeString(this.value);
                dest.writeString(this.prefix);
            }

            public ItemsBean() {
            }

            protected ItemsBean(Parcel in) {
                this.title = in.readString();
                this.value = in.readString();
                this.prefix = in.readString();
            }

            public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
                @Override
                public ItemsBean createFromParcel(Parcel source) {
                    return new ItemsBean(source);
                }

                @Override
                public ItemsBean[] newArray(int size) {
                    return new ItemsBean[size];
                }
            };
        }
    }
}
