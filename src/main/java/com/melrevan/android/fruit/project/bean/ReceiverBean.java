/*
 * Carries an order receiver's name, phone number and shown address, plus the coordinates of that
 * address. Every field is a String with a plain getter and setter, so latitude and longitude stay
 * text and must be parsed before any numeric use.
 */
package com.melrevan.android.fruit.project.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

/**
 * Who receives an order and where.
 */
public class ReceiverBean implements BaseSerializableEntity {
    private String name;
    private String mobile;
    private String showDetailAddress;
    private String latitude;
    private String longitude;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getShowDetailAddress() {
        return showDetailAddress;
    }

    public void setShowDetailAddress(String showDetailAddress) {
        this.showDetailAddress = showDetailAddress;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
