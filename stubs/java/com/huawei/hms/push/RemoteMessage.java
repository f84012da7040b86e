// Stand-in for Huawei HMS push (host stand-in): a message from the Huawei channel.
package com.huawei.hms.push;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads every field from one Bundle, using an empty one for null, and getDataOfMap yields an empty
 * map for absent or malformed data.
 */
public class RemoteMessage {
  private final Bundle bundle;

  public RemoteMessage(Bundle bundle) {
    this.bundle = bundle == null ? new Bundle() : bundle;
  }

  public String getMessageId() {
    return bundle.getString("message_id");
  }

  public String getData() {
    return bundle.getString("data");
  }

  public Map<String, String> getDataOfMap() {
    Map<String, String> map = new HashMap<>();
    String data = getData();
    if (data == null) {
      return map;
    }
    try {
      JSONObject json = new JSONObject(data);
      for (Iterator<String> it = json.keys(); it.hasNext(); ) {
        String key = it.next();
        map.put(key, json.optString(key));
      }
    } catch (JSONException ignored) {
      map.clear();
    }
    return map;
  }

  public String getTitle() {
    return bundle.getString("title");
  }

  public String getBody() {
    return bundle.getString("body");
  }

  public String getToken() {
    return bundle.getString("token");
  }
}
