/*
 * Wraps an OrderBaseBean and derives order-list display state and values from its raw fields. Most
 * checks compare order type, order status, dispatch type or payment status against fixed codes.
 * Refund queries scan the getRefund() records, filtering by refund model "1", or "5" for the
 * cancel check. For mix orders (type "0") goods come from the sub-orders in getMixOrderList
 * instead of the top-level items. setData must be called first, since every query dereferences the
 * wrapped bean.
 */
package com.melrevan.android.fruit.project.list;

import android.text.TextUtils;

import com.melrevan.android.content.center.system.SystemTime;
import com.melrevan.android.tools.utils.TimeUtils;
import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.fruit.project.bean.LogisticsProcessEntity;
import com.melrevan.android.fruit.project.bean.OrderBaseBean;
import com.melrevan.android.fruit.project.bean.OrderGoodsBean;
import com.melrevan.android.fruit.project.bean.RefundBean;
import com.melrevan.android.fruit.project.consts.DmRefundStatusDesc;
import com.melrevan.buy.utils.DateUtils;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.tools.utils.TimeFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderBeanProxy<T extends OrderBaseBean<?, ?>> implements BaseSerializableEntity {

    private T data;

    /**
     * Returns this so the call can be chained, e.g. new OrderBeanProxy<>().setData(bean).
     */
    public OrderBeanProxy setData(T data) {
        this.data = data;
        return this;
    }

    public T getOriginData() {
        return data;
    }

    /**
     * 是否待支付订单
     */
    public boolean isWaitPayOrder() {
        // Reads payment status, order status and payment trade status, so the payment object must
        // be non-null.
        return !isPay() && !isCancel() && !isInvalidOrder();
    }

    public boolean isMixOrder() {
        return "0".equals(data.getOrderType());
    }

    public boolean isPay() {
        return data.getPaymentStatus() == 20;
    }


    public boolean isCancel() {
        // Calls equals on the order status itself, so the status must be non-null here and in the
        // other order-status checks.
        return data.getOrderStatus().equals("100");
    }

    public boolean isWaitPickUp() {
        return data.getOrderStatus().equals("80");
    }

    /**
     * 是否失效订单
     */
    public boolean isInvalidOrder() {
        // Case-insensitive, so both "C" and "c" mark the order invalid.
        return "C".equalsIgnoreCase(data.getPayment().getTradeStatus());
    }

    /**
     * 是否试吃订单
     */
    public boolean isTryEatOrder() {
        return "90".equals(data.getOrderType());
    }

    /**
     * 是否自提订单
     */
    public boolean isTakeInStoreOrder() {
        return data.getDispatchType() == 30;
    }

    public boolean isTakedInStoreOrder() {
        // Needs both dispatch type 30 and order status "90".
        return isTakeInStoreOrder() && data.getOrderStatus().equals("90");
    }

    public boolean isExpressOrder() {
        return "130".equals(data.getOrderType());
    }

    public boolean isSolitaireOrder() {
        return "150".equals(data.getOrderType());
    }

    public boolean isPreSellOrder() {
        return "80".equals(data.getOrderType());
    }

    public boolean isInTimeOrder() {
        return "10".equals(data.getOrderType());
    }

    public boolean isNotExpressMixOrder() {
        // 混合订单中存在非快递类型的子订单时返回 true
        if (data.getMixOrderList() == null || data.getMixOrderList().size() == 0) {
            return false;
        }
        // Example: sub-order types ["130", "10"] give true at the second entry; ["130", "130"]
        // give false.
        for (OrderBaseBean mix : data.getMixOrderList()) {
            if (!"130".equals(mix.getOrderType())) {
                return true;
            }
        }
        return false;
    }

    public boolean isRefundedOrder() {
        // Positive parsed refund money counts as refunded; this gate decides whether
        // getRefundStatusDesc, getRefundedAmount and getRefundedDetail inspect the records at all.
        return PriceUtils.parseInt(data.getRefundMoney()) > 0;
    }

    public boolean isRefunded() {
        // True on the first record with model "1" and status "114"; the refund list must be
        // non-null.
        for (RefundBean refundBean : data.getRefund()) {
            if ("1".equals(refundBean.getRefundModel())) {
                if ("114".equals(refundBean.getRefundStatus())) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isRefunding() {
        // Same scan as isRefunded, but matching status "112".
        for (RefundBean refundBean : data.getRefund()) {
            if ("1".equals(refundBean.getRefundModel())) {
                if ("112".equals(refundBean.getRefundStatus())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 正在取消订单
     */
    public boolean isCancelOrderRefunding() {
        for (RefundBean refundBean : data.getRefund()) {
            // Matches model "5" with status "112" or "110"; any other model is ignored.
            if ("5".equals(refundBean.getRefundModel()) && ("112".equals(refundBean.getRefundStatus()) || "110".equals(refundBean.getRefundStatus()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否退款失败
     */
    public boolean isRefundingFail() {
        for (RefundBean refundBean : data.getRefund()) {
            // Calls equals on the record's own model and status, so each visited record needs
            // non-null values for both.
            if (refundBean.getRefundModel().equals("1")) {
                if (refundBean.getRefundStatus().equals("113")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * In-store pickup orders with status "90" and a finish time return that time as is. Otherwise
     * both dispatch times must be set, or "" is returned. Example: start D 10:00 and end D 12:00
     * on one day give "D 10:00-12:00". Solitaire orders show only "D". Start D1 and end D2 give
     * "D1至D2".
     */
    public CharSequence getFormatDeliverySection() {
        String deliveryText = "";
        if (isTakeInStoreOrder()) {
            if (isTakedInStoreOrder()) {
                if (!TextUtils.isEmpty(data.getFinishTime())) {
                    return data.getFinishTime();
                }
            }
        }
        if (TextUtils.isEmpty(data.getStartDispatchTime()) || TextUtils.isEmpty(data.getEndDispatchTime())) {
            return deliveryText;
        }

        // Both dispatch times are parsed with the "yyyy-MM-dd HH:mm" pattern; only the output
        // pattern changes below.
        if (DateUtils.isSameDay(data.getStartDispatchTime(),
                data.getEndDispatchTime(),
                "yyyy-MM-dd HH:mm")) {
            deliveryText = TimeFormatUtils.pareTimeDateToStr(data.getStartDispatchTime(),
                    "yyyy-MM-dd HH:mm",
                    "yyyy-MM-dd");
            if (isSolitaireOrder()) {
                return deliveryText;
            }
            deliveryText += " " + TimeFormatUtils.pareTimeDateToStr(data.getStartDispatchTime(),
                    "yyyy-MM-dd HH:mm",
                    "HH:mm") +
                    "-" +
                    TimeFormatUtils.pareTimeDateToStr(data.getEndDispatchTime(),
                            "yyyy-MM-dd HH:mm",
                            "HH:mm");
            return deliveryText;
        } else {
            deliveryText = TimeFormatUtils.pareTimeDateToStr(data.getStartDispatchTime(),
                    "yyyy-MM-dd HH:mm",
                    "yyyy-MM-dd") +
                    "至" +
                    TimeFormatUtils.pareTimeDateToStr(data.getEndDispatchTime(),
                            "yyyy-MM-dd HH:mm",
                            "yyyy-MM-dd");
            return deliveryText;
        }
    }

    public String getRefundStatusDesc() {
        if (isRefundedOrder()) {
            for (RefundBean refundBean : data.getRefund()) {
                // Uses the status of the first model "1" record only; "" when refund money is not
                // positive or no such record exists.
                if (refundBean.getRefundModel().equals("1")) {
                    return DmRefundStatusDesc.getValueByKey(refundBean.getRefundStatus());
                }
            }
        }
        return "";
    }

    /**
     * 订单是否待审核
     *
     * @return true : 待审核订单 ; false : 非待审核订单
     */
    public boolean isWaitAuditRefunding() {
        // Model "1" with status "110"; records of other models are ignored.
        for (RefundBean refundBean : data.getRefund()) {
            if (refundBean.getRefundModel().equals("1")) {
                if (refundBean.getRefundStatus().equals("110")) {
                    return true;
                }
            }
        }
        return false;
    }

    public int getRefundedAmount() {
        // Sums the parsed money of model "1" records with status "114", e.g. 500 and 300 give 800;
        // returns 0 when the order's refund money is not positive.
        if (isRefundedOrder()) {
            int realRefundAmount = 0;
            for (RefundBean refundBean : data.getRefund()) {
                if (refundBean.getRefundModel().equals("1")) {
                    if (refundBean.getRefundStatus().equals("114")) {
                        realRefundAmount += PriceUtils.parseInt(refundBean.getRefundMoney());
                    }
                }
            }
            return realRefundAmount;
        }
        return 0;
    }

    /**
     * 没有匹配项时返回新的默认对象, 不返回 null.
     *
     * @param refundStatus 退款状态
     * @return 退款信息
     */
    public RefundBean getRefundedDetail(String refundStatus) {
        if (isRefundedOrder()) {
            for (RefundBean refundBean : data.getRefund()) {
                // Returns the first model "1" record whose status equals the given one.
                if (refundBean.getRefundModel().equals("1") && refundBean.getRefundStatus().equals(refundStatus)) {
                    return refundBean;
                }
            }
        }
        return new RefundBean();
    }


    public String getPayAmount() {
        // Paid orders show the total price, unpaid ones the should-pay price.
        if (isPay()) {
            return data.getPayment().getTotalPrice();
        } else {
            return data.getPayment().getShouldPrice();
        }
    }

    public List<OrderGoodsBean> getOrderGoodsList() {
        // A new list each call holding the same item objects; a mix order takes each sub-order's
        // items in order and ignores its own top-level items.
        List<OrderGoodsBean> goodsBeans = new ArrayList<>();
        if (isMixOrder()) {
            for (OrderBaseBean orderBean : data.getMixOrderList()) {
                goodsBeans.addAll(orderBean.getItems());
            }
        } else {
            goodsBeans.addAll(data.getItems());
        }
        return goodsBeans;
    }


    public String getNewB2cExpressInfo() {
        List<LogisticsProcessEntity> entities = data.getB2cExpressInfo();
        // Returns the context of the first data entry of the first express record, or null when
        // either list is null or empty.
        if (null == entities || entities.isEmpty()) return null;
        LogisticsProcessEntity original = entities.get(0);
        List<LogisticsProcessEntity.DataBean> dataBeans = original.getExpressData();
        if (null == dataBeans || dataBeans.isEmpty()) return null;
        return dataBeans.get(0).getContext();
    }

    /**
     * Unlike getOrderGoodsList, this mutates the items it returns: each count is set to its
     * quantity and service selections are filled, and these changes show on the wrapped bean's
     * items.
     */
    public List<OrderGoodsBean> getOrderGoodsListForBuyAgain() {
        List<OrderGoodsBean> orderGoodsBeans = new ArrayList<>();
        if (isMixOrder()) {
            for (OrderBaseBean orderBaseBean : data.getMixOrderList()) {
                setGoodsCount(orderGoodsBeans, orderBaseBean);
            }
        } else {
            setGoodsCount(orderGoodsBeans, data);
        }
        return orderGoodsBeans;
    }

    private void setGoodsCount(List<OrderGoodsBean> orderGoodsBeans, OrderBaseBean bean) {
        for (int i = 0; i < bean.getItems().size(); i++) {
            // The cast is needed because bean is a raw OrderBaseBean, whose items arrive untyped.
            OrderGoodsBean orderGoodsBean = (OrderGoodsBean) bean.getItems().get(i);
            if (null != orderGoodsBean.getItemServiceList() && orderGoodsBean.getItemServiceList().size() > 0) {
                setServerList(orderGoodsBean);
            }
            orderGoodsBean.setCount(orderGoodsBean.getQuantity());
        }
        orderGoodsBeans.addAll(bean.getItems());
    }


    private void setServerList(OrderGoodsBean orderGoodsBean) {
        // Fills selections only when none exist, so repeated calls add no duplicates; each service
        // entry yields one DmSelectService carrying its service sn.
        if (0 == orderGoodsBean.getSelectSpecsServiceList().size()) {
            for (OrderGoodsBean.ItemServiceList list : orderGoodsBean.getItemServiceList()) {
                OrderGoodsBean.DmSelectService selectService = new OrderGoodsBean.DmSelectService();
                selectService.setServiceSn(list.getServiceSn());
                orderGoodsBean.getSelectSpecsServiceList().add(selectService);
            }
        }
    }

    public boolean isAllowRefund() {
        return data.isCanRefund();
    }

    public boolean isShowTimeOutBtn() {
        // True once the fixed current time passes the end dispatch time converted by
        // TimeUtils.time2TimeStamp.
        return SystemTime.getFixedCurrTime() > TimeUtils.time2TimeStamp(data.getEndDispatchTime());
    }

    public String getPayOrderID() {
        // Null or empty IDs come back as "", never null.
        return TextUtils.isEmpty(data.getEshopInfo().getPayOrderID()) ? "" :
                data.getEshopInfo().getPayOrderID();
    }

    public String getGoodsOrderID() {
        return TextUtils.isEmpty(data.getEshopInfo().getGoodsOrderID()) ? "" :
                data.getEshopInfo().getGoodsOrderID();
    }

    public String getLogicalExpirationTime() {
        // A missing payment or expiration time yields "" rather than null.
        if (data.getPayment() == null || data.getPayment().getLogicalExpirationTime() == null) {
            return "";
        }
        return data.getPayment().getLogicalExpirationTime();
    }


    public boolean isDeliveryToHome() {
        // Any dispatch type other than 30 counts as delivery to home.
        return !isTakeInStoreOrder();
    }

    public boolean isReject() {
        return "100".equals(data.getExpCode());
    }


    public boolean isSupportComment() {
        return data.isCanComment();
    }

    public boolean isCanInvoice() {
        return isValueTrue(data.getIsCanInvoice());
    }

    public boolean isNeedShowReceiptDetail() {
        return data.isValueTrue(data.getIsCanShowInvoice());
    }


    public boolean isOverRefundTime() {
        // Any non-empty out-of-date info marks the refund window as passed.
        return !TextUtils.isEmpty(data.getOutOfDateInfo());
    }

    public double getInTimeGoodsTotalWeight() {
        // Only type "10" goods count: matching sub-orders of a mix order, or all items when the
        // order itself is type "10"; otherwise the total stays 0.
        List<OrderGoodsBean> inTimeGoods = new ArrayList<>();
        if (isMixOrder()) {
            for (OrderBaseBean baseBean : data.getMixOrderList()) {
                if (TextUtils.equals(baseBean.getOrderType(), "10")) {
                    inTimeGoods.addAll(baseBean.getItems());
                }
            }
        } else if (isInTimeOrder()) {
            inTimeGoods.addAll(data.getItems());
        }
        double totalWeight = 0;
        for (OrderGoodsBean goods : inTimeGoods) {
            // Example: weight 0.5 with quantity 2 plus weight 1.2 with quantity 1 gives 2.2.
            totalWeight += (goods.getWeight() * goods.getQuantity());
        }
        return totalWeight;
    }


}
