/*
 * Checks two popups under Robolectric with no login. The first is the notice that
 * UserIdentityActivity shows when it opens; the second is RechargeFruitValueDescPopup shown
 * through XPopup on a bare FragmentActivity. setUp starts the app, finishes leftover activities
 * and sets privates_status, and the @After hook settles pending answers. Each step idles the main
 * looper after showing or tapping, because the popups appear and close through posted work.
 */
package com.melrevan.android.mine.identity;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.XPopup;
import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.mine.recharge.RechargeFruitValueDescPopup;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.account.login.activity.QuickLoginActivity;
import com.melrevan.buy.ui.account.login.activity.UserIdentityActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.melrevan.android.mine.Views.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The identity notice opens the identity page (declining leaves for quick login); the fruit-coin description shows its text. */
@RunWith(RobolectricTestRunner.class)
public class IdentityAuthPopupTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void identityNoticeAgreeStaysAndDisagreeLeaves() {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // actionStart only records an intent on the shadow of from, and the test builds the page
        // from that intent.
        UserIdentityActivity.actionStart(from, "1");
        UserIdentityActivity page = Robolectric.buildActivity(UserIdentityActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = page.getWindow().getDecorView();
        assertNotNull(shown(root, "实名认证说明"));
        shown(root, "同意并继续").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Agreeing removes the notice but keeps the page open.
        assertNull(shown(root, "实名认证说明"));
        assertFalse(page.isFinishing());

        // A fresh page built from the same intent shows the notice again, which gives an untouched
        // popup to decline.
        UserIdentityActivity again = Robolectric.buildActivity(UserIdentityActivity.class, page.getIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shown(again.getWindow().getDecorView(), "不同意").performClick();
        // Declining finishes the page and starts QuickLoginActivity as the next activity.
        assertTrue(again.isFinishing());
        assertEquals(QuickLoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fruitCoinDescriptionShowsItsTextAndCloses() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The text passed to the constructor is exactly the text the popup is expected to show.
        new XPopup.Builder(page).asCustom(new RechargeFruitValueDescPopup(page, "1果币=1元，可用于门店和线上消费")).show();
        shadowOf(Looper.getMainLooper()).idle();
        View root = page.getWindow().getDecorView();
        assertNotNull(shown(root, "1果币=1元，可用于门店和线上消费"));
        shown(root, "我知道了").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Once the button is tapped the text can no longer be found, so the popup has closed.
        assertNull(shown(root, "1果币=1元，可用于门店和线上消费"));
    }
}
