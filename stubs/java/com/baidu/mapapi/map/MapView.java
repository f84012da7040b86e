// Stand-in for Baidu map SDK: the map view: a FrameLayout (map surface, logo, zoom controls) that draws the
// BaiduMap's markers and lines at their projected points, shows its info window and turns taps into marker/map clicks.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ZoomControls;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class MapView extends FrameLayout {
  private final BaiduMap map;
  private final ZoomControls zoomControls;
  private final View scaleView;
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private View infoWindowView;
  private InfoWindow shownInfoWindow;
  private boolean destroyed;

  public MapView(Context context) {
    this(context, null);
  }

  public MapView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setWillNotDraw(false);
    BitmapDescriptorFactory.setResources(context.getResources());
    map = new BaiduMap(this);
    View surface = new View(context);
    // A flat colour stands in for the map; no tiles are loaded or drawn, unlike the SDK's map
    // view.
    surface.setBackgroundColor(Color.rgb(0xf5, 0xf3, 0xf0));
    addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    // The logo view gets no image in this stub.
    ImageView logo = new ImageView(context);
    addView(logo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM | android.view.Gravity.START));
    zoomControls = new ZoomControls(context);
    zoomControls.setOnZoomInClickListener(v -> map.setMapStatus(MapStatusUpdateFactory.zoomTo(map.getMapStatus().zoom + 1)));
    zoomControls.setOnZoomOutClickListener(v -> map.setMapStatus(MapStatusUpdateFactory.zoomTo(map.getMapStatus().zoom - 1)));
    addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM | android.view.Gravity.END));
    scaleView = new View(context);
    addView(scaleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL));
  }

  public final BaiduMap getMap() {
    return destroyed ? null : map;
  }

  public void showZoomControls(boolean show) {
    zoomControls.setVisibility(show ? VISIBLE : GONE);
  }

  public void showScaleControl(boolean show) {
    scaleView.setVisibility(show ? VISIBLE : GONE);
  }

  /**
   * Empty here, as there is no rendering to resume or pause, unlike the SDK's MapView.
   */
  public void onResume() {
  }

  public void onPause() {
  }

  public void onDestroy() {
    map.clear();
    destroyed = true;
  }

  void showInfoWindow(InfoWindow infoWindow) {
    shownInfoWindow = infoWindow;
    View view = infoWindow.getView();
    if (view == null && infoWindow.getBitmapDescriptor() != null) {
      ImageView image = new ImageView(getContext());
      image.setImageBitmap(infoWindow.getBitmapDescriptor().getBitmap());
      view = image;
    }
    if (view == null) {
      return;
    }
    if (view.getParent() instanceof ViewGroup) {
      ((ViewGroup) view.getParent()).removeView(view);
    }
    view.setOnClickListener(v -> shownInfoWindow.performClick());
    infoWindowView = view;
    addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    relayoutInfoWindow();
  }

  void hideInfoWindow(InfoWindow infoWindow) {
    if (infoWindowView != null) {
      removeView(infoWindowView);
      infoWindowView = null;
    }
    shownInfoWindow = null;
  }

  void relayoutInfoWindow() {
    if (infoWindowView == null || shownInfoWindow == null) {
      return;
    }
    Point p = map.getProjection().toScreenLocation(shownInfoWindow.getPosition());
    infoWindowView.setTranslationX(p.x - infoWindowView.getMeasuredWidth() / 2f);
    infoWindowView.setTranslationY(p.y - infoWindowView.getMeasuredHeight() + shownInfoWindow.getYOffset());
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    relayoutInfoWindow();
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    Projection projection = map.getProjection();
    for (Overlay overlay : map.getOverlays()) {
      if (!overlay.isVisible()) {
        continue;
      }
      if (overlay instanceof Polyline) {
        Polyline line = (Polyline) overlay;
        paint.setColor(line.color);
        paint.setStrokeWidth(line.width);
        List<LatLng> points = line.points;
        for (int i = 1; i < points.size(); i++) {
          Point a = projection.toScreenLocation(points.get(i - 1));
          Point b = projection.toScreenLocation(points.get(i));
          canvas.drawLine(a.x, a.y, b.x, b.y, paint);
        }
      } else if (overlay instanceof Marker) {
        RectF rect = markerRect((Marker) overlay, projection);
        Bitmap bitmap = ((Marker) overlay).icon == null ? null : ((Marker) overlay).icon.getBitmap();
        if (rect != null && bitmap != null) {
          canvas.drawBitmap(bitmap, null, rect, null);
        }
      }
    }
  }

  private RectF markerRect(Marker marker, Projection projection) {
    Bitmap bitmap = marker.icon == null ? null : marker.icon.getBitmap();
    if (bitmap == null || marker.position == null) {
      return null;
    }
    Point p = marker.fixedScreenPosition != null ? marker.fixedScreenPosition : projection.toScreenLocation(marker.position);
    float left = p.x - bitmap.getWidth() * marker.anchorX;
    float top = p.y - bitmap.getHeight() * marker.anchorY;
    return new RectF(left, top, left + bitmap.getWidth(), top + bitmap.getHeight());
  }

  /**
   * Only taps are handled (a marker hit, else a map click); no drag, fling or pinch moves the map
   * as in the SDK, and onMapPoiClick is never called.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      return true;
    }
    if (event.getActionMasked() != MotionEvent.ACTION_UP) {
      return super.onTouchEvent(event);
    }
    Projection projection = map.getProjection();
    List<Overlay> overlays = map.getOverlays();
    for (int i = overlays.size() - 1; i >= 0; i--) {
      Overlay overlay = overlays.get(i);
      if (overlay instanceof Marker && overlay.isVisible()) {
        RectF rect = markerRect((Marker) overlay, projection);
        if (rect != null && rect.contains(event.getX(), event.getY())) {
          map.dispatchMarkerClick((Marker) overlay);
          return true;
        }
      }
    }
    map.dispatchMapClick(projection.fromScreenLocation(new Point((int) event.getX(), (int) event.getY())));
    return true;
  }
}
