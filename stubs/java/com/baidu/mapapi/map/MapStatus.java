// Stand-in for Baidu map SDK: where the map looks: centre, zoom, rotation and overlook.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {
  public final float rotate;
  public final LatLng target;
  public final float overlook;
  public final float zoom;

  MapStatus(float rotate, LatLng target, float overlook, float zoom) {
    this.rotate = rotate;
    this.target = target;
    this.overlook = overlook;
    this.zoom = zoom;
  }

  public static final class Builder {
    private float rotate;
    private LatLng target;
    private float overlook;
    private float zoom = 12f;

    public Builder() {
    }

    public Builder(MapStatus previous) {
      if (previous != null) {
        rotate = previous.rotate;
        target = previous.target;
        overlook = previous.overlook;
        zoom = previous.zoom;
      }
    }

    public Builder rotate(float rotate) {
      this.rotate = rotate;
      return this;
    }

    public Builder target(LatLng target) {
      this.target = target;
      return this;
    }

    public Builder overlook(float overlook) {
      this.overlook = overlook;
      return this;
    }

    public Builder zoom(float zoom) {
      this.zoom = Math.max(4f, Math.min(21f, zoom));
      return this;
    }

    public MapStatus build() {
      return new MapStatus(rotate, target, overlook, zoom);
    }
  }
}
