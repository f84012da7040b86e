// Stand-in for Baidu map SDK: describes a marker.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
  private LatLng position;
  private BitmapDescriptor icon;
  private int zIndex;
  private boolean flat;
  private Point fixedScreenPosition;
  private String title;
  private Bundle extraInfo;
  private float anchorX = 0.5f;
  private float anchorY = 1f;

  public MarkerOptions position(LatLng position) {
    if (position == null) {
      throw new IllegalArgumentException("BDMapSDKException: marker's position can not be null");
    }
    this.position = position;
    return this;
  }

  public LatLng getPosition() {
    return position;
  }

  public MarkerOptions icon(BitmapDescriptor icon) {
    if (icon == null) {
      throw new IllegalArgumentException("BDMapSDKException: marker's icon can not be null");
    }
    this.icon = icon;
    return this;
  }

  /**
   * Stored on the marker, but MapView draws and hit-tests markers in the order they were added,
   * unlike the SDK, which orders them by zIndex.
   */
  public MarkerOptions zIndex(int zIndex) {
    this.zIndex = zIndex;
    return this;
  }

  public MarkerOptions flat(boolean flat) {
    this.flat = flat;
    return this;
  }

  public MarkerOptions fixedScreenPosition(Point point) {
    this.fixedScreenPosition = point;
    return this;
  }

  public MarkerOptions title(String title) {
    this.title = title;
    return this;
  }

  public MarkerOptions extraInfo(Bundle extraInfo) {
    this.extraInfo = extraInfo;
    return this;
  }

  public MarkerOptions anchor(float anchorX, float anchorY) {
    this.anchorX = anchorX;
    this.anchorY = anchorY;
    return this;
  }

  @Override
  Overlay createOverlay() {
    Marker marker = new Marker();
    marker.position = position;
    marker.icon = icon;
    marker.zIndex = zIndex;
    marker.flat = flat;
    marker.fixedScreenPosition = fixedScreenPosition;
    marker.title = title;
    marker.extraInfo = extraInfo;
    marker.anchorX = anchorX;
    marker.anchorY = anchorY;
    return marker;
  }
}
