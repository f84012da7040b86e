// Stand-in for SensorsData analytics (host stand-in, nothing is sent): keeps the tracked events, profile values and
// timers in memory where the app (or a test) can read them back.
package com.sensorsdata.analytics.android.sdk;

import android.os.SystemClock;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SensorsDataAPI {
  private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

  private final List<JSONObject> events = new ArrayList<>();
  private final Map<String, Object> profile = new HashMap<>();
  private final Map<String, Long> timers = new HashMap<>();
  private final List<Object> x5WebViews = new ArrayList<>();

  public static SensorsDataAPI sharedInstance() {
    return INSTANCE;
  }

  public synchronized void track(String eventName, JSONObject properties) {
    JSONObject event = new JSONObject();
    try {
      event.put("event", eventName);
      event.put("time", System.currentTimeMillis());
      event.put("properties", properties == null ? new JSONObject() : new JSONObject(properties.toString()));
    } catch (JSONException e) {
      throw new IllegalArgumentException(e);
    }
    events.add(event);
  }

  public void track(String eventName) {
    track(eventName, null);
  }

  /**
   * This only stores the value in memory; the SDK also sends it as a profile update for the user.
   */
  public synchronized void profileSet(String property, Object value) {
    profile.put(property, value);
  }

  public synchronized void trackTimerStart(String eventName) {
    timers.put(eventName, SystemClock.elapsedRealtime());
  }

  /** Tracks the event with its duration ($event_duration, seconds) since trackTimerStart. */
  public void trackTimerEnd(String eventName, JSONObject properties) {
    Long start;
    synchronized (this) {
      start = timers.remove(eventName);
    }
    JSONObject props;
    try {
      props = properties == null ? new JSONObject() : new JSONObject(properties.toString());
      if (start != null) {
        props.put("$event_duration", (SystemClock.elapsedRealtime() - start) / 1000.0);
      }
    } catch (JSONException e) {
      throw new IllegalArgumentException(e);
    }
    track(eventName, props);
  }

  /**
   * This only remembers the web view; the SDK adds its JavaScript bridge to the view so that page
   * events reach the app.
   */
  public synchronized void showUpX5WebView(Object x5WebView, boolean isSupportJellyBean) {
    if (x5WebView != null && !x5WebViews.contains(x5WebView)) {
      x5WebViews.add(x5WebView);
    }
  }

  /** The events tracked so far ({"event", "time", "properties"}). */
  public synchronized List<JSONObject> getTrackedEvents() {
    return Collections.unmodifiableList(new ArrayList<>(events));
  }

  public synchronized Object getProfileValue(String property) {
    return profile.get(property);
  }
}
