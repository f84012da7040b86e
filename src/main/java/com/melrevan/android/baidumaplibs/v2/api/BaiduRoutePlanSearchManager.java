/*
 * Each bikingSearch releases the previous RoutePlanSearch, stores the two endpoints and sends a
 * new cycling query to the map SDK. The result callback takes the first route line's distance, or
 * 0 on any failure. It draws a straight line between the stored endpoints, with a marker at each
 * end whose icon is set, replacing what it drew before. It then gives the distance to the
 * listener. Drawing and info windows need the view to be a MapView; marker heights are read from
 * the icon resources without decoding their pixels.
 */
package com.melrevan.android.baidumaplibs.v2.api;

import android.graphics.BitmapFactory;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRoutePlanOption;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.melrevan.android.thirdparty.map.api.IRoutePlanSearch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Plans a cycling route between two points and draws it on the given map view: a line from
 * start to end with a marker at each end. The route length goes to the listener.
 */
public class BaiduRoutePlanSearchManager implements IRoutePlanSearch {
    /**
     * ARGB colour of the route line.
     */
    private static final int ROUTE_COLOR = 0xFF00A34F;
    /**
     * Typed as View; only a MapView yields a map to draw on.
     */
    private final View mapView;
    private final OnApiGetRoutePlanResultListener listener;
    /**
     * Overlays of the last drawing, removed before the next one so only one route is shown.
     */
    private final List<Overlay> routeOverlays = new ArrayList<>();
    private RoutePlanSearch routePlanSearch;
    /**
     * 0 means no icon, so no marker is drawn and the reported marker height is 0.
     */
    private int startResId;
    private int terminalResId;
    /**
     * Endpoints of the latest search, read by drawRoute when a result arrives.
     */
    private LatLng start;
    private LatLng end;

    public BaiduRoutePlanSearchManager(View mapView, OnApiGetRoutePlanResultListener listener) {
        this.mapView = mapView;
        this.listener = listener;
    }

    @Override
    public void destroy() {
        // Releases the search only; overlays already drawn stay on the map.
        if (routePlanSearch != null) {
            routePlanSearch.destroy();
            routePlanSearch = null;
        }
    }

    @Override
    public IRoutePlanSearch bikingSearch(String startLat, String startLon, String endLat, String endLon) {
        // A null or unparsable string becomes 0, e.g. "abc" sends that coordinate as 0.
        return bikingSearch(parse(startLat), parse(startLon), parse(endLat), parse(endLon));
    }

    @Override
    public IRoutePlanSearch bikingSearch(double startLat, double startLon, double endLat, double endLon) {
        // Releases the previous search before starting a new one.
        destroy();
        start = new LatLng(startLat, startLon);
        end = new LatLng(endLat, endLon);
        routePlanSearch = RoutePlanSearch.newInstance();
        routePlanSearch.setOnGetRoutePlanResultListener(new OnGetRoutePlanResultListener() {
            @Override
            public void onGetBikingRouteResult(BikingRouteResult result) {
                // Distance of the first route line as the SDK gives it; 0 when the result is null,
                // has an error or has no lines.
                final int distance = result != null && result.error == SearchResult.ERRORNO.NO_ERROR
                        && result.getRouteLines() != null && !result.getRouteLines().isEmpty()
                        ? result.getRouteLines().get(0).getDistance() : 0;
                // Drawn even when the search failed, from the stored endpoints rather than the
                // route lines.
                drawRoute();
                if (listener != null) {
                    // The final local is captured, so the result object always returns this
                    // search's distance.
                    listener.onGetBikingRouteResult(new ApiBikingRouteResult() {
                        @Override
                        public int getDistance() {
                            return distance;
                        }
                    });
                }
            }

            // Other travel modes are not requested here and are ignored.
            public void onGetWalkingRouteResult(WalkingRouteResult result) {
            }

            public void onGetTransitRouteResult(TransitRouteResult result) {
            }

            public void onGetMassTransitRouteResult(MassTransitRouteResult result) {
            }

            public void onGetDrivingRouteResult(DrivingRouteResult result) {
            }

            public void onGetIndoorRouteResult(IndoorRouteResult result) {
            }
        });
        routePlanSearch.bikingSearch(new BikingRoutePlanOption().from(PlanNode.withLocation(start)).to(PlanNode.withLocation(end)));
        // Returns itself so calls can be chained.
        return this;
    }

    @Override
    public IRoutePlanSearch setMarkerIcon(int startResId, int terminalResId) {
        // Read when the route is drawn, so set these before the result arrives.
        this.startResId = startResId;
        this.terminalResId = terminalResId;
        return this;
    }

    @Override
    public IRoutePlanSearch showInfoWindow(double latitude, double longitude, int verticalOffset, View view) {
        BaiduMap map = getMap();
        if (map != null && view != null) {
            // The offset is passed negated, so a verticalOffset of 60 reaches the SDK as -60.
            map.showInfoWindow(new InfoWindow(view, new LatLng(latitude, longitude), -verticalOffset));
        }
        return this;
    }

    @Override
    public int getStartMarkerHeight() {
        // Height in pixels of the start icon as it would be decoded from resources.
        return iconHeight(startResId);
    }

    @Override
    public int getEndMarkerHeight() {
        return iconHeight(terminalResId);
    }

    private void drawRoute() {
        BaiduMap map = getMap();
        // Without a map or a search, nothing is drawn and earlier overlays stay.
        if (map == null || start == null || end == null) {
            return;
        }
        for (Overlay overlay : routeOverlays) {
            overlay.remove();
        }
        routeOverlays.clear();
        routeOverlays.add(map.addOverlay(new PolylineOptions().points(Arrays.asList(start, end)).width(8).color(ROUTE_COLOR)));
        // Each marker is added only when its icon was set through setMarkerIcon.
        if (startResId != 0) {
            routeOverlays.add(map.addOverlay(new MarkerOptions().position(start).icon(BitmapDescriptorFactory.fromResource(startResId))));
        }
        if (terminalResId != 0) {
            routeOverlays.add(map.addOverlay(new MarkerOptions().position(end).icon(BitmapDescriptorFactory.fromResource(terminalResId))));
        }
    }

    private BaiduMap getMap() {
        // Null for any other view type, which turns drawing and info windows into no-ops.
        return mapView instanceof MapView ? ((MapView) mapView).getMap() : null;
    }

    private int iconHeight(int resId) {
        if (resId == 0 || mapView == null) {
            return 0;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds only the size is read into options; no bitmap is returned.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(mapView.getResources(), resId, options);
        // outHeight is -1 when the resource cannot be decoded, so it is clamped to 0.
        return Math.max(options.outHeight, 0);
    }

    private static double parse(String value) {
        // Catches both a null value and a bad format; "31.2" gives 31.2.
        try {
            return Double.parseDouble(value);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
