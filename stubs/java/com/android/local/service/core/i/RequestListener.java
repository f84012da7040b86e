// Stand-in for the android-local-service framework: answers one request (method = the request path's last segment).
package com.android.local.service.core.i;

import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

public interface RequestListener {
  NanoHTTPD.Response onRequest(String method, Map params);
}
