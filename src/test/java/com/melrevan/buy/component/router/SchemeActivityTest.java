/*
 * Opens the link-receiving activity with a VIEW intent for one fixed link and checks where it goes
 * before and after privacy consent. open() sets the activity up and idles the main looper. popup()
 * walks a window's view tree depth-first to find the consent dialog view. Before consent, the link
 * screen must finish and start the launcher. Clicking confirm there is expected to store the flag
 * and start a VIEW intent carrying the same link. With consent already stored, the link goes
 * straight to the dispatcher as a url extra.
 */
package com.melrevan.buy.component.router;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.global.compliance.dialog.PrivacyPolicyDialog;
import com.melrevan.buy.R;
import com.melrevan.buy.component.DelegateSchemePushActivity;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.splash.LauncherPageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An outside link before the privacy consent waits on the launch screen and opens once agreed; after it, goes to the dispatcher. */
@RunWith(RobolectricTestRunner.class)
public class SchemeActivityTest {
    /**
     * The categoryName value is percent-encoded, and the assertions compare whole strings, so the
     * link must come back exactly as written here.
     */
    private static final String LINK = "pagodabuy://x?protocol=category_page&categoryName=%E8%8B%B9%E6%9E%9C";

    @Before
    public void setUp() {
        AppStart.start(null);
        // No consent flag is written here; only the test that needs consent stores it.
        ActivityManager.getInstance().finishAll();
    }

    private static SchemeActivity open() {
        SchemeActivity scheme = Robolectric.buildActivity(SchemeActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(LINK))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return scheme;
    }

    private static View popup(View view) {
        if (view instanceof PrivacyPolicyDialog) {
            return view;
        }
        // The loop condition also guards the cast: for a view that is not a ViewGroup it stops
        // before getChildCount is called, so leaf views fall through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = popup(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void linkBeforeConsentOpensOnceAgreed() {
        SchemeActivity scheme = open();
        Intent launcher = shadowOf(scheme).getNextStartedActivity();
        assertEquals(LauncherPageActivity.class.getName(), launcher.getComponent().getClassName());
        assertTrue(scheme.isFinishing());

        LauncherPageActivity page = Robolectric.buildActivity(LauncherPageActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // If popup finds no dialog it returns null, and this line throws NullPointerException
        // rather than failing an assertion.
        popup(page.getWindow().getDecorView()).findViewById(R.id.tv_confirm_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent link = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // getDataString returns the URI string as given, so the encoded categoryName must survive
        // the detour through the launcher unchanged.
        assertEquals(LINK, link.getDataString());
        assertTrue(CacheManager.I.getBoolean("privates_status", false));
    }

    @Test
    public void linkAfterConsentGoesToTheDispatcher() {
        // Consent is stored before open(), so the link screen forwards to the dispatcher instead
        // of the launcher.
        CacheManager.I.putBoolean("privates_status", true);
        Intent next = shadowOf(open()).getNextStartedActivity();
        assertEquals(DelegateSchemePushActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(LINK, next.getStringExtra("url"));
    }
}
