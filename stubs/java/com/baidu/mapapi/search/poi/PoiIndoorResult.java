// Stand-in for Baidu map SDK: indoor places (not searched by this host).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
