package com.melrevan.android.apptools.config;

import com.melrevan.android.dev.envconfig.services.DebugEnvServiceImpl;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.framework.api.config.ConfigService;
import com.melrevan.backend.Backend;
import com.melrevan.buy.launch.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

/** D28: the server addresses of the configured environment; the local setting points them all here. */
@RunWith(RobolectricTestRunner.class)
public class ConfigServiceImplTest {

    @After
    public void tearDown() {
        System.clearProperty(HttpUrlConfig.LOCAL_HOST_PROPERTY);
        Backend.stop();
    }

    @Test
    public void startPointsEveryServerAtTheLocalBackend() {
        String base = AppStart.start(null);
        assertEquals(base, ConfigService.I.getEmsApiServer(true));
        // the HW serverless host is the same server under its name (a request shows which cloud it chose)
        assertEquals(base.replaceFirst("//[^:/]+", "//localhost"), ConfigService.I.getServerLessHw());
        assertEquals(base + "/", ConfigService.I.getResServer());
        assertEquals(base + "/gray", ConfigService.I.getCdnConfigServer());
    }

    @Test
    public void releaseTypeChoosesTheServersAndUnknownIsProduction() {
        AppStart.start(null);
        System.clearProperty(HttpUrlConfig.LOCAL_HOST_PROPERTY);
        assertSame(HttpUrlConfig.UAT, HttpUrlConfig.find("server.type3"));
        assertSame(HttpUrlConfig.EXC, HttpUrlConfig.find("server.type4"));
        assertSame(HttpUrlConfig.EXC, HttpUrlConfig.find(null));
        // the runtime environment chosen on the debug page (UAT), then nothing chosen (test)
        CacheManager.I.putString(DebugEnvServiceImpl.RUNTIME_API_ENV_KEY, "server.type3");
        ConfigServiceImpl service = new ConfigServiceImpl();
        service.init(RuntimeEnvironment.getApplication());
        assertEquals(HttpUrlConfig.UAT.getEmsApiServer(true), service.getEmsApiServer(true));
        assertNotEquals(service.getEmsApiServer(true), service.getEmsApiServer(false));
        CacheManager.I.remove(DebugEnvServiceImpl.RUNTIME_API_ENV_KEY);
        service.init(RuntimeEnvironment.getApplication());
        assertEquals(HttpUrlConfig.TEST.getCdnConfigServer(), service.getCdnConfigServer());
    }
}
