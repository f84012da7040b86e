package com.melrevan.android.http;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.config.ConfigService;
import com.melrevan.android.framework.http.HostGrayConfigTask;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** D29: the gray file is kept only for a listed app version with gray open; an empty list counts as gray. */
@RunWith(RobolectricTestRunner.class)
public class GrayHostUtilsTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    private static void fetch() throws InterruptedException {
        int before = Backend.requestLog().size();
        new HostGrayConfigTask().create(RuntimeEnvironment.getApplication());
        LocalServer.await(() -> Backend.requestLog().size() > before);
        // the answer is handed to the main thread after the request: give it time, then run it
        Thread.sleep(200);
        LocalServer.await(() -> true);
    }

    @Test
    public void grayFileIsKeptOnlyForThisVersion() throws Exception {
        LocalServer.start("{\"grayFile\":{\"isOpenGray\":\"Y\",\"versionList\":[\"1.0.0\"],\"grayList\":[]}}");
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        ConfigService.I.init(RuntimeEnvironment.getApplication());
        fetch();
        assertNull(HostGrayConfigTask.getGrayConfigs());

        Backend.seed("{\"grayFile\":{\"isOpenGray\":\"Y\",\"versionList\":[\"4.11.0.0\"],\"grayList\":[]}}");
        fetch();
        LocalServer.await(() -> HostGrayConfigTask.getGrayConfigs() != null);
        assertNotNull(HostGrayConfigTask.getGrayConfigs());
        assertTrue(GrayHostUtils.isGrayHost("business_key:fruit"));
    }
}
