/*
 * Wraps a map widget behind one interface: centring on a point, adding markers from a resource or
 * bitmap, showing and hiding an info window, and toggling zoom, scale and logo. Host code gets the
 * views to place in layouts and forwards lifecycle calls. Listeners for load, click, marker click,
 * info-window click and status change report plain coordinates or ApiMapStatus, so callers need no
 * map SDK types.
 */
package com.melrevan.android.thirdparty.map.api;

import android.graphics.Bitmap;
import android.view.View;

public interface LocationView {

    void setMyLocationEnabled(boolean isEnabled);

    /**
     * The callback gets the resulting ApiMapStatus through onMapStatusFinish.
     */
    void showMap(double lat, double lon, OnMapViewShowCallback callback);

    /**
     * 地图View的高度必须要写死之后才能调用此方法可加纯色底
     */
    boolean addMarker(double lat, double lon, int markerRes, boolean isTopPoint);

    /**
     * 地图View的高度必须要写死之后才能调用此方法可加纯色底
     */
    boolean addMarker(double lat, double lon, Bitmap bitmap, boolean isTopPoint);

    /**
     * The bitmap and View overloads both take a yOffset and report through a boolean return.
     */
    boolean showInfoWindow(double lat, double lon, Bitmap bitmap, int yOffset, OnInfoWindowClickListener listener);

    /*展示Marker点击气泡*/
    boolean showInfoWindow(double lat, double lon, View view, int yOffset, OnInfoWindowClickListener listener);

    /**
     * 隐藏气泡
     */
    boolean hideInfoWindow();

    void showZoomControls(boolean isShow);

    void hideMapLogo();

    void showScaleControl(boolean isShow);

    /**
     * Two separate accessors: the map widget itself and the root view that holds it.
     */
    View getMapView();

    View getRootView();

    /**
     * These three share the names of the host's onResume, onPause and onDestroy callbacks.
     */
    void onResume();

    void onPause();

    void onDestroy();

    void setOnMapLoadedCallback(OnMapLoadedCallback callback);

    void setOnMapClickListener(OnMapClickListener listener);

    void setOnMarkerClickListener(OnMapMarkerClickListener listener);

    /**
     * 设置地图点击事件的监听器.
     */
    interface OnMapClickListener {
        void onMapClick(double lat, double lon);
    }

    /**
     * 设置Marker覆盖物点击事件的监听器
     */
    interface OnMapMarkerClickListener {
        /**
         * Gets no marker argument, so a listener can't tell which marker was tapped.
         */
        boolean onMarkerClick();
    }

    /**
     * 展示气泡
     */
    interface OnInfoWindowClickListener {
        void onInfoWindowClick();
    }

    /**
     * 设置地图加载完成事件的监听器
     */
    interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    /**
     * 设置地图定位完成事件的监听器
     */
    interface OnMapViewShowCallback {
        void onMapStatusFinish(ApiMapStatus apiMapStatus);
    }

    /**
     * Rotate, overlook and zoom are floats; the centre coordinates are doubles.
     */
    interface ApiMapStatus {

        float getRotate();

        float getOverlook();

        float getZoom();

        double getLon();

        double getLat();
    }
}
