// Stand-in for the android-local-service framework: a NanoHTTPD server on 127.0.0.1 that hands each request's method
// (last path segment, "index" for "/") and parameters (query plus form/JSON body) to its RequestListener, with helpers
// for JSON answers ({"code","msg","data"}) and page files.
package com.android.local.service.core.service;

import com.android.local.service.core.i.RequestListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

public class ALSService extends NanoHTTPD {
  private static final String MIME_JSON = "application/json; charset=utf-8";
  private final Gson gson = new Gson();
  private RequestListener requestListener;

  public ALSService(int port) {
    super("127.0.0.1", port);
  }

  public void setRequestListener(RequestListener requestListener) {
    this.requestListener = requestListener;
  }

  @Override
  public Response serve(IHTTPSession session) {
    String uri = session.getUri() == null ? "/" : session.getUri();
    String path = uri.endsWith("/") ? uri.substring(0, uri.length() - 1) : uri;
    String method = path.isEmpty() ? "index" : path.substring(path.lastIndexOf('/') + 1);
    Map<String, String> params = new HashMap<>();
    for (Map.Entry<String, List<String>> entry : session.getParameters().entrySet()) {
      if (!entry.getValue().isEmpty()) {
        params.put(entry.getKey(), entry.getValue().get(0));
      }
    }
    if (Method.POST.equals(session.getMethod()) || Method.PUT.equals(session.getMethod())) {
      try {
        Map<String, String> files = new HashMap<>();
        session.parseBody(files);
        for (Map.Entry<String, List<String>> entry : session.getParameters().entrySet()) {
          if (!entry.getValue().isEmpty()) {
            params.put(entry.getKey(), entry.getValue().get(0));
          }
        }
        String body = files.get("postData");
        if (body != null && body.trim().startsWith("{")) {
          JsonObject json = JsonParser.parseString(body).getAsJsonObject();
          for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
          }
        }
      } catch (IOException | ResponseException | RuntimeException e) {
        return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_JSON, body(400, e.getMessage(), null));
      }
    }
    if (requestListener == null) {
      return errorPath();
    }
    Response response = requestListener.onRequest(method, params);
    return response == null ? errorPath() : response;
  }

  private String body(int code, String msg, Object data) {
    Map<String, Object> map = new HashMap<>();
    map.put("code", code);
    map.put("msg", msg);
    map.put("data", data);
    return gson.toJson(map);
  }

  public Response success(Object data) {
    return newFixedLengthResponse(Response.Status.OK, MIME_JSON, body(200, "success", data));
  }

  public Response successEmpty() {
    return success(null);
  }

  public Response errorPath() {
    return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_JSON, body(404, "path not found", null));
  }

  /** Serves a page: inline HTML, a file on disk, or an asset of the running app, by that order. */
  public Response fileSuccess(String page) {
    if (page == null) {
      return errorPath();
    }
    if (page.trim().startsWith("<")) {
      return newFixedLengthResponse(Response.Status.OK, MIME_HTML, page);
    }
    try {
      InputStream in;
      File file = new File(page);
      if (file.isFile()) {
        in = new FileInputStream(file);
      } else {
        android.app.Application app = (android.app.Application) Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication").invoke(null);
        in = app.getAssets().open(page);
      }
      return newChunkedResponse(Response.Status.OK, getMimeTypeForFile(page), in);
    } catch (IOException | ReflectiveOperationException | RuntimeException e) {
      return errorPath();
    }
  }
}
