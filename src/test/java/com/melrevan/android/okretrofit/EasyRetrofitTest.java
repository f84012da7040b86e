/*
 * Tests RtPostRequest against LocalServer. It covers a cached config request delivered first from
 * the cache and then fresh, a business error code routed to onBizError, a stopped server routed to
 * onNetworkError, and an empty URL that throws. configRequest builds the shared config request, so
 * both cache modes use the same sysConfig key. tearDown stops the backend after each test.
 */
package com.melrevan.android.okretrofit;

import com.melrevan.android.okbase.EasyHttp;
import com.melrevan.android.okbase.HttpResult;
import com.melrevan.android.okbase.cache.CacheMode;
import com.melrevan.android.okbase.cache.FileCacheService;
import com.melrevan.android.okbase.exception.BizException;
import com.melrevan.android.okretrofit.callback.ResultCallback;
import com.melrevan.android.okretrofit.request.RtPostRequest;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Retrofit requests with the response cache strategies. */
@RunWith(RobolectricTestRunner.class)
public class EasyRetrofitTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Every call gets the same path, header, cacheTime of -1 and cache key, so a later request
     * reads the entry an earlier one wrote, and only the mode varies.
     */
    private static RtPostRequest<HttpResult<Map<String, Object>>> configRequest(CacheMode mode) {
        RtPostRequest<HttpResult<Map<String, Object>>> request = new RtPostRequest<>("config/v1/getSystemConfig");
        request.headers("head_host_type", "svl").cacheTime(-1L).cacheMode(mode).cacheKey("sysConfig");
        return request;
    }

    @Test
    public void firstCacheThenRequestDeliversCacheThenFreshData() {
        LocalServer.start("{\"systemConfig\":{\"grayModel\":\"N\",\"version\":1}}");
        EasyHttp.getInstance().setCacheService(new FileCacheService(new File(RuntimeEnvironment.getApplication().getCacheDir(), "rx")));
        List<Object> versions = new ArrayList<>();
        // The first run stores version 1 both in the cache and at versions index 0.
        configRequest(CacheMode.REQUEST_FAILED_READ_CACHE).execute(new ResultCallback<HttpResult<Map<String, Object>>, Map<String, Object>>() {
            @Override
            public void onSuccess(Map<String, Object> data) {
                versions.add(data.get("version"));
            }
        });
        LocalServer.await(() -> versions.size() == 1);

        // After reseeding with version 2, the fresh data differs from the cached copy.
        Backend.seed("{\"systemConfig\":{\"grayModel\":\"N\",\"version\":2}}");
        configRequest(CacheMode.FIRST_CACHE_THEN_REQUEST).execute(new ResultCallback<HttpResult<Map<String, Object>>, Map<String, Object>>() {
            @Override
            public void onSuccess(Map<String, Object> data) {
                versions.add(data.get("version"));
            }
        });
        // FIRST_CACHE_THEN_REQUEST calls onSuccess twice, putting the cached 1 at index 1 and the
        // fresh 2 at index 2, for a size of 3 in all.
        LocalServer.await(() -> versions.size() == 3);
        assertEquals(1, versions.get(1));
        assertEquals(2, versions.get(2));
    }

    @Test
    public void businessErrorCodeGoesToOnBizError() {
        LocalServer.start(null);
        // 0 means no callback has run yet, and onSuccess writes -100 so that a success fails the
        // equality check.
        int[] code = {0};
        // needs a session: without one the stand-in answers errorCode 40001
        RtPostRequest<HttpResult<Map<String, Object>>> request = new RtPostRequest<>("api/PayModel/createPayment");
        request.execute(new ResultCallback<HttpResult<Map<String, Object>>, Map<String, Object>>() {
            @Override
            public void onSuccess(Map<String, Object> data) {
                code[0] = -100;
            }

            @Override
            public void onBizError(BizException e) {
                code[0] = e.getErrorCode();
            }
        });
        LocalServer.await(() -> code[0] != 0);
        assertEquals(40001, code[0]);
    }

    @Test
    public void noNetworkGoesToOnNetworkError() {
        LocalServer.start(null);
        // Stopping right after the start leaves no server for the request to reach.
        Backend.stop();
        boolean[] called = {false};
        // NO_CACHE ensures that no cached entry can answer in place of the network error.
        configRequest(CacheMode.NO_CACHE).execute(new ResultCallback<HttpResult<Map<String, Object>>, Map<String, Object>>() {
            @Override
            public void onSuccess(Map<String, Object> data) {
            }

            @Override
            public void onNetworkError() {
                called[0] = true;
            }
        });
        LocalServer.await(() -> called[0]);
        assertTrue(called[0]);
    }

    @Test(expected = NullPointerException.class)
    public void postWithEmptyUrlThrows() {
        // An empty path leads to a NullPointerException when the request is built or executed, and
        // the expected attribute passes the test only on that type.
        new RtPostRequest<HttpResult<Object>>("").execute(HttpResult.class);
    }
}
