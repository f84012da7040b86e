/*
 * A FrameLayout holding a Baidu MapView that shows straight start and end markers with a distance
 * bubble over the start point. It runs no route search. onFinishInflate finds the map, hides its
 * controls and prepares the bubble view. setPointLocation clears the map, draws the point-to-point
 * overlay, zooms to it and shows the bubble. A caller may supply its own overlay through
 * setPoint2PointOverlay. Otherwise a default PointToPointOverlay is made on the first call and
 * reused. Lifecycle calls must be forwarded by the host.
 */
package com.melrevan.buy.ui.order.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.R;

import java.util.Locale;

public class BaiduMapTrajectoryView extends FrameLayout
{

    private MapView mapView;
    private View distanceView;
    private TextView distanceText;
    private BaiduMap baiduMap;

    /**
     * The overlay is used as given. setPointLocation does not hand it this view's map, so it
     * should be built with getBaidumap(). It must be set before the first setPointLocation to
     * replace the default.
     */
    public void setPoint2PointOverlay(PointToPointOverlay point2PointOverlay) {
        this.pointOverlay = point2PointOverlay;
    }

    //默认点对点线段
    private PointToPointOverlay pointOverlay;

    public BaiduMap getBaidumap()
    {
        return baiduMap;
    }

    public BaiduMapTrajectoryView(Context context)
    {
        super(context);
    }

    public BaiduMapTrajectoryView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        View.inflate(context, R.layout.layout_baidumap_trajectory, this);
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        mapView = findViewById(R.id.map_baidu_view);
        View childView = mapView.getChildAt(1);
        if (childView instanceof ImageView || childView instanceof ZoomControls)
        {
            childView.setVisibility(View.INVISIBLE);
        }
        mapView.showZoomControls(false);
        mapView.showScaleControl(false);
        distanceView = View.inflate(getContext(), R.layout.item_distance_maker, null);
        distanceText = distanceView.findViewById(R.id.tv_distance_view);
        baiduMap = mapView.getMap();
    }

    public void setPointLocation(LatLng startPt, LatLng endPt, String distance)
    {
        // Each call removes the previous markers and bubble before redrawing.
        baiduMap.clear();
        //添加默认点对点路径
        if (pointOverlay == null){
            pointOverlay = new PointToPointOverlay(baiduMap);
        }
        // Marker clicks go to whichever overlay is current, injected or default.
        baiduMap.setOnMarkerClickListener( pointOverlay );
        pointOverlay.setPointLocation( startPt , endPt );
        pointOverlay.addToMap();
        pointOverlay.zoomToSpan();

        distanceText.setText(formatDistance(distance));

        // The bubble's upward offset is the start marker bitmap's height in pixels, read from the
        // overlay just drawn.
        final int routeLineStartMarkHeight = (pointOverlay).getStartMarker().getBitmap().getHeight();
        // The bubble is captured from distanceView after its text is set, and anchored at startPt.
        InfoWindow infoWindow = new InfoWindow(
            BitmapDescriptorFactory.fromView(distanceView),
            startPt,
            -routeLineStartMarkHeight,
            null
        );
        baiduMap.showInfoWindow(infoWindow);
    }

    /**
     * Same rule as the route view: above 1000 metres it shows kilometres with one decimal,
     * otherwise metres as a float, e.g. "800" gives "距您800.0M".
     */
    private String formatDistance(String distance)
    {
        float dis = PriceUtils.parseFloat(distance);
        if (dis > 1000)
        { return String.format(Locale.CHINA, "距您%.1f KM", (double) dis / 1000.0); }
        else
        { return "距您" + dis + "M"; }
    }

    public void onResume()
    {
        if (mapView == null)
        { return; }
        mapView.onResume();
    }

    public void onPause()
    {
        if (mapView == null)
        { return; }
        mapView.onPause();
    }

    public void onDestroy()
    {
        if (mapView == null)
        { return; }
        // Only the map needs releasing, since this view starts no route search.
        mapView.onDestroy();
    }
}
