/*
 * Describes one delivery time slot: begin and end times, a section description, the order kind, a
 * today flag and freight text. equals and hashCode compare only begin, end, desc, isToday and
 * orderType, and they treat a null string the same as an empty one. Two slots that differ only in
 * dateDesc, freight fields or isHasNextDayTime are therefore equal. A static factory builds the
 * presale slot, and a label method picks the time caption from the order kind.
 */
package com.melrevan.buy.portal.order.domain;

import android.text.TextUtils;

import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.buy.portal.order.OrderType;

public class DeliveryTimeSplitBean implements BaseSerializableEntity {
    public String deliveryTimeBegin;
    public String deliveryTimeEnd;
    public String desc;
    public String dateDesc;
    /**
     * This field is private, unlike the others. It is set only through the five-argument
     * constructor or setOrderType.
     */
    private OrderType orderType;
    /**
     * This is an int flag rather than a boolean. The presale factory passes 1.
     */
    public int isToday;
    public String freightDesc;
    public String totalFreight;
    public boolean isHasNextDayTime;

    public void setDateDesc(String dateDesc) {
        this.dateDesc = dateDesc;
    }

    public void setDeliveryTimeBegin(String deliveryTimeBegin) {
        this.deliveryTimeBegin = deliveryTimeBegin;
    }

    public void setDeliveryTimeEnd(String deliveryTimeEnd) {
        this.deliveryTimeEnd = deliveryTimeEnd;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFreightDesc(String freightDesc) {
        this.freightDesc = freightDesc;
    }

    public void setHasNextDayTime(boolean hasNextDayTime) {
        isHasNextDayTime = hasNextDayTime;
    }

    public void setIsToday(int isToday) {
        this.isToday = isToday;
    }

    public void setOrderType(OrderType orderType) {
        this.orderType = orderType;
    }

    public void setTotalFreight(String totalFreight) {
        this.totalFreight = totalFreight;
    }

    public String getDesc() {
        return desc;
    }

    public String getDateDesc() {
        return dateDesc;
    }

    public String getFreightDesc() {
        return freightDesc;
    }

    public String getTotalFreight() {
        return totalFreight;
    }

    public String getDeliveryTimeBegin() {
        return deliveryTimeBegin;
    }

    public String getDeliveryTimeEnd() {
        return deliveryTimeEnd;
    }

    public boolean isHasNextDayTime() {
        return isHasNextDayTime;
    }

    public OrderType getOrderType() {
        return orderType;
    }

    public int getIsToday() {
        return isToday;
    }

    public DeliveryTimeSplitBean() {
    }

    public DeliveryTimeSplitBean(String beginTime, String endTime, String deliverySection, OrderType orderType, int isToday) {
        this.deliveryTimeBegin = beginTime;
        this.deliveryTimeEnd = endTime;
        this.desc = deliverySection;
        this.orderType = orderType;
        this.isToday = isToday;
    }

    /**
     * The output covers only begin, end, desc and orderType. Since orderType prints through
     * OrderType.toString, it shows its letter code, for example "P".
     */
    @Override
    public String toString() {
        return "DeliveryTime{" +
                "beginTime='" + deliveryTimeBegin + '\'' +
                ", endTime='" + deliveryTimeEnd + '\'' +
                ", deliverySection='" + desc + '\'' +
                ", orderType=" + orderType +
                '}';
    }

    /**
     * Builds a slot with empty begin and end, orderType PRESELL and isToday 1. Because of the
     * null/empty rule in equals, it equals a bean with null times and the same section.
     */
    public static DeliveryTimeSplitBean createPreDeliveryTime(String deliverySection) {
        return new DeliveryTimeSplitBean("", "", deliverySection, OrderType.PRESELL, 1);
    }

    /**
     * Only TAKEINSTORE, IMMEDIATELY and TIMING get their own captions. Every other type, including
     * the VIP types and a null orderType, falls to "预售".
     */
    public String getOrderDeliveryTimeLableText() {
        if (orderType == OrderType.TAKEINSTORE) {
            return "自提时间";
        } else if (orderType == OrderType.IMMEDIATELY) {
            return "立即送出";
        } else if (orderType == OrderType.TIMING) {
            return "指定时间";
        } else {
            return "预售";
        }
    }


    /**
     * This matches equals: a null and an empty string both add 0, just as getEmptyText maps both
     * to "". For example, an empty begin moves 17 to 31*17 + 0 = 527 whether the field is null or
     * "".
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (TextUtils.isEmpty(deliveryTimeBegin) ? 0 : deliveryTimeBegin.hashCode());
        result = 31 * result + (TextUtils.isEmpty(deliveryTimeEnd) ? 0 : deliveryTimeEnd.hashCode());
        result = 31 * result + (TextUtils.isEmpty(desc) ? 0 : desc.hashCode());
        result = 31 * result + isToday;
        result = 31 * result + (orderType != null ? orderType.hashCode() : 0);
        return result;
    }

    /**
     * Any object that is not a DeliveryTimeSplitBean falls to Object.equals. By that point obj !=
     * this, so the result is false.
     */
    @Override
    public boolean equals(Object obj) {

        if (obj == this) {
            return true;
        }

        if (obj instanceof DeliveryTimeSplitBean) {
            DeliveryTimeSplitBean other = ((DeliveryTimeSplitBean) obj);

            // null and empty text are treated as equal on both sides
            return getEmptyText(this.deliveryTimeBegin).equals(getEmptyText(other.deliveryTimeBegin)) &&
                    getEmptyText(this.deliveryTimeEnd).equals(getEmptyText(other.deliveryTimeEnd)) &&
                    getEmptyText(this.desc).equals(getEmptyText(other.desc)) &&
                    this.isToday == other.isToday && this.orderType == other.orderType;
        } else
            return super.equals(obj);

    }

    /**
     * Normalises null to "" so equals can call .equals without a null check.
     */
    private String getEmptyText(String text) {

        return text == null ? "" : text;
    }

}
