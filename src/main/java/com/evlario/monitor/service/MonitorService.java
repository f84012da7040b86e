/*
 * Backs the pages and data calls of the monitor's local HTTP service. The show*Page methods return
 * small HTML pages whose script fetches a relative JSON endpoint and prints its data field. The
 * data methods read MonitorDatabase, the app's SharedPreferences files and the crash log, and the
 * config methods write the monitor_config preferences. Every method gets the app Context through
 * getContext, which subclasses can override. Preference writes use commit, so they are on disk
 * when the call returns.
 */
package com.evlario.monitor.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.android.local.service.core.i.IService;
import com.evlario.monitor.data.MonitorData;
import com.evlario.monitor.data.SpValueInfo;
import com.evlario.monitor.room.MonitorDatabase;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.file.IFileFacade;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What the monitor's local HTTP service answers: the recorded HTTP exchanges, the app's
 * SharedPreferences (read and edit), the crash log, and the weak-network and mock settings.
 */
public abstract class MonitorService implements IService {

    /** Where the monitor keeps its own settings. */
    public static final String CONFIG_SP = "monitor_config";
    /**
     * Keys stored in CONFIG_SP; the methods here only write them.
     */
    public static final String KEY_WEAK_TYPE = "weak_type";
    public static final String KEY_MOCK_BASE_URL = "mock_base_url";
    public static final String KEY_MOCK_PATH = "mock_path";
    public static final String KEY_MOCK_RESPONSE = "mock_response";
    public static final String KEY_MOCK_OPEN = "mock_open";
    /** The crash log the app's uncaught-exception handler writes in its external files dir. */
    public static final String CRASH_LOG = "ZhdUncaughtExceptionLog.txt";
    /**
     * Upper bound on the number of lines that getCatchAppFilesData returns.
     */
    private static final int CRASH_LOG_LINES = 500;

    protected Context getContext() {
        return AppContextHolder.INSTANCE.getAppContext();
    }

    private SharedPreferences config() {
        return getContext().getSharedPreferences(CONFIG_SP, Context.MODE_PRIVATE);
    }

    /**
     * title and api are inserted into the HTML unchanged; the script prints the j.data field of
     * the JSON reply as indented text in the pre element.
     */
    private static String page(String title, String api) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + "<h3>" + title + "</h3><pre id=\"data\"></pre><script>"
                + "fetch('" + api + "').then(function(r){return r.json();}).then(function(j){"
                + "document.getElementById('data').textContent=JSON.stringify(j.data,null,2);});"
                + "</script></body></html>";
    }

    public String showMonitorPage() {
        // Fetches the 50 newest records.
        return page("网络请求", "query?limit=50&offset=0");
    }

    public String showSpPage() {
        return page("SharedPreferences", "sharedPrefs");
    }

    public String showCatchApp() {
        return page("崩溃日志", "catchApp");
    }

    public String showMqttPage() {
        // The app has no MQTT connection, so the page shows an empty list.
        return page("MQTT", "mqtt_query");
    }

    /**
     * A limit of 0 or less returns every record, newest first.
     */
    public List<MonitorData> queryMonitorData(Integer limit, Integer offset) {
        return MonitorDatabase.getInstance(getContext()).monitorDao().query(limit, offset);
    }

    public void cleanMonitorData() {
        MonitorDatabase.getInstance(getContext()).monitorDao().deleteAll();
    }

    /**
     * Returns only rows whose id is above lastId, so a page can pass its newest id to pick up
     * records added since.
     */
    public List<MonitorData> autoFetchData(Long lastId) {
        return MonitorDatabase.getInstance(getContext()).monitorDao().queryAfter(lastId);
    }

    /** Every preferences file of the app (name without ".xml") with its values. */
    public HashMap<String, HashMap<String, SpValueInfo>> getSharedPrefsFilesData() {
        HashMap<String, HashMap<String, SpValueInfo>> result = new HashMap<>();
        // listFiles returns null when the shared_prefs directory does not exist, and that case
        // gives an empty map.
        File[] files = new File(getContext().getApplicationInfo().dataDir, "shared_prefs").listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                if (name.endsWith(".xml")) {
                    // Drops the 4-character ".xml" suffix, so monitor_config.xml becomes
                    // monitor_config, the name getSharedPreferences expects. Files without the
                    // suffix are skipped.
                    name = name.substring(0, name.length() - 4);
                    result.put(name, getSharedPrefsByFileName(name));
                }
            }
        }
        return result;
    }

    /** The last 500 lines of the crash log, or "" when there is none. */
    public String getCatchAppFilesData() {
        File log = new File(IFileFacade.I.getExternalFilesDir(), CRASH_LOG);
        if (!log.isFile()) {
            return "";
        }
        try {
            Deque<String> lines = new ArrayDeque<>();
            for (String line : Files.readAllLines(log.toPath(), StandardCharsets.UTF_8)) {
                lines.addLast(line);
                if (lines.size() > CRASH_LOG_LINES) {
                    lines.removeFirst();
                }
            }
            return TextUtils.join("\n", lines);
        } catch (IOException e) {
            // A read failure is reported the same way as a missing log.
            return "";
        }
    }

    public HashMap<String, SpValueInfo> getSharedPrefsByFileName(String fileName) {
        HashMap<String, SpValueInfo> values = new HashMap<>();
        // A name with no preferences file yields an empty map.
        Map<String, ?> all = getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE).getAll();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            Object value = entry.getValue();
            values.put(entry.getKey(), new SpValueInfo(value, typeOf(value)));
        }
        return values;
    }

    /**
     * Anything else, including String values and nulls, falls back to "String". The names match
     * the cases of updateSpValue, so a value read here can be written back with its type.
     */
    private static String typeOf(Object value) {
        if (value instanceof Integer) {
            return "Integer";
        } else if (value instanceof Long) {
            return "Long";
        } else if (value instanceof Float) {
            return "Float";
        } else if (value instanceof Boolean) {
            return "Boolean";
        } else if (value instanceof Set) {
            return "Set";
        }
        return "String";
    }

    /**
     * Writes one value with its type; a value that does not parse as that type is rejected with
     * IllegalArgumentException and nothing is written. A Set is given comma-separated.
     */
    public void updateSpValue(String fileName, String key, String value, String valueType) {
        if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("fileName and key are required");
        }
        SharedPreferences.Editor editor = getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        // Numbers are trimmed first. A bad number throws NumberFormatException, which is an
        // IllegalArgumentException, before commit is reached, so nothing is written.
        switch (valueType) {
            case "Integer":
                editor.putInt(key, Integer.parseInt(value.trim()));
                break;
            case "Long":
                editor.putLong(key, Long.parseLong(value.trim()));
                break;
            case "Float":
                editor.putFloat(key, Float.parseFloat(value.trim()));
                break;
            case "Boolean":
                // Only "true" or "false" in any letter case is accepted, because
                // Boolean.parseBoolean alone would turn any other text into false.
                if (!"true".equalsIgnoreCase(value.trim()) && !"false".equalsIgnoreCase(value.trim())) {
                    throw new IllegalArgumentException("not a boolean: " + value);
                }
                editor.putBoolean(key, Boolean.parseBoolean(value.trim()));
                break;
            case "Set":
                Set<String> set = new HashSet<>();
                // Each item is trimmed, blank items are dropped, and the HashSet removes
                // duplicates: "a, b,,a" becomes {a, b}.
                for (String item : value.split(",")) {
                    if (!item.trim().isEmpty()) {
                        set.add(item.trim());
                    }
                }
                editor.putStringSet(key, set);
                break;
            default:
                // Strings, and any unknown type name, are stored exactly as given, without
                // trimming.
                editor.putString(key, value);
                break;
        }
        // commit writes synchronously; its success flag is not checked.
        editor.commit();
    }

    /** Weak-network mode: "noNet", "timeout", "speedLimit" or "" for normal. */
    public void configWeak(String netType) {
        config().edit().putString(KEY_WEAK_TYPE, netType).commit();
    }

    public void setMockConfig(String baseUrl, String mockPath, String mockResponse) {
        config().edit()
                .putString(KEY_MOCK_BASE_URL, baseUrl)
                .putString(KEY_MOCK_PATH, mockPath)
                .putString(KEY_MOCK_RESPONSE, mockResponse)
                .commit();
    }

    public void openMockService(Boolean open) {
        // A null argument turns mock mode off.
        config().edit().putBoolean(KEY_MOCK_OPEN, Boolean.TRUE.equals(open)).commit();
    }
}
