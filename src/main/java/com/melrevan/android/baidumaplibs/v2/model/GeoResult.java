/*
 * Wraps one reverse-geocode answer from the Baidu map SDK behind the app's map-search interface.
 * The constructor takes the point, the formatted address, the SDK's address component and the
 * nearby places. Each getter returns one of these. All the getReverse methods read fields of that
 * single address component, so they share its null guard.
 */
package com.melrevan.android.baidumaplibs.v2.model;

import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.melrevan.android.thirdparty.map.api.IMapGeoSearch;
import com.melrevan.android.thirdparty.map.api.IMapPoiSearch;

import java.util.ArrayList;
import java.util.List;

/** A geocode result: the point, its address parts and the places around it. */
public class GeoResult implements IMapGeoSearch.ApiAddressComponent {
    private final double lon;
    private final double lat;
    private final String address;
    private final ReverseGeoCodeResult.AddressComponent detail;
    private final List<IMapPoiSearch.ApiPoiAddress> geoAddresses;

    public GeoResult(double lon, double lat, String address, ReverseGeoCodeResult.AddressComponent detail,
                     List<IMapPoiSearch.ApiPoiAddress> geoAddresses) {
        this.lon = lon;
        this.lat = lat;
        this.address = address;
        // A null component is replaced by a new empty AddressComponent, so the getReverse methods
        // never dereference null and return whatever its fields hold by default.
        this.detail = detail == null ? new ReverseGeoCodeResult.AddressComponent() : detail;
        // A null list becomes an empty ArrayList. A list that is given is stored as is, not
        // copied.
        this.geoAddresses = geoAddresses == null ? new ArrayList<IMapPoiSearch.ApiPoiAddress>() : geoAddresses;
    }

    @Override
    public double getLon() {
        return lon;
    }

    @Override
    public double getLat() {
        return lat;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public String getReverseDirection() {
        return detail.direction;
    }

    @Override
    public String getReverseDistance() {
        return detail.distance;
    }

    @Override
    public int getReverseAdcode() {
        return detail.adcode;
    }

    @Override
    public String getReverseCountryName() {
        return detail.countryName;
    }

    @Override
    public String getReverseTown() {
        return detail.town;
    }

    @Override
    public int getReverseCountryCode() {
        return detail.countryCode;
    }

    @Override
    public List<IMapPoiSearch.ApiPoiAddress> getApiGeoAddresses() {
        // Returns the stored list itself, so a caller's changes to it show in every later call.
        return geoAddresses;
    }

    @Override
    public String getReverseProvince() {
        return detail.province;
    }

    @Override
    public String getReverseCity() {
        return detail.city;
    }

    @Override
    public String getReverseDistrict() {
        return detail.district;
    }

    @Override
    public String getReverseStreet() {
        return detail.street;
    }

    @Override
    public String getReverseStreetNumber() {
        return detail.streetNumber;
    }
}
