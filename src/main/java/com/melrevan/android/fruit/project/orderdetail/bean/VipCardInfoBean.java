/*
 * Holds a stored-value card's title, top-up amount and card type as three Strings, each with a
 * plain setter and getter and no validation. OrderDetailBeanV2 carries one as its vipCardInfo
 * field. The amount stays text, so any arithmetic on it is left to the code that reads it.
 */
package com.melrevan.android.fruit.project.orderdetail.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

/**
 * 储值卡信息对象
 */

public class VipCardInfoBean implements BaseSerializableEntity {

    /**
     * 卡类型名称*
     */
    private String cardTypeTitle;
    /**
     * 充值金额*
     */
    private String vipCardAmount;
    /**
     * 储值卡类别*
     */
    private String vipCardType;

    public void setCardTypeTitle(String cardTypeTitle) {
        this.cardTypeTitle = cardTypeTitle;
    }

    public void setVipCardAmount(String vipCardAmount) {
        this.vipCardAmount = vipCardAmount;
    }

    public void setVipCardType(String vipCardType) {
        this.vipCardType = vipCardType;
    }

    public String getCardTypeTitle() {
        return cardTypeTitle;
    }

    public String getVipCardType() {
        return vipCardType;
    }

    public String getVipCardAmount() {
        return vipCardAmount;
    }
}
