/*
 * Holds the four text fields of a bless card attached to an order (amount, sender, receiver and
 * content) as a serializable entity. Each field starts null and is filled only through its setter.
 */
package com.melrevan.android.fruit.project.confirm.order.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

public class BlessCardBean implements BaseSerializableEntity {

    /**
     * Kept as text, not a number, so no parsing happens here.
     */
    private String blessCardAmount;
    private String blessCardSender;
    private String blessCardReceiver;
    private String blessCardContent;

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

    /**
     * This is the only way to create an instance from outside, because the constructor below is
     * private. The new card has every field null.
     */
    public static BlessCardBean newInstance(){
        return new BlessCardBean();
    }
    private BlessCardBean(){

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
