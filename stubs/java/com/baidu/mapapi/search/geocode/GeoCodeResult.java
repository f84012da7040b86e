// Stand-in for Baidu map SDK: the point of a geocoded address.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
  LatLng location;
  String address;

  public LatLng getLocation() {
    return location;
  }

  public String getAddress() {
    return address;
  }
}
