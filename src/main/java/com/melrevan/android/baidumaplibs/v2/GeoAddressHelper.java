/*
 * Builds address values for the app from two sources. One is a list of places from the map SDK,
 * where a missing area or city falls back to values from the caller. The other is a single
 * location reading, whose address fills both the short and the detail address. Each result is a
 * new immutable GeoAddress holding the copied values.
 */
package com.melrevan.android.baidumaplibs.v2;

import com.baidu.mapapi.search.core.PoiInfo;
import com.melrevan.android.thirdparty.map.api.ILocationManager;
import com.melrevan.android.thirdparty.map.api.IMapPoiSearch;

import java.util.ArrayList;
import java.util.List;

/** Turns SDK places and location fixes into the app's ApiPoiAddress. */
public final class GeoAddressHelper {

    /**
     * Static helpers only; never instantiated.
     */
    private GeoAddressHelper() {
    }

    /** Places around a point; city and district fill in what a place lacks. */
    public static List<IMapPoiSearch.ApiPoiAddress> buildGeoAddressList(List<PoiInfo> poiList, String city, String district) {
        List<IMapPoiSearch.ApiPoiAddress> list = new ArrayList<>();
        // A null list gives an empty list, never null.
        if (poiList == null) {
            return list;
        }
        for (PoiInfo poi : poiList) {
            // Places without coordinates are dropped, so the result can be shorter than the input.
            if (poi == null || poi.location == null) {
                continue;
            }
            // A null or empty area falls back to district and a null or empty city falls back to
            // city; province is copied as it is.
            list.add(new GeoAddress(poi.location.longitude, poi.location.latitude,
                    poi.area == null || poi.area.isEmpty() ? district : poi.area,
                    poi.province,
                    poi.city == null || poi.city.isEmpty() ? city : poi.city,
                    poi.name, poi.address));
        }
        return list;
    }

    /** The fix itself as an address, used when no place is found around it. */
    public static IMapPoiSearch.ApiPoiAddress buildLocationAddress(ILocationManager.ApiLocation location) {
        // The location's address fills both the short and the detail address; a null location
        // throws.
        return new GeoAddress(location.getLon(), location.getLat(), location.getGisDistrict(), location.getProvince(),
                location.getCityName(), location.getGisAddress(), location.getGisAddress());
    }

    /**
     * Every field is final and set once in the constructor.
     */
    static final class GeoAddress implements IMapPoiSearch.ApiPoiAddress {
        private final double lon;
        private final double lat;
        private final String district;
        private final String province;
        private final String cityName;
        private final String gisAddress;
        private final String detailAddress;

        GeoAddress(double lon, double lat, String district, String province, String cityName, String gisAddress, String detailAddress) {
            this.lon = lon;
            this.lat = lat;
            this.district = district;
            this.province = province;
            this.cityName = cityName;
            this.gisAddress = gisAddress;
            this.detailAddress = detailAddress;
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
        public String getGisDistrict() {
            return district;
        }

        @Override
        public String getGisProvince() {
            return province;
        }

        @Override
        public String getCityName() {
            return cityName;
        }

        @Override
        public String getGisAddress() {
            return gisAddress;
        }

        @Override
        public String getDetailAddress() {
            return detailAddress;
        }
    }
}
