/*
 * Holds one address label's id, name, status, type and three colour strings, and turns the stored
 * colour text into colour ints for display. Each colour getter puts a '#' in front of its stored
 * string and passes the result to DensityUtils.parseColor together with a default colour string.
 * The setters store the raw text unchanged, so conversion happens on every read.
 */
package com.melrevan.android.store.address.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.buy.utils.DensityUtils;

public class AddressLabelBean implements BaseSerializableEntity {
    /**
     * Default colour strings passed as the second argument to parseColor. The name and border
     * defaults are the same value, and the background default differs.
     */
    private static final String DEFAULT_NAME_COLOR = "#999999";
    private static final String DEFAULT_BACKGROUND_COLOR ="#ffffff";
    private static final String DEFAULT_BORDER_COLOR = "#999999";
    private int id;
    private String labelName;
    private String status;
    private String type;

    private String labelNameColor;
    private String labelBackgroundColor;
    private String borderColor;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The stored value is expected without a leading '#', which is added here, so "ff0000" becomes
     * "#ff0000". A null field formats as "#null".
     */
    public int getLabelNameColor() {
        return DensityUtils.parseColor(String.format("#%s", this.labelNameColor), DEFAULT_NAME_COLOR);
    }

    public void setLabelNameColor(String labelNameColor) {
        this.labelNameColor = labelNameColor;
    }

    public int getLabelBackgroundColor() {
        return DensityUtils.parseColor(String.format("#%s", this.labelBackgroundColor), DEFAULT_BACKGROUND_COLOR);
    }

    public void setLabelBackgroundColor(String labelBackgroundColor) {
        this.labelBackgroundColor = labelBackgroundColor;
    }

    public int getBorderColor() {
        return DensityUtils.parseColor(String.format("#%s", this.borderColor), DEFAULT_BORDER_COLOR);
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    /**
     * Returns true only for status "A" in either case, so "a" also counts. A null or any other
     * status gives false.
     */
    public boolean isLabelEnable(){
        return "A".equalsIgnoreCase(this.status);
    }

}
