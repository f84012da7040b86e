// Stand-in for Baidu map SDK: a line through map points.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Polyline extends Overlay {
  List<LatLng> points;
  int width;
  int color;
  boolean dottedLine;

  public List<LatLng> getPoints() {
    return points;
  }

  public void setPoints(List<LatLng> points) {
    this.points = points;
  }

  public int getWidth() {
    return width;
  }

  public int getColor() {
    return color;
  }

  public boolean isDottedLine() {
    return dottedLine;
  }
}
