package com.melrevan.android.apptools.config;

import com.melrevan.android.dev.envconfig.services.DebugEnvServiceImpl;
import com.melrevan.android.framework.api.cache.CacheManager;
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

/** The server addresses of the configured environment; the local setting points them all here. */
@RunWith(RobolectricTestRunner.class)
public class ConfigServiceImplTest {

    @After
    public void tearDown() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10); // answers still on their way land now, not while the next test starts
        System.clearProperty(HttpUrlConfig.LOCAL_HOST_PROPERTY);
        Backend.stop();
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
