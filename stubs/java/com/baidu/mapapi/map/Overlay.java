// Stand-in for Baidu map SDK: something drawn on the map (marker, line); remove() takes it off its map.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {
  BaiduMap map;
  boolean visible = true;
  int zIndex;
  Bundle extraInfo;

  public void remove() {
    if (map != null) {
      map.removeOverlay(this);
      map = null;
    }
  }

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public int getZIndex() {
    return zIndex;
  }

  public void setZIndex(int zIndex) {
    this.zIndex = zIndex;
  }

  public Bundle getExtraInfo() {
    return extraInfo;
  }

  public void setExtraInfo(Bundle extraInfo) {
    this.extraInfo = extraInfo;
  }

  public boolean isRemoved() {
    return map == null;
  }
}
