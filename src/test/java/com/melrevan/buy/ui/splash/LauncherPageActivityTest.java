/*
 * Checks the launcher's privacy-consent popup by building LauncherPageActivity, draining the main
 * looper and searching the decor view tree for a PrivacyPolicyDialog view. A confirm tap records
 * consent, so a second launch in the same test has no popup and hosts FlashAdvertInfoFragment in
 * its child container. Raising the policy dialog version afterwards brings the popup back. setUp
 * caches no consent flag, so each test begins as a first start.
 */
package com.melrevan.buy.ui.splash;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.melrevan.android.global.compliance.config.ComplianceConfig;
import com.melrevan.android.global.compliance.dialog.PrivacyPolicyDialog;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first start asks for privacy consent; once agreed, the next start goes to the splash advert. */
@RunWith(RobolectricTestRunner.class)
public class LauncherPageActivityTest {

    @Before
    public void start() {
        AppStart.start(null);
    }

    /**
     * Idles the main looper after setup so that a popup posted during creation is attached before
     * the view tree is searched.
     */
    private LauncherPageActivity launch() {
        LauncherPageActivity activity = Robolectric.buildActivity(LauncherPageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * PrivacyPolicyDialog found. It returns null when the tree has none, which is what the
     * consent-given test asserts.
     */
    private static PrivacyPolicyDialog popup(View view) {
        if (view instanceof PrivacyPolicyDialog) {
            return (PrivacyPolicyDialog) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                PrivacyPolicyDialog found = popup(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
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
    public void firstStartShowsPrivacyPopup() {
        LauncherPageActivity activity = launch();
        assertNotNull(popup(activity.getWindow().getDecorView()));
    }

    @Test
    public void secondStartSkipsPopupOnceAgreed() {
        LauncherPageActivity first = launch();
        // Confirms on the first launch's popup; the idle after it lets the consent be stored
        // before the next launch reads it.
        popup(first.getWindow().getDecorView()).findViewById(R.id.tv_confirm_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        LauncherPageActivity second = launch();
        assertNull(popup(second.getWindow().getDecorView()));
        // Once consent is given, the launcher puts the splash advert fragment in its child
        // container.
        assertTrue(second.getSupportFragmentManager().findFragmentById(R.id.fl_child_container) instanceof FlashAdvertInfoFragment);
    }

    @Test
    public void newerPolicyVersionAsksAgain() {
        LauncherPageActivity first = launch();
        popup(first.getWindow().getDecorView()).findViewById(R.id.tv_confirm_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ComplianceConfig.setPrivacyPolicyDialogVersion(6); // what the start of a release with a newer policy does
        assertNotNull(popup(launch().getWindow().getDecorView()));
    }
}
