package com.melrevan.buy.ui.order.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.melrevan.buy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Start and end markers of a delivery without a planned route. The order markers are the default
 * pictures (BaiduMapTrajectoryView measures the start one); subclasses may give others, and a
 * missing picture leaves that marker out. addToMap replaces the markers this overlay drew before.
 */
public class PointToPointOverlay implements BaiduMap.OnMarkerClickListener {
    protected final BaiduMap baiduMap;
    private final List<Overlay> overlays = new ArrayList<>();
    private LatLng startPoint;
    private LatLng endPoint;

    public PointToPointOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setPointLocation(LatLng startPoint, LatLng endPoint) {
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }

    public BitmapDescriptor getStartMarker() {
        return BitmapDescriptorFactory.fromResource(R.drawable.order_start_marker);
    }

    public BitmapDescriptor getTerminalMarker() {
        return BitmapDescriptorFactory.fromResource(R.drawable.order_end_marker);
    }

    public void addToMap() {
        removeFromMap();
        if (baiduMap == null) {
            return;
        }
        if (startPoint != null && getStartMarker() != null) {
            overlays.add(baiduMap.addOverlay(new MarkerOptions().position(startPoint).icon(getStartMarker()).zIndex(10)));
        }
        if (endPoint != null && getTerminalMarker() != null) {
            overlays.add(baiduMap.addOverlay(new MarkerOptions().position(endPoint).icon(getTerminalMarker()).zIndex(10)));
        }
    }

    public void removeFromMap() {
        for (Overlay overlay : overlays) {
            overlay.remove();
        }
        overlays.clear();
    }

    /**
     * Moves the map so both points are in view.
     */
    public void zoomToSpan() {
        if (baiduMap == null || (startPoint == null && endPoint == null)) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if (startPoint != null) {
            builder.include(startPoint);
        }
        if (endPoint != null) {
            builder.include(endPoint);
        }
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
