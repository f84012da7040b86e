package com.melrevan.buy.http;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.content.center.ContentServiceTask;
import com.melrevan.android.framework.http.HostGrayConfigTask;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.launch.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** Without a gray file, the app's serverless requests go to the HW cloud for user ids ending 0-4, else to TX. */
@RunWith(RobolectricTestRunner.class)
public class RequestHostConverterInterceptorTest {

    @Before
    public void setUp() throws ReflectiveOperationException {
        // the gray file of an earlier start stays in memory (one process); a fresh start has none
        java.lang.reflect.Field gray = HostGrayConfigTask.class.getDeclaredField("grayConfigs");
        gray.setAccessible(true);
        gray.set(null, null);
        AppStart.start(null);
        Backend.seed("{\"users\":[{\"memberId\":\"1003\",\"phoneNumber\":\"13800000001\"},{\"memberId\":\"1007\",\"phoneNumber\":\"13800000002\"}],"
                + "\"systemConfig\":{\"grayModel\":\"N\"}}");
        ActivityManager.getInstance().finishAll();
        // the start's own request has come back before a user logs in
        LocalServer.await(() -> Backend.requestLog().stream().anyMatch(p -> p.endsWith("config/v1/getSystemConfig")));
    }

    /** The host the system config request of the app's start reached, for the given user. */
    private static String serverlessHostFor(String phone) {
        AppStart.login(phone);
        int before = Backend.requestLog().size();
        new ContentServiceTask().create(RuntimeEnvironment.getApplication());
        LocalServer.await(() -> Backend.requestLog().stream().skip(before)
                .anyMatch(p -> p.matches("/[a-z]+/buyapp/config/v1/getSystemConfig")));
        return Backend.headersOf("config/v1/getSystemConfig").get("host").split(":")[0];
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void userIdDigitChoosesTheServerlessCloud() {
        assertEquals("localhost", serverlessHostFor("13800000001"));
        assertEquals(Backend.baseUrl().split("//")[1].split(":")[0], serverlessHostFor("13800000002"));
    }
}
