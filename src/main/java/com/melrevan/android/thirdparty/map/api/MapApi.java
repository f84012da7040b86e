package com.melrevan.android.thirdparty.map.api;

import android.content.Context;
import android.view.View;

/** The map SDK as the app uses it: a map view, location, geo/POI search and route planning. */
public interface MapApi {
    boolean isInit();

    void bindContext(Context context);

    LocationView getLocationView(Context context);

    ILocationManager getLocationApi();

    IMapGeoSearch getIMapGeoSearch(IMapGeoSearch.OnApiGetGeoCoderResultListener listener);

    IMapPoiSearch getIMapPoiSearch(IMapPoiSearch.OnMapPoiSearchListener listener);

    IRoutePlanSearch getIRoutePlanSearch(View mapView, IRoutePlanSearch.OnApiGetRoutePlanResultListener listener);
}
