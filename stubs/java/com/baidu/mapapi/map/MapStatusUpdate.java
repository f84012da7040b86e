// Stand-in for Baidu map SDK: a change of the map status, applied by BaiduMap.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
  interface Change {
    MapStatus apply(MapStatus current, int width, int height);
  }

  final Change change;

  MapStatusUpdate(Change change) {
    this.change = change;
  }
}
