/*
 * Holds a redemption reply as a text content field and an integer amount, using plain getters and
 * setters.
 */
package com.melrevan.buy.model.entity;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

/**
 * 好吃卡/充值券兑换结果，content 为给用户的提示文字
 */
public class RechargeEntity implements BaseSerializableEntity {
    private String content;
    /**
     * Being an int, amount is 0 when it is never set.
     */
    private int amount;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
