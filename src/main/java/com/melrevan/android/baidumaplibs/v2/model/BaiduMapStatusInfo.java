/*
 * Copies rotation, tilt, zoom and centre from a MapStatus into primitives once, at construction,
 * so later changes to the status are not seen. A status without a target reports a longitude and
 * latitude of 0.
 */
package com.melrevan.android.baidumaplibs.v2.model;

import com.baidu.mapapi.map.MapStatus;
import com.melrevan.android.thirdparty.map.api.LocationView;

/** A settled map state (rotation, tilt, zoom and centre) as the app reads it. */
public class BaiduMapStatusInfo implements LocationView.ApiMapStatus {
    private final float rotate;
    private final float overlook;
    private final float zoom;
    private final double lon;
    private final double lat;

    public BaiduMapStatusInfo(MapStatus status) {
        this.rotate = status.rotate;
        this.overlook = status.overlook;
        this.zoom = status.zoom;
        // A null target gives 0, which cannot be told apart from a real centre at 0, 0.
        this.lon = status.target == null ? 0 : status.target.longitude;
        this.lat = status.target == null ? 0 : status.target.latitude;
    }

    @Override
    public float getRotate() {
        return rotate;
    }

    @Override
    public float getOverlook() {
        return overlook;
    }

    @Override
    public float getZoom() {
        return zoom;
    }

    @Override
    public double getLon() {
        return lon;
    }

    @Override
    public double getLat() {
        return lat;
    }
}
