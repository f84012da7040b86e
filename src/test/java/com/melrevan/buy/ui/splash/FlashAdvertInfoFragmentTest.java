/*
 * Builds the launcher under Robolectric with consent already cached and checks the splash advert
 * flow against seeded advert records. Each test seeds adverts or none, builds LauncherPageActivity
 * and waits for the skip label to show a countdown, which is taken as the sign that the advert
 * arrived. Taps, looper time and started() then show which screens opened and whether the launcher
 * finished. started() drains the intents started through the application, so it must run after the
 * activity has started them.
 */
package com.melrevan.buy.ui.splash;

import android.content.Intent;
import android.widget.TextView;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.main.core.MainActivity;
import com.melrevan.buy.ui.setting.UserMoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Once privacy is agreed, the splash shows the server's advert with a skip countdown; a tap opens main and the advert's page. */
@RunWith(RobolectricTestRunner.class)
public class FlashAdvertInfoFragmentTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
    }

    /**
     * Robolectric hands out the most recent start first, and each name is inserted at the front of
     * the list. The list therefore ends up in start order, earliest first: if A started before B,
     * B is popped first and the result is [A, B].
     */
    private static List<String> started() {
        List<String> names = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            names.add(0, next.getComponent().getClassName());
        }
        return names;
    }

    @Test
    public void advertTapOpensMainThenTheAdvertsPage() {
        Backend.seed("{\"adverts\":[{\"position\":\"splash\",\"bannerID\":\"AD1\",\"name\":\"当季鲜果\",\"pic\":\"img/splash.png\",\"openType\":\"27\"}]}");
        LauncherPageActivity launcher = Robolectric.buildActivity(LauncherPageActivity.class).setup().get();
        TextView skip = launcher.findViewById(R.id.tv_close_time);
        // The countdown text appearing is the sign that the advert loaded and the timer began.
        LocalServer.await(() -> skip.getText().toString().startsWith("跳过 "));
        // The tap both finishes the launcher and starts the two screens checked below.
        launcher.findViewById(R.id.iv_advert).performClick();
        List<String> names = started();
        assertEquals(MainActivity.class.getName(), names.get(0));
        // With openType 27 in this seed, the advert's page is UserMoreActivity, started after
        // MainActivity.
        assertEquals(UserMoreActivity.class.getName(), names.get(names.size() - 1));
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void withoutAnAdvertTheMainScreenOpens() {
        LauncherPageActivity launcher = Robolectric.buildActivity(LauncherPageActivity.class).setup().get();
        // With no advert seeded, the launcher finishes on its own; waiting on that avoids a fixed
        // delay.
        LocalServer.await(launcher::isFinishing);
        assertEquals(MainActivity.class.getName(), started().get(0));
    }

    /** A second splash in the same process counts down from 3 again (it closed at once). */
    @Test
    public void aSecondAdvertCountsDownAgain() {
        Backend.seed("{\"adverts\":[{\"position\":\"splash\",\"bannerID\":\"AD1\",\"pic\":\"img/splash.png\",\"openType\":\"27\"}]}");
        // Each pass builds a fresh launcher in the same process. The count must read 3 when it
        // first appears, and 4 seconds of looper time must close the launcher, so a count carried
        // over from the first pass fails the second.
        for (int i = 0; i < 2; i++) {
            LauncherPageActivity launcher = Robolectric.buildActivity(LauncherPageActivity.class).setup().get();
            TextView skip = launcher.findViewById(R.id.tv_close_time);
            LocalServer.await(() -> skip.getText().toString().startsWith("跳过 "));
            assertEquals("跳过 3", skip.getText().toString());
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
            assertTrue(launcher.isFinishing());
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void longScreenAsksForTheLongAdvert() {
        // The only advert seeded has screenType X, so a countdown appearing shows that the
        // 360x800dp screen asked for that type.
        Backend.seed("{\"adverts\":[{\"position\":\"splash\",\"screenType\":\"X\",\"bannerID\":\"LONG\",\"pic\":\"img/long.png\",\"openType\":\"27\"}]}");
        LauncherPageActivity launcher = Robolectric.buildActivity(LauncherPageActivity.class).setup().get();
        TextView skip = launcher.findViewById(R.id.tv_close_time);
        LocalServer.await(() -> skip.getText().toString().startsWith("跳过 ")); // only the "X" advert exists
    }
}
