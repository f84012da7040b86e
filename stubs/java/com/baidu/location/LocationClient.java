// Stand-in for Baidu location SDK: (host stand-in) locates the device. The position is the host's setting: the system
// property baidu.location = "lat,lng" (optionally ",province,city,district,street,address"); the address parts missing
// there are filled from the nearest known place. Without the setting the location fails (locType 167, server error).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class LocationClient {
  public static final String PROPERTY_LOCATION = "baidu.location";

  private static volatile boolean agreePrivacy;

  private final Context context;
  private final List<BDLocationListener> listeners = new ArrayList<>();
  private final Handler handler = new Handler(Looper.getMainLooper());
  private LocationClientOption option = new LocationClientOption();
  private boolean started;

  private final Runnable locate = new Runnable() {
    @Override
    public void run() {
      if (!started) {
        return;
      }
      BDLocation location = currentLocation();
      for (BDLocationListener listener : new ArrayList<>(listeners)) {
        listener.onReceiveLocation(location);
      }
      if (started && option.scanSpan >= 1000) {
        handler.postDelayed(this, option.scanSpan);
      }
    }
  };

  public LocationClient(Context context) {
    if (!agreePrivacy) {
      throw new IllegalStateException("Please agree privacy before creating LocationClient");
    }
    this.context = context;
  }

  public static void setAgreePrivacy(boolean agree) {
    agreePrivacy = agree;
  }

  public void registerLocationListener(BDLocationListener listener) {
    if (listener != null && !listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  public void unRegisterLocationListener(BDLocationListener listener) {
    listeners.remove(listener);
  }

  public void setLocOption(LocationClientOption option) {
    this.option = option == null ? new LocationClientOption() : option;
  }

  public LocationClientOption getLocOption() {
    return option;
  }

  public void start() {
    if (started) {
      return;
    }
    started = true;
    handler.post(locate);
  }

  public void stop() {
    started = false;
    handler.removeCallbacks(locate);
  }

  public boolean isStarted() {
    return started;
  }

  public int requestLocation() {
    if (!started) {
      return 1;
    }
    handler.removeCallbacks(locate);
    handler.post(locate);
    return 0;
  }

  private BDLocation currentLocation() {
    BDLocation location = new BDLocation();
    location.setCoorType(option.getCoorType());
    location.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
    // The position comes from the system property baidu.location as "lat,lng" with optional
    // address parts, not from GPS, cell or Wi-Fi as in the SDK; with no property or an unparsable
    // pair the result is locType 167.
    String setting = System.getProperty(PROPERTY_LOCATION);
    String[] parts = setting == null ? new String[0] : setting.split(",");
    double lat;
    double lng;
    try {
      lat = Double.parseDouble(parts[0].trim());
      lng = Double.parseDouble(parts[1].trim());
    } catch (RuntimeException e) {
      location.setLocType(BDLocation.TypeServerError);
      return location;
    }
    location.setLocType(option.openGps ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
    location.setLatitude(lat);
    location.setLongitude(lng);
    if (option.isNeedAddress) {
      // Address parts missing from the property come from the nearest place in PlaceData, not from
      // the SDK's network address lookup.
      PlaceData.Place near = PlaceData.get().nearest(new LatLng(lat, lng));
      String province = part(parts, 2, near == null ? null : near.province);
      String city = part(parts, 3, near == null ? null : near.city);
      String district = part(parts, 4, near == null ? null : near.district);
      String street = part(parts, 5, near == null ? null : near.street);
      String address = part(parts, 6, near == null ? null : near.fullAddress());
      location.setAddress(province, city, near == null ? null : near.cityCode, district, street,
          near == null ? null : near.streetNumber, address);
      if (option.isNeedLocationDescribe && near != null) {
        location.setLocationDescribe("在" + near.name + "附近");
      }
    }
    return location;
  }

  private static String part(String[] parts, int index, String fallback) {
    if (parts.length > index && !TextUtils.isEmpty(parts[index].trim())) {
      return parts[index].trim();
    }
    return fallback;
  }
}
