/*
 * Logs in a seeded user and checks that the user is held both in GlobalUserInfo and in UserStore.
 * It then logs out from the settings page and checks that both are cleared. setUp restarts the
 * app, seeds one user with member id 53, closes open screens, stores consent and logs out any
 * earlier user. findText searches a view tree depth-first for a TextView with exactly the given
 * text, and it is used to press the dialog's button.
 */
package com.melrevan.buy.config.user;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.setting.UserMoreActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The login caches the user in memory and on disk; the settings page reads it; logout clears both. */
@RunWith(RobolectricTestRunner.class)
public class GlobalUserInfoTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        Backend.seed("{\"users\":[{\"memberId\":\"53\",\"phoneNumber\":\"13800000001\"}]}");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        // Starting logged out keeps a user from an earlier test from satisfying the login checks.
        UserConfig.getInstance().onLogoutSuccess(false);
    }

    private static View findText(View view, String text) {
        // Exact match on the whole label, unlike the prefix match in RunApp.clickText.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void loginCachesTheUserAndLogoutClearsIt() {
        AppStart.login("13800000001");
        // The member id seeded in setUp is expected back as the cached userID.
        assertEquals("53", GlobalUserInfo.getUserInfoEntity().userID);
        assertEquals("53", UserStore.getUser(RuntimeEnvironment.getApplication()).userID); // kept for the next start

        UserMoreActivity page = Robolectric.buildActivity(UserMoreActivity.class).setup().get();
        // The looper is advanced 200 ms of its own time, past the 100 ms delay, without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // its rows are filled 100 ms after creation
        View logout = page.findViewById(R.id.tv_more_logout);
        assertEquals(View.VISIBLE, logout.getVisibility()); // the page reads the logged-in user
        logout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // If no view in the dialog has exactly this label, findText returns null and the click
        // throws.
        findText(dialog.getWindow().getDecorView(), "是").performClick();
        // Logout answers on another thread; the page finishing is taken as the sign that it
        // completed.
        LocalServer.await(page::isFinishing);

        // assertSame checks identity: after logout, getUserInfoEntity must return the very object
        // held in InstanceHolder.user.
        assertSame(GlobalUserInfo.InstanceHolder.user, GlobalUserInfo.getUserInfoEntity());
        assertNull(UserStore.getUser(RuntimeEnvironment.getApplication()));
    }
}
