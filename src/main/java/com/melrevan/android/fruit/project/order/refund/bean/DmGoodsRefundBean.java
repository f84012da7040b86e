/*
 * Collects one goods line's refund input: the order goods, the refund amount and ratio, a
 * free-text reason, uploaded image paths and the chosen reasons. The list getters never return
 * null, because they hand back a new empty list when nothing was set. Adding to that returned list
 * does not store anything in the bean. isCanRefund decides refundability from the goods' maximum
 * refund amount.
 */
package com.melrevan.android.fruit.project.order.refund.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.fruit.project.bean.OrderGoodsBean;
import com.melrevan.android.tools.utils.PriceUtils;

import java.util.ArrayList;
import java.util.List;

public class DmGoodsRefundBean implements BaseSerializableEntity {
    private OrderGoodsBean orderGoodsBean;
    private String refundAmount;
    private String refundRatio;
    private String otherReason;
    private List<String> updateImages;
    private List<String> reasonArray;

    public void setOrderGoodsBean(OrderGoodsBean orderGoodsBean) {
        this.orderGoodsBean = orderGoodsBean;
    }

    public void setOtherReason(String otherReason) {
        this.otherReason = otherReason;
    }

    public void setReasonArray(List<String> reasonArray) {
        this.reasonArray = reasonArray;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundRatio(String refundRatio) {
        this.refundRatio = refundRatio;
    }

    public void setUpdateImages(List<String> updateImages) {
        this.updateImages = updateImages;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getRefundRatio() {
        return refundRatio;
    }

    public String getOtherReason() {
        return otherReason;
    }

    public OrderGoodsBean getOrderGoodsBean() {
        return orderGoodsBean;
    }

    /**
     * The maximum refund amount is parsed as an int with 0 as the fallback. "12" gives true, while
     * "0", a value that falls back to 0, or missing goods all give false.
     */
    public boolean isCanRefund() {
        if (orderGoodsBean != null) {
            int i = PriceUtils.parseInt(orderGoodsBean.getMaxRefundAmount(), 0);
            if (i > 0) {
                return true;
            }
        }
        return false;
    }

    public List<String> getUpdateImages() {
        // When unset, each call returns a different new list, so callers must pass their changes
        // back through setUpdateImages.
        return updateImages == null ? new ArrayList<>() : updateImages;
    }

    public List<String> getReasonArray() {
        return reasonArray == null ? new ArrayList<>() : reasonArray;
    }
}
