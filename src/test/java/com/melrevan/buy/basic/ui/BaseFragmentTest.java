/*
 * Adds a minimal BaseFragment to a host activity and hides it while the host is paused. It then
 * checks that the page's own hidden flag is still set after the host resumes.
 */
package com.melrevan.buy.basic.ui;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertTrue;

/** A page hidden while its screen is paused still counts as hidden once the screen resumes. */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    /**
     * The smallest concrete page: only the title is supplied, as empty text.
     */
    public static class Page extends BaseFragment {
        @Override
        public String getTitle() {
            return "";
        }
    }

    @Test
    public void pageHiddenWhilePausedStaysHiddenOnResume() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        Page page = new Page();
        // The page is added with no container and no tag; commitNow applies the change before the
        // next line runs.
        host.get().getSupportFragmentManager().beginTransaction().add(page, null).commitNow();
        host.pause();
        // The hide is committed while the host is paused, which is the case being tested.
        host.get().getSupportFragmentManager().beginTransaction().hide(page).commitNow();
        host.resume();
        // The page's own hidden flag has to survive the resume, instead of being reset when the
        // screen returns.
        assertTrue(page.mHidden);
    }
}
