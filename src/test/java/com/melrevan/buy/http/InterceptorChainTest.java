package com.melrevan.buy.http;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.config.ConfigService;
import com.melrevan.android.okbase.EasyHttp;
import com.melrevan.android.okbase.HttpResult;
import com.melrevan.android.okretrofit.EasyRetrofit;
import com.melrevan.android.okretrofit.callback.ResultCallback;
import com.melrevan.android.okretrofit.request.RtPostRequest;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The app's interceptors route a serverless request to the configured host and prefix its path
 * with the environment and project segments.
 */
@RunWith(RobolectricTestRunner.class)
public class InterceptorChainTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void serverlessRequestReachesTheConfiguredHostWithEnvPath() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        LocalServer.start("{\"systemConfig\":{\"grayModel\":\"N\"}}");
        ConfigService.I.init(RuntimeEnvironment.getApplication());
        HttpSetup.init(RuntimeEnvironment.getApplication());
        // whatever base URL the requests start from, the host comes from the head_host_type header
        EasyRetrofit.getInstance().init("http://127.0.0.1:9/", EasyHttp.getInstance().getOkHttpClient());
        EasyHttp.getInstance().init(RuntimeEnvironment.getApplication(), "http://127.0.0.1:9/");

        Object[] box = new Object[1];
        RtPostRequest<HttpResult<Map<String, Object>>> request = new RtPostRequest<>("config/v1/getSystemConfig");
        request.headers("head_host_type", "svl");
        request.execute(new ResultCallback<HttpResult<Map<String, Object>>, Map<String, Object>>() {
            @Override
            public void onSuccess(Map<String, Object> data) {
                box[0] = data;
            }
        });
        LocalServer.await(() -> box[0] != null);
        assertEquals("N", ((Map<?, ?>) box[0]).get("grayModel"));
        String path = Backend.requestLog().get(Backend.requestLog().size() - 1);
        assertTrue(path, path.matches("/[a-z]+/buyapp/config/v1/getSystemConfig"));
    }
}
