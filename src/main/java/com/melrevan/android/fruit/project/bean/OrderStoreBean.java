/*
 * Holds a store's identity, location, contacts, status and opening hours as strings, and derives
 * display text from them. Hours are cut from HH:mm:ss to HH:mm, and a closing time that falls
 * before the opening time is marked 次日. There is also a short name with fallbacks and an address
 * joined from its parts. Each derived getter reads the stored fields afresh, so call order does
 * not matter.
 */
package com.melrevan.android.fruit.project.bean;

import android.text.TextUtils;

import com.melrevan.android.tools.utils.TimeFormatUtils;

import java.io.Serializable;

public class OrderStoreBean implements Serializable {
    /**
     * Opening and closing times are expected in HH:mm:ss, the form the hour getters convert from
     * and compare as strings.
     */
    private String store_code,
            eshop_name,
            alias_name,
            latitude,
            longitude,
            province_name,
            city_name,
            county_name,
            address,
            address2,
            telephone,
            mobilephone,
            store_status,
            opening_time,
            closing_time;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setAlias_name(String alias_name) {
        this.alias_name = alias_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setClosing_time(String closing_time) {
        this.closing_time = closing_time;
    }

    public void setCounty_name(String county_name) {
        this.county_name = county_name;
    }

    public void setEshop_name(String eshop_name) {
        this.eshop_name = eshop_name;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    public void setOpening_time(String opening_time) {
        this.opening_time = opening_time;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public void setStore_code(String store_code) {
        this.store_code = store_code;
    }

    public void setStore_status(String store_status) {
        this.store_status = store_status;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getStore_code() {
        return store_code;
    }

    public String getEshop_name() {
        return eshop_name;
    }

    public String getAlias_name() {
        return alias_name;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getCounty_name() {
        return county_name;
    }

    public String getAddress2() {
        return address2;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public String getStore_status() {
        return store_status;
    }

    public String getOpening_time() {
        return opening_time;
    }

    public String getClosing_time() {
        return closing_time;
    }

    public String getOpenTime() {
        // Converts using the pattern pair HH:mm:ss and HH:mm; a null or empty time yields a single
        // space rather than an empty string. The %1$s format only renders the converted value as
        // text.
        return (!TextUtils.isEmpty(getOpening_time()) ? String.format("%1$s",
                TimeFormatUtils.pareTimeDateToStr(getOpening_time(), "HH:mm:ss", "HH:mm")) : " ");
    }

    public String getEndTime() {
        // Same conversion for the closing time, also giving a single space when the time is
        // missing.
        return (!TextUtils.isEmpty(getClosing_time()) ? String.format("%1$s",
                TimeFormatUtils.pareTimeDateToStr(getClosing_time(), "HH:mm:ss", "HH:mm")) : " ");
    }

    public String getTomorrowFormatEndTime() {
        // Plain string comparison stands in for time order, which holds while both times are
        // zero-padded HH:mm:ss. For opening "22:00:00" and closing "02:00:00" the opening compares
        // greater, so the result gets the prefix. A null time, an equal or later closing time, or
        // a closing time already holding the marker gets no prefix.
        if (getOpening_time() == null || getClosing_time() == null || getClosing_time().contains("次日")
                || getOpening_time().compareTo(getClosing_time()) <= 0) {
            return getEndTime();
        } else {
            return "次日" + getEndTime();
        }
    }

    public String getShortName() {
        // The alias name wins over the shop name, and when both are empty the result is "".
        if (!TextUtils.isEmpty(getAlias_name())) {
            return getAlias_name();
        } else if (!TextUtils.isEmpty(getEshop_name())) {
            return getEshop_name();
        } else {
            return "";
        }
    }

    public String getAddress() {
        // Concatenates province, city, county and address2 with no separators, skipping empty
        // parts, so "P", "", "C" and "X" give "PCX".
        StringBuilder addressBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(getProvince_name())) {
            addressBuilder.append(getProvince_name());
        }
        if (!TextUtils.isEmpty(getCity_name())) {
            addressBuilder.append(getCity_name());
        }
        if (!TextUtils.isEmpty(getCounty_name())) {
            addressBuilder.append(getCounty_name());
        }
        if (!TextUtils.isEmpty(getAddress2())) {
            addressBuilder.append(getAddress2());
        }
        return addressBuilder.toString();
    }
}
