/*
 * CacheManager backed by one SharedPreferences file named SP_CACHE_KEY, reached lazily through the
 * application context. Each put, and each remove of an existing key, applies the edit and then
 * calls every registered OnCacheValueChangeListener with the key. Doubles are stored as strings
 * and objects as Gson JSON strings, so both use their key's string slot. importOldSp copies values
 * from another preferences file into this one.
 */
package com.melrevan.android.framework.api.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 以 SharedPreferences（{@link #SP_CACHE_KEY}）保存的缓存；对象以 JSON 保存。
 */
public class SpCacheManager implements CacheManager {
    /**
     * One Gson instance serves putObject, getObject and getObjectList; Gson instances can be
     * reused across threads.
     */
    private static final Gson GSON = new Gson();

    private Context context;
    /**
     * CopyOnWriteArrayList lets a listener register or unregister during changed() without
     * disturbing the loop over the list.
     */
    private final List<OnCacheValueChangeListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void init(Context context) {
        // Keeping the application context avoids holding an Activity; the given context is kept
        // only when it has no application context.
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    private Context context() {
        // Calls made before init fall back to the global application context from
        // AppContextHolder.
        if (context == null) {
            init(com.melrevan.android.framework.api.AppContextHolder.INSTANCE.getAppContext());
        }
        return context;
    }

    private SharedPreferences sp() {
        return context().getSharedPreferences(SP_CACHE_KEY, Context.MODE_PRIVATE);
    }

    private void changed(String key) {
        for (OnCacheValueChangeListener listener : listeners) {
            listener.onChange(key);
        }
    }

    @Override
    public String getString(String key, String defaultValue) {
        return sp().getString(key, defaultValue);
    }

    @Override
    public void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
        // apply updates the in-memory values at once and writes to disk later, so listeners
        // notified here already read the new value.
        changed(key);
    }

    @Override
    public Set<String> getSetString(String key) {
        Set<String> set = sp().getStringSet(key, null);
        // The returned set is a copy, because a set handed out by SharedPreferences must not be
        // modified; a missing key gives a new empty set.
        return set == null ? new HashSet<String>() : new HashSet<>(set);
    }

    @Override
    public void putStringSet(String key, Set<String> value) {
        sp().edit().putStringSet(key, value).apply();
        changed(key);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return sp().getBoolean(key, defaultValue);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
        changed(key);
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        return sp().getFloat(key, defaultValue);
    }

    @Override
    public void putFloat(String key, float value) {
        sp().edit().putFloat(key, value).apply();
        changed(key);
    }

    @Override
    public double getDouble(String key, double defaultValue) {
        // SharedPreferences has no double type, so doubles are kept as text; e.g. putDouble(k,
        // 1.5) stores "1.5", and an unparsable string gives defaultValue.
        String stored = sp().getString(key, null);
        if (stored == null) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(stored);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    @Override
    public void putDouble(String key, double value) {
        putString(key, String.valueOf(value));
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return sp().getInt(key, defaultValue);
    }

    @Override
    public void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
        changed(key);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return sp().getLong(key, defaultValue);
    }

    @Override
    public void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
        changed(key);
    }

    @Override
    public boolean remove(String key) {
        // Listeners are notified only when the key existed, so removing an absent key stays silent
        // and returns false.
        boolean had = sp().contains(key);
        sp().edit().remove(key).apply();
        if (had) {
            changed(key);
        }
        return had;
    }

    @Override
    public int importOldSp(String cacheName) {
        return importOldSp(cacheName, true);
    }

    /**
     * 把旧的 SharedPreferences 文件中的值复制进来，返回复制的条数。
     */
    @Override
    public int importOldSp(String cacheName, boolean clearOldSp) {
        // Importing from the cache's own file is refused, because the clear step below would then
        // erase the data just copied.
        if (cacheName == null || SP_CACHE_KEY.equals(cacheName)) {
            return 0;
        }
        SharedPreferences old = context().getSharedPreferences(cacheName, Context.MODE_PRIVATE);
        Map<String, ?> all = old.getAll();
        if (all.isEmpty()) {
            return 0;
        }
        SharedPreferences.Editor editor = sp().edit();
        int count = 0;
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            Object v = entry.getValue();
            String k = entry.getKey();
            // Each value is written with the editor call for its runtime type, and anything else
            // is skipped without counting; e.g. three strings and one value of another type give
            // 3.
            if (v instanceof String) {
                editor.putString(k, (String) v);
            } else if (v instanceof Boolean) {
                editor.putBoolean(k, (Boolean) v);
            } else if (v instanceof Integer) {
                editor.putInt(k, (Integer) v);
            } else if (v instanceof Long) {
                editor.putLong(k, (Long) v);
            } else if (v instanceof Float) {
                editor.putFloat(k, (Float) v);
            } else if (v instanceof Set) {
                @SuppressWarnings("unchecked")
                Set<String> set = (Set<String>) v;
                editor.putStringSet(k, set);
            } else {
                continue;
            }
            count++;
        }
        // All copied values go in one apply, no listener is notified for imported keys, and the
        // old file is cleared only after this.
        editor.apply();
        if (clearOldSp) {
            old.edit().clear().apply();
        }
        return count;
    }

    @Override
    public void registerOnCacheValueChangeListener(OnCacheValueChangeListener listener) {
        // Null and already-registered listeners are ignored, so each listener is called once per
        // change.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void unRegisterOnCacheValueChangeListener(OnCacheValueChangeListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void putObject(String key, Object object) {
        // Putting null removes the key, so a later getObject returns null.
        if (object == null) {
            remove(key);
            return;
        }
        putString(key, GSON.toJson(object));
    }

    @Override
    public <T> T getObject(String key, Class<T> c) {
        String json = getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            // A Gson failure, such as text that does not fit c, yields null instead of throwing.
            return GSON.fromJson(json, c);
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public <T> List<T> getObjectList(String key, Class<T> c) {
        List<T> list = new ArrayList<>();
        String json = getString(key, null);
        if (json == null) {
            return list;
        }
        try {
            JsonElement element = JsonParser.parseString(json);
            if (element.isJsonArray()) {
                JsonArray array = element.getAsJsonArray();
                for (JsonElement item : array) {
                    // Only a JSON array is read, and any other JSON gives an empty list. If an
                    // item fails to convert, the exception ends the loop and the items converted
                    // before it are returned.
                    list.add(GSON.fromJson(item, c));
                }
            }
        } catch (RuntimeException ignored) {
            // 损坏的数据按空列表处理
        }
        return list;
    }

    /**
     * 清空名为 key 的整个缓存文件。
     */
    @Override
    public void clear(String key) {
        // Unlike remove, this clears the separate preferences file named key, not an entry in
        // SP_CACHE_KEY; listeners are still called with key.
        context().getSharedPreferences(key, Context.MODE_PRIVATE).edit().clear().apply();
        changed(key);
    }
}
