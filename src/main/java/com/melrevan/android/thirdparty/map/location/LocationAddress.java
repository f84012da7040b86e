/*
 * Holds a resolved location as strings: coordinates, city id, name and code, delivery-centre code
 * and id, and GIS address and district. Getters for city id, GIS address and district replace null
 * or empty values, so callers get "-1" or "" instead of null. The sentinel "-1" marks an unset
 * city id or default coordinates, and the two is-checks test for it.
 */
package com.melrevan.android.thirdparty.map.location;

import android.text.TextUtils;

public class LocationAddress {

    /**
     * Public and also behind setters, so code may write these fields either way.
     */
    public String lon;
    public String lat;

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityID(String cityID) {
        this.cityID = cityID;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDeliveryCenterCode(String deliveryCenterCode) {
        this.deliveryCenterCode = deliveryCenterCode;
    }

    public void setDeliveryCenterId(String deliveryCenterId) {
        this.deliveryCenterId = deliveryCenterId;
    }

    public void setGisAddress(String gisAddress) {
        this.gisAddress = gisAddress;
    }

    public void setGisDistrict(String gisDistrict) {
        this.gisDistrict = gisDistrict;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String cityID;
    public String cityName;
    private String cityCode;
    private String deliveryCenterCode;
    private String deliveryCenterId;
    private String gisAddress;
    private String gisDistrict;


    @Override
    public String toString() {
        // Uses the getters, so an unset city id prints as -1 and unset GIS fields print as empty.
        return "LocationAddress(lon=" + this.getLon() + ", lat=" + this.getLat() + ", cityID=" + this.getCityID() + ", cityName=" + this.getCityName() + ", cityCode=" + this.getCityCode() + ", deliveryCenterCode=" + this.getDeliveryCenterCode() + ", deliveryCenterId=" + this.getDeliveryCenterId() + ", gisAddress=" + this.getGisAddress() + ", gisDistrict=" + this.getGisDistrict() + ")";
    }

    public String getLon() {
        return lon;
    }

    public String getLat() {
        return lat;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDeliveryCenterCode() {
        return deliveryCenterCode;
    }

    public String getDeliveryCenterId() {
        return deliveryCenterId;
    }

    public String getCityID() {
        // Null and "" both map to "-1", so this never returns null.
        return TextUtils.isEmpty(cityID) ? "-1" : cityID;
    }

    public boolean isDefaultLonLat() {
        // TextUtils.equals is null-safe; true only when both are exactly "-1", so lat "-1" with
        // lon "0" gives false.
        return TextUtils.equals("-1", lat) && TextUtils.equals("-1", lon);
    }

    public boolean isCityIdNullOrDefault() {
        // getCityID never returns null, so this is true exactly when cityID is null, empty or
        // "-1".
        return getCityID() == null || TextUtils.equals("-1", getCityID());
    }

    public String getGisAddress() {
        return TextUtils.isEmpty(gisAddress) ? "" : gisAddress;
    }

    /**
     * Same result as getGisAddress, but final, so a subclass overriding getGisAddress can't change
     * what this returns.
     */
    public final String getOriginGisAddress() {
        return TextUtils.isEmpty(gisAddress) ? "" : gisAddress;
    }

    public String getGisDistrict() {
        return TextUtils.isEmpty(gisDistrict) ? "" : gisDistrict;
    }
}
