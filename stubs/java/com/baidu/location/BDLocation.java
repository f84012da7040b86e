// Stand-in for Baidu location SDK: one location result (bd09ll) with its address.
package com.baidu.location;

public class BDLocation {
  public static final int TypeNone = 0;
  public static final int TypeGpsLocation = 61;
  public static final int TypeCriteriaException = 62;
  public static final int TypeNetWorkException = 63;
  public static final int TypeOffLineLocation = 66;
  public static final int TypeOffLineLocationFail = 67;
  public static final int TypeCacheLocation = 65;
  public static final int TypeNetWorkLocation = 161;
  public static final int TypeServerError = 167;

  private int locType = TypeNone;
  private double latitude = Double.MIN_VALUE;
  private double longitude = Double.MIN_VALUE;
  private String coorType = "bd09ll";
  private String province;
  private String city;
  private String cityCode;
  private String district;
  private String street;
  private String streetNumber;
  private String addrStr;
  private String locationDescribe;
  private String time;

  public int getLocType() {
    return locType;
  }

  public void setLocType(int locType) {
    this.locType = locType;
  }

  public double getLatitude() {
    return latitude;
  }

  public void setLatitude(double latitude) {
    this.latitude = latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  public void setLongitude(double longitude) {
    this.longitude = longitude;
  }

  public String getCoorType() {
    return coorType;
  }

  public void setCoorType(String coorType) {
    this.coorType = coorType;
  }

  public String getProvince() {
    return province;
  }

  public String getCity() {
    return city;
  }

  public String getCityCode() {
    return cityCode;
  }

  public String getDistrict() {
    return district;
  }

  public String getStreet() {
    return street;
  }

  public String getStreetNumber() {
    return streetNumber;
  }

  public String getAddrStr() {
    return addrStr;
  }

  public String getLocationDescribe() {
    return locationDescribe;
  }

  public String getTime() {
    return time;
  }

  /** Fills the address fields (the SDK's address result). */
  public void setAddress(String province, String city, String cityCode, String district, String street,
      String streetNumber, String addrStr) {
    this.province = province;
    this.city = city;
    this.cityCode = cityCode;
    this.district = district;
    this.street = street;
    this.streetNumber = streetNumber;
    this.addrStr = addrStr;
  }

  public void setLocationDescribe(String locationDescribe) {
    this.locationDescribe = locationDescribe;
  }

  public void setTime(String time) {
    this.time = time;
  }
}
