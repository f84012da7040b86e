// Stand-in for Baidu map SDK: the map controller of a MapView: keeps its status (centre/zoom), overlays, info window
// and listeners; status changes and taps are reported to the app's listeners on the main thread.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
  public static final int MAP_TYPE_NORMAL = 1;

  private final MapView mapView;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final List<Overlay> overlays = new ArrayList<>();
  private MapStatus mapStatus = new MapStatus.Builder().target(new LatLng(39.915, 116.404)).zoom(12f).build();
  private InfoWindow infoWindow;
  private boolean myLocationEnabled;
  private boolean loaded;
  private OnMapStatusChangeListener statusListener;
  private OnMapLoadedCallback loadedCallback;
  private OnMarkerClickListener markerClickListener;
  private OnMapClickListener mapClickListener;

  BaiduMap(MapView mapView) {
    this.mapView = mapView;
  }

  public final Overlay addOverlay(OverlayOptions options) {
    Overlay overlay = options.createOverlay();
    overlay.map = this;
    overlays.add(overlay);
    mapView.invalidate();
    return overlay;
  }

  public final List<Overlay> addOverlays(List<OverlayOptions> options) {
    List<Overlay> result = new ArrayList<>();
    for (OverlayOptions option : options) {
      result.add(addOverlay(option));
    }
    return result;
  }

  void removeOverlay(Overlay overlay) {
    overlays.remove(overlay);
    mapView.invalidate();
  }

  public final List<Overlay> getOverlays() {
    return new ArrayList<>(overlays);
  }

  public final void clear() {
    for (Overlay overlay : overlays) {
      overlay.map = null;
    }
    overlays.clear();
    hideInfoWindow();
    mapView.invalidate();
  }

  public final void showInfoWindow(InfoWindow infoWindow) {
    hideInfoWindow();
    this.infoWindow = infoWindow;
    mapView.showInfoWindow(infoWindow);
  }

  public final void hideInfoWindow() {
    if (infoWindow != null) {
      mapView.hideInfoWindow(infoWindow);
      infoWindow = null;
    }
  }

  public final InfoWindow getInfoWindow() {
    return infoWindow;
  }

  public final MapStatus getMapStatus() {
    return mapStatus;
  }

  public final Projection getProjection() {
    return new Projection(mapStatus, mapView.getWidth(), mapView.getHeight());
  }

  public final void setMapStatus(MapStatusUpdate update) {
    if (update == null) {
      return;
    }
    MapStatus old = mapStatus;
    mapStatus = update.change.apply(old, mapView.getWidth(), mapView.getHeight());
    mapView.relayoutInfoWindow();
    mapView.invalidate();
    if (statusListener != null) {
      statusListener.onMapStatusChangeStart(old);
      statusListener.onMapStatusChangeStart(old, OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
      statusListener.onMapStatusChange(mapStatus);
      statusListener.onMapStatusChangeFinish(mapStatus);
    }
  }

  /** Moves the map like setMapStatus, as an animation finishing on the next main-loop turn. */
  public final void animateMapStatus(final MapStatusUpdate update) {
    // Jumps to the new status on the next main-loop turn with no animation frames, unlike the SDK,
    // which animates the move.
    handler.post(() -> setMapStatus(update));
  }

  public final void animateMapStatus(MapStatusUpdate update, int durationMs) {
    // After the delay the status changes in one step rather than animating over durationMs.
    handler.postDelayed(() -> setMapStatus(update), Math.max(0, durationMs));
  }

  public final void setMyLocationEnabled(boolean enabled) {
    // Only the flag is kept; no location layer is drawn, unlike the SDK.
    this.myLocationEnabled = enabled;
  }

  public final boolean isMyLocationEnabled() {
    return myLocationEnabled;
  }

  public final float getMaxZoomLevel() {
    return 21f;
  }

  public final float getMinZoomLevel() {
    return 4f;
  }

  public final void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
    this.statusListener = listener;
  }

  public final void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
    this.loadedCallback = callback;
    if (callback != null) {
      // Fires on the next main-loop turn after registration, because this stub loads no map tiles.
      handler.post(() -> {
        loaded = true;
        if (loadedCallback != null) {
          loadedCallback.onMapLoaded();
        }
      });
    }
  }

  public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
    this.markerClickListener = listener;
  }

  public final void setOnMapClickListener(OnMapClickListener listener) {
    this.mapClickListener = listener;
  }

  boolean dispatchMarkerClick(Marker marker) {
    return markerClickListener != null && markerClickListener.onMarkerClick(marker);
  }

  void dispatchMapClick(LatLng latLng) {
    if (mapClickListener != null) {
      mapClickListener.onMapClick(latLng);
    }
  }

  public interface OnMapLoadedCallback {
    void onMapLoaded();
  }

  public interface OnMarkerClickListener {
    boolean onMarkerClick(Marker marker);
  }

  public interface OnMapClickListener {
    void onMapClick(LatLng latLng);

    void onMapPoiClick(MapPoi mapPoi);
  }

  public interface OnMapStatusChangeListener {
    int REASON_GESTURE = 1;
    int REASON_API_ANIMATION = 2;
    int REASON_DEVELOPER_ANIMATION = 3;

    void onMapStatusChangeStart(MapStatus status);

    void onMapStatusChangeStart(MapStatus status, int reason);

    void onMapStatusChange(MapStatus status);

    void onMapStatusChangeFinish(MapStatus status);
  }
}
