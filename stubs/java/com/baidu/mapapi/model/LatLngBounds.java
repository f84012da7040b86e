// Stand-in for Baidu map SDK: a rectangle of points, built from the points it must contain.
package com.baidu.mapapi.model;

public final class LatLngBounds {
  public final LatLng northeast;
  public final LatLng southwest;

  LatLngBounds(LatLng northeast, LatLng southwest) {
    this.northeast = northeast;
    this.southwest = southwest;
  }

  public LatLng getCenter() {
    return new LatLng((northeast.latitude + southwest.latitude) / 2, (northeast.longitude + southwest.longitude) / 2);
  }

  public boolean contains(LatLng point) {
    return point.latitude >= southwest.latitude && point.latitude <= northeast.latitude
        && point.longitude >= southwest.longitude && point.longitude <= northeast.longitude;
  }

  public static final class Builder {
    private double north = -90;
    private double south = 90;
    private double east = -180;
    private double west = 180;
    private boolean empty = true;

    public Builder include(LatLng point) {
      if (point == null) {
        return this;
      }
      empty = false;
      north = Math.max(north, point.latitude);
      south = Math.min(south, point.latitude);
      east = Math.max(east, point.longitude);
      west = Math.min(west, point.longitude);
      return this;
    }

    public LatLngBounds build() {
      if (empty) {
        return null;
      }
      return new LatLngBounds(new LatLng(north, east), new LatLng(south, west));
    }
  }
}
