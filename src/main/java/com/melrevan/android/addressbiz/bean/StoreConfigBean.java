/*
 * Describes one store as the server sends it, on top of inherited LocationAddress data. Most state
 * is raw strings, and flag helpers map them to booleans: most test for exactly "Y", status uses
 * the codes "A" and "S", and isOpenStore goes through isValueTrue. The store id and code getters
 * substitute "-1" for empty values, and the short name and gis address getters fall back to other
 * fields. Custom serialization appends seven inherited location values after this class's own
 * fields.
 */
package com.melrevan.android.addressbiz.bean;

import android.text.TextUtils;

import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.thirdparty.map.location.LocationAddress;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 门店信息
 */
public class StoreConfigBean extends LocationAddress implements BaseSerializableEntity {
    private String storeID;
    private String storeName;
    private String shortName;
    private String storePhone;
    private String address;
    private String isTimelySupport;         // 是否支持限时达Y/N
    private String isSupportTake;           // 是否支持到店自提Y/N
    private String isSupportVip;            // 是否支持会员购Y/N
    private String isSupportVipDelivery;    // 是否支持超级会员配送Y/N
    private String openingTime;
    private String distance;
    private String status;                  // A-营业  S-停业
    private String storeCode;
    private String customerNewStore;        // 是否拉取新门店（Y,N）
    private String coordinateFail;          // 坐标定位是否失败（Y,N）
    private String isSupportInvoice;        // 是否支持开发票（Y,N）
    private String openTimeOnDay;
    private String closeTimeOnDay;
    private String isOpen;

    public void setStoreID(String storeID) {
        this.storeID = storeID;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setIsTimelySupport(String isTimelySupport) {
        this.isTimelySupport = isTimelySupport;
    }

    public void setIsSupportTake(String isSupportTake) {
        this.isSupportTake = isSupportTake;
    }

    public void setIsSupportVip(String isSupportVip) {
        this.isSupportVip = isSupportVip;
    }

    public void setIsSupportVipDelivery(String isSupportVipDelivery) {
        this.isSupportVipDelivery = isSupportVipDelivery;
    }

    public void setOpeningTime(String openingTime) {
        this.openingTime = openingTime;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setCustomerNewStore(String customerNewStore) {
        this.customerNewStore = customerNewStore;
    }

    public void setCoordinateFail(String coordinateFail) {
        this.coordinateFail = coordinateFail;
    }

    public void setIsSupportInvoice(String isSupportInvoice) {
        this.isSupportInvoice = isSupportInvoice;
    }

    public void setOpenTimeOnDay(String openTimeOnDay) {
        this.openTimeOnDay = openTimeOnDay;
    }

    public void setCloseTimeOnDay(String closeTimeOnDay) {
        this.closeTimeOnDay = closeTimeOnDay;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    @Override
    public String toString() {
        return "StoreConfigBean(storeID=" + getStoreID() + ", storeName=" + getStoreName() + ", shortName="
                + getShortName() + ", storePhone=" + getStorePhone() + ", address=" + getAddress()
                + ", isTimelySupport=" + getIsTimelySupport() + ", isSupportTake=" + getIsSupportTake()
                + ", isSupportVip=" + getIsSupportVip() + ", isSupportVipDelivery=" + getIsSupportVipDelivery()
                + ", openingTime=" + getOpeningTime() + ", distance=" + getDistance() + ", status=" + getStatus()
                + ", storeCode=" + getStoreCode() + ", customerNewStore=" + getCustomerNewStore() + ", coordinateFail="
                + getCoordinateFail() + ", isSupportInvoice=" + getIsSupportInvoice() + ", openTimeOnDay="
                + getOpenTimeOnDay() + ", closeTimeOnDay=" + getCloseTimeOnDay() + ", isOpen=" + getIsOpen() + ")";
    }

    /**
     * Writes lon, lat, cityID, cityName, city code, gis address and gis district in that order,
     * and readObject must read them back in the same order; here the city code comes before the
     * gis address, unlike in CityBean. getGisAddress() is the override below, so an empty
     * inherited gis address is written as the store address, and after reading that value is
     * stored as the inherited gis address.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(lon);
        out.writeObject(lat);
        out.writeObject(cityID);
        out.writeObject(cityName);
        out.writeObject(getCityCode());
        out.writeObject(getGisAddress());
        out.writeObject(getGisDistrict());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        lon = (String) in.readObject();
        lat = (String) in.readObject();
        cityID = (String) in.readObject();
        cityName = (String) in.readObject();
        setCityCode((String) in.readObject());
        setGisAddress((String) in.readObject());
        setGisDistrict((String) in.readObject());
    }

    public boolean isSupportTake() {
        // Case-sensitive: only an exact "Y" counts, so "y", "true" or null give false.
        return "Y".equals(getIsSupportTake());
    }

    public boolean isSupportVip() {
        return "Y".equals(getIsSupportVip());
    }

    public boolean isReceivingOrder() {
        // A null or empty status also counts as accepting orders, along with "A". A status other
        // than "A", "S" or empty gives false both here and in isOutOfBusiness.
        return "A".equals(status) || TextUtils.isEmpty(status);
    }

    public boolean isTimelySupport() {
        // Accepts "Y" or any casing of "true", since Boolean.parseBoolean ignores case; null gives
        // false.
        return "Y".equals(isTimelySupport) || Boolean.parseBoolean(isTimelySupport);
    }

    public boolean isCoordinateFail() {
        return "Y".equals(coordinateFail);
    }

    public boolean isPullNewStore() {
        return "Y".equals(customerNewStore);
    }

    public boolean isSupportVipDelivery() {
        return "Y".equals(getIsSupportVipDelivery());
    }

    public boolean isSupportInvoice() {
        return "Y".equals(isSupportInvoice);
    }

    public boolean isStoreIdNullOrDefault() {
        // getStoreID() maps null and empty to "-1", so this is true for a null, empty or "-1" id.
        return getStoreID() == null || "-1".equals(getStoreID());
    }

    public boolean isStoreCodeNullOrDefault() {
        // Works as the id check does: a null, empty or "-1" code gives true.
        return getStoreCode() == null || "-1".equals(getStoreCode());
    }

    public boolean isOutOfBusiness() {
        return "S".equals(status);
    }

    public boolean isOpenStore() {
        // Unlike most flags here, uses isValueTrue rather than comparing with "Y".
        return isValueTrue(isOpen);
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public String getAddress() {
        return address;
    }

    public String getIsTimelySupport() {
        return isTimelySupport;
    }

    public String getIsSupportTake() {
        return isSupportTake;
    }

    public String getIsSupportVip() {
        return isSupportVip;
    }

    public String getIsSupportVipDelivery() {
        return isSupportVipDelivery;
    }

    public String getOpeningTime() {
        return openingTime;
    }

    public String getDistance() {
        return distance;
    }

    public String getStatus() {
        return status;
    }

    public String getCustomerNewStore() {
        return customerNewStore;
    }

    public String getCoordinateFail() {
        return coordinateFail;
    }

    public String getIsSupportInvoice() {
        return isSupportInvoice;
    }

    public String getOpenTimeOnDay() {
        return openTimeOnDay;
    }

    public String getCloseTimeOnDay() {
        return closeTimeOnDay;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public String getStoreID() {
        // Returns "-1" for a null or empty id, so callers never receive null;
        // isStoreIdNullOrDefault relies on this sentinel.
        return TextUtils.isEmpty(storeID) ? "-1" : storeID;
    }

    public String getShortName() {
        // Falls back to storeName when shortName is null or empty; the result is still null when
        // both are unset.
        return TextUtils.isEmpty(shortName) ? storeName : shortName;
    }

    public String getStoreCode() {
        // Uses the same "-1" sentinel as getStoreID, which isStoreCodeNullOrDefault checks.
        return TextUtils.isEmpty(storeCode) ? "-1" : storeCode;
    }

    @Override
    public String getGisAddress() {
        // Prefers the inherited gis address and uses this store's own address when that value is
        // null or empty; writeObject goes through this override, so it also affects what gets
        // serialized.
        return TextUtils.isEmpty(super.getGisAddress()) ? getAddress() : super.getGisAddress();
    }
}
