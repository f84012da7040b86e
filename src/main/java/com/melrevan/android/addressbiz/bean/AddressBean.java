/*
 * Holds one saved delivery address as the server returns it and the app shows it, on top of
 * location data inherited from LocationAddress. Plain setters and getters carry the raw string
 * fields. Derived accessors turn those fields into a default flag, a validity check, parsed label
 * colors with fallbacks, a display name and a one-line display address. Custom writeObject and
 * readObject put inherited location values into the Java serialization stream after this class's
 * own fields, so both methods must keep the same order.
 */
package com.melrevan.android.addressbiz.bean;

import android.graphics.Color;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.thirdparty.map.location.LocationAddress;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 收货地址
 */
public class AddressBean extends LocationAddress implements BaseSerializableEntity {

    /**
     * With fastjson, a JSON key of either "id" or "addressId" fills this field during parsing.
     */
    @JSONField(alternateNames = {"id", "addressId"})
    private String addressId;

    private String storeID;
    private String customerID;
    private String gisProvince;
    private String gisStreet;
    private String gisStreetNumber;
    /**
     * Kept as the raw server string; isDefault() turns it into a boolean through isValueTrue.
     */
    private String isDefault;
    private String label;
    private String userName;
    private String name;
    private String phoneNumber;
    private String sex;
    private String address;
    private String labelBackgroundColor;
    private String labelNameColor;
    private String blockNum;

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setStoreID(String storeID) {
        this.storeID = storeID;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public void setGisProvince(String gisProvince) {
        this.gisProvince = gisProvince;
    }

    public void setGisStreet(String gisStreet) {
        this.gisStreet = gisStreet;
    }

    public void setGisStreetNumber(String gisStreetNumber) {
        this.gisStreetNumber = gisStreetNumber;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLabelBackgroundColor(String labelBackgroundColor) {
        this.labelBackgroundColor = labelBackgroundColor;
    }

    public void setLabelNameColor(String labelNameColor) {
        this.labelNameColor = labelNameColor;
    }

    public void setBlockNum(String blockNum) {
        this.blockNum = blockNum;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getStoreID() {
        return storeID;
    }

    public String getCustomerID() {
        return customerID;
    }

    public String getGisProvince() {
        return gisProvince;
    }

    public String getGisStreet() {
        return gisStreet;
    }

    public String getGisStreetNumber() {
        return gisStreetNumber;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public String getLabel() {
        return label;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSex() {
        return sex;
    }

    public String getAddress() {
        return address;
    }

    public String getLabelBackgroundColor() {
        return labelBackgroundColor;
    }

    public String getLabelNameColor() {
        return labelNameColor;
    }

    public String getBlockNum() {
        return blockNum;
    }

    @Override
    public String toString() {
        // Calls getName(), so the output shows userName when name is empty.
        return "AddressBean(addressId=" + getAddressId() + ", storeID=" + getStoreID() + ", customerID="
                + getCustomerID() + ", gisProvince=" + getGisProvince() + ", gisStreet=" + getGisStreet()
                + ", gisStreetNumber=" + getGisStreetNumber() + ", isDefault=" + getIsDefault() + ", label="
                + getLabel() + ", userName=" + getUserName() + ", name=" + getName() + ", phoneNumber="
                + getPhoneNumber() + ", sex=" + getSex() + ", address=" + getAddress() + ", labelBackgroundColor="
                + getLabelBackgroundColor() + ", labelNameColor=" + getLabelNameColor() + ", blockNum=" + getBlockNum()
                + ")";
    }

    /**
     * Writes this class's own fields first, then six inherited values in a fixed order: lon, lat,
     * cityID, cityName, gis address, gis district. readObject reads them back by position. Adding,
     * removing or reordering one here without the same change there shifts every later value into
     * the wrong field.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(lon);
        out.writeObject(lat);
        out.writeObject(cityID);
        out.writeObject(cityName);
        out.writeObject(getGisAddress());
        out.writeObject(getGisDistrict());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Must run before the extra reads so the stream position matches the defaultWriteObject
        // call in writeObject.
        in.defaultReadObject();
        lon = (String) in.readObject();
        lat = (String) in.readObject();
        cityID = (String) in.readObject();
        cityName = (String) in.readObject();
        setGisAddress((String) in.readObject());
        setGisDistrict((String) in.readObject());
    }

    public boolean isDefault() {
        return isValueTrue(isDefault);
    }

    /**
     * An address counts as usable only when the city id, the address id and both coordinates are
     * non-empty; a null or empty string in any one of them makes it false.
     */
    public boolean isValidAddress() {
        return !TextUtils.isEmpty(cityID) && !TextUtils.isEmpty(getAddressId())
                && !TextUtils.isEmpty(lon) && !TextUtils.isEmpty(lat);
    }

    /**
     * 标签文字颜色，未配置时使用默认色
     */
    public int getSafetyTextColor() {
        return getColorValue(getLabelNameColor(), "#00A644");
    }

    public int getSafetyBackgroundColor() {
        return getColorValue(getLabelBackgroundColor(), "#D6F4E2");
    }

    /**
     * Falls back to defColor when color is null or empty, and adds a missing leading '#', so
     * "FF0000" becomes "#FF0000" before parsing. Color.parseColor throws IllegalArgumentException
     * for text it cannot parse, and nothing here catches it.
     */
    private int getColorValue(String color, String defColor) {
        String value = TextUtils.isEmpty(color) ? defColor : color;
        if (!value.startsWith("#")) {
            value = String.format("#%s", value);
        }
        return Color.parseColor(value);
    }

    public String getShowDetailAddress() {
        String gisAddress = TextUtils.isEmpty(getGisAddress()) ? "" : getGisAddress();
        // When both are set, blockNum replaces address rather than being appended: address "Room
        // 5" and blockNum "Block 2" give "Block 2".
        String detailAddress = "";
        if (!TextUtils.isEmpty(address)) {
            detailAddress = address;
        }
        if (!TextUtils.isEmpty(blockNum)) {
            detailAddress = blockNum;
        }
        // Leaves out the district when the gis address already contains it, so it is not printed
        // twice. City "C", district "D", gis address "D Road 1" and detail "X" give "CD Road 1X",
        // while gis address "Road 1" gives "CDRoad 1X".
        if (gisAddress.contains(getGisDistrict())) {
            return String.format("%s%s%s", cityName, gisAddress, detailAddress);
        }
        return String.format("%s%s%s%s", cityName, getGisDistrict(), gisAddress, detailAddress);
    }

    public String getName() {
        // A null or empty name falls back to userName, which may itself be null.
        if (TextUtils.isEmpty(name)) {
            return userName;
        }
        return name;
    }
}
