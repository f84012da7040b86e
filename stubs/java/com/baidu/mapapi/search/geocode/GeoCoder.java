// Stand-in for Baidu map SDK: (host stand-in) geocoding against the offline place book (see PlaceData); results
// arrive on the main thread, RESULT_NOT_FOUND when the book has nothing for the query.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mapapi.search.core.PlaceData;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.List;

public class GeoCoder {
  private final Handler handler = new Handler(Looper.getMainLooper());
  private OnGetGeoCoderResultListener listener;
  private boolean destroyed;

  private GeoCoder() {
  }

  public static GeoCoder newInstance() {
    return new GeoCoder();
  }

  public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
    this.listener = listener;
  }

  public boolean geocode(GeoCodeOption option) {
    if (destroyed || option == null || TextUtils.isEmpty(option.address)) {
      return false;
    }
    final GeoCodeResult result = new GeoCodeResult();
    PlaceData data = PlaceData.get();
    List<PlaceData.Place> found = data.search(option.city, option.address);
    if (!found.isEmpty()) {
      result.location = found.get(0).location;
      result.address = found.get(0).fullAddress();
    } else if (data.cityCenter(option.address) != null) {
      result.location = data.cityCenter(option.address);
      result.address = option.address;
    } else {
      result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
    }
    handler.post(() -> {
      if (!destroyed && listener != null) {
        listener.onGetGeoCodeResult(result);
      }
    });
    return true;
  }

  public boolean reverseGeoCode(ReverseGeoCodeOption option) {
    if (destroyed || option == null || option.location == null) {
      return false;
    }
    final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
    PlaceData data = PlaceData.get();
    PlaceData.Place near = data.nearest(option.location);
    if (near == null) {
      result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
    } else {
      result.location = option.location;
      result.address = near.fullAddress();
      ReverseGeoCodeResult.AddressComponent c = result.addressDetail;
      c.province = near.province;
      c.city = near.city;
      c.district = near.district;
      c.street = near.street;
      c.streetNumber = near.streetNumber;
      // Town, country name, country code and direction are fixed values here, whereas the SDK
      // fills them from its service's answer for the point.
      c.town = "";
      c.countryName = "中国";
      c.countryCode = 0;
      c.adcode = near.adcode;
      c.distance = String.valueOf((int) DistanceUtil.getDistance(option.location, near.location));
      c.direction = "附近";
      List<PlaceData.Place> around = data.around(option.location, option.radius);
      int from = option.pageNum * option.pageSize;
      for (int i = from; i < around.size() && i < from + option.pageSize; i++) {
        result.poiList.add(data.toPoiInfo(around.get(i), option.location));
      }
    }
    handler.post(() -> {
      if (!destroyed && listener != null) {
        listener.onGetReverseGeoCodeResult(result);
      }
    });
    return true;
  }

  public void destroy() {
    destroyed = true;
    listener = null;
  }
}
