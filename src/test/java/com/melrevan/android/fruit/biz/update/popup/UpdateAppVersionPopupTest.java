/*
 * Robolectric tests of the settings page's version check. Each writes a release record into a
 * temporary seed file, starts the app from it, marks two cached flags as already set and opens the
 * settings page. The first serves a newer release from a local backend and follows the update
 * through the download, the installer intent and the popup closing. The second names the running
 * version and expects only the up-to-date toast.
 */
package com.melrevan.android.fruit.biz.update.popup;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.global.compliance.config.ComplianceConfig;
import com.melrevan.backend.Backend;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.setting.UserMoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import static com.melrevan.android.mine.Views.awaitLaidOut;
import static com.melrevan.android.mine.Views.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The settings' version row shows the newer release; "update" downloads its package and hands it to the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateAppVersionPopupTest {

    @Test
    public void updateDownloadsTheNewVersionAndInstallsIt() throws Exception {
        // The returned base address goes into the release link, so the download is served by this
        // backend.
        String base = Backend.start(0);
        File seed = File.createTempFile("seed", ".json");
        Files.write(seed.toPath(), ("{\"appRelease\":{\"name\":\"9.0.0\",\"link\":\"" + base + "/release/app.apk\",\"remark\":\"修复已知问题\"}}")
                .getBytes(StandardCharsets.UTF_8));
        AppStart.start(seed.getPath());
        // Activities left open by the start are closed, so the settings page is the only one built
        // here.
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        CacheManager.I.putBoolean(ComplianceConfig.KEY_CUSTOMER_GUARANTEE, true); // the notice was read before
        UserMoreActivity page = Robolectric.buildActivity(UserMoreActivity.class).setup().get();
        // Runs the main looper's tasks due within 200 ms, so work posted during setup is done
        // before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View root = page.getWindow().getDecorView();

        page.findViewById(R.id.rl_more_version_update).performClick();
        awaitLaidOut(() -> shown(root, "修复已知问题") != null);
        shown(root, "立即更新").performClick();

        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The installer is started on the application, so its intent is read from the
        // application's shadow after polling.
        awaitLaidOut(() -> app.peekNextStartedActivity() != null);
        Intent install = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme()); // a file address would be refused by Android 7 and later
        // The saved name is buy_ plus the release name plus .apk, so 9.0.0 gives buy_9.0.0.apk,
        // stored in the external cache directory.
        assertEquals("buy_9.0.0.apk", install.getData().getLastPathSegment());
        File apk = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "buy_9.0.0.apk");
        assertEquals("package 9.0.0", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        assertNull(shown(root, "修复已知问题")); // the popup closed
    }

    @Test
    public void theRunningReleaseIsNotOfferedAgain() throws Exception {
        File seed = File.createTempFile("seed", ".json");
        // The release name matches the running version, so the check is expected to find nothing
        // newer.
        Files.write(seed.toPath(), "{\"appRelease\":{\"name\":\"4.11.0.0\",\"link\":\"http://127.0.0.1/app.apk\"}}".getBytes(StandardCharsets.UTF_8));
        AppStart.start(seed.getPath());
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        CacheManager.I.putBoolean(ComplianceConfig.KEY_CUSTOMER_GUARANTEE, true);
        UserMoreActivity page = Robolectric.buildActivity(UserMoreActivity.class).setup().get();
        page.findViewById(R.id.rl_more_version_update).performClick(); // the check sends the running version
        // Polls until the latest toast says the app is already on the newest version.
        awaitLaidOut(() -> "当前已经是最新版本!".equals(ShadowToast.getTextOfLatestToast()));
    }
}
