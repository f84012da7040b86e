// Stand-in for Baidu map SDK: makes map status changes.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdateFactory {
  private MapStatusUpdateFactory() {
  }

  public static MapStatusUpdate newMapStatus(MapStatus mapStatus) {
    return new MapStatusUpdate((current, width, height) -> mapStatus);
  }

  public static MapStatusUpdate newLatLng(LatLng latLng) {
    return new MapStatusUpdate((current, width, height) -> new MapStatus.Builder(current).target(latLng).build());
  }

  public static MapStatusUpdate newLatLngZoom(LatLng latLng, float zoom) {
    return new MapStatusUpdate((current, width, height) -> new MapStatus.Builder(current).target(latLng).zoom(zoom).build());
  }

  public static MapStatusUpdate zoomTo(float zoom) {
    return new MapStatusUpdate((current, width, height) -> new MapStatus.Builder(current).zoom(zoom).build());
  }

  /** Centres on the bounds at the largest zoom that still shows all of them. */
  public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds) {
    return new MapStatusUpdate((current, width, height) -> {
      if (bounds == null) {
        return current;
      }
      float zoom = Projection.zoomToFit(bounds, width, height);
      return new MapStatus.Builder(current).target(bounds.getCenter()).zoom(zoom).build();
    });
  }
}
