// Stand-in for Baidu map SDK: a route result of a kind this host does not plan.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class MassTransitRouteResult extends SearchResult {
}
