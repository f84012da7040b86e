// Stand-in for Baidu map SDK: the address of a point and the places around it.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
  LatLng location;
  String address;
  AddressComponent addressDetail = new AddressComponent();
  List<PoiInfo> poiList = new ArrayList<>();

  public LatLng getLocation() {
    return location;
  }

  public String getAddress() {
    return address;
  }

  public AddressComponent getAddressDetail() {
    return addressDetail;
  }

  public List<PoiInfo> getPoiList() {
    return poiList;
  }

  public static class AddressComponent {
    public String streetNumber;
    public String street;
    public String town;
    public String district;
    public String city;
    public String province;
    public String countryName;
    public int countryCode;
    public int adcode;
    public String direction;
    public String distance;

    public AddressComponent() {
    }
  }
}
