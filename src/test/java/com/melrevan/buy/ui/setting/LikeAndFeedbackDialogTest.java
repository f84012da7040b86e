/*
 * Shows the like-and-feedback dialog over a bare FragmentActivity before each test, then clicks
 * its buttons. Like starts a market intent for the app's own package and dismisses the dialog. If
 * no activity can handle that intent, a toast is shown instead. Complaint starts FeedbackActivity
 * from the host.
 */
package com.melrevan.buy.ui.setting;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.mine.feedback.FeedbackActivity;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The "like us" prompt sends a like to the app market (or says there is none) and a complaint to feedback. */
@RunWith(RobolectricTestRunner.class)
public class LikeAndFeedbackDialogTest {
    private FragmentActivity host;
    private LikeAndFeedbackDialog dialog;

    @Before
    public void setUp() {
        AppStart.start(null);
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        // A plain FragmentActivity is enough as host because the dialog only needs a support
        // fragment manager.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        dialog = LikeAndFeedbackDialog.newInstance(); // as the comment-success and refund pages show it
        dialog.show(host.getSupportFragmentManager(), "like");
        // Commits the show transaction so that dialog.getView() is non-null in the tests.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void likeOpensTheAppMarket() {
        dialog.getView().findViewById(R.id.tv_like_feedback_like).performClick();
        // The market intent is recorded on the application's shadow, not the host's.
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The data string is the market details address built from the running package name.
        assertEquals("market://details?id=" + RuntimeEnvironment.getApplication().getPackageName(), market.getDataString());
        shadowOf(Looper.getMainLooper()).idle();
        // After the looper runs, the dialog is no longer added, so the like click dismissed it.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void withoutAMarketTheUserIsTold() {
        // With checkActivities on, Robolectric throws ActivityNotFoundException when nothing
        // resolves an intent, which sends the like click down its no-market path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        dialog.getView().findViewById(R.id.tv_like_feedback_like).performClick();
        assertEquals("您的手机没有安装Android应用市场", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void complaintOpensFeedback() {
        dialog.getView().findViewById(R.id.tv_like_feedback_feedback).performClick();
        // Only the component class name is compared, so extras the page may add do not matter.
        assertEquals(FeedbackActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
