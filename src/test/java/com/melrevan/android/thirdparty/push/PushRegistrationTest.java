/*
 * Checks that the main screen binds the device for push only after privacy is agreed and a member
 * is logged in. setUp starts the app, seeds one member m1, closes screens left over from earlier
 * tests, and keeps the application object for reading the JPush registration id. One test agrees
 * privacy and logs in before building MainActivity, then waits for a stored pushDevices record and
 * compares its fields with the registration id. The other test does neither, lets time pass, and
 * checks that no device was stored and that no bind request was logged.
 */
package com.melrevan.android.thirdparty.push;

import android.app.Application;

import com.google.gson.JsonObject;
import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.thirdparty.MapManager;
import com.melrevan.backend.Backend;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.main.core.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

import static com.melrevan.android.mine.Views.awaitLaidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Once privacy is agreed the main screen registers push (JPush channel) and the device id reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class PushRegistrationTest {

    private Application app;

    @Before
    public void setUp() {
        AppStart.start(null);
        Backend.seed("{\"users\":[{\"phoneNumber\":\"13800000001\",\"memberId\":\"m1\"}]}");
        // Closing every tracked activity keeps screens from an earlier test from reacting during
        // this one.
        ActivityManager.getInstance().finishAll();
        app = RuntimeEnvironment.getApplication();
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void mainScreenRegistersTheDevice() {
        // The privacy flag has to be true before MainActivity is created, because the screen reads
        // it while setting up.
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Binding finishes asynchronously, so this polls until the server has stored a device.
        awaitLaidOut(() -> !Backend.store().list("pushDevices").isEmpty());
        JsonObject device = Backend.store().list("pushDevices").get(0);
        String id = JPushInterface.getRegistrationID(app);
        assertFalse(id.isEmpty());
        assertEquals(id, device.get("clientId").getAsString());
        assertEquals("JiGuang", device.get("channel").getAsString());
        assertEquals("m1", device.get("memberId").getAsString());
        // The push API held by MapManager has to carry the same id that was sent to the server.
        assertEquals(id, MapManager.getInstance().getPushApi().getDeviceId());
    }

    @Test
    public void guestModeDoesNotRegister() throws InterruptedException {
        // No privacy flag is set and no login is made here, so the app stays in guest mode.
        Robolectric.buildActivity(MainActivity.class).setup();
        // Delayed main-thread tasks run in simulated time first; the real sleep then gives any
        // request sent from another thread time to reach the server.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        Thread.sleep(500); // a request sent would have reached the server by now
        assertTrue(Backend.store().list("pushDevices").isEmpty());
        // The request log also catches a bind request that was sent but did not store a device.
        assertFalse(Backend.requestLog().contains("/api/PushDeviceModel/bindDevice"));
    }
}
