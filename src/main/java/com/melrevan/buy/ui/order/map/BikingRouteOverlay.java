/*
 * Draws a Baidu map riding route from the BikingRouteLine given to setData. points gathers the
 * start, each step's way points and the end in order; addToMap turns them into one polyline plus
 * optional start and end markers, and zoomToSpan fits the map to the same points. Each overlay
 * added is kept so removeFromMap can take it off again. setData only stores the line; nothing is
 * redrawn until addToMap runs.
 */
package com.melrevan.buy.ui.order.map;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.BikingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * A riding route on the map: one line through all way points of the route and markers at its
 * start and end (pictures from the subclass). addToMap replaces what this overlay drew before.
 */
public abstract class BikingRouteOverlay implements BaiduMap.OnMarkerClickListener {
    private static final int LINE_COLOR = Color.parseColor("#00A644");
    private static final int LINE_WIDTH = 10;

    protected final BaiduMap baiduMap;
    /**
     * Holds exactly the overlays this instance added; removeFromMap removes each one from the map,
     * then empties the list.
     */
    private final List<Overlay> overlays = new ArrayList<>();
    private BikingRouteLine routeLine;

    public BikingRouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setData(BikingRouteLine routeLine) {
        this.routeLine = routeLine;
    }

    /**
     * Both markers default to null, which addToMap reads as "no marker", so only a subclass that
     * overrides these gets start or end pictures.
     */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    /**
     * Null parts are skipped, not treated as errors: a line with a start, two steps of three way
     * points each and an end gives 8 points. With no line set the list is empty.
     */
    private List<LatLng> points() {
        List<LatLng> points = new ArrayList<>();
        if (routeLine == null) {
            return points;
        }
        if (routeLine.getStartingLocation() != null) {
            points.add(routeLine.getStartingLocation());
        }
        if (routeLine.getAllStep() != null) {
            for (BikingRouteLine.BikingStep step : routeLine.getAllStep()) {
                if (step.getWayPoints() != null) {
                    points.addAll(step.getWayPoints());
                }
            }
        }
        if (routeLine.getTerminalLocation() != null) {
            points.add(routeLine.getTerminalLocation());
        }
        return points;
    }

    public void addToMap() {
        // Clearing first keeps a second addToMap from leaving two copies of the route, and it also
        // clears the old drawing when the map or line is now missing.
        removeFromMap();
        if (baiduMap == null || routeLine == null) {
            return;
        }
        List<LatLng> points = points();
        // A polyline needs at least two points, so a route of one point gets markers only.
        if (points.size() >= 2) {
            overlays.add(baiduMap.addOverlay(new PolylineOptions().points(points).width(LINE_WIDTH).color(LINE_COLOR)));
        }
        if (routeLine.getStartingLocation() != null && getStartMarker() != null) {
            overlays.add(baiduMap.addOverlay(new MarkerOptions().position(routeLine.getStartingLocation()).icon(getStartMarker()).zIndex(10)));
        }
        if (routeLine.getTerminalLocation() != null && getTerminalMarker() != null) {
            overlays.add(baiduMap.addOverlay(new MarkerOptions().position(routeLine.getTerminalLocation()).icon(getTerminalMarker()).zIndex(10)));
        }
    }

    public void removeFromMap() {
        for (Overlay overlay : overlays) {
            overlay.remove();
        }
        overlays.clear();
    }

    /**
     * Moves the map so the whole route is in view.
     */
    public void zoomToSpan() {
        List<LatLng> points = points();
        // Without a map or any point there is nothing to fit, and the bounds builder is never
        // started.
        if (baiduMap == null || points.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
