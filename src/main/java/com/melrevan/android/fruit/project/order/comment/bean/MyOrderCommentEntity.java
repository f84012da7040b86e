/*
 * Describes one order listed for commenting: order and sub order identifiers, finish time,
 * dispatch and order types, status, amounts, counts, the org code and store name, and the goods
 * lines as CommentGoodsEntity. The plain setters and getters share no logic apart from
 * getGoodsList, which returns an empty list when none was set.
 */
package com.melrevan.android.fruit.project.order.comment.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

import java.util.ArrayList;
import java.util.List;

public class MyOrderCommentEntity implements BaseSerializableEntity {

    private String orderId;
    private String subOrderNo;
    private String orderTicket;
    private String finishTime;
    /**
     * Kept as an int here, so the string match in OrderCommentDetailEntity.isDelivery cannot be
     * applied to it directly.
     */
    private int dispatchType;
    private String orderType;
    private int goodsOrderStatus;
    /**
     * Amounts and counts are ints with no unit or range enforced here; each defaults to 0 if its
     * setter is never called.
     */
    private int payAmount;
    private int discountPrice;
    private int totalPrice;
    private int totalCount;
    private String orgCode; // 订单分仓
    private String storeName; // 	门店名称
    private List<CommentGoodsEntity> goodsList;

    public void setDiscountPrice(int discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setDispatchType(int dispatchType) {
        this.dispatchType = dispatchType;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public void setGoodsList(List<CommentGoodsEntity> goodsList) {
        this.goodsList = goodsList;
    }

    public void setGoodsOrderStatus(int goodsOrderStatus) {
        this.goodsOrderStatus = goodsOrderStatus;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderTicket(String orderTicket) {
        this.orderTicket = orderTicket;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setSubOrderNo(String subOrderNo) {
        this.subOrderNo = subOrderNo;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSubOrderNo() {
        return subOrderNo;
    }

    public String getOrderTicket() {
        return orderTicket;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public int getDispatchType() {
        return dispatchType;
    }

    public String getOrderType() {
        return orderType;
    }

    public int getGoodsOrderStatus() {
        return goodsOrderStatus;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public int getDiscountPrice() {
        return discountPrice;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<CommentGoodsEntity> getGoodsList() {
        // A null list yields a new empty ArrayList on each call, so iteration never meets null.
        // Items added to that empty list are lost, so setGoodsList is the only way to attach
        // goods.
        return goodsList == null ? new ArrayList<>() : goodsList;
    }
}
