/*
 * A FrameLayout holding a Baidu MapView that shows a searched biking route and a distance bubble
 * above the start point. onFinishInflate sets up the SDK and the map, hides its controls, prepares
 * the bubble view and creates the route helper. setPointLocation then starts the search through
 * the helper and shows the bubble. The host must forward onResume, onPause and onDestroy. These
 * return early while mapView is null, as it stays when onFinishInflate never ran.
 */
package com.melrevan.buy.ui.order.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.R;

import java.util.Locale;

public class BaiduMapRouteLineView extends FrameLayout
{

    private MapView mapView;
    private View distanceView;
    private TextView distanceText;
    private BaiduMap baiduMap;
    private BaiduMapRouteLineHelper routeLineHelper;
    public BaiduMap getBaidumap()
    {
        return baiduMap;
    }
    public BaiduMapRouteLineView(Context context)
    {
        super(context);
    }

    public BaiduMapRouteLineView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Only this constructor inflates the map layout. The one-argument constructor leaves the
        // view empty.
        View.inflate(context, R.layout.layout_baidumap_trajectory, this);
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        SDKInitializer.initialize(getContext().getApplicationContext());
        mapView = findViewById(R.id.map_baidu_view);
        // Child 1 of the MapView is hidden only when it is an ImageView or ZoomControls. Any other
        // view at that index stays visible.
        View childView = mapView.getChildAt(1);
        if (childView instanceof ImageView || childView instanceof ZoomControls)
        {
            childView.setVisibility(View.INVISIBLE);
        }
        mapView.showZoomControls(false);
        mapView.showScaleControl(false);
        // Inflated without a parent so it can be rendered to a bitmap for the info window rather
        // than shown in the layout.
        distanceView = View.inflate(getContext(), R.layout.item_distance_maker, null);
        distanceText = distanceView.findViewById(R.id.tv_distance_view);
        baiduMap = mapView.getMap();
        routeLineHelper = new BaiduMapRouteLineHelper(baiduMap, getContext());
    }

    public void setPointLocation(LatLng startPt, LatLng endPt, String distance)
    {
        routeLineHelper.bikingSearch(startPt, endPt);
        // The text must be set before fromView below, because the bubble is captured as a snapshot
        // bitmap.
        distanceText.setText(formatDistance(distance));

        final int routeLineStartMarkHeight = routeLineHelper.getStartMarkerHeight();
        // The negative y offset lifts the bubble by the start icon's pixel height, so it sits
        // above the marker rather than over it.
        InfoWindow infoWindow = new InfoWindow(
            BitmapDescriptorFactory.fromView(distanceView),
            startPt,
            -routeLineStartMarkHeight,
            null
        );
        baiduMap.showInfoWindow(infoWindow);
    }


    /**
     * Treats the value as metres. "1500" gives "距您1.5 KM". Values up to 1000 keep the float form,
     * so "1000" gives "距您1000.0M" and "800" gives "距您800.0M".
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

        // The helper's search manager is released before the map it draws on is destroyed.
        if (routeLineHelper != null)
        { routeLineHelper.onDestroy(); }

        mapView.onDestroy();
    }
}
