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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** B33: the first start's privacy popup links its agreements to their H5 pages. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyDialogTest {

    @Test
    public void agreementLinkOpensTheServiceTermsPage() throws IOException {
        File seed = File.createTempFile("h5urls", ".json"); // the start reads the page addresses
        Files.write(seed.toPath(), "{\"h5UrlConfig\":{\"serviceTermURL\":{\"url\":\"https://h5.fruitshop.example/terms.html\"}}}"
                .getBytes(StandardCharsets.UTF_8));
        AppStart.start(seed.getPath());
        LocalServer.await(() -> !H5UrlConfig.getDefault().getServiceTermURL().isEmpty());
        LauncherPageActivity launcher = Robolectric.buildActivity(LauncherPageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView content = launcher.getWindow().getDecorView().findViewById(R.id.tv_content_msg);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(content);

        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(HybridWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://h5.fruitshop.example/terms.html", next.getStringExtra("LOAD_URL"));
    }
}
