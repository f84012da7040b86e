// Stand-in for Baidu map SDK: the description an overlay is made from.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
  abstract Overlay createOverlay();
}
