package com.melrevan.android.http;

import android.os.Looper;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.config.ConfigService;
import com.melrevan.android.framework.http.HostGrayConfigTask;
import com.melrevan.android.okbase.EasyHttp;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ThreadPoolExecutor;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The gray file is kept only for a listed app version with gray open; an empty list counts as gray. */
@RunWith(RobolectricTestRunner.class)
public class GrayHostUtilsTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    private static void fetch() {
        // The log size before the fetch lets the wait tell this fetch's request apart.
        int before = Backend.requestLog().size();
        new HostGrayConfigTask().create(RuntimeEnvironment.getApplication());
        // the request's worker hands the answer to the main thread before it ends: wait for it, then run it
        ThreadPoolExecutor http = (ThreadPoolExecutor) EasyHttp.getInstance().getOkHttpClient().dispatcher().executorService();
        LocalServer.await(() -> Backend.requestLog().size() > before && http.getActiveCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void grayFileIsKeptOnlyForThisVersion() {
        LocalServer.start("{\"grayFile\":{\"isOpenGray\":\"Y\",\"versionList\":[\"1.0.0\"],\"grayList\":[]}}");
        // Context and config service are set up before the task reads them.
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        ConfigService.I.init(RuntimeEnvironment.getApplication());
        fetch();
        // 1.0.0 is not the running version, so no config is kept.
        assertNull(HostGrayConfigTask.getGrayConfigs());

        Backend.seed("{\"grayFile\":{\"isOpenGray\":\"Y\",\"versionList\":[\"4.11.0.0\"],\"grayList\":[]}}");
        fetch();
        // Kept only after the main-thread handover, hence the wait.
        LocalServer.await(() -> HostGrayConfigTask.getGrayConfigs() != null);
        assertNotNull(HostGrayConfigTask.getGrayConfigs());
        assertTrue(GrayHostUtils.isGrayHost("business_key:fruit"));
    }
}
