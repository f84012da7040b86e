/*
 * Holds one order's summary as strings on top of the base good bean: number, status code and text,
 * type, store code, delivery text and dispatch start and end times. Each field is filled by its
 * setter and read back unchanged. orderType is also used by the super-VIP check.
 */
package com.melrevan.android.fruit.biz.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.good.api.bean.DmGoodBaseBean;

public class DmOrderInfo extends DmGoodBaseBean implements BaseSerializableEntity {

    private String deliveryDesc;//deliveryDesc    配送描述

    private String endDispatchTime;//endDispatchTime    结束配送时间

    private String orderNo;//orderNo    订单号

    private String orderStatus;//orderStatus    订单状态码

    private String orderStatusDesc;//orderStatusDesc    订单状态描述

    private String orderType;//orderType    订单类型

    private String orgCode;//orgCode    门店id

    private String startDispatchTime;//startDispatchTime    开始配送时间


    public void setDeliveryDesc(String deliveryDesc) {
        this.deliveryDesc = deliveryDesc;
    }

    public void setEndDispatchTime(String endDispatchTime) {
        this.endDispatchTime = endDispatchTime;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setStartDispatchTime(String startDispatchTime) {
        this.startDispatchTime = startDispatchTime;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getStartDispatchTime() {
        return startDispatchTime;
    }

    public String getEndDispatchTime() {
        return endDispatchTime;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getDeliveryDesc() {
        return deliveryDesc;
    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    /**
     * True only when orderType is exactly "50" or "60". The literal comes first, so a null type
     * gives false instead of throwing. Other codes such as "5" or "50 " also give false.
     */
    public boolean isSuperVip(){
        return "50".equals(orderType) || "60".equals(orderType);
    }
}
