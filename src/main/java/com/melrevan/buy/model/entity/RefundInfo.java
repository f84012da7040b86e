/*
 * Collects the fields of a refund request. It can be built through the Lombok builder or the
 * package-private all-arguments constructor and changed later through its setters, and Lombok adds
 * a getter for each field. isRefundBacktrack works out from refundChannel alone whether the
 * request is on the backtrack path.
 */
package com.melrevan.buy.model.entity;

import android.text.TextUtils;

import lombok.Builder;
import lombok.Getter;

/**
 * 退货信息
 */
@Builder
@Getter
public class RefundInfo {

    /**
     * 全额退款 0  品质退款1 确认收货 2
     */
    private String type;

    private String customerId;
    private String goodsOrderId;

    /**
     * 回溯需要使用以下字段 1确认缺货 2确认收货 3确认延误
     */
    private String refundChannel;

    private String requester;//申请人联系电话（回溯时需要）

    private String description;//退款原因

    private String cancelStatus;//取消原则退款理由（是否是取消原因）N：退货退款  Y 取消退款

    private String cancelID;   //取消原因ID

    private String subReason;//退款申请原因

    public void setCancelID(String cancelID) {
        this.cancelID = cancelID;
    }

    public void setCancelStatus(String cancelStatus) {
        this.cancelStatus = cancelStatus;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGoodsOrderId(String goodsOrderId) {
        this.goodsOrderId = goodsOrderId;
    }

    public void setRefundChannel(String refundChannel) {
        this.refundChannel = refundChannel;
    }

    public void setRequester(String requester) {
        this.requester = requester;
    }

    public void setSubReason(String subReason) {
        this.subReason = subReason;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Declared by hand, so Lombok does not generate its own builder() method, but it still
     * generates the RefundInfoBuilder class returned here.
     */
    public static RefundInfoBuilder builder() {
        return new RefundInfoBuilder();
    }

    /**
     * The generated builder's build() calls this constructor. Its parameters follow the field
     * declaration order, and reordering the fields or the parameters breaks that call.
     */
    RefundInfo(String type, String customerId, String goodsOrderId, String refundChannel, String requester,
               String description, String cancelStatus, String cancelID, String subReason) {
        this.type = type;
        this.customerId = customerId;
        this.goodsOrderId = goodsOrderId;
        this.refundChannel = refundChannel;
        this.requester = requester;
        this.description = description;
        this.cancelStatus = cancelStatus;
        this.cancelID = cancelID;
        this.subReason = subReason;
    }

    /**
     * True only when refundChannel is "2" or "3". "1", null and any other value give false,
     * because the literals are never null and so TextUtils.equals cannot match a null channel.
     */
    public boolean isRefundBacktrack() {
        return TextUtils.equals("2", refundChannel) || TextUtils.equals("3", refundChannel);
    }

}
