/*
 * Drives the link dispatcher activity with a "url" extra and checks which screens it starts. Each
 * test goes through open(). It creates the activity and idles the main looper so posted work runs.
 * It then drains every activity the application recorded as started and returns them oldest first,
 * so the last element is the final destination. setUp restarts the app with consent stored and no
 * screens open, and settleAnswers lets pending answers land before the next test.
 */
package com.melrevan.buy.component;

import android.content.Intent;
import android.os.Looper;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.main.core.MainActivity;
import com.melrevan.buy.ui.splash.LauncherPageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An external link opens the screen its protocol names. */
@RunWith(RobolectricTestRunner.class)
public class DelegateSchemePushActivityTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        ActivityManager.getInstance().finishAll(); // screens left open by earlier tests
        // Stores the privacy consent flag as agreed, the state in which SchemeActivityTest shows
        // links being handed to this dispatcher.
        CacheManager.I.putBoolean("privates_status", true);
    }

    private List<Intent> open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DelegateSchemePushActivity.class);
        intent.putExtra("url", url);
        Robolectric.buildActivity(DelegateSchemePushActivity.class, intent).create();
        // Without idling, work the activity posts to the main looper would not have run yet, and
        // the starts it makes would be missing from the list.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        List<Intent> started = new ArrayList<>();
        Intent next;
        while ((next = app.getNextStartedActivity()) != null) {
            // Prepending each one reverses that order, so index 0 is the first start and the last
            // index is the final screen.
            started.add(0, next); // getNextStartedActivity returns the latest first
        }
        return started;
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void protocolHostOpensThatTab() {
        List<Intent> started = open("pagodabuy://veg_home_page");
        // Only the last started screen is checked; any earlier starts in the list are ignored.
        Intent last = started.get(started.size() - 1);
        assertEquals(MainActivity.class.getName(), last.getComponent().getClassName());
        assertEquals("superVip", last.getStringExtra("extra_app_type"));
        // The veg_home_page host is expected to select index 0, while category_page in the next
        // test selects 1.
        assertEquals(0, last.getIntExtra("android.intent.extra.INDEX", -1));
    }

    @Test
    public void protocolParameterPassesTheOtherParameters() {
        // Here the host is x and the page is named by the protocol query parameter; categoryCode
        // is expected to reach the screen under the otherValue extra.
        List<Intent> started = open("pagodabuy://x?protocol=category_page&categoryCode=C01");
        Intent last = started.get(started.size() - 1);
        assertEquals(1, last.getIntExtra("android.intent.extra.INDEX", -1));
        assertEquals("C01", last.getStringExtra("otherValue"));
    }

    @Test
    public void launchAppWithoutOpenScreensGoesToTheLauncher() {
        List<Intent> started = open("pagodabuy://launchapp");
        boolean launcher = false;
        // Every start is scanned rather than only the last, so the test passes wherever the
        // launcher appears in the sequence.
        for (Intent intent : started) {
            launcher |= LauncherPageActivity.class.getName().equals(intent.getComponent().getClassName());
        }
        assertTrue(launcher);
    }
}
