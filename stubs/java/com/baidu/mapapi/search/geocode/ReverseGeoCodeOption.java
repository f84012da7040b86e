// Stand-in for Baidu map SDK: what to reverse-geocode: a point, with the radius and page of nearby places.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {
  LatLng location;
  int newVersion;
  int radius = 1000;
  int pageNum;
  int pageSize = 10;

  public ReverseGeoCodeOption location(LatLng location) {
    this.location = location;
    return this;
  }

  public ReverseGeoCodeOption newVersion(int newVersion) {
    this.newVersion = newVersion;
    return this;
  }

  public ReverseGeoCodeOption radius(int radius) {
    this.radius = Math.max(0, Math.min(1000, radius));
    return this;
  }

  public ReverseGeoCodeOption pageNum(int pageNum) {
    this.pageNum = Math.max(0, pageNum);
    return this;
  }

  public ReverseGeoCodeOption pageSize(int pageSize) {
    this.pageSize = Math.max(1, Math.min(100, pageSize));
    return this;
  }
}
