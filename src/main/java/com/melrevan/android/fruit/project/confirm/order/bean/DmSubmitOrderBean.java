/*
 * Carries the result of submitting an order: main and sub order numbers, pay amount, expiry time
 * and trade number. All are set as received and returned unchanged, except through getOrderNo.
 */
package com.melrevan.android.fruit.project.confirm.order.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

import java.util.List;

public class DmSubmitOrderBean implements BaseSerializableEntity {
    private String mainOrderNo;
    private String payAmount;
    private List<String> subOrderNos;
    private String timeExpire;
    private String tradeNo;

    public void setMainOrderNo(String mainOrderNo){
        this.mainOrderNo = mainOrderNo;
    }

    public void setPayAmount(String payAmount){
        this.payAmount = payAmount;
    }

    public void setSubOrderNos(List<String> subOrderNos){
        this.subOrderNos = subOrderNos;
    }

    public void setTimeExpire(String timeExpire){
        this.timeExpire = timeExpire;
    }

    public void setTradeNo(String tradeNo){
        this.tradeNo = tradeNo;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getTimeExpire() {
        return timeExpire;
    }

    public String getTradeNo(){
        return tradeNo;
    }

    public String getMainOrderNo() {
        return mainOrderNo;
    }

    public List<String> getSubOrderNos() {
        return subOrderNos;
    }

    /**
     * Prefers the first sub-order number over the main one. With main "M1" and subs ["S1","S2"] it
     * returns "S1". With a null or empty sub list it returns "M1", which may itself be null.
     */
    public String getOrderNo(){
        String orderNo = mainOrderNo;
        if (subOrderNos != null && !subOrderNos.isEmpty()){
            orderNo = subOrderNos.get(0);
        }
        return orderNo;
    }
}
