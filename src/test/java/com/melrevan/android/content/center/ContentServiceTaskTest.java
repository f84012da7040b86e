/*
 * Starts the app on a seed written to a temporary JSON file and checks what the start loads from
 * the server. That covers the logoff switch and server time from the system config, the about-us
 * H5 address, and the top banner size. Loading is asynchronous, so the test waits until all three
 * have arrived before asserting. The after-step settles answers still pending.
 */
package com.melrevan.android.content.center;

import com.melrevan.android.content.center.h5.H5UrlConfig;
import com.melrevan.android.content.center.ratio.BannerRatioManager;
import com.melrevan.android.content.center.system.SystemConfigManager;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.launch.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;

/** The start loads the server's system config, H5 page addresses and banner sizes. */
@RunWith(RobolectricTestRunner.class)
public class ContentServiceTaskTest {

    /**
     * Writes the JSON as UTF-8 to a new temp file and returns its path, the form AppStart.start
     * takes.
     */
    private static String seed(String json) throws IOException {
        File file = File.createTempFile("seed", ".json");
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        return file.getPath();
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void startLoadsTheRemoteConfiguration() throws IOException {
        AppStart.start(seed("{\"systemConfig\":{\"logoffSwitch\":\"Y\",\"sysMilliseconds\":1700000000000},"
                + "\"h5UrlConfig\":{\"aboutUsURL\":{\"url\":\"http://127.0.0.1/h5/about\"}},"
                + "\"bannerSize\":{\"bannerSize\":{\"topBanner\":{\"width\":\"750\",\"height\":\"250\"}}}}"));
        // All three parts must be present; checking one alone could assert before the others land.
        // isShowLogOFf turns true from logoffSwitch "Y".
        LocalServer.await(() -> SystemConfigManager.getSystemConfig().isShowLogOFf()
                && !H5UrlConfig.getDefault().getAboutUsURL().isEmpty()
                && BannerRatioManager.getInstance().getBannerSize(0) != null);
        assertEquals("http://127.0.0.1/h5/about", H5UrlConfig.getDefault().getAboutUsURL());
        // A width of 750 over a height of 250 gives the ratio 3.0.
        assertEquals(3.0f, BannerRatioManager.getInstance().getViewRatio(0), 0.001f);
        // the server's clock: the config's time plus the device time since it came
        long serverNow = SystemConfigManager.getCurrServerTime();
        // With 60 000 ms allowed, the seeded 1700000000000 passes for any read within a minute of
        // the config's arrival.
        assertEquals(1700000000000L, serverNow, 60_000L);
    }
}
