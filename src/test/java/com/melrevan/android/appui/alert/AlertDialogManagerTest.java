/*
 * Two Robolectric tests of alerts and loadings. The first opens the personal info page as a
 * seeded, logged-in user, taps the avatar row and waits for the notice alert. It checks that the
 * cached shown flag turns true only when the confirm button is tapped, after which the alert
 * closes and the picker's camera entry appears. The second shows the loading twice on one page,
 * dismisses it once, lets 200 ms pass and expects neither a showing loading nor its animation
 * view. setUp rebuilds the app state for each test and tearDown stops the backend.
 */
package com.melrevan.android.appui.alert;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.mine.Views;
import com.melrevan.backend.Backend;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.user.edit.view.PersonalInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The notice alert before the avatar picker; its button confirms once and opens the picker. Loadings leave no spinner. */
@RunWith(RobolectricTestRunner.class)
public class AlertDialogManagerTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        // Seeding comes before login, which finds the user by this phone number.
        Backend.seed("{\"users\":[{\"phoneNumber\":\"13800000001\",\"memberId\":\"m-35\",\"nickName\":\"小李\"}]}");
        AppStart.login("13800000001");
        // Pages left by an earlier test are closed so only this test's pages exist.
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        // The flag starts false so the notice appears on this tap.
        CacheManager.I.putBoolean("cache_user_portrait_photo_dialog_show_key", false);
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void avatarNoticeConfirmsOnceThenOpensThePicker() {
        PersonalInfoActivity page = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        // Runs the main looper's queued work so the page is settled before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        View root = page.getWindow().getDecorView();
        page.findViewById(R.id.layout_user_head_pic).performClick();
        // awaitLaidOut waits until the confirm text is on screen, since the alert shows later than
        // the click.
        Views.awaitLaidOut(() -> Views.shown(root, "我知道了") != null);
        assertNotNull(Views.shown(root, "此处我们使用图片\n仅用于更新头像"));
        // While the alert is up the flag is still false: showing the alert alone does not set it.
        assertFalse(CacheManager.I.getBoolean("cache_user_portrait_photo_dialog_show_key", false));

        Views.shown(root, "我知道了").performClick();
        // The confirm button must leave the screen before the flag is checked.
        Views.awaitLaidOut(() -> Views.shown(root, "我知道了") == null);
        assertTrue(CacheManager.I.getBoolean("cache_user_portrait_photo_dialog_show_key", false));
        assertNull(Views.shown(root, "此处我们使用图片\n仅用于更新头像"));
        String camera = page.getString(R.string.fb_image_picker_camera);
        // The camera label is read from resources so the check follows the app's own text.
        Views.awaitLaidOut(() -> Views.shown(root, camera) != null);
    }

    @Test
    public void aSecondLoadingEndsWithNoSpinner() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoadingManager.showLoading(page);
        LoadingManager.showLoading(page); // a second request while the first loading is up
        LoadingManager.dismiss(page);
        // 200 ms of main-looper time lets any delayed hide run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertFalse(LoadingManager.isShowing(page));
        // The spinner view is looked up in the decor view, so a leftover from the first show would
        // be found.
        assertNull(page.getWindow().getDecorView().findViewById(R.id.animation_view));
    }
}
