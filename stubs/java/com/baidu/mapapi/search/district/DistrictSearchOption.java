// Stand-in for Baidu map SDK: which district (city) to look up.
package com.baidu.mapapi.search.district;

public class DistrictSearchOption {
  String cityName;
  String districtName;

  public DistrictSearchOption cityName(String cityName) {
    this.cityName = cityName;
    return this;
  }

  public DistrictSearchOption districtName(String districtName) {
    this.districtName = districtName;
    return this;
  }
}
