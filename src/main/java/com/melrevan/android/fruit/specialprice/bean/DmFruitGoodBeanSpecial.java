/*
 * Adds a string subscription flag to the shared goods bean, with a boolean view of it.
 */
package com.melrevan.android.fruit.specialprice.bean;

import com.melrevan.android.fruit.biz.DmFruitGoodBean;

public class DmFruitGoodBeanSpecial extends DmFruitGoodBean {
    private String isSubscribed; // 是否已经订阅 Y是

    public void setIsSubscribed(final String isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public String getIsSubscribed() {
        return isSubscribed;
    }

    /**
     * Null or any value other than exactly "Y" gives false.
     */
    public boolean isSubscribed() {
        return "Y".equals(isSubscribed);
    }
}
