/*
 * Describes reverse geocoding by coordinates and keyword search by city. Results reach an
 * OnApiGetGeoCoderResultListener as ApiAddressComponent. Each component gives its position, a
 * display address, reverse-geocode fields such as province, city, district, street and adcode, and
 * a sorted list of POI-style addresses. That list reuses IMapPoiSearch.ApiPoiAddress, so geo and
 * POI results share one address shape.
 */
package com.melrevan.android.thirdparty.map.api;

import java.util.List;

public interface IMapGeoSearch {

    /**
     * 获得逆地址
     * @param lat
     * @param lon
     */
    void loadSurroundingsData(double lat, double lon);

    /**
     * 城市与地址检索
     * @param city 城市名
     * @param detail 为true时表示address是周边检索关键字；为false时表示address是城市检索关键字
     */
    void loadSurroundingsDataCity(String city, boolean detail);


    interface OnApiGetGeoCoderResultListener {

        /**
         * The detail flag shares its name with loadSurroundingsDataCity's parameter, which the
         * comment there says separates surroundings keywords from city keywords.
         */
        void onGetGeoCodeResult(IMapGeoSearch.ApiAddressComponent result, boolean detail);

        void onGetGeoCodeFail();
    }

    interface ApiAddressComponent {

        /**
         * 获取经度
         *
         * @return lon
         */
        double getLon();

        /**
         * 获取纬度
         *
         * @return lat
         */
        double getLat();

        /**
         * 获取地址
         *
         * @return address
         */
        String getAddress();

        /**
         * Direction and distance come back as strings, not numbers.
         */
        String getReverseDirection();

        String getReverseDistance();

        /**
         * Both codes are ints, unlike the string names next to them.
         */
        int getReverseAdcode();

        String getReverseCountryName();

        //乡镇名称
        String getReverseTown();

        //国家代码
        int getReverseCountryCode();

        //返回排序后的PoiAddress列表（包括道路，街道，门牌号，乡镇，行政区等地址信息）
        List<IMapPoiSearch.ApiPoiAddress> getApiGeoAddresses();

        String getReverseProvince();

        String getReverseCity();

        String getReverseDistrict();

        String getReverseStreet();

        String getReverseStreetNumber();
    }
}
