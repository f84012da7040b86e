// Stand-in for Baidu map SDK: a bubble shown above a map point, from a view or an image.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {
  final BitmapDescriptor bitmapDescriptor;
  final View view;
  final LatLng position;
  final int yOffset;
  final OnInfoWindowClickListener listener;

  public InfoWindow(View view, LatLng position, int yOffset) {
    this.view = view;
    this.bitmapDescriptor = null;
    this.position = position;
    this.yOffset = yOffset;
    this.listener = null;
  }

  public InfoWindow(BitmapDescriptor bitmapDescriptor, LatLng position, int yOffset, OnInfoWindowClickListener listener) {
    this.view = null;
    this.bitmapDescriptor = bitmapDescriptor;
    this.position = position;
    this.yOffset = yOffset;
    this.listener = listener;
  }

  public View getView() {
    return view;
  }

  public BitmapDescriptor getBitmapDescriptor() {
    return bitmapDescriptor;
  }

  public LatLng getPosition() {
    return position;
  }

  public int getYOffset() {
    return yOffset;
  }

  /** What a tap on the window does (the owner calls it). */
  public void performClick() {
    if (listener != null) {
      listener.onInfoWindowClick();
    }
  }

  public interface OnInfoWindowClickListener {
    void onInfoWindowClick();
  }
}
