/*
 * Adapts a Baidu MapView, inflated from baidu_map_view through data binding, to the LocationView
 * interface. Each method reaches the BaiduMap through binding.mapView and converts between the
 * interface's callbacks and coordinates and Baidu's own. The owner must forward onResume, onPause
 * and onDestroy to it. showMap animates the camera to a point and reports each camera change when
 * it finishes; a destroyed flag set in onDestroy blocks those reports afterwards. addMarker clears
 * the map's overlays before adding, so only its latest marker remains.
 */
package com.melrevan.android.baidumaplibs.v2.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ZoomControls;

import androidx.databinding.DataBindingUtil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.melrevan.android.baidumaplibs.v2.R;
import com.melrevan.android.baidumaplibs.v2.databinding.MapViewBinding;
import com.melrevan.android.baidumaplibs.v2.model.BaiduMapStatusInfo;
import com.melrevan.android.thirdparty.map.api.LocationView;

public class BaiduLocationViewImpl implements LocationView {
    private MapViewBinding binding;

    private boolean destroyed;

    public BaiduLocationViewImpl( Context context ) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // The layout is inflated with no parent and not attached; the caller places getRootView
        // into its own hierarchy.
        binding = DataBindingUtil.inflate(inflater, R.layout.baidu_map_view, null , false);

    }

    @Override
    public View getMapView() {
        return binding.mapView;
    }

    @Override
    public View getRootView() {
        return binding.getRoot();
    }

    @Override
    public void showMap(double lat, double lon, OnMapViewShowCallback showCallback) {
        // Both controls are hidden on every showMap call, overriding any earlier showZoomControls
        // or showScaleControl setting.
        this.binding.mapView.showZoomControls(false);
        this.binding.mapView.showScaleControl(false);
        final BaiduMap baiduMap = binding.mapView.getMap();
        // The camera moves to the point with the tilt removed and zoom 18.5; see
        // buildMapStatusUpdate.
        baiduMap.animateMapStatus(buildMapStatusUpdate(baiduMap, lat, lon));
        // The listener stays set after this animation, so every later camera change, including
        // user pans, also reports when it finishes.
        baiduMap.setOnMapStatusChangeListener(new InnerOnMapStatusChangeListener(showCallback));
    }

    @Override
    public void setOnMapLoadedCallback(OnMapLoadedCallback onMapLoadedCallback) {
        this.binding.mapView.getMap().setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // A null callback is allowed; the Baidu callback then does nothing.
                if (onMapLoadedCallback != null) {
                    onMapLoadedCallback.onMapLoaded();
                }
            }
        });
    }

    @Override
    public void setOnMarkerClickListener(OnMapMarkerClickListener onMarkerClickListener) {
        this.binding.mapView.getMap().setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The Marker is not passed on; the interface callback takes no arguments, and its
                // boolean is returned to the map.
                return onMarkerClickListener.onMarkerClick();
            }
        });
    }

    @Override
    public void setOnMapClickListener(OnMapClickListener onMapClickListener) {
        this.binding.mapView.getMap().setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // The interface takes longitude first, while LatLng stores latitude first, so the
                // order is swapped here.
                onMapClickListener.onMapClick(latLng.longitude, latLng.latitude);
            }

            // POI taps are ignored.
            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
    }

    @Override
    public void setMyLocationEnabled(boolean enabled) {
        this.binding.mapView.getMap().setMyLocationEnabled(enabled);
    }

    @Override
    public void hideMapLogo() {
        // Depends on the logo being the MapView's child at index 1. The child is hidden only if it
        // is an ImageView or ZoomControls, and INVISIBLE keeps its layout space.
        View child = this.binding.mapView.getChildAt(1);
        if ((child instanceof ImageView) || (child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showZoomControls(boolean isShow) {
        this.binding.mapView.showZoomControls(isShow);
    }

    @Override
    public void showScaleControl(boolean isShow) {
        this.binding.mapView.showScaleControl(isShow);
    }

    @Override
    public boolean addMarker(double lat, double lon, int bitmapRes, boolean isFixed) {
        // The resource is decoded to a new bitmap on every call.
        Bitmap bitmap = BitmapFactory.decodeResource(binding.mapView.getResources(), bitmapRes);
        return addMarker(lat, lon, bitmap, isFixed);
    }

    @Override
    public boolean addMarker(double lat, double lon, Bitmap bitmap, boolean isFixed) {
        BaiduMap map = binding.mapView.getMap();
        // All overlays are removed first, so each call leaves at most one marker added by this
        // method.
        map.clear();
        Projection projection = map.getProjection();
        // Returns false without adding a marker when the map has no projection yet or the bitmap
        // cannot be wrapped; the map has already been cleared by then.
        if (projection == null) {
            return false;
        }
        LatLng latLng = new LatLng(lat, lon);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
        if (bitmapDescriptor == null) {
            return false;
        }
        MarkerOptions markerOptions = new MarkerOptions()
                .position(latLng)
                .icon(bitmapDescriptor)
                .zIndex(9)
                .flat(false);
        if (isFixed) {
            // The screen point of latLng at this moment, taken from the current projection, is
            // used as the marker's fixed position.
            markerOptions.fixedScreenPosition(projection.toScreenLocation(latLng));
        }
        map.addOverlay(markerOptions);
        // The descriptor is recycled once the overlay has been added, and later calls do not reuse
        // it.
        bitmapDescriptor.recycle();
        return true;
    }

    @Override
    public boolean showInfoWindow(double lat, double lon, View infoView, int yOffset, OnInfoWindowClickListener listener) {
        final BaiduMap map = binding.mapView.getMap();
        LatLng ll = new LatLng(lat, lon);
        // The view is turned into a bitmap descriptor when this call runs. yOffset shifts the
        // window vertically from the point, and a null listener leaves clicks without effect.
        map.showInfoWindow(new InfoWindow(BitmapDescriptorFactory.fromView(infoView), ll, yOffset, () -> {
            if (listener != null) {
                listener.onInfoWindowClick();
            }
        }));
        return true;
    }
    @Override
    public boolean showInfoWindow(double lat, double lon, Bitmap infoBitmap, int yOffset, OnInfoWindowClickListener listener) {
        final BaiduMap map = binding.mapView.getMap();
        LatLng ll = new LatLng(lat, lon);
        map.showInfoWindow(new InfoWindow(BitmapDescriptorFactory.fromBitmap(infoBitmap), ll, yOffset, () -> {
            if (listener != null) {
                listener.onInfoWindowClick();
            }
        }));
        return true;
    }

    @Override
    public boolean hideInfoWindow() {
        final BaiduMap map = binding.mapView.getMap();
        map.hideInfoWindow();
        return true;
    }

    private MapStatusUpdate buildMapStatusUpdate(BaiduMap baiduMap, double lat, double lon) {
        LatLng ll = new LatLng(lat, lon);
        // Starts from the current map status, so settings not set here are kept. The tilt is reset
        // to 0, the target becomes the given point and the zoom becomes 18.5.
        return MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder(baiduMap.getMapStatus()).overlook(0.0F).target(ll).zoom(18.5f).build());
    }

    @Override
    public void onResume() {
        this.binding.mapView.onResume();
    }

    @Override
    public void onPause() {
        this.binding.mapView.onPause();
    }

    @Override
    public void onDestroy() {
        // The flag is set before the view is destroyed, so a status-finish callback that arrives
        // later is dropped.
        destroyed = true;
        if (binding.mapView.getMap() != null) {
            // The my-location layer is switched off before the MapView itself is destroyed.
            binding.mapView.getMap().setMyLocationEnabled(false);
        }
        this.binding.mapView.onDestroy();
    }

    private class InnerOnMapStatusChangeListener implements BaiduMap.OnMapStatusChangeListener {
        private OnMapViewShowCallback callback;

        public InnerOnMapStatusChangeListener( OnMapViewShowCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {
        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {
        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            // Once onDestroy has run, no status is reported to the callback.
            if (destroyed) {
                return;
            }
            if (callback != null) {
                callback.onMapStatusFinish(new BaiduMapStatusInfo(mapStatus));
            }
        }
    }
}
