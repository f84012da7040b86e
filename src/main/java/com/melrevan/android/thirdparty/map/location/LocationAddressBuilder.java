/*
 * Copies the five values of a location fix unchanged into a new LocationAddress. Nothing is parsed
 * or checked, so a null stays null.
 */
package com.melrevan.android.thirdparty.map.location;

/** Builds a LocationAddress from what a location fix gives. */
public class LocationAddressBuilder {

    /**
     * Longitude comes before latitude in this argument list.
     */
    public LocationAddress create(String lon, String lat, String cityName, String gisAddress, String gisDistrict) {
        LocationAddress address = new LocationAddress();
        address.setLon(lon);
        address.setLat(lat);
        address.setCityName(cityName);
        address.setGisAddress(gisAddress);
        address.setGisDistrict(gisDistrict);
        return address;
    }
}
