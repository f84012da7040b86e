// Stand-in for the app's server side: the route table of the Backend stand-in.
package com.melrevan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Every path the app's models send, answered from the store. The models' own paths follow
 * "api/&lt;Model&gt;/&lt;method&gt;" with a JSON body; a few first-commit paths (system config, COS
 * auth, goods snapshots, the gray file) keep their own names. User data is scoped to the member of
 * the request's userToken session.
 */
public final class BackendRoutes {
    public interface Handler {
        JsonElement handle(Call c);
    }

    /** A business failure: answered with HTTP 200 and the envelope's errorCode/description. */
    public static final class BizError extends RuntimeException {
        final int code;

        public BizError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its params (JSON body + query), headers and the store. */
    public static final class Call {
        public final BackendStore store;
        public final JsonObject params;
        public final Map<String, String> headers;
        JsonObject page;
        String raw;
        byte[] bytes;

        Call(BackendStore store, JsonObject params, Map<String, String> headers) {
            this.store = store;
            this.params = params;
            this.headers = headers;
        }

        public String s(String key) {
            JsonElement e = params.get(key);
            if (e == null || e.isJsonNull()) return "";
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public int i(String key, int def) {
            try {
                return Integer.parseInt(s(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public String token() {
            return headers.get("usertoken");
        }

        /** The member of the request's session, or null when not logged in. */
        public String user() {
            return store.sessionUser(token());
        }

        public String needUser() {
            String u = user();
            if (u == null) throw new BizError(40001, "登录已失效，请重新登录");
            return u;
        }

        public JsonObject userObj() {
            JsonObject u = store.find("users", "memberId", needUser());
            if (u == null) throw new BizError(40001, "用户不存在");
            return u;
        }

        public List<JsonObject> mine(String collection) {
            String u = needUser();
            return store.filter(collection, o -> u.equals(str(o, "memberId")));
        }

        /** One page of items (pageNum from 1); sets the envelope's page info. */
        public JsonArray page(List<JsonObject> items, int pageNum, int pageSize) {
            if (pageNum < 1) pageNum = 1;
            if (pageSize < 1) pageSize = 20;
            int from = Math.min((pageNum - 1) * pageSize, items.size());
            int to = Math.min(from + pageSize, items.size());
            page = new JsonObject();
            page.addProperty("page", pageNum);
            page.addProperty("totalCount", items.size());
            page.addProperty("totalPages", (items.size() + pageSize - 1) / pageSize);
            return arr(items.subList(from, to));
        }
    }

    private final Map<String, Handler> routes = new HashMap<>();

    Handler find(String path) {
        return routes.get(path);
    }

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    // ---------------------------------------------------------------- helpers

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static JsonArray arr(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o.deepCopy());
        return a;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v == null) o.add((String) kv[i], JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else o.addProperty((String) kv[i], String.valueOf(v));
        }
        return o;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    static JsonElement valueOr(BackendStore store, String name, JsonElement def) {
        JsonElement v = store.value(name);
        return v == null ? def : v.deepCopy();
    }

    static JsonObject need(JsonObject o, String what) {
        if (o == null) throw new BizError(30001, what + "不存在");
        return o;
    }

    /** Items of a collection whose time window (startTime/endTime, optional) contains now. */
    static boolean active(JsonObject o) {
        String n = now();
        String start = str(o, "startTime");
        String end = str(o, "endTime");
        return (start.isEmpty() || start.compareTo(n) <= 0) && (end.isEmpty() || end.compareTo(n) >= 0);
    }

    BackendRoutes() {
        BackendRoutesBuy.register(this);
        BackendRoutesModules.register(this);
        BackendRoutesFresh.register(this);
        BackendRoutesFruitCart.register(this);
        BackendRoutesAddress.register(this);
        BackendRoutesWeb.register(this);
        BackendRoutesOrders.register(this);
        BackendRoutesVip.register(this);
        BackendRoutesMine.register(this);
        BackendRoutesShell.register(this);
        BackendRoutesFruit.register(this);
        BackendRoutesFreshPages.register(this);
        BackendRoutesFruitOrder.register(this);
        BackendRoutesFramework.register(this);
    }

    /**
     * Seeded content: a single value is returned as is; a collection is filtered by every request
     * field that its items also have (e.g. categoryCode, cityID, orderType) and paged when the
     * request carries pageNum and pageSize. Null when nothing was seeded under the name.
     */
    static JsonElement content(Call c, String name) {
        JsonElement value = c.store.value(name);
        if (value != null) return value.deepCopy();
        List<JsonObject> all = c.store.list(name);
        if (all.isEmpty() && !c.store.hasCollection(name)) return null;
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : all) {
            boolean ok = true;
            for (Map.Entry<String, JsonElement> p : c.params.entrySet()) {
                if (p.getKey().startsWith("page") || !p.getValue().isJsonPrimitive() || p.getValue().getAsString().isEmpty()) continue;
                if (o.has(p.getKey()) && !str(o, p.getKey()).equals(p.getValue().getAsString())) {
                    ok = false;
                    break;
                }
            }
            if (ok && (!o.has("memberId") || str(o, "memberId").equals(c.user()))) hits.add(o);
        }
        if (c.params.has("pageNum") && c.params.has("pageSize")) {
            return c.page(hits, c.i("pageNum", 1), c.i("pageSize", 20));
        }
        return arr(hits);
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    /**
     * The app's requests are written by fastjson, which writes an object met a second time as {"$ref": "$.path"}:
     * each such reference from the root is replaced by a copy of what it names, as fastjson reads it back.
     */
    static JsonElement refs(JsonElement root, JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, refs(root, a.get(i)));
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.size() == 1 && str(o, "$ref").startsWith("$")) {
                JsonElement target = root;
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\.([^.\\[]+)|\\[(\\d+)]").matcher(str(o, "$ref").substring(1));
                while (target != null && m.find()) {
                    if (m.group(1) != null) target = target.isJsonObject() ? target.getAsJsonObject().get(m.group(1)) : null;
                    else target = target.isJsonArray() && Integer.parseInt(m.group(2)) < target.getAsJsonArray().size()
                            ? target.getAsJsonArray().get(Integer.parseInt(m.group(2))) : null;
                }
                return target == null ? e : target.deepCopy(); // fastjson names only what it wrote before
            }
            for (String k : new ArrayList<>(o.keySet())) o.add(k, refs(root, o.get(k)));
        }
        return e;
    }

    static JsonPrimitive text(String s) {
        return new JsonPrimitive(s);
    }
}
