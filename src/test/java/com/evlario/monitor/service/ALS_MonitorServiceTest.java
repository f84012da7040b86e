/*
 * Exercises ALS_MonitorService by calling handleRequest directly with a request name and a
 * parameter map, with no HTTP traffic. Each NanoHTTPD response body is read back as UTF-8 text.
 * One test puts two recorded requests into the Room database and checks the query listing order,
 * autoFetch of rows after a given id, and the clean request. Another writes a typed
 * SharedPreferences value and reads it back both directly and through the service. The last checks
 * that an unknown name yields NOT_FOUND.
 */
package com.evlario.monitor.service;

import android.content.Context;

import com.evlario.monitor.data.MonitorData;
import com.evlario.monitor.room.MonitorDatabase;
import com.melrevan.android.framework.api.AppContextHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The monitor's local service answers the recorded requests and edits SharedPreferences. */
@RunWith(RobolectricTestRunner.class)
public class ALS_MonitorServiceTest {

    private ALS_MonitorService service;

    @Before
    public void setUp() {
        // The holder gets the Robolectric application before the service is created, so every
        // later step runs with it set.
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        service = new ALS_MonitorService();
        service.getServiceByPort(9527);
    }

    /**
     * Drains the stream in 4096-byte reads until read returns -1, so a 10000-byte body takes reads
     * of 4096, 4096 and 1808; try-with-resources closes the stream afterwards.
     */
    private static String body(NanoHTTPD.Response response) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = response.getData()) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * Arguments are read as alternating key and value; an odd count throws on the last key, and a
     * repeated key keeps its later value.
     */
    private static Map<String, String> params(String... pairs) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /**
     * A minimal row: a GET with status 200 that differs from the other rows only in its path.
     */
    private static MonitorData record(String path) {
        MonitorData data = new MonitorData();
        data.method = "GET";
        data.path = path;
        data.responseCode = 200;
        return data;
    }

    @Test
    public void recordedRequestsAreListedFetchedAndCleaned() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // insert returns the new row's id, kept so the test can later ask for what came after it.
        long first = MonitorDatabase.getInstance(context).monitorDao().insert(record("/api/first"));
        MonitorDatabase.getInstance(context).monitorDao().insert(record("/api/second"));

        String all = body(service.handleRequest("query", params("limit", "10", "offset", "0")));
        // The later insert is listed before the earlier one.
        assertTrue(all.indexOf("/api/second") < all.indexOf("/api/first"));

        // With the first row's id as lastFetchId, only the later row comes back.
        String newer = body(service.handleRequest("autoFetch", params("lastFetchId", String.valueOf(first))));
        assertTrue(newer.contains("/api/second"));
        assertFalse(newer.contains("/api/first"));

        service.handleRequest("clean", params());
        // A query without limit or offset, run after clean, finds no recorded path left.
        assertFalse(body(service.handleRequest("query", params())).contains("/api/"));
    }

    @Test
    public void spValueIsWrittenWithItsType() throws IOException {
        // valueType decides the stored type: "42" is written as an int, so getInt reads it.
        service.handleRequest("updateSpValue",
                params("fileName", "demo_prefs", "key", "count", "value", "42", "valueType", "Integer"));

        Context context = RuntimeEnvironment.getApplication();
        assertEquals(42, context.getSharedPreferences("demo_prefs", Context.MODE_PRIVATE).getInt("count", 0));
        // The service's listing of the file names the stored type.
        assertTrue(body(service.handleRequest("getSharedPrefsByFileName", params("fileName", "demo_prefs")))
                .contains("Integer"));
    }

    @Test
    public void unknownPathIsNotFound() {
        assertEquals(NanoHTTPD.Response.Status.NOT_FOUND, service.handleRequest("nothing", params()).getStatus());
    }
}
