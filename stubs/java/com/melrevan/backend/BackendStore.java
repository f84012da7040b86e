// Stand-in for the app's server side: the in-memory data of the Backend stand-in.
package com.melrevan.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

/**
 * Named collections of JSON objects (users, stores, goods, orders, coupons, invoices, ...), named
 * single values (config, adverts), login sessions and issued SMS codes.
 */
public final class BackendStore {
    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, JsonElement> values = new LinkedHashMap<>();
    private final Map<String, String> sessions = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new LinkedHashMap<>();
    private final List<String> requestLog = Collections.synchronizedList(new ArrayList<>());
    private final AtomicLong ids = new AtomicLong(1000);

    synchronized void seed(JsonObject data) {
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            // a list of plain words (e.g. sensitiveWords) is a single value, not a collection of records
            boolean words = e.getValue().isJsonArray() && e.getValue().getAsJsonArray().size() > 0
                    && e.getValue().getAsJsonArray().get(0).isJsonPrimitive();
            if (e.getValue().isJsonArray() && !words) {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement item : e.getValue().getAsJsonArray()) {
                    if (item.isJsonObject()) list.add(item.getAsJsonObject().deepCopy());
                }
                collections.put(e.getKey(), list);
            } else {
                values.put(e.getKey(), e.getValue().deepCopy());
            }
        }
    }

    synchronized void clear() {
        collections.clear();
        values.clear();
        sessions.clear();
        smsCodes.clear();
        requestLog.clear();
    }

    /** The live list of a collection (created empty when absent). */
    public synchronized List<JsonObject> list(String name) {
        List<JsonObject> list = collections.get(name);
        return list != null ? list : new ArrayList<>();
    }

    public synchronized boolean hasCollection(String name) {
        return collections.containsKey(name);
    }

    public synchronized List<JsonObject> filter(String name, Predicate<JsonObject> predicate) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(name)) {
            if (predicate.test(o)) out.add(o);
        }
        return out;
    }

    public synchronized JsonObject find(String name, String field, String value) {
        for (JsonObject o : list(name)) {
            if (value != null && o.has(field) && !o.get(field).isJsonNull() && value.equals(o.get(field).getAsString())) {
                return o;
            }
        }
        return null;
    }

    public synchronized void add(String name, JsonObject item) {
        collections.computeIfAbsent(name, k -> new ArrayList<>()).add(item);
    }

    public synchronized boolean remove(String name, JsonObject item) {
        return list(name).remove(item);
    }

    public synchronized JsonElement value(String name) {
        return values.get(name);
    }

    public synchronized void setValue(String name, JsonElement value) {
        values.put(name, value);
    }

    public String nextId(String prefix) {
        return prefix + ids.incrementAndGet();
    }

    synchronized String newSession(String memberId) {
        String token = "tk" + ids.incrementAndGet() + Long.toHexString(System.nanoTime());
        sessions.put(token, memberId);
        return token;
    }

    public synchronized String sessionUser(String token) {
        return token == null ? null : sessions.get(token);
    }

    synchronized void endSession(String token) {
        sessions.remove(token);
    }

    synchronized String issueCode(String phone) {
        String code = String.format("%04d", (ids.incrementAndGet() * 7919) % 10000); // the app's code field takes 4 digits
        smsCodes.put(phone, code);
        return code;
    }

    /** The last SMS code issued to a phone (what the user would read on the phone). */
    public synchronized String lastCode(String phone) {
        return smsCodes.get(phone);
    }

    synchronized boolean consumeCode(String phone, String code) {
        if (code != null && code.equals(smsCodes.get(phone))) {
            smsCodes.remove(phone);
            return true;
        }
        return false;
    }

    void logRequest(String path) {
        requestLog.add(path);
    }

    List<String> requestLog() {
        synchronized (requestLog) {
            return new ArrayList<>(requestLog);
        }
    }
}
