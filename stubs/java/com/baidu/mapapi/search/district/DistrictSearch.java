// Stand-in for Baidu map SDK: (host stand-in) finds a city's centre in the offline place book (see PlaceData).
package com.baidu.mapapi.search.district;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceData;
import com.baidu.mapapi.search.core.SearchResult;

public class DistrictSearch {
  private final Handler handler = new Handler(Looper.getMainLooper());
  private OnGetDistricSearchResultListener listener;
  private boolean destroyed;

  private DistrictSearch() {
  }

  public static DistrictSearch newInstance() {
    return new DistrictSearch();
  }

  public void setOnDistrictSearchListener(OnGetDistricSearchResultListener listener) {
    this.listener = listener;
  }

  public boolean searchDistrict(DistrictSearchOption option) {
    if (destroyed || option == null || option.cityName == null) {
      return false;
    }
    final DistrictResult result = new DistrictResult();
    result.cityName = option.cityName;
    // Only cityName is read and districtName is ignored, unlike the SDK, which looks up the named
    // district within the city.
    result.centerPt = PlaceData.get().cityCenter(option.cityName);
    if (result.centerPt == null) {
      result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
    }
    handler.post(() -> {
      if (!destroyed && listener != null) {
        listener.onGetDistrictResult(result);
      }
    });
    return true;
  }

  public void destroy() {
    destroyed = true;
    listener = null;
  }
}
