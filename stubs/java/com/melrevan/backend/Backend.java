// Stand-in for the app's server side (the EMS/biz/VIP/serverless/CDN hosts the HTTP layer calls):
// an in-process HTTP server on 127.0.0.1 that answers every path the app's models send from an
// in-memory store (BackendStore) that a run or test seeds, applying what requests change.
package com.melrevan.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

/**
 * Tiny API: {@link #start(int)} (0 picks a free port) returns the base URL, {@link #seed(String)}
 * merges JSON data into the store, {@link #stop()} ends the server. Answers use the app's envelope
 * {"errorCode":0,"data":...,"page":{...}}; a business failure has a non-zero errorCode and a
 * description. Paths may carry leading environment segments (serverless hosts): the server drops
 * leading segments until a route matches.
 */
public final class Backend {
    private static final Gson GSON = new Gson();
    private static Server server;
    private static final BackendStore STORE = new BackendStore();
    private static final BackendRoutes ROUTES = new BackendRoutes();
    private static final Map<String, Map<String, String>> HEADERS = java.util.Collections.synchronizedMap(new java.util.LinkedHashMap<>());

    private Backend() {
    }

    /**
     * Starts the server on 127.0.0.1 (port 0 = any free port) and returns "http://127.0.0.1:PORT".
     */
    public static synchronized String start(int port) {
        if (server == null) {
            server = new Server(port);
            try {
                server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
            } catch (IOException e) {
                server = null;
                throw new IllegalStateException("backend could not start", e);
            }
        }
        return baseUrl();
    }

    public static synchronized String baseUrl() {
        return server == null ? null : "http://127.0.0.1:" + server.getListeningPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /**
     * Merges a JSON object into the store: array members are collections (replacing a collection
     * of the same name), other members are single values.
     */
    public static void seed(String json) {
        STORE.seed(JsonParser.parseString(json).getAsJsonObject());
    }

    public static void seedFile(String path) {
        try {
            seed(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot read seed file " + path, e);
        }
    }

    /** Empties the store (collections, values, sessions, issued codes). */
    public static void reset() {
        STORE.clear();
        HEADERS.clear();
    }

    /** The headers of the latest request whose path ends with the given one (names in lower case), or null. */
    public static synchronized Map<String, String> headersOf(String pathEnd) {
        Map<String, String> found = null;
        synchronized (HEADERS) {
            for (Map.Entry<String, Map<String, String>> e : HEADERS.entrySet()) {
                if (e.getKey().endsWith(pathEnd)) {
                    found = e.getValue();
                }
            }
        }
        return found;
    }

    public static BackendStore store() {
        return STORE;
    }

    /** Paths requested so far, newest last (for a run's log). */
    public static List<String> requestLog() {
        return STORE.requestLog();
    }

    static final class Server extends NanoHTTPD {
        Server(int port) {
            super("127.0.0.1", port);
        }

        @Override
        public Response serve(IHTTPSession session) {
            JsonObject params = new JsonObject();
            try {
                Map<String, String> files = new HashMap<>();
                if (session.getMethod() == Method.POST || session.getMethod() == Method.PUT) {
                    session.parseBody(files);
                }
                String body = files.get("postData");
                if (body != null && !body.trim().isEmpty()) {
                    JsonElement parsed = JsonParser.parseString(body);
                    if (parsed.isJsonObject()) {
                        params = parsed.getAsJsonObject();
                    } else {
                        params.add("body", parsed);
                    }
                }
                for (Map.Entry<String, List<String>> e : session.getParameters().entrySet()) {
                    if (!params.has(e.getKey()) && !e.getValue().isEmpty()) {
                        params.addProperty(e.getKey(), e.getValue().get(0));
                    }
                }
            } catch (Exception e) {
                return json(Response.Status.BAD_REQUEST, envelope(400, "bad request: " + e.getMessage(), null, null));
            }
            String path = session.getUri();
            if (path.startsWith("/img/")) {
                // pictures named by seeded content (relative to the resource server): drawn from the name
                STORE.logRequest(path);
                byte[] png = BackendImages.codePng(path);
                return newFixedLengthResponse(Response.Status.OK, "image/png", new java.io.ByteArrayInputStream(png), png.length);
            }
            byte[] uploaded = com.tencent.cos.xml.CosXmlService.UPLOADED.get(path.substring(1));
            if (uploaded != null) { // an uploaded object (avatar, review and refund photos) at the resource server's address
                STORE.logRequest(path);
                return newFixedLengthResponse(Response.Status.OK, java.net.URLConnection.guessContentTypeFromName(path), new java.io.ByteArrayInputStream(uploaded), uploaded.length);
            }
            String h5 = path.startsWith("/h5/") ? BackendRoutesWeb.h5Page(STORE, path.substring(1)) : null;
            if (h5 != null) { // the plain pages of the seeded H5 addresses
                STORE.logRequest(path);
                return newFixedLengthResponse(Response.Status.OK, "text/html; charset=utf-8", h5);
            }
            // a copy: NanoHTTPD refills the session's map for the next request on a kept-alive connection
            Map<String, String> headers = new java.util.HashMap<>(session.getHeaders());
            HEADERS.remove(path);
            HEADERS.put(path, headers);
            try {
                params = BackendRoutesFramework.open(session.getMethod() == Method.GET, headers, params);
            } catch (BackendRoutes.BizError e) {
                STORE.logRequest(e.code + " " + path);
                return json(Response.Status.OK, envelope(e.code, e.getMessage(), null, null));
            }
            BackendRoutes.refs(params, params);
            BackendRoutes.Call call = new BackendRoutes.Call(STORE, params, headers);
            String[] segments = path.replaceAll("^/+", "").split("/");
            for (int skip = 0; skip < segments.length; skip++) {
                String key = String.join("/", java.util.Arrays.copyOfRange(segments, skip, segments.length));
                BackendRoutes.Handler handler = ROUTES.find(key);
                if (handler != null) {
                    STORE.logRequest(path);
                    try {
                        JsonElement data = handler.handle(call);
                        if (call.bytes != null) {
                            return newFixedLengthResponse(Response.Status.OK, "image/png",
                                    new java.io.ByteArrayInputStream(call.bytes), call.bytes.length);
                        }
                        if (call.raw != null) {
                            return newFixedLengthResponse(Response.Status.OK, "application/json", call.raw);
                        }
                        return json(Response.Status.OK, envelope(0, "成功", data, call.page), headers);
                    } catch (BackendRoutes.BizError e) {
                        return json(Response.Status.OK, envelope(e.code, e.getMessage(), null, null));
                    } catch (RuntimeException e) {
                        return json(Response.Status.INTERNAL_ERROR, envelope(500, String.valueOf(e), null, null));
                    }
                }
            }
            // "api/<Model>/<method>" without its own route: answered from seeded content named
            // "<Model>.<method>" (a collection is filtered by the request's matching fields and paged)
            int api = path.indexOf("/api/");
            if (api >= 0) {
                String[] parts = path.substring(api + 5).split("/");
                if (parts.length == 2) {
                    String name = parts[0] + "." + parts[1];
                    STORE.logRequest(path.substring(api + 1));
                    JsonElement data = BackendRoutes.content(call, name);
                    if (data != null) {
                        return json(Response.Status.OK, envelope(0, "成功", data, call.page), headers);
                    }
                }
            }
            STORE.logRequest("404 " + path);
            return json(Response.Status.NOT_FOUND, envelope(404, "no route " + path, null, null));
        }

        private static JsonObject envelope(int code, String description, JsonElement data, JsonObject page) {
            JsonObject o = new JsonObject();
            o.addProperty("errorCode", code);
            o.addProperty("description", description);
            if (data != null) o.add("data", data);
            if (page != null) o.add("page", page);
            return o;
        }

        private Response json(Response.Status status, JsonObject body, Map<String, String> headers) {
            return newFixedLengthResponse(status, "application/json; charset=utf-8", BackendRoutesFramework.seal(headers, body));
        }

        private Response json(Response.Status status, JsonObject body) {
            return newFixedLengthResponse(status, "application/json; charset=utf-8", GSON.toJson(body));
        }
    }
}
