// Stand-in for Baidu map SDK: the offline place book the stand-in searches answer from: a JSON array of places
// read from the file named by the system property baidu.places, else the classpath resource /baidu-places.json,
// else stubs/resources/baidu-places.json under the working directory. Each place: name, province, city, cityCode, district, street, streetNumber,
// address, adcode, lat, lng.
package com.baidu.mapapi.search.core;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class PlaceData {
  public static final String PROPERTY_PLACES = "baidu.places";

  private static PlaceData instance;
  private static String loadedFrom;

  private final List<Place> places;

  private PlaceData(List<Place> places) {
    this.places = places;
  }

  public static synchronized PlaceData get() {
    String source = System.getProperty(PROPERTY_PLACES, "");
    if (instance == null || !source.equals(loadedFrom)) {
      instance = new PlaceData(load(source));
      loadedFrom = source;
    }
    return instance;
  }

  private static List<Place> load(String source) {
    List<Place> result = new ArrayList<>();
    if (TextUtils.isEmpty(source) && PlaceData.class.getResource("/baidu-places.json") == null
        && new java.io.File("stubs/resources/baidu-places.json").isFile()) {
      source = "stubs/resources/baidu-places.json";
    }
    try (InputStream in = TextUtils.isEmpty(source)
        ? PlaceData.class.getResourceAsStream("/baidu-places.json") : new FileInputStream(source)) {
      if (in == null) {
        return result;
      }
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[4096];
      int read;
      while ((read = in.read(buffer)) != -1) {
        out.write(buffer, 0, read);
      }
      JSONArray array = new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
      for (int i = 0; i < array.length(); i++) {
        JSONObject o = array.getJSONObject(i);
        Place p = new Place();
        p.name = o.optString("name");
        p.province = o.optString("province");
        p.city = o.optString("city");
        p.cityCode = o.optString("cityCode");
        p.district = o.optString("district");
        p.street = o.optString("street");
        p.streetNumber = o.optString("streetNumber");
        p.address = o.optString("address");
        p.adcode = o.optInt("adcode");
        p.location = new LatLng(o.getDouble("lat"), o.getDouble("lng"));
        result.add(p);
      }
    } catch (Exception e) {
      android.util.Log.w("PlaceData", "Cannot read places from " + (TextUtils.isEmpty(source) ? "/baidu-places.json" : source), e);
    }
    return result;
  }

  public List<Place> all() {
    return Collections.unmodifiableList(places);
  }

  /** The place nearest to point, or null when the book is empty. */
  public Place nearest(LatLng point) {
    Place best = null;
    double bestDistance = Double.MAX_VALUE;
    for (Place p : places) {
      double d = DistanceUtil.getDistance(point, p.location);
      if (d < bestDistance) {
        bestDistance = d;
        best = p;
      }
    }
    return best;
  }

  /** Places within radius metres of point, nearest first. */
  public List<Place> around(final LatLng point, int radius) {
    List<Place> result = new ArrayList<>();
    for (Place p : places) {
      if (DistanceUtil.getDistance(point, p.location) <= radius) {
        result.add(p);
      }
    }
    Collections.sort(result, Comparator.comparingDouble(p -> DistanceUtil.getDistance(point, p.location)));
    return result;
  }

  /** Places of the city (all cities when empty) whose name or address contains the keyword. */
  public List<Place> search(String city, String keyword) {
    List<Place> result = new ArrayList<>();
    for (Place p : places) {
      boolean cityOk = TextUtils.isEmpty(city) || sameCity(city, p.city);
      boolean keyOk = TextUtils.isEmpty(keyword) || p.name.contains(keyword) || p.fullAddress().contains(keyword)
          || keyword.contains(p.name);
      if (cityOk && keyOk) {
        result.add(p);
      }
    }
    return result;
  }

  /** The centre of a city: the mean of its places, or null if it has none. */
  public LatLng cityCenter(String city) {
    double lat = 0;
    double lng = 0;
    int n = 0;
    for (Place p : places) {
      if (sameCity(city, p.city)) {
        lat += p.location.latitude;
        lng += p.location.longitude;
        n++;
      }
    }
    return n == 0 ? null : new LatLng(lat / n, lng / n);
  }

  private static boolean sameCity(String a, String b) {
    if (a == null || b == null) {
      return false;
    }
    String x = a.endsWith("市") ? a.substring(0, a.length() - 1) : a;
    String y = b.endsWith("市") ? b.substring(0, b.length() - 1) : b;
    return x.equals(y);
  }

  public PoiInfo toPoiInfo(Place p, LatLng from) {
    PoiInfo info = new PoiInfo();
    info.name = p.name;
    // The uid is a hex hash of name and location made here, not a POI id issued by Baidu's service
    // as in the SDK.
    info.uid = Integer.toHexString((p.name + p.location).hashCode());
    info.address = p.fullAddress();
    info.province = p.province;
    info.city = p.city;
    info.area = p.district;
    info.location = p.location;
    info.distance = from == null ? 0 : (int) DistanceUtil.getDistance(from, p.location);
    return info;
  }

  public static final class Place {
    public String name;
    public String province;
    public String city;
    public String cityCode;
    public String district;
    public String street;
    public String streetNumber;
    public String address;
    public int adcode;
    public LatLng location;

    public String fullAddress() {
      if (!TextUtils.isEmpty(address)) {
        return address;
      }
      return (province == null ? "" : province) + (city == null ? "" : city) + (district == null ? "" : district)
          + (street == null ? "" : street) + (streetNumber == null ? "" : streetNumber);
    }
  }
}
