/*
 * Abstracts a location provider behind plain interfaces. Callers start locating and get results
 * through LocationListener as ApiLocation, or through the autoLocation path with LocationBizApi's
 * gate and address callback. Distance and same-point checks work on raw coordinates, given as
 * strings in one method and doubles in the other.
 */
package com.melrevan.android.thirdparty.map.api;

import android.content.Context;

import com.melrevan.android.thirdparty.map.LocationBizApi;

public interface ILocationManager {

    /**
     * 开始定位
     * @param context
     * @param listener
     */
    @Deprecated
    void startLocation(Context context, LocationListener listener);

    /**
     * 自动定位
     */
    void autoLocation(Context context, LocationBizApi.OnLocationCallBackListener listener, LocationBizApi.OnLocationConditionCheck conditionCheck);

    /**
     * 两点间距离计算
     */
    int calculateTwoPointDistance(String startLat, String startLng, String endLat, String endLng);

    /**
     * Takes doubles, while calculateTwoPointDistance takes the same four values as strings.
     */
    boolean isSameLatLon(double lat1, double lons1, double lat2, double lons2);

    /**
     * 定位回调
     */
    interface LocationListener {

        void onReceiveLocation(ApiLocation location);

        /**
         * Carries no reason, unlike LocationBizApi.OnLocationCallBackListener.onFail, which passes
         * an int type.
         */
        void onLocationFail();
    }

    /**
     * Read-only view of a single location fix; coordinates are doubles here, whereas
     * LocationAddress keeps them as strings.
     */
    interface ApiLocation {

        double getLat();

        double getLon();

        String getProvince();  //省

        String getCityName();

        // 注： 获取区域实体返回值可能为空，务必使用 || 运算符追加一个默认值
        String getGisDistrict(); //区

        // 注： 获取区域实体返回值可能为空，务必使用 || 运算符追加一个默认值
        String getGisAddress();

        /**LocationClient.getLocType()
        161：网络定位结果； 61：GPS定位结果；66：离线定位结果
         Location.getLocationType()
         1:指明当前定位结果来源于设备本地的缓存访问
         2:指明当前定位结果来源于设备GPS信息有效时
         3:指明当前定位结果来源于新近的离线定位结果*/
        int getLocType();
    }
}
