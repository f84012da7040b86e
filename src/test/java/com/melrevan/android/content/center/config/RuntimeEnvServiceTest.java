package com.melrevan.android.content.center.config;

import com.melrevan.android.content.center.cos.connection.CosService;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.launch.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The stored environment choice decides which server environment the serverless calls reach. */
@RunWith(RobolectricTestRunner.class)
public class RuntimeEnvServiceTest {

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void storedEnvironmentChoosesTheServerPath() {
        AppStart.start(null);
        // this (non-release) build starts on the test environment
        LocalServer.await(() -> Backend.requestLog().contains("/test/buyapp/config/v1/getSystemConfig"));

        CacheManager.I.putString("last_release_type", ApiEnv.UAT.getType()); // as the developer switch stores it
        assertEquals(ApiEnv.UAT, RuntimeEnvService.get().getRuntimeApiEnv());
        CosService.initCos();
        LocalServer.await(() -> Backend.requestLog().contains("/uat/buyapp/auth/v1/getCosAuthorization"));

        CacheManager.I.putString("last_release_type", "server.unknown");
        assertEquals(ApiEnv.PRO, RuntimeEnvService.get().getRuntimeApiEnv()); // an unknown choice falls back to production
        CosService.initCos();
        LocalServer.await(() -> Backend.requestLog().contains("/prod/buyapp/auth/v1/getCosAuthorization"));
        CacheManager.I.putString("last_release_type", ApiEnv.TEST.getType());
    }
}
