package com.melrevan.android.fruit.project.order.cancel.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

import lombok.Builder;

/**
 * A-退款信息请求信息
 */
@Builder
public class RefundInfoBean implements BaseSerializableEntity {

    /**
     * 类型
     */
    private String type;
    /**
     * 客户ID
     */
    private String customerId;
    /**
     * 订单号
     */
    private String goodsOrderId;
    /**
     * 退款方式
     */
    private String refundChannel;
    /**
     * 请求方
     */
    private String requester;
    /**
     * 订单信息描述
     */
    private String description;
    /**
     * 作废状态
     */
    private String cancelStatus;
    /**
     * 作废原因代码
     */
    private String cancelID;
    /**
     * 作废原因子代码
     */
    private String subReason;

}
