package com.melrevan.buy.portal.order.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.melrevan.android.basic.model.entity.good.CouponActivityEntity;

import com.melrevan.buy.model.entity.good.Good;

import java.util.ArrayList;
import java.util.List;

/**
 * What an online order and a store order share: the amounts shown on the refund pages and the
 * refund rules each kind answers for itself. Subclasses write and read their own fields in their
 * parcels; this part adds nothing to the parcel.
 */
public abstract class Order implements Parcelable {
    /**
     * Direction of a paged order list request: DOWN reloads from the newest, UP loads older ones.
     */
    public enum Action {
        DOWN, UP
    }

    /** 下单时间 yyyy-MM-dd HH:mm:ss */
    public String createTime;
    /** 订单最后更新时间 */
    public String lastUpdate;
    /** 订单金额 */
    public String orderAmount;
    /**
     * 商品总金额. With alternateNames, fastjson fills this field from either JSON key, so both
     * response shapes end up here.
     */
    @JSONField(alternateNames = {"goodsTotalAmount", "goodsOrderAmount"})
    public String goodsTotalAmount;
    /** 实付金额 */
    public String orderActualAmount;
    /** 订单可退金额 */
    public String orderMaxRefundAmount;
    /** 优惠金额 */
    @JSONField(name = "discountAmount")
    public String discountAmount;
    /** 积分抵扣金额 */
    public String integralDeductedAmount;
    /** 订单使用的优惠券 */
    public List<CouponActivityEntity> couponList;

    public Order() {
    }

    protected Order(Parcel in) {
    }

    /**
     * The amount the user may still get back, in cents; none unless the order kind says so.
     */
    public int getRefundAmount() {
        return 0;
    }

    /** Whether the order may be refunded at all; not unless the order kind says so. */
    public boolean isOrderAllowRefund() {
        return false;
    }

    /** Whether a refund can be applied for now (a refund limit and an amount chosen). */
    public boolean isOrderCanRefund() {
        return false;
    }

    /** The goods chosen for the refund. */
    public List<? extends Good> getRefundGoodList() {
        return new ArrayList<Good>();
    }

    /**
     * The part of the refund that goes back to the wallet; none unless the order kind says so.
     */
    public String getDifferAmount() {
        return "0";
    }

    public List getCouponList() {
        return couponList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
