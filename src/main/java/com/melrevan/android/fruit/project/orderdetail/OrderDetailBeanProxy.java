/*
 * Wraps an order detail bean, read through getOriginData from the base proxy, with lookups that
 * order detail screens use. These include matching charge, payment and activity entries by code,
 * summing amounts across entries, and reading timestamps from the order timeline. The class keeps
 * no state of its own, so every method reads the current wrapped bean each time it is called.
 * Apart from isOverTime, the payment-based methods expect getPayment() and the list they walk to
 * be present.
 */
package com.melrevan.android.fruit.project.orderdetail;

import android.text.TextUtils;

import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.fruit.project.bean.ActivityInfo;
import com.melrevan.android.fruit.project.bean.OrderDetailBean;
import com.melrevan.android.fruit.project.bean.OrderGoodsBean;
import com.melrevan.android.fruit.project.bean.PayInfo;
import com.melrevan.android.fruit.project.bean.PaymentBean;
import com.melrevan.android.fruit.project.bean.Timeline;
import com.melrevan.android.fruit.project.consts.DmOrderTimeLineDesc;
import com.melrevan.android.fruit.project.list.OrderBeanProxy;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.tools.utils.TimeUtils;

import java.math.BigDecimal;
import java.util.List;

public class OrderDetailBeanProxy extends OrderBeanProxy<OrderDetailBean<?, ? extends OrderGoodsBean>> {
    /**
     * True as soon as any activity entry has type "P", compared ignoring case. With no payment or
     * no activity list the loop is skipped, and the answer falls back to the bean's
     * reparation-activity flag.
     */
    public boolean isOverTime() {

        OrderDetailBean<?, ? extends OrderGoodsBean> originData = getOriginData();
        if (originData.getPayment() != null &&
                originData.getPayment().getActivityInfoDTOS() != null) {
            for (ActivityInfo activityInfoDTO : originData.getPayment().getActivityInfoDTOS()) {
                if ("P".equalsIgnoreCase(activityInfoDTO.getActivityType())) {
                    return true;
                }
            }
        }

        return originData.isExistReparationActivity();
    }

    /**
     * Scans the timeline for the first entry whose status equals the descriptor's status and
     * returns that entry's creation time formatted by TimeUtils. Returns null when there is no
     * timeline or no entry matches, so callers may pass null on to the UI.
     */
    public String getTimeByStatus(DmOrderTimeLineDesc desc) {
        final OrderDetailBean<?, ? extends OrderGoodsBean> originData = getOriginData();
        if (originData.getTimeLine() == null) {
            return null;
        }
        for (Timeline timeline : originData.getTimeLine()) {
            if (timeline.getStatus().equals(desc.getStatus())) {
                return TimeUtils.spitTimeMsec(timeline.getCreated());
            }
        }
        return null;
    }

    public boolean isSuccessOrder() {
        return getOriginData().getOrderStatus().equals("90");
    }

    /**
     * Returns the first charge whose cost code matches, with its amount parsed to int. Returns 0
     * when no charge matches, so callers cannot tell a missing charge from a zero charge.
     */
    public int getGoodsSaleCostPrice(String costCode) {
        for (PaymentBean.ChargeListBean chargeListBean : getOriginData().getPayment().getChargeList()) {
            if (TextUtils.equals(chargeListBean.getCostCode(), costCode)) {
                return NumberUtils.Standard.parseInt(chargeListBean.getCostAmount());
            }
        }
        return 0;
    }

    /**
     * Uses the same lookup as getGoodsSaleCostPrice but returns the whole entry, or null, so
     * callers can also read the charge's display name.
     */
    public PaymentBean.ChargeListBean getGoodsSaleCostBean(String costCode) {
        for (PaymentBean.ChargeListBean chargeListBean : getOriginData().getPayment().getChargeList()) {
            if (TextUtils.equals(chargeListBean.getCostCode(), costCode)) {
                return chargeListBean;
            }
        }
        return null;
    }


    /**
     * Returns the raw amount string of the first payment entry on the given channel, or null if
     * there is none.
     */
    public String getActivityAmount(String payChannel) {
        List<PayInfo> paymentList = getOriginData().getPayment().getPaymentList();
        for (PayInfo payInfo : paymentList) {
            if (payInfo.getPayChannel().equals(payChannel)) {
                return payInfo.getPayAmount();
            }
        }
        return null;
    }

    /**
     * Adds the discount of every activity of the given type. For example, two matching entries
     * that parse to 300 and 200 return "500", and no match returns "0".
     */
    public String getActivityListByType(String type) {
        int activityAmount = 0;
        List<ActivityInfo> activityInfoDTOS = getOriginData().getPayment().getActivityInfoDTOS();
        for (ActivityInfo activityInfoDTO : activityInfoDTOS) {
            if (activityInfoDTO.getActivityType().equals(type)) {
                activityAmount += PriceUtils.parseInt(activityInfoDTO.getDiscountAmount());
            }
        }
        return String.valueOf(activityAmount);
    }

    public boolean isHasOperationRefundOrder() {
        return isRefunded() || isRefunding() || isRefundingFail();
    }

    public boolean isShowDifferAmount() {
        String differAmount = getOriginData().getDifferAmount();
        // An empty amount counts as no difference; otherwise the parsed value must be strictly
        // positive.
        return TextUtils.isEmpty(differAmount) ? false : PriceUtils.parseInt(differAmount) > 0;
    }

    /**
     * A server-provided description wins; otherwise a default text is built from the difference
     * amount formatted with two decimals.
     */
    public String getDifferAmountDesc() {
        if (TextUtils.isEmpty(getOriginData().getDifferAmountDesc())){
            return String.format("*部分商品缺货/克重不足，差额退款%s元",
                    PriceUtils.parsePriceStringWithTwoDecimals(getOriginData().getDifferAmount()));
        }
        return getOriginData().getDifferAmountDesc();
    }

    public boolean isIntegrationOrder() {
        return TextUtils.equals(getOriginData().getCreateSource(), "3");
    }

    public int getTotalSpecialSaveAmount() {

        OrderDetailBean<?, ? extends OrderGoodsBean> orderDetail = getOriginData();
        // A mixed order sums each sub-order's saving. The cast through List<?> reinterprets the
        // element type of the mixed-order list so each sub-order can be read as a detail bean.
        if (isMixOrder()) {
            // 组合订单需要累计每个订单的优惠信息

            int totalAmount = 0;
            final List<? extends OrderDetailBean<?, ? extends OrderGoodsBean>> mixOrderList =
                    (List<? extends OrderDetailBean<?, ? extends OrderGoodsBean>>) (List<?>) orderDetail.getMixOrderList();

            for (OrderDetailBean<?, ? extends OrderGoodsBean> subOrder : mixOrderList) {
                totalAmount += PriceUtils.parseInt(subOrder.getTotalSpecialSaveAmount());
            }
            return totalAmount;
        } else {
            // 普通订单直接取总金额
            return PriceUtils.parseInt(orderDetail.getTotalSpecialSaveAmount());
        }
    }

    /**
     * 累计支付渠道为 V 的支付金额
     */
    public int getVAmount() {
        final OrderDetailBean<?, ? extends OrderGoodsBean> orderDetail = getOriginData();
        BigDecimal amount = BigDecimal.ZERO;
        for (PayInfo info : orderDetail.getPayment().getPaymentList()) {
            if (TextUtils.equals(info.getPayChannel(), "V")) {
                // BigDecimal adds the decimal strings exactly, and intValue then drops any
                // fraction. For example, "100" and "250" give 350. A non-numeric amount string
                // makes the BigDecimal constructor throw NumberFormatException.
                amount = amount.add(new BigDecimal(info.getPayAmount()));
            }
        }

        return amount.intValue();
    }

    public int getVipPriceSaveAmount() {
        return NumberUtils.Standard.parseInt(getOriginData().getVipPriceSaveAmount());
    }

    /**
     * 优惠券列表中的优惠券是否全部标记为心享价权益
     * */
    public boolean allCouponIsVip() {

        // An empty coupon list returns true, because no coupon fails the check.
        for (PaymentBean.CouponEntity couponEntity : getOriginData().getPayment().getCouponDetailList()) {
            if (!couponEntity.isOnlyVip()) {
                return false;
            }
        }
        return true;
    }
}
