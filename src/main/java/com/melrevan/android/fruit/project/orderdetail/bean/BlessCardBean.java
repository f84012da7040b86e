/*
 * Holds the four text fields of a greeting card attached to an order: amount, content, receiver
 * and sender. Each is a plain String with a setter and getter and no checks, so the amount stays
 * text and is never parsed here. OrderDetailBeanV2 carries one of these as its goodsNote field.
 */
package com.melrevan.android.fruit.project.orderdetail.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

/**
 * 祝福卡信息
 */
public class BlessCardBean implements BaseSerializableEntity {

    /**
     * 金额
     */
    private String blessCardAmount;
    /**
     * 内容
     */
    private String blessCardContent;
    /**
     * 收件人
     */
    private String blessCardReceiver;
    /**
     * 寄件人
     */
    private String blessCardSender;

    public void setBlessCardAmount(String blessCardAmount) {
        this.blessCardAmount = blessCardAmount;
    }

    public void setBlessCardContent(String blessCardContent) {
        this.blessCardContent = blessCardContent;
    }

    public void setBlessCardReceiver(String blessCardReceiver) {
        this.blessCardReceiver = blessCardReceiver;
    }

    public void setBlessCardSender(String blessCardSender) {
        this.blessCardSender = blessCardSender;
    }

    public String getBlessCardAmount() {
        return blessCardAmount;
    }

    public String getBlessCardSender() {
        return blessCardSender;
    }

    public String getBlessCardContent() {
        return blessCardContent;
    }

    public String getBlessCardReceiver() {
        return blessCardReceiver;
    }
}
