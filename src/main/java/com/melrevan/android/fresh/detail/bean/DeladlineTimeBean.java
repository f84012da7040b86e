/*
 * Serializable holder for three deadline strings: a raw time and two info texts, one of them for
 * the cart. Values are stored and returned unchanged with no parsing, and each stays null until
 * its setter runs.
 */
package com.melrevan.android.fresh.detail.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

public class DeladlineTimeBean implements BaseSerializableEntity {
    private String cartDeladlineTimeInfo;
    private String deladlineTime;
    private String deladlineTimeInfo;

    public void setCartDeladlineTimeInfo(String cartDeladlineTimeInfo) {
        this.cartDeladlineTimeInfo = cartDeladlineTimeInfo;
    }

    public void setDeladlineTime(String deladlineTime) {
        this.deladlineTime = deladlineTime;
    }

    public void setDeladlineTimeInfo(String deladlineTimeInfo) {
        this.deladlineTimeInfo = deladlineTimeInfo;
    }

    public String getDeladlineTime() {
        return deladlineTime;
    }

    public String getDeladlineTimeInfo() {
        return deladlineTimeInfo;
    }

    public String getCartDeladlineTimeInfo() {
        return cartDeladlineTimeInfo;
    }
}
