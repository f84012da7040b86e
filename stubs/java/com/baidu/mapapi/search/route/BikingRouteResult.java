// Stand-in for Baidu map SDK: the cycling routes found.
package com.baidu.mapapi.search.route;

import java.util.ArrayList;
import java.util.List;
import com.baidu.mapapi.search.core.SearchResult;

public class BikingRouteResult extends SearchResult {
  final List<BikingRouteLine> routeLines = new ArrayList<>();

  public List<BikingRouteLine> getRouteLines() {
    return routeLines;
  }
}
