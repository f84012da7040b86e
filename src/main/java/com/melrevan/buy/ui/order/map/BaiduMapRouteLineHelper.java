/*
 * Draws a biking route between two points on a BaiduMap. bikingSearch clears the map, stores the
 * two points in a marker-only overlay, and asks the search manager for a biking plan. The answer
 * comes back in InternalRouterPlanListener. It draws the first route line with the app's start and
 * end icons and zooms to it. If the search failed or found no line, it draws just the two markers.
 * pointOverlay is created only in bikingSearch, and the fallback in the callback relies on that.
 * getStartMarkerHeight lets a caller lift a bubble above the start icon.
 */
package com.melrevan.buy.ui.order.map;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteLine;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.melrevan.android.app.thirdlibs.map.baidu.BDMapPlanSearchManager;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.tools.utils.ScreenUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.utils.EmptyUtils;

/**
 * 百度地图 配送路线管理
 */
public class BaiduMapRouteLineHelper
{
    public static final String TAG = BaiduMapRouteLineHelper.class.getSimpleName();

    private Context mContext;

    private BaiduMap baiduMap = null;

    //骑行路线管理类
    private BDMapPlanSearchManager planSearchManager;

    //骑行路线展示覆盖物
    private BikingRouteOverlay routeOverlay;

    //导航失败直接划起起终点
    private PointToPointOverlay pointOverlay;

    public BaiduMapRouteLineHelper(
        BaiduMap baiduMap,
        Context context
    )
    {
        this.mContext = context;
        this.baiduMap = baiduMap;

        // Set at construction so getStartMarkerHeight can read the custom start icon's height
        // before any search result arrives. Each successful result replaces it.
        routeOverlay = new MyBikingRouteOverlay(this.baiduMap);

        // Search results are delivered to the InternalRouterPlanListener passed here, which draws
        // on the same baiduMap.
        planSearchManager = new BDMapPlanSearchManager(null, new InternalRouterPlanListener());
    }

    /**
     * 刷新百度地图数据 绘制轨迹线路图
     *
     * @param startPoint 起点
     * @param endPoint   终点
     */
    public void bikingSearch(final LatLng startPoint, final LatLng endPoint)
    {
        // Removes the previous route, markers and info window, so repeated searches do not stack
        // overlays.
        baiduMap.clear();
        if( pointOverlay == null ){
            // Created once and reused. Later calls only change its points.
            pointOverlay = new MyPoint2PointOverlay( baiduMap );
        }
        // Points are only stored here. They are drawn only if the biking search gives no usable
        // route.
        pointOverlay.setPointLocation( startPoint , endPoint );
        planSearchManager.bikingSearch(startPoint, endPoint);
    }

    public int getStartMarkerHeight()
    {

        // Pixel height used by callers as a negative info-window offset. 53dp is returned only
        // when EmptyUtils reports the overlay as empty.
        return EmptyUtils.isEmpty(routeOverlay) ?
            ScreenUtils.dp2px(mContext, 53.0F) :
            routeOverlay.getStartMarker().getBitmap().getHeight();
    }

    /**
     * Only the search manager is released here. Overlays stay on the map, whose owner destroys it.
     */
    public void onDestroy()
    {
        if (this.planSearchManager != null)
        { planSearchManager.destroy(); }
    }

    /**
     * 添加起终点
     */
    private void drawPointToPointRoute()
    {
        // Moves marker-click handling to the point overlay, replacing any listener set for a route
        // overlay.
        baiduMap.setOnMarkerClickListener( pointOverlay );
        pointOverlay.addToMap();
        pointOverlay.zoomToSpan();
    }

    /**
     * Supplies the same start and end icons as MyBikingRouteOverlay, so fallback markers match the
     * route markers.
     */
    private static class MyPoint2PointOverlay extends PointToPointOverlay
    {

        private MyPoint2PointOverlay( BaiduMap baiduMap )
        {
            super( baiduMap );
        }

        @Override
        public BitmapDescriptor getStartMarker()
        {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_baidu_map_start);
        }

        @Override
        public BitmapDescriptor getTerminalMarker()
        {
            return BitmapDescriptorFactory.fromResource(R.drawable.order_end_marker);
        }
    }
    // 内部规划监听,并且绘制路线
    public class InternalRouterPlanListener extends BDMapPlanSearchManager.WrapperRouterPlanListener
    {
        @Override
        public void onGetBikingRouteResult(BikingRouteResult result)
        {

            // A null result draws nothing, leaving the map as bikingSearch cleared it.
            if (result == null)
            { return; }

            if (result.error == SearchResult.ERRORNO.NO_ERROR)
            {
                // Only the first route line is drawn, even when the search returns several.
                if( result.getRouteLines().size() >= 1 ){
                    //创建路线覆盖物
                    routeOverlay = new MyBikingRouteOverlay(baiduMap);
                    baiduMap.setOnMarkerClickListener(routeOverlay);
                    routeOverlay.setData(result.getRouteLines().get(0));

                    routeOverlay.addToMap();
                    routeOverlay.zoomToSpan();
                }else{
                    drawPointToPointRoute();
                    Logger2.info(TAG, "route result 结果数<0");
                }
            }else{
                // Any error code other than NO_ERROR falls back to the bare start and end markers
                // stored by bikingSearch.
                drawPointToPointRoute();
            }
        }
    }

    //导航线覆盖收点位设置
    private class MyBikingRouteOverlay extends BikingRouteOverlay
    {

        private MyBikingRouteOverlay(BaiduMap baiduMap)
        {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker()
        {

            return BitmapDescriptorFactory.fromResource(R.drawable.icon_baidu_map_start);
        }

        @Override
        public BitmapDescriptor getTerminalMarker()
        {
            return BitmapDescriptorFactory.fromResource(R.drawable.order_end_marker);
        }
    }
}
