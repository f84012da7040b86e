package com.melrevan.android.fruit.project.confirm.order.livedata;

import com.melrevan.android.addressbiz.bean.AddressBean;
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

    public OrderAddressInfo() {
        IBizCityStatus status = CityStatusManager.getFruitBizCityStatus();
        if (status != null) {
            addressInfo = status.getBestRecAddress();
            store = status.getStore();
            lat = status.getLat();
            lon = status.getLon();
        }
    }

    /** The receiving address, null when none is chosen. */
    public AddressBean getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(AddressBean addressInfo) {
        this.addressInfo = addressInfo;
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
