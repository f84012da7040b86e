package com.melrevan.android.mine.vip.entity;

import android.graphics.Color;
import android.text.TextUtils;

/** The VIP prompt text of a page and where a tap on it leads. */
public class VipInfo {
    private String desc;
    private String buttonText;
    private String openType;
    private String openValue;
    /** The part of desc shown in textColor. */
    private String colorText;
    /** "#RRGGBB". */
    private String textColor;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public String getOpenValue() {
        return openValue;
    }

    public void setOpenValue(String openValue) {
        this.openValue = openValue;
    }

    public String getColorText() {
        return colorText;
    }

    public void setColorText(String colorText) {
        this.colorText = colorText;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    /** textColor as a colour; an unreadable value gives the VIP gold. */
    public int getSafetyTextColor() {
        if (!TextUtils.isEmpty(textColor)) {
            try {
                return Color.parseColor(textColor);
            } catch (IllegalArgumentException ignored) {
            }
        }
        return Color.parseColor("#D2A36C");
    }
}
