/*
 * One shared holder: the phone location is read from PhoneLocationHolder on each call, while the
 * two check results are plain fields. FruitLocationChecker, FreshAddressManager and
 * CityStatusManager read and write those fields.
 */
package com.melrevan.android.addressbiz.manager;

import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.thirdparty.map.location.LocationAddress;
import com.melrevan.android.thirdparty.map.location.PhoneLocationHolder;

/**
 * The app-wide location state: the phone's location and the current service check of each
 * business (fruit and fresh).
 */
public class LocationManager {
    private static final LocationManager INSTANCE = new LocationManager();
    /**
     * volatile makes a result set on one thread visible to readers on others. There is no lock, so
     * the last writer wins. Both fields are null until first set.
     */
    private volatile CheckServiceResult fruitCityStatus;
    private volatile CheckServiceResult freshCityStatus;

    public static LocationManager getInstance() {
        return INSTANCE;
    }

    /**
     * Not cached here: every call asks PhoneLocationHolder again.
     */
    public LocationAddress getPhoneLocation() {
        return PhoneLocationHolder.getInstance().getPhoneLocation();
    }

    public CheckServiceResult getFruitCityStatus() {
        return fruitCityStatus;
    }

    public void setFruitCityStatus(CheckServiceResult result) {
        this.fruitCityStatus = result;
    }

    public CheckServiceResult getFreshCityStatus() {
        return freshCityStatus;
    }

    public void setFreshCityStatus(CheckServiceResult result) {
        this.freshCityStatus = result;
    }
}
