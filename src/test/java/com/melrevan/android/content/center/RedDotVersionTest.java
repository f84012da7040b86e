/*
 * Starts the app on a seed announcing release 9.0.0, waits until the update info has been fetched,
 * and opens the settings page twice. On the first visit the version row shows the red dot and text
 * offering the update from the app's current version. Tapping the row removes the dot, so the
 * second visit shows it gone. openSettings builds the page and runs 200 ms of main-looper time
 * before it is inspected.
 */
package com.melrevan.android.content.center;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.fruit.biz.update.VersionUpdateManager;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.setting.UserMoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A newer release puts a red dot on the settings' version row until the row is tapped once. */
@RunWith(RobolectricTestRunner.class)
public class RedDotVersionTest {

    private static UserMoreActivity openSettings() {
        UserMoreActivity page = Robolectric.buildActivity(UserMoreActivity.class).setup().get();
        // Lets delayed UI work, such as showing the dot, run before the caller looks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return page;
    }

    @Test
    public void versionDotShowsUntilTheRowIsTapped() throws IOException {
        File seed = File.createTempFile("seed", ".json");
        Files.write(seed.toPath(), "{\"appRelease\":{\"name\":\"9.0.0\",\"link\":\"http://127.0.0.1/app.apk\",\"remark\":\"体验优化\"}}"
                .getBytes(StandardCharsets.UTF_8));
        AppStart.start(seed.getPath()); // the start asks the release server
        // The fetch is asynchronous, so this waits for update info with isVersionNew false, the
        // state the checks below rely on.
        LocalServer.await(() -> VersionUpdateManager.getVersionUpdateInfo() != null
                && !VersionUpdateManager.getVersionUpdateInfo().isVersionNew());
        // Closes pages the start opened, so the settings pages are the only ones.
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);

        UserMoreActivity first = openSettings();
        assertEquals(View.VISIBLE, first.findViewById(R.id.version_red_dot).getVisibility());
        // The text joins the running app's version with the seeded release name.
        assertEquals("当前版本4.11.0.0,点击更新至9.0.0", ((TextView) first.findViewById(R.id.text_version)).getText().toString());
        // This tap is the only difference between the two visits.
        first.findViewById(R.id.rl_more_version_update).performClick();

        // A new page instance, so the hidden dot comes from stored state, not from the first
        // page's views.
        UserMoreActivity second = openSettings();
        assertEquals(View.GONE, second.findViewById(R.id.version_red_dot).getVisibility());
    }
}
