/*
 * Declares keyword POI search inside a city, with explicit teardown through destroy. Results
 * arrive as a list of ApiPoiAddress. The listener has only success and timeout callbacks.
 */
package com.melrevan.android.thirdparty.map.api;

import java.util.List;

public interface IMapPoiSearch {

    /**
     * 销毁
     */
    void destroy();

    /**
     * 关键字搜索
     */
    void searchInCity(CharSequence address, String city);


    interface OnMapPoiSearchListener {

        void onPoiSearchSuccess(List<ApiPoiAddress> poiAddress);

        void onPoiSearchTimeout();
    }

    /**
     * Same coordinate and district, city and address getters as ILocationManager.ApiLocation, plus
     * a detail address.
     */
    interface ApiPoiAddress {

        double getLon();

        double getLat();

        String getGisDistrict();

        String getGisProvince();

        String getCityName();

        String getGisAddress();

        String getDetailAddress();
    }
}
