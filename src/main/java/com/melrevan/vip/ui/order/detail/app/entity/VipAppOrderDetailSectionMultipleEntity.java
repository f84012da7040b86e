/*
 * One row of the order-detail goods list for a sectioned multi-type adapter: a row is either a
 * section header carrying a header string and delivery-section text, or an item of type GOODS_VIEW
 * or REMARK_VIEW wrapping a Good. The adapter picks the row layout from getItemType, while setters
 * attach remark, delivery time, order subtype and display flags after construction.
 */
package com.melrevan.vip.ui.order.detail.app.entity;

import com.chad.library.adapter.base.entity.SectionMultiEntity;
import com.melrevan.buy.model.entity.good.Good;
import com.melrevan.buy.portal.order.OrderType;

/**
 * 订单详情：商品列表section
 */

public class VipAppOrderDetailSectionMultipleEntity extends SectionMultiEntity<Good> {
    /**
     * 商品
     */
    public static final int GOODS_VIEW = 1;
    /**
     * 订单备注
     */
    public static final int REMARK_VIEW = 2;

    /**
     * ViewType
     */
    private int itemType;

    /**
     * 订单子类型
     */
    private String orderSubType;

    /**
     * 配送时间
     */
    private String deliveryTime;

    /**
     * 商品
     */
    private Good good;


    /**
     * 订单备注
     */
    private String remark;

    /**
     * 配送时间
     */
    private String deliverySection;

    /**
     * 是否标红
     */
    private boolean isShowRedColor;

    /**
     * 是否可点击
     */
    private boolean isClickAble;


    /**
     * Header rows never set itemType, so getItemType returns the int default 0, which matches
     * neither GOODS_VIEW (1) nor REMARK_VIEW (2).
     */
    public VipAppOrderDetailSectionMultipleEntity(boolean isHeader, String header,String deliverySection) {
        super(isHeader,header);
        this.deliverySection = deliverySection;
    }

    /**
     * The Good is passed to the superclass and also kept in the good field, which setGood can
     * later replace on its own.
     */
    public VipAppOrderDetailSectionMultipleEntity(int itemType,Good good){
        super(good);
        this.itemType = itemType;
        this.good = good;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDeliverySection() {
        return deliverySection;
    }

    public void setDeliverySection(String deliverySection) {
        this.deliverySection = deliverySection;
    }

    public Good getGood() {
        return good;
    }

    public void setGood(Good good) {
        this.good = good;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) { this.deliveryTime = deliveryTime; }

    public String getOrderSubType() {
        return orderSubType;
    }

    public void setOrderSubType(String orderSubType) {
        this.orderSubType = orderSubType;
    }

    public boolean isShowRedColor() {
        return isShowRedColor;
    }

    public void setShowRedColor(boolean showRedColor) {
        isShowRedColor = showRedColor;
    }

    public boolean isClickAble() {
        return isClickAble;
    }

    public void setClickAble(boolean clickAble) {
        isClickAble = clickAble;
    }

    /**
     * True only when orderSubType resolves to OrderType.VIP_TIMING; any other subtype gives false.
     */
    public boolean vipIsNormalOrder() {

        return getOrderSubTypeByValue() == OrderType.VIP_TIMING;
    }

    /**
     * Resolves the stored string on every call rather than caching it, so it follows later
     * setOrderSubType calls.
     */
    public OrderType getOrderSubTypeByValue(){
        return OrderType.getOrderTypeByValue(orderSubType);
    }
}
