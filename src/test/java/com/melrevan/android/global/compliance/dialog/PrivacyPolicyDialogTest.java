/*
 * Opens the launcher page on a first start and taps the links in the privacy popup's text,
 * checking the hybrid page each link starts. clickLink writes a temporary seed with the two H5
 * addresses and starts the app from it. It waits until the service-terms address has loaded, then
 * clicks the ClickableSpan at the given index and returns the intent the launcher started. The
 * tests use index 0 for the service terms and index 1 for the privacy policy.
 */
package com.melrevan.android.global.compliance.dialog;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.melrevan.android.content.center.h5.H5UrlConfig;
import com.melrevan.android.hybrid.HybridWebViewActivity;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.splash.LauncherPageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first start's privacy popup links its agreements to their H5 pages. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyDialogTest {

    private static Intent clickLink(int link) throws IOException {
        // A temp file holds the h5UrlConfig seed, and its path is passed to AppStart.start.
        File seed = File.createTempFile("h5urls", ".json"); // the start reads the page addresses
        Files.write(seed.toPath(), ("{\"h5UrlConfig\":{\"serviceTermURL\":{\"url\":\"https://h5.fruitshop.example/terms.html\"},"
                + "\"privacyURL\":{\"url\":\"https://h5.fruitshop.example/privacy.html\"}}}").getBytes(StandardCharsets.UTF_8));
        AppStart.start(seed.getPath());
        // Waits for the config so the link's address is not empty at click time.
        LocalServer.await(() -> !H5UrlConfig.getDefault().getServiceTermURL().isEmpty());
        LauncherPageActivity launcher = Robolectric.buildActivity(LauncherPageActivity.class).setup().get();
        // Lets the popup show before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView content = launcher.getWindow().getDecorView().findViewById(R.id.tv_content_msg);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Calls the span directly, with no touch events.
        links[link].onClick(content);
        return shadowOf(launcher).getNextStartedActivity();
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void agreementLinkOpensTheServiceTermsPage() throws IOException {
        Intent next = clickLink(0);
        assertEquals(HybridWebViewActivity.class.getName(), next.getComponent().getClassName());
        // The LOAD_URL extra carries the seeded terms address unchanged.
        assertEquals("https://h5.fruitshop.example/terms.html", next.getStringExtra("LOAD_URL"));
    }

    @Test
    public void privacyLinkOpensAPageTitledThePrivacyPolicy() throws IOException {
        // Builds the hybrid page from the returned intent, so its header subtitle can be checked
        // for the privacy policy title.
        HybridWebViewActivity page = Robolectric.buildActivity(HybridWebViewActivity.class, clickLink(1)).setup().get();
        assertTrue(((TextView) page.findViewById(R.id.header_htv_subtitle)).getText().toString().contains("隐私政策"));
    }
}
