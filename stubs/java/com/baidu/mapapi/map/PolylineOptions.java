// Stand-in for Baidu map SDK: describes a polyline (at least two points).
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions extends OverlayOptions {
  private List<LatLng> points;
  private int width = 5;
  private int color = 0xff000000;
  private boolean dottedLine;
  private int zIndex;
  private Bundle extraInfo;

  public PolylineOptions points(List<LatLng> points) {
    if (points == null || points.size() < 2) {
      throw new IllegalArgumentException("BDMapSDKException: points count can not less than 2");
    }
    this.points = new ArrayList<>(points);
    return this;
  }

  public PolylineOptions width(int width) {
    if (width > 0) {
      this.width = width;
    }
    return this;
  }

  public PolylineOptions color(int color) {
    this.color = color;
    return this;
  }

  public PolylineOptions dottedLine(boolean dottedLine) {
    this.dottedLine = dottedLine;
    return this;
  }

  public PolylineOptions zIndex(int zIndex) {
    this.zIndex = zIndex;
    return this;
  }

  public PolylineOptions extraInfo(Bundle extraInfo) {
    this.extraInfo = extraInfo;
    return this;
  }

  @Override
  Overlay createOverlay() {
    Polyline line = new Polyline();
    line.points = points;
    line.width = width;
    line.color = color;
    line.dottedLine = dottedLine;
    line.zIndex = zIndex;
    line.extraInfo = extraInfo;
    return line;
  }
}
