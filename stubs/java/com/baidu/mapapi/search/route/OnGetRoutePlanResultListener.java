// Stand-in for Baidu map SDK: receives route results.
package com.baidu.mapapi.search.route;

public interface OnGetRoutePlanResultListener {
  void onGetWalkingRouteResult(WalkingRouteResult result);

  void onGetTransitRouteResult(TransitRouteResult result);

  void onGetMassTransitRouteResult(MassTransitRouteResult result);

  void onGetDrivingRouteResult(DrivingRouteResult result);

  void onGetIndoorRouteResult(IndoorRouteResult result);

  void onGetBikingRouteResult(BikingRouteResult result);
}
