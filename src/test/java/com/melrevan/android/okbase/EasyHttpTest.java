/*
 * Tests the okbase GET request path against LocalServer. A converter parses the gray file JSON
 * into a map, and responses go into a FileCacheService in the app cache directory. With
 * REQUEST_FAILED_READ_CACHE, a second request made after the server stops is answered from that
 * cache. A second test shows that onError receives a throwable when the server is down and no
 * cache mode is set. tearDown stops the backend after each test.
 */
package com.melrevan.android.okbase;

import com.melrevan.android.okbase.cache.CacheMode;
import com.melrevan.android.okbase.cache.FileCacheService;
import com.melrevan.android.okbase.callback.ResponseCallback;
import com.melrevan.android.okbase.converter.ResponseConverter;
import com.melrevan.android.okbase.request.GetRequest;
import com.melrevan.android.okbase.request.RequestFactory;
import com.melrevan.android.okbase.request.base.RequestError;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The okbase request core against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EasyHttpTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void getRequestParsesBodyAndFallsBackToCacheWhenServerIsGone() {
        LocalServer.start("{\"grayFile\":{\"isOpenGray\":\"Y\",\"versionList\":[\"4.11.0.0\"],\"grayList\":[]}}");
        // The cache service is set on the EasyHttp singleton, so it applies to requests made later
        // in this test, and the http folder is kept separate from the rx folder.
        EasyHttp.getInstance().setCacheService(new FileCacheService(new File(RuntimeEnvironment.getApplication().getCacheDir(), "http")));

        // The array lets the anonymous callbacks store results that the await lambdas can read:
        // slot 0 holds the live answer and slot 1 the cached one.
        Object[] got = new Object[2];
        GetRequest<Map<String, Object>> request = new RequestFactory().get("gray/grayFile.json")
                .converter(new ResponseConverter<Map<String, Object>>() {
                });
        // Both requests use the same URL, mode and cacheTime of -1, so the second request can find
        // the entry the first one wrote.
        request.cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE).cacheTime(-1);
        request.execute(new ResponseCallback<Map<String, Object>>() {
            @Override
            public void onSuccess(RequestError<Map<String, Object>> response) {
                got[0] = response;
            }
        });
        LocalServer.await(() -> got[0] != null);
        RequestError<Map<String, Object>> first = (RequestError<Map<String, Object>>) got[0];
        assertEquals("Y", first.getBody().get("isOpenGray"));
        // The first answer comes from the network, not from the cache.
        assertFalse(first.isFromCache());

        // Stopping the server makes the repeat request fail, which is the case in which this mode
        // reads the cache.
        Backend.stop();
        GetRequest<Map<String, Object>> again = new RequestFactory().get("gray/grayFile.json")
                .converter(new ResponseConverter<Map<String, Object>>() {
                });
        again.cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE).cacheTime(-1);
        again.execute(new ResponseCallback<Map<String, Object>>() {
            @Override
            public void onSuccess(RequestError<Map<String, Object>> response) {
                got[1] = response;
            }
        });
        LocalServer.await(() -> got[1] != null);
        RequestError<Map<String, Object>> cached = (RequestError<Map<String, Object>>) got[1];
        assertTrue(cached.isFromCache());
        assertEquals("Y", cached.getBody().get("isOpenGray"));
    }

    @Test
    public void serverDownWithoutCacheGivesError() {
        // The server is started with no seed and then stopped, so the request has nowhere to
        // connect.
        LocalServer.start(null);
        Backend.stop();
        Object[] got = new Object[1];
        // No cache mode is set on this request, so the failure reaches onError.
        new GetRequest<String>("gray/grayFile.json").execute(new ResponseCallback<String>() {
            @Override
            public void onError(RequestError<String> response) {
                got[0] = response;
            }
        });
        LocalServer.await(() -> got[0] != null);
        assertNotNull(((RequestError<?>) got[0]).getThrowable());
    }
}
