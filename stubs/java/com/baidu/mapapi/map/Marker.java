// Stand-in for Baidu map SDK: an icon at a map point.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
  LatLng position;
  BitmapDescriptor icon;
  boolean flat;
  Point fixedScreenPosition;
  String title;
  float anchorX = 0.5f;
  float anchorY = 1f;

  public LatLng getPosition() {
    return position;
  }

  public void setPosition(LatLng position) {
    this.position = position;
  }

  public BitmapDescriptor getIcon() {
    return icon;
  }

  public void setIcon(BitmapDescriptor icon) {
    this.icon = icon;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public boolean isFlat() {
    return flat;
  }

  public Point getFixedPosition() {
    return fixedScreenPosition;
  }
}
