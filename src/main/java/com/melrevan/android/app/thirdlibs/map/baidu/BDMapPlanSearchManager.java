/*
 * Wraps one Baidu RoutePlanSearch. The constructor registers the listener once, bikingSearch sends
 * a request, and the SDK reports the outcome to that listener's onGetBikingRouteResult. Only
 * biking search is exposed, so a WrapperRouterPlanListener subclass needs just that one method for
 * results started here.
 */
package com.melrevan.android.app.thirdlibs.map.baidu;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.BikingRoutePlanOption;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;

/** Route planning over the Baidu map SDK; results go to the given listener. */
public class BDMapPlanSearchManager {

    private final RoutePlanSearch search;

    /** search: the SDK search to use, or null for a new one. */
    public BDMapPlanSearchManager(RoutePlanSearch search, OnGetRoutePlanResultListener listener) {
        // A passed-in search is reused as is, and its existing listener is replaced on the next
        // line.
        this.search = search != null ? search : RoutePlanSearch.newInstance();
        this.search.setOnGetRoutePlanResultListener(listener);
    }

    public boolean bikingSearch(LatLng start, LatLng end) {
        // Returns the SDK's own answer on whether the request was sent. The route itself arrives
        // later through the listener.
        return search.bikingSearch(new BikingRoutePlanOption()
                .from(PlanNode.withLocation(start)).to(PlanNode.withLocation(end)));
    }

    public void destroy() {
        // Also destroys a search that the caller passed in.
        search.destroy();
    }

    /** A route listener that ignores every kind of result its subclass doesn't override. */
    public static class WrapperRouterPlanListener implements OnGetRoutePlanResultListener {
        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult result) {
        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult result) {
        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult result) {
        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult result) {
        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult result) {
        }

        /**
         * This is the one result that bikingSearch produces; override it to receive the route.
         */
        @Override
        public void onGetBikingRouteResult(BikingRouteResult result) {
        }
    }
}
