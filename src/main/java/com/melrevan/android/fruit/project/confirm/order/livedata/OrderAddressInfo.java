package com.melrevan.android.fruit.project.confirm.order.livedata;

import com.melrevan.android.addressbiz.bean.AddressBean;
import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.addressbiz.bean.CityBean;
import com.melrevan.android.addressbiz.bean.StoreConfigBean;
import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.addressbiz.manager.IBizCityStatus;

/**
 * Where the order goes: the receiving address (delivery) and the store that serves it (or where
 * it is picked up). Starts from the fruit city status (the address and store chosen on the home
 * page); the settlement may change the store.
 */
public class OrderAddressInfo {

    private AddressBean addressInfo;
    private StoreConfigBean store;
    private String lat;
    private String lon;
    private CheckServiceResult checkServiceResult;
    private CityBean city;

    public OrderAddressInfo() {
        IBizCityStatus status = CityStatusManager.getFruitBizCityStatus();
        if (status != null) {
            addressInfo = status.getBestRecAddress();
            store = status.getStore();
            lat = status.getLat();
            lon = status.getLon();
            checkServiceResult = status.getCheckServiceResult();
            city = status.getCity();
        }
    }

    /** The receiving address, null when none is chosen. */
    public AddressBean getAddressInfo() {
        return addressInfo;
    }

    public void setAddress(AddressBean addressInfo) {
        this.addressInfo = addressInfo;
    }

    /** The service check of the address (which store serves it, what it supports). */
    public CheckServiceResult getCheckServiceResult() {
        return checkServiceResult;
    }

    public void setCheckServiceResult(CheckServiceResult checkServiceResult) {
        this.checkServiceResult = checkServiceResult;
    }

    public CityBean getCity() {
        return city;
    }

    public void setCity(CityBean city) {
        this.city = city;
    }

    public StoreConfigBean getStore() {
        return store;
    }

    public void setStore(StoreConfigBean store) {
        this.store = store;
    }

    public String getStoreName() {
        return store == null ? null : store.getStoreName();
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }
}
