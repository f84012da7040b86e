// Stand-in for Baidu map SDK: the places a POI search found.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;
import com.baidu.mapapi.search.core.SearchResult;

public class PoiResult extends SearchResult {
  List<PoiInfo> allPoi = new ArrayList<>();
  int totalPoiNum;

  public List<PoiInfo> getAllPoi() {
    return allPoi;
  }

  public int getTotalPoiNum() {
    return totalPoiNum;
  }
}
