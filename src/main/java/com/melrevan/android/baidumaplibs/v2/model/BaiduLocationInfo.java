/*
 * Wraps one BDLocation and forwards each getter to it on every call, so the values follow the
 * wrapped object. City, district and address map to the SDK's getCity, getDistrict and getAddrStr.
 */
package com.melrevan.android.baidumaplibs.v2.model;

import com.baidu.location.BDLocation;
import com.melrevan.android.thirdparty.map.api.ILocationManager;

/** One location fix of the location SDK as the app reads it. */
public class BaiduLocationInfo implements ILocationManager.ApiLocation {
    /**
     * Must be non-null; every getter dereferences it.
     */
    private final BDLocation location;

    public BaiduLocationInfo(BDLocation location) {
        this.location = location;
    }

    @Override
    public double getLat() {
        return location.getLatitude();
    }

    @Override
    public double getLon() {
        return location.getLongitude();
    }

    @Override
    public String getProvince() {
        return location.getProvince();
    }

    @Override
    public String getCityName() {
        return location.getCity();
    }

    @Override
    public String getGisDistrict() {
        return location.getDistrict();
    }

    @Override
    public String getGisAddress() {
        return location.getAddrStr();
    }

    @Override
    public int getLocType() {
        // The SDK's location type code, passed through unchanged.
        return location.getLocType();
    }
}
