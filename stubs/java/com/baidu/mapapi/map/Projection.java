// Stand-in for Baidu map SDK: converts between map points and screen pixels for the current status (Web Mercator).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class Projection {
  private static final double TILE = 256;

  private final MapStatus status;
  private final int width;
  private final int height;

  Projection(MapStatus status, int width, int height) {
    this.status = status;
    this.width = width;
    this.height = height;
  }

  private static double worldX(double lon, double scale) {
    return (lon + 180) / 360 * TILE * scale;
  }

  private static double worldY(double lat, double scale) {
    double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, lat))));
    return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * TILE * scale;
  }

  /**
   * Uses only the status's zoom and target, so a rotated or tilted map projects as if flat and
   * north-up, whereas the SDK's projection follows the full map status.
   */
  public Point toScreenLocation(LatLng latLng) {
    double scale = Math.pow(2, status.zoom);
    LatLng center = status.target == null ? new LatLng(0, 0) : status.target;
    int x = (int) Math.round(worldX(latLng.longitude, scale) - worldX(center.longitude, scale) + width / 2.0);
    int y = (int) Math.round(worldY(latLng.latitude, scale) - worldY(center.latitude, scale) + height / 2.0);
    return new Point(x, y);
  }

  public LatLng fromScreenLocation(Point point) {
    double scale = Math.pow(2, status.zoom);
    LatLng center = status.target == null ? new LatLng(0, 0) : status.target;
    double wx = worldX(center.longitude, scale) + point.x - width / 2.0;
    double wy = worldY(center.latitude, scale) + point.y - height / 2.0;
    double lon = wx / (TILE * scale) * 360 - 180;
    double n = Math.PI - 2 * Math.PI * wy / (TILE * scale);
    double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
    return new LatLng(lat, lon);
  }

  static float zoomToFit(LatLngBounds bounds, int width, int height) {
    if (width <= 0 || height <= 0) {
      return 15f;
    }
    for (float zoom = 21f; zoom > 4f; zoom -= 0.5f) {
      double scale = Math.pow(2, zoom);
      double w = Math.abs(worldX(bounds.northeast.longitude, scale) - worldX(bounds.southwest.longitude, scale));
      double h = Math.abs(worldY(bounds.northeast.latitude, scale) - worldY(bounds.southwest.latitude, scale));
      if (w <= width && h <= height) {
        return zoom;
      }
    }
    return 4f;
  }
}
