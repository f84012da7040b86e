/*
 * Holds the comment details of one goods order: identifiers, two integral values as strings, order
 * and dispatch types, org code, and the goods as DmCommentEntity items. isDelivery derives a flag
 * from the dispatch type string, and getGoodsList returns an empty list when none was set.
 */
package com.melrevan.android.fruit.project.order.comment.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

import java.util.ArrayList;
import java.util.List;

public class OrderCommentDetailEntity implements BaseSerializableEntity {

    private String goodsOrderID;
    private String orderTicket;
    private String presentIntegral;
    private String qualityPresentIntegral;
    private String orderType;
    private String dispatchType;
    private String orgCode; // 订单机构编码
    private List<DmCommentEntity> goodsList;

    public void setDispatchType(String dispatchType) {
        this.dispatchType = dispatchType;
    }

    public void setGoodsList(List<DmCommentEntity> goodsList) {
        this.goodsList = goodsList;
    }

    public void setGoodsOrderID(String goodsOrderID) {
        this.goodsOrderID = goodsOrderID;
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

    public void setPresentIntegral(String presentIntegral) {
        this.presentIntegral = presentIntegral;
    }

    public void setQualityPresentIntegral(String qualityPresentIntegral) {
        this.qualityPresentIntegral = qualityPresentIntegral;
    }

    public String getGoodsOrderID() {
        return goodsOrderID;
    }

    public String getOrderTicket() {
        return orderTicket;
    }

    public String getPresentIntegral() {
        return presentIntegral;
    }

    public String getQualityPresentIntegral() {
        return qualityPresentIntegral;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getDispatchType() {
        return dispatchType;
    }

    public String getOrgCode() {
        return orgCode;
    }

    /**
     * True only when dispatchType equals exactly one of the strings "10", "20", "40" or "50"; a
     * value such as "30" or " 10" gives false. dispatchType must be set first, because equals is
     * called on it.
     */
    public boolean isDelivery() {
        return dispatchType.equals(String.valueOf(10))
                || dispatchType.equals(String.valueOf(20))
                || dispatchType.equals(String.valueOf(40))
                || dispatchType.equals(String.valueOf(50));
    }

    public List<DmCommentEntity> getGoodsList() {
        // Falls back to a new empty ArrayList when goodsList is null, so loops need no null check,
        // but additions to that fallback are not stored.
        return goodsList == null ? new ArrayList<>() : goodsList;
    }
}
