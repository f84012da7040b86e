// Stand-in for Baidu map SDK: one place found by a search.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
  public String name;
  public String uid;
  public String address;
  public String province;
  public String city;
  public String area;
  public String street_id;
  public String phoneNum;
  public String postCode;
  public int distance;
  public LatLng location;

  public String getName() {
    return name;
  }

  public String getAddress() {
    return address;
  }

  public String getCity() {
    return city;
  }

  public String getArea() {
    return area;
  }

  public LatLng getLocation() {
    return location;
  }
}
