// Stand-in for Baidu map SDK: (host stand-in) keyword search in a city against the offline place book (see PlaceData).
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceData;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * Matches keywords against the local PlaceData book, where the real SDK asks Baidu's online
 * service; the paging and the total count cover only that book.
 */
public class PoiSearch {
  private final Handler handler = new Handler(Looper.getMainLooper());
  private OnGetPoiSearchResultListener listener;
  private boolean destroyed;

  private PoiSearch() {
  }

  public static PoiSearch newInstance() {
    return new PoiSearch();
  }

  public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
    this.listener = listener;
  }

  public boolean searchInCity(PoiCitySearchOption option) {
    if (destroyed || option == null || option.city == null || option.keyword == null) {
      return false;
    }
    final PoiResult result = new PoiResult();
    PlaceData data = PlaceData.get();
    List<PlaceData.Place> found = data.search(option.city, option.keyword);
    result.totalPoiNum = found.size();
    int from = option.pageNum * option.pageCapacity;
    for (int i = from; i < found.size() && i < from + option.pageCapacity; i++) {
      result.allPoi.add(data.toPoiInfo(found.get(i), null));
    }
    if (found.isEmpty()) {
      result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
    }
    handler.post(() -> {
      if (!destroyed && listener != null) {
        listener.onGetPoiResult(result);
      }
    });
    return true;
  }

  public void destroy() {
    destroyed = true;
    listener = null;
  }
}
