// Stand-in for Baidu map SDK: a geographic point (bd09ll).
package com.baidu.mapapi.model;

public final class LatLng {
  public final double latitude;
  public final double longitude;

  public LatLng(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof LatLng)) {
      return false;
    }
    LatLng other = (LatLng) o;
    return Double.compare(latitude, other.latitude) == 0 && Double.compare(longitude, other.longitude) == 0;
  }

  @Override
  public int hashCode() {
    return Double.valueOf(latitude).hashCode() * 31 + Double.valueOf(longitude).hashCode();
  }

  @Override
  public String toString() {
    return "latitude: " + latitude + ", longitude: " + longitude;
  }
}
