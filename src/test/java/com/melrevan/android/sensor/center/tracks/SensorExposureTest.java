/*
 * Checks the throttle of SensorExposure.track on a plain Application. Before each test, setUp runs
 * framework setup and lays out an activity holding a 200x100 banner view. exposures counts
 * "AppExposure" events in the analytics SDK's tracked list. The test passes explicit millisecond
 * times to track, so no real clock is involved.
 */
package com.melrevan.android.sensor.center.tracks;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.melrevan.android.framework.api.FrameworkTask;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;

/** A banner exposure is reported at most once every 4 hours per position code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SensorExposureTest {
    /**
     * The laid-out view every exposure in the test is built on.
     */
    private View banner;

    @Before
    public void setUp() {
        new FrameworkTask().create(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        banner = new View(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(banner, new FrameLayout.LayoutParams(200, 100));
        activity.setContentView(root);
        // Idling lets the layout pass give the banner its size before anything is tracked.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Counts all AppExposure events so far; the test compares against a count taken before
     * tracking, so events logged earlier do not matter.
     */
    private int exposures() {
        int count = 0;
        for (JSONObject event : SensorsDataAPI.sharedInstance().getTrackedEvents()) {
            if ("AppExposure".equals(event.optString("event"))) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void reportsOncePerFourHours() {
        SensorExposure exposure = SensorExposure.builder().view(banner).screenName("首页").screenCode("2100")
                .bannerId("b1").bannerName("腰部banner").build();
        int before = exposures();
        // 10 hours in milliseconds, 36,000,000. A call one hour later falls inside the window and
        // adds nothing, while one five hours later adds a second event.
        long now = 10L * 60 * 60 * 1000;
        exposure.track("pos_A", now);
        exposure.track("pos_A", now + 60 * 60 * 1000L);
        assertEquals(before + 1, exposures());
        exposure.track("pos_A", now + 5 * 60 * 60 * 1000L);
        assertEquals(before + 2, exposures());
        // another position code has its own clock
        exposure.track("pos_B", now + 60 * 60 * 1000L);
        // pos_B at the one-hour mark counts although pos_A was throttled at that same time.
        assertEquals(before + 3, exposures());
    }
}
