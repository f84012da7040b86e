/*
 * Runs Baidu geocoding searches and reports each outcome to one listener. loadSurroundingsData
 * reverse-geocodes a coordinate within 500 m. loadSurroundingsDataCity first asks for a city's
 * district center, then either reverse-geocodes that point or falls back to forward geocoding by
 * the city name. Each request replaces the search objects held in the fields, and destroy()
 * releases them as soon as a result arrives. The reverseOnResult flag lets a successful forward
 * geocode chain into a reverse geocode, so reverse results reach the listener with true and plain
 * forward results with false.
 */
package com.melrevan.android.baidumaplibs.v2.api;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.district.DistrictResult;
import com.baidu.mapapi.search.district.DistrictSearch;
import com.baidu.mapapi.search.district.DistrictSearchOption;
import com.baidu.mapapi.search.district.OnGetDistricSearchResultListener;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.melrevan.android.baidumaplibs.v2.GeoAddressHelper;
import com.melrevan.android.baidumaplibs.v2.model.GeoResult;
import com.melrevan.android.thirdparty.map.api.IMapGeoSearch;
import com.melrevan.android.thirdparty.map.api.IMapPoiSearch;

import java.util.List;

public class BaiduMapGeoSearchManager implements IMapGeoSearch {

    /**
     * Receives every success or failure; when null, results are dropped after the search objects
     * are released.
     */
    private final OnApiGetGeoCoderResultListener geoSearchListener;
    private GeoCoder geoCoder;
    private DistrictSearch districtSearch;
    /**
     * Set by each city lookup and read only when a forward geocode succeeds, where it is cleared
     * after starting the reverse pass.
     */
    private boolean reverseOnResult;

    public BaiduMapGeoSearchManager(final OnApiGetGeoCoderResultListener geoSearchListener) {
        this.geoSearchListener = geoSearchListener;
    }

    /**
     * 获取周边数据
     * 以给定经纬度为中心，半径 500 米执行逆地理编码
     *
     * @param lon 经度
     * @param lat 纬度
     */
    @Override
    public void loadSurroundingsData(double lon, double lat) {
        // Releases the GeoCoder of any earlier request before a fresh one takes its place, so the
        // field holds one instance at a time.
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new InternalGeoBDLocationListener());
        // LatLng takes latitude first, the reverse of this method's lon, lat parameter order; the
        // search covers a 500 m radius, starting at page 0.
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption()
                .location(new LatLng(lat, lon))
                .newVersion(1)
                .radius(500)
                .pageNum(0);
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
    }

    /**
     * 获取周边数据
     * 通过城市名称查询区域中心点，查不到时改用地理编码
     *
     * @param cityName 城市名称
     */
    @Override
    public void loadSurroundingsDataCity(String cityName, boolean reverse) {
        // Stored before the district search starts, because the forward-geocode callback reads it
        // later, possibly after several asynchronous hops.
        reverseOnResult = reverse;
        // Clears both the district search and the GeoCoder left by any previous request.
        destroy();
        districtSearch = DistrictSearch.newInstance();
        districtSearch.setOnDistrictSearchListener(new OnGetDistricSearchResultListener() {
            @Override
            public void onGetDistrictResult(DistrictResult districtResult) {
                LatLng cityLatLng = districtResult.getCenterPt();
                if (cityLatLng != null) {
                    // The district path always reverse-geocodes, whatever reverseOnResult holds;
                    // only the forward-geocode fallback consults the flag.
                    loadSurroundingsData(cityLatLng.longitude, cityLatLng.latitude); //执行逆地理编码
                } else {
                    // With no center point, falls back to forward geocoding, passing the city name
                    // as both city and address.
                    if (geoCoder != null) {
                        geoCoder.destroy();
                    }
                    geoCoder = GeoCoder.newInstance();
                    geoCoder.setOnGetGeoCodeResultListener(new InternalGeoBDLocationListener());
                    geoCoder.geocode(new GeoCodeOption().city(cityName).address(cityName));
                }
            }
        });
        districtSearch.searchDistrict(new DistrictSearchOption().cityName(cityName));
    }

    private void destroy() {
        if (districtSearch != null) {
            districtSearch.destroy();
            districtSearch = null;
        }

        if (geoCoder != null) {
            geoCoder.destroy();
            geoCoder = null;
        }
    }

    private class InternalGeoBDLocationListener implements OnGetGeoCoderResultListener {

        @Override
        public void onGetReverseGeoCodeResult(final ReverseGeoCodeResult result) {
            // Releases both search objects first, so cleanup happens on success, on failure and
            // when no listener is set.
            destroy();
            if (geoSearchListener == null) return; // 没有回调则直接返回

            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {    // 表示解码成功
                LatLng latLng = result.getLocation();
                ReverseGeoCodeResult.AddressComponent address = result.getAddressDetail();
                // Nearby POIs are labelled with the city and district from the decoded address
                // detail.
                List<IMapPoiSearch.ApiPoiAddress> geoAddressList = GeoAddressHelper.buildGeoAddressList(result.getPoiList(), address.city, address.district);
                geoSearchListener.onGetGeoCodeResult(new GeoResult(latLng.longitude, latLng.latitude,
                        result.getAddress(), result.getAddressDetail(), geoAddressList), true);
            } else {
                if (geoSearchListener != null) {
                    geoSearchListener.onGetGeoCodeFail();
                }
            }
        }

        @Override
        public void onGetGeoCodeResult(final GeoCodeResult result) {
            destroy();
            if (geoSearchListener == null) return; // 没有回调则直接返回

            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {  //返回的编码地址正确
                LatLng latLng = result.getLocation();
                // Example: a city call with reverse=true and no district center geocodes the name;
                // on success this starts loadSurroundingsData at that point, and its result
                // arrives in onGetReverseGeoCodeResult with true.
                if (reverseOnResult) { // 需要周边数据时，再执行一次逆地理编码
                    loadSurroundingsData(latLng.longitude, latLng.latitude);
                    reverseOnResult = false;
                    return;
                }
                // Without a reverse pass there are no surroundings, so an empty AddressComponent,
                // a null POI list and false are reported.
                geoSearchListener.onGetGeoCodeResult(new GeoResult(latLng.longitude, latLng.latitude,
                        result.getAddress(), new ReverseGeoCodeResult.AddressComponent(), null), false);
            } else {
                if (geoSearchListener != null) {
                    geoSearchListener.onGetGeoCodeFail();
                }
            }
        }
    }
}
