package com.melrevan.buy.portal.order.domain;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

import java.util.List;

/**
 * Holds the reply to an order submission: amount, expiry time, trade number, the main order number
 * and the sub-order numbers. getOrderNo picks which of these numbers identifies the order.
 */
public class SubmitOrderEntity implements BaseSerializableEntity {

    private String  payAmount;
    private String timeExpire;
    private String tradeNo;

    private String mainOrderNo;
    private List<String> subOrderNos;

    public void setMainOrderNo(String mainOrderNo) {
        this.mainOrderNo = mainOrderNo;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setSubOrderNos(List<String> subOrderNos) {
        this.subOrderNos = subOrderNos;
    }

    public void setTimeExpire(String timeExpire) {
        this.timeExpire = timeExpire;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getTimeExpire() {
        return timeExpire;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getMainOrderNo() {
        return mainOrderNo;
    }

    public List<String> getSubOrderNos() {
        return subOrderNos;
    }

    public String getOrderNo(){
        // The first sub-order number wins, e.g. ["S1","S2"] gives "S1"; a null or empty list falls
        // back to mainOrderNo, which may itself be null.
        if (subOrderNos != null && !subOrderNos.isEmpty()) {
            return subOrderNos.get(0);
        } else {
            return mainOrderNo;
        }
    }

}
