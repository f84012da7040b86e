package com.melrevan.android.thirdparty.map.api;

import android.view.View;

/**
 * The setup methods return IRoutePlanSearch, so calls can be chained, for example
 * setMarkerIcon(...).bikingSearch(...).
 */
public interface IRoutePlanSearch {

    /**
     * 销毁
     */
    void destroy();

    /**
     * 骑行规划
     *
     * @param startLatLng 定位地址经纬度
     * @param endLatLng   收货地址经纬度
     */
    IRoutePlanSearch bikingSearch(double startLatLng, double startLon, double endLatLng, double endLon);

    /**
     * Same parameter order as the double overload, with each coordinate passed as text.
     */
    IRoutePlanSearch bikingSearch(String startLatLng, String startLon, String endLatLng, String endLon);

    /**
     * 设置marker的图标
     *
     * @param startResId
     * @param terminalResId
     */
    IRoutePlanSearch setMarkerIcon(int startResId, int terminalResId);

    /**
     * 展示Marker点击气泡
     *
     * @param latitude
     * @param longitude
     * @param verticalOffset 垂直偏移量，单位像素；优先级高于yOffset
     * @param view
     */
    IRoutePlanSearch showInfoWindow(double latitude, double longitude, int verticalOffset, View view);

    interface OnApiGetRoutePlanResultListener {

        void onGetBikingRouteResult(ApiBikingRouteResult bikingRouteResult);
    }

    /*路径规划结果实体*/
    interface ApiBikingRouteResult {

        int getDistance();
    }


    int getStartMarkerHeight();

    int getEndMarkerHeight();
}
