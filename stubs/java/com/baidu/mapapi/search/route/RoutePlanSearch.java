// Stand-in for Baidu map SDK: (host stand-in, no road data) plans a cycling route as the straight way between the
// two points: distance = their great-circle distance * 1.3 (detour factor), at 4 m/s.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

public class RoutePlanSearch {
  private final Handler handler = new Handler(Looper.getMainLooper());
  private OnGetRoutePlanResultListener listener;
  private boolean destroyed;

  private RoutePlanSearch() {
  }

  public static RoutePlanSearch newInstance() {
    return new RoutePlanSearch();
  }

  public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
    this.listener = listener;
  }

  public boolean bikingSearch(BikingRoutePlanOption option) {
    if (destroyed || option == null || option.from == null || option.to == null) {
      return false;
    }
    final BikingRouteResult result = new BikingRouteResult();
    if (option.from.location == null || option.to.location == null) {
      result.error = SearchResult.ERRORNO.SEARCH_OPTION_ERROR;
    } else {
      BikingRouteLine line = new BikingRouteLine();
      line.starting = option.from.location;
      line.terminal = option.to.location;
      line.distance = (int) Math.round(DistanceUtil.getDistance(line.starting, line.terminal) * 1.3);
      line.duration = line.distance / 4;
      BikingRouteLine.BikingStep step = new BikingRouteLine.BikingStep();
      step.wayPoints.add(line.starting);
      step.wayPoints.add(line.terminal);
      step.distance = line.distance;
      line.steps.add(step);
      result.routeLines.add(line);
    }
    handler.post(() -> {
      if (!destroyed && listener != null) {
        listener.onGetBikingRouteResult(result);
      }
    });
    return true;
  }

  public void destroy() {
    destroyed = true;
    listener = null;
  }
}
