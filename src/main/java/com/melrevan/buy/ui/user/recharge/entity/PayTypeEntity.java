/*
 * Holds what the recharge screen needs to show and act on for one payment option: an int icon
 * value, a name, a sub-name, a tips text and the PayChannel it stands for, plus an optional gray
 * flag with its description. The seven-argument constructor calls the five-argument one and then
 * sets the gray pair. When only five arguments are given, shouldGray stays false and grayDesc
 * stays null. Every field can be read and replaced through plain getters and setters.
 */
package com.melrevan.buy.ui.user.recharge.entity;

import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.thirdparty.pay.PayChannel;

public class PayTypeEntity implements BaseSerializableEntity {
    private int icon;
    private String payTypeName;
    private String payTypeSubName;
    private String payTipsDesc;
    private PayChannel payChannel;


    /**
     * Defaults to false; only the seven-argument constructor or setShouldGray changes it. grayDesc
     * has no default and stays null unless given.
     */
    private boolean shouldGray = false;
    private String grayDesc;

    public PayTypeEntity(int icon, String payTypeName, String payTypeSubName, String payTipsDesc, PayChannel payChannel) {
        this.icon = icon;
        this.payTypeName = payTypeName;
        this.payTypeSubName = payTypeSubName;
        this.payTipsDesc = payTipsDesc;
        this.payChannel = payChannel;
    }

    public PayTypeEntity(int icon, String payTypeName, String payTypeSubName, String payTipsDesc, PayChannel payChannel,boolean shouldGray, String grayDesc) {
        // Delegates first so the five shared fields are assigned in one place before the gray pair
        // is set.
        this(icon, payTypeName, payTypeSubName, payTipsDesc, payChannel);
        this.shouldGray = shouldGray;
        this.grayDesc = grayDesc;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public String getPayTypeSubName() {
        return payTypeSubName;
    }

    public void setPayTypeSubName(String payTypeSubName) {
        this.payTypeSubName = payTypeSubName;
    }

    public String getPayTipsDesc() {
        return payTipsDesc;
    }

    public void setPayTipsDesc(String payTipsDesc) {
        this.payTipsDesc = payTipsDesc;
    }

    public PayChannel getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(PayChannel payChannel) {
        this.payChannel = payChannel;
    }

    public boolean isShouldGray() {
        return shouldGray;
    }

    public void setShouldGray(boolean shouldGray) {
        this.shouldGray = shouldGray;
    }

    public String getGrayDesc() {
        return grayDesc;
    }

    public void setGrayDesc(String grayDesc) {
        this.grayDesc = grayDesc;
    }
}
