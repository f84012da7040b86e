/*
 * Defines the shared model for an online order as it arrives from the server, mostly raw strings
 * for status codes, Y/N flags and amounts. Plain methods turn those strings into answers for the
 * UI: showOrderStatus codes "1" to "6" drive the status checks, and orderFlowState is mapped
 * through OrderFlowType for the QR-code and refund checks. Subclasses supply the parts that depend
 * on the order kind, such as goods lists, delivery data, store, address and take-in-store status.
 * Several store checks call the abstract isTakeInStoreOrder, so their results depend on the
 * subclass.
 */
package com.melrevan.buy.portal.order.domain;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.melrevan.android.addressbiz.bean.AddressBean;
import com.melrevan.android.addressbiz.bean.StoreConfigBean;
import com.melrevan.android.basic.model.entity.good.CouponActivityEntity;
import com.melrevan.android.framework.api.utils.FormatUtils;
import com.melrevan.android.framework.entity.ConfigValueSource;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.model.entity.good.Good;
import com.melrevan.buy.portal.account.domain.DiscountInfo;
import com.melrevan.buy.portal.order.OrderFlowType;
import com.melrevan.buy.portal.order.OrderType;
import com.melrevan.buy.ui.order.detail.app.model.RefundInfo;
import com.melrevan.buy.utils.BoolUtils;
import com.melrevan.buy.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class OnLineOrder extends Order implements ConfigValueSource {
    // 显示订单状态: 1-交易成功、2-交易关闭、3-交易已取消、4-待付款、5-待配送、6-待发货（到店）
    public static final String SHOW_ORDER_STATUS_SUCC = "1";
    public static final String SHOW_ORDER_STATUS_INVALID = "2";
    public static final String SHOW_ORDER_STATUS_CANCEL = "3";
    public static final String SHOW_ORDER_STATUS_WAIT_PAY = "4";
    public static final String SHOW_ORDER_STATUS_WAIT_SENT = "5";
    public static final String SHOW_ORDER_STATUS_WAIT_RECEIVE = "6";
    public String goodsOrderStatus;
    public String goodsOrderID;
    public String weightCount;
    public String isAllowCancel;
    public String showOrderStatus;
    public String orderFlowState;
    /**
     * fastjson fills this field from either the JSON key "depPhone" or "phoneNumber".
     */
    @JSONField(alternateNames = {"depPhone", "phoneNumber"})
    public String depPhone;
    public String needInvoice;
    public String existReparationActivity;
    public String couponFreight;
    @JSONField(name = "totalBoxAmount")
    public String totalBoxAmount;
    //    包装费标签文案
    public String packAmountTips;
    //包装费
    public String packAmount;
    /**
     * Holds the timeline entries for the order, one per state, as OrderFlowInfoList objects.
     */
    public List<OrderFlowInfoList> orderFlowInfoList;
    public String isOverTime;
    //    是否允许申请售后
    public String isAllowRefund;
    //    用户可申请售后的金额
    public String maxRefundAmount;
    //    是否允许申请投诉
    public String isAllowComplaint;
    public String isGroupBuy;
    public String invoiceTitle;
    public String payOrderID;
    public String payOrderCompose;
    public String payOrderNum;
    public String payAmount;
    public String subFreight;
    public String wholeFreight;
    public String deliveryBeginTime;
    public String deliveryTime;
    public String deliveryExpectTime;
    public DeliveryInfo deliveryInfo;
    public OrderTitleInfo titleInfo;
    public RefundInfo refundInfo;
    public ArrayList<DiscountInfo> freeInfoList;
    public abstract OrderFlowType getOrderFlowInfo();
    public String arrivedAccount;
    /**
     * Delegates to isValueTrue, so how the raw string is read is decided there, not here.
     */
    public boolean isArrivedAccount() {
        return isValueTrue(this.arrivedAccount);
    }
    public String totalOneBuyActivityPrice;
    public String totalBargainGoodsCoupon;
    /**
     * Before returning, sets the status of every non-null coupon to MINUS on each call. The list
     * it returns is the same couponList object held by the order, so the changes stay on the
     * order, and null is returned unchanged.
     */
    public List getCouponList() {
        if (couponList != null && couponList.size() > 0) {
            for (final CouponActivityEntity entity : couponList) {
                if (entity != null) {
                    entity.status = CouponActivityEntity.CouponActivityValueStatus.MINUS;
                }
            }
        }
        return couponList;
    }
    public abstract boolean isDeliveryToHome();

    /**
     * A null or empty createTime returns "" without formatting. Otherwise the value is reformatted
     * to the pattern "yyyy-MM-dd HH:mm:ss".
     */
    public String getCreateTime() {
        if (TextUtils.isEmpty(createTime)) {
            return "";
        }
        return DateUtils.format(createTime, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * True for status "3" (cancelled) or "2" (closed). Any other code, including null, is valid.
     */
    public boolean isInvalidOrder() {
        return SHOW_ORDER_STATUS_CANCEL.equals(showOrderStatus) || SHOW_ORDER_STATUS_INVALID.equals(showOrderStatus);
    }

    public abstract boolean isPreSellOrder();

    public boolean isOverTime() {
        return BoolUtils.toBoolean(isOverTime);
    }

    public boolean isExistReparationActivity() {
        return BoolUtils.toBoolean(existReparationActivity);
    }

    public abstract boolean isTryEatOrder();

    public abstract List<Good> getPreGoodsList();

    public abstract List<Good> getGiftList();

    public abstract List<Good> getGoodsList();

    public abstract List<Good> getNormalGoodsList();

    public abstract boolean isShowSpecialInfo();

    public abstract String getPayOrderCompose();

    public abstract String getDepPhone();

    public abstract String getDifferAmount();

    public abstract String getPayTime();

    public abstract boolean hasCancel();

    public abstract String getConfirmTime();

    public abstract String getActualAmount();

    public abstract String getTotalFreight();

    public abstract String getGoodsOrderNum();

    public abstract Map<OrderType, String> getDeliverySection();

    public abstract String getGoodsOrderID();

    public abstract String getRefundButtonContent();

    public abstract String getRemark();

    public abstract String getTakeCode();

    public abstract RedEnvelopeInfo getRedEnvelopeInfo();

    /**
     * Needs both a take-in-store order and status "4". A home-delivery order waiting for payment
     * returns false.
     */
    public boolean isWaitPayTakedOrder() {
        return isTakeInStoreOrder() && SHOW_ORDER_STATUS_WAIT_PAY.equals(showOrderStatus);
    }

    public abstract boolean isTakeInStoreOrder();

    public boolean isWaitPayOrder() {
        return SHOW_ORDER_STATUS_WAIT_PAY.equals(showOrderStatus);
    }

    public abstract StoreConfigBean getStore();

    //是否为到店订单且处于待取货状态
    public boolean isWaitTakeInStoreOrder() {
        return isTakeInStoreOrder() && SHOW_ORDER_STATUS_WAIT_RECEIVE.equals(showOrderStatus);
    }

    public boolean isTakedInStoreOrder() {
        return isTakeInStoreOrder() && SHOW_ORDER_STATUS_SUCC.equals(showOrderStatus);
    }

    public boolean isTakeOrderWithCancelStatus() {
        return isTakeInStoreOrder() && SHOW_ORDER_STATUS_CANCEL.equals(showOrderStatus);
    }

    public boolean isSuccessOrder() {
        return SHOW_ORDER_STATUS_SUCC.equals(showOrderStatus);
    }

    /**
     * Status "2" counts as unpaid here and also as invalid in isInvalidOrder, so one closed order
     * passes both checks.
     */
    public boolean isNoPayOrder() {
        return SHOW_ORDER_STATUS_WAIT_PAY.equals(showOrderStatus) || SHOW_ORDER_STATUS_INVALID.equals(showOrderStatus);
    }

    public boolean isShowVipQRCodeView() {
        // The raw orderFlowState string is first turned into an OrderFlowType, which is then
        // compared by identity with the four states below.
        final OrderFlowType orderFlowTypeByStateType = OrderFlowType.getOrderFlowTypeByStateType(orderFlowState);
        // True only for take-in-store orders in PAYED, STOCKING, OUTBOUNDED or WAIT_PICKUP. Any
        // other flow state, or a delivery order, hides the member QR code.
        return isTakeInStoreOrder() && (OrderFlowType.PAYED == orderFlowTypeByStateType ||
                        OrderFlowType.STOCKING == orderFlowTypeByStateType ||
                        OrderFlowType.OUTBOUNDED == orderFlowTypeByStateType ||
                        OrderFlowType.WAIT_PICKUP == orderFlowTypeByStateType
        );
    }

    public boolean isRefundStatus() {
        // Unlike the QR-code check, this ignores the order type: any order whose flow state maps
        // to REVIEWING, NOT_REFUND or REFUNDED counts.
        final OrderFlowType orderFlowTypeByStateType = OrderFlowType.getOrderFlowTypeByStateType(orderFlowState);
        return OrderFlowType.REVIEWING == orderFlowTypeByStateType || OrderFlowType.NOT_REFUND == orderFlowTypeByStateType || OrderFlowType.REFUNDED == orderFlowTypeByStateType;
    }

    public boolean isShowQRCodeView() {
        // The plain QR code is shown exactly when the order is take-in-store with status "6".
        return isWaitTakeInStoreOrder();
    }

    public abstract AddressBean getAbsAddress();

    /**
     * Each of these Y/N checks accepts only an exact "Y", so null, "" or "N" give false.
     */
    public boolean isAllowRefund() {
        return "Y".equals(isAllowRefund);
    }

    public boolean isAllowComplaint() {
        return "Y".equals(isAllowComplaint);
    }

    public boolean isAllowCancel() {
        return "Y".equals(isAllowCancel);
    }

    public boolean isPackAmountNotNull() {
        // True only for a parsed value above zero, so "0" and negative amounts both read as no
        // packing fee.
        return PriceUtils.parseDouble(packAmount) > 0;
    }

    public boolean isDiscountAmountNull() {
        // Checks only for null or empty, so a value such as "0" or "0.00" counts as present.
        return TextUtils.isEmpty(discountAmount);
    }

    public String getFormatWeight() {
        // Example: weightCount "1500" parses to 1500, and dividing by 1000 to 3 decimals gives 1.5
        // before pretty formatting.
        final double weight = PriceUtils.parseDouble(weightCount);
        double v = 0;
        try {
            v = PriceUtils.div(weight, 1000, 3);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return PriceUtils.getPrettyNumber(String.valueOf(v));
    }

    // 获取包装费
    public double getTotalBoxAmountDouble() {
        // Reads the separately mapped totalBoxAmount, not packAmount, and leaves the parsing to
        // FormatUtils.
        return FormatUtils.stringFormatDouble(totalBoxAmount);
    }

    public boolean isGroupBuy() {
        return "Y".equals(isGroupBuy);
    }

    @Override
    public String toString() {
        // Prints only a subset of fields, some of which (createTime, couponList, discount and
        // integral amounts) come from the Order base class.
        return "OnLineOrder{" +
                "payOrderID='" + payOrderID + '\'' +
                ", payOrderCompose='" + payOrderCompose + '\'' +
                ", payOrderNum='" + payOrderNum + '\'' +
                ", createTime='" + createTime + '\'' +
                ", depPhone='" + depPhone + '\'' +
                ", showOrderStatus='" + showOrderStatus + '\'' +
                ", goodsOrderStatus='" + goodsOrderStatus + '\'' +
                ", goodsTotalAmount='" + goodsTotalAmount + '\'' +
                ", needInvoice='" + needInvoice + '\'' +
                ", invoiceTitle='" + invoiceTitle + '\'' +
                ", payAmount='" + payAmount + '\'' +
                ", lastUpdate='" + lastUpdate + '\'' +
                ", isAllowComplaint='" + isAllowComplaint + '\'' +
                ", isAllowRefund='" + isAllowRefund + '\'' +
                ", isAllowCancel='" + isAllowCancel + '\'' +
                ", maxRefundAmount='" + maxRefundAmount + '\'' +
                ", couponList=" + couponList +
                ", wholeFreight='" + wholeFreight + '\'' +
                ", subFreight='" + subFreight + '\'' +
                ", isGroupBuy='" + isGroupBuy + '\'' +
                ", couponFreight='" + couponFreight + '\'' +
                ", freeInfoList=" + freeInfoList +
                ", integralDeductedAmount='" + integralDeductedAmount + '\'' +
                ", packAmount='" + packAmount + '\'' +
                '}';
    }
}
