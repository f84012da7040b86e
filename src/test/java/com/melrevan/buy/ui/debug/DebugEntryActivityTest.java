/*
 * Opens settings through UserMoreActivity.actionStart, checks that the debug entry is visible and
 * taps it to open the debug list. The list is laid out by hand, its size checked, and its second
 * row tapped to reach the push log screen. The next helper consumes each started intent, checks
 * its target class, builds the activity and idles the looper so its posted work runs.
 */
package com.melrevan.buy.ui.debug;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.setting.UserMoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings page's debug entry (non-official builds) lists the test entries, which open their screens. */
@RunWith(RobolectricTestRunner.class)
public class DebugEntryActivityTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void settingsDebugEntryListsTestEntriesThatOpenTheirScreens() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        UserMoreActivity.actionStart(caller);
        UserMoreActivity settings = next(caller, UserMoreActivity.class);
        View entry = settings.findViewById(R.id.rl_debug_entry);
        // The entry is visible only in non-official builds, so this test needs one.
        assertEquals(View.VISIBLE, entry.getVisibility());
        entry.performClick();

        DebugEntryActivity debug = next(settings, DebugEntryActivity.class);
        RecyclerView list = debug.findViewById(R.id.recyclerView);
        // A RecyclerView creates row views only after measure and layout; 1000 by 4000 pixels
        // leaves room for several rows, so the row at index 1 exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        // The count comes from the adapter, not from the laid-out rows, so it includes entries
        // that do not fit on screen.
        assertTrue(list.getAdapter().getItemCount() > 50);
        View push = list.getChildAt(1);
        assertEquals("push日志", ((TextView) push.findViewById(R.id.tv_debug_entry_content)).getText().toString());
        // Tapping the push log row starts PushLogListActivity, which next then checks.
        push.performClick();
        next(debug, PushLogListActivity.class);
    }
}
