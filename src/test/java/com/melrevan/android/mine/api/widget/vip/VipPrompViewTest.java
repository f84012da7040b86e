/*
 * Drives the member code page under Robolectric against a seeded backend. setUp starts the app,
 * seeds one user and two VIP tips, finishes leftover activities, sets the cached privates_status
 * flag and logs in. The test then checks that the openMember tip's desc and button text are on
 * screen, and that tapping the banner leads through a notice dialog. The @After hook settles
 * pending answers so they do not spill into the next test.
 */
package com.melrevan.android.mine.api.widget.vip;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.backend.Backend;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.user.qrcode.QRCodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.melrevan.android.mine.Views.awaitLaidOut;
import static com.melrevan.android.mine.Views.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The member code page shows the server's VIP prompt; a tap asks for the member notice first. */
@RunWith(RobolectricTestRunner.class)
public class VipPrompViewTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        // Two tips are seeded, one per pageType, and only the openMember tip's text is asserted on
        // this page.
        Backend.seed("{\"users\":[{\"phoneNumber\":\"13800000001\",\"memberId\":\"m1\"}],"
                + "\"vipTips\":[{\"pageType\":\"openMember\",\"desc\":\"开通心享会员，每单再省5%\",\"buttonText\":\"去开通\"},"
                + "{\"pageType\":\"shopCart\",\"desc\":\"购物车提示\"}]}");
        // Finishing every tracked activity keeps a page from an earlier test from staying open in
        // the ActivityManager.
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        // The number logged in is the single seeded user's phoneNumber.
        AppStart.login("13800000001");
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void memberCodePageShowsThePromptAndATapAsksForTheNotice() {
        QRCodeActivity activity = Robolectric.buildActivity(QRCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QRCodeActivity.class)).setup().get();
        VipPrompView prompt = activity.findViewById(R.id.fl_vip_tip);
        // The prompt fills in only after the tips answer arrives, so the test waits for the view
        // to be visible before it reads any text.
        awaitLaidOut(() -> prompt.getVisibility() == View.VISIBLE);
        View root = activity.getWindow().getDecorView();
        assertNotNull(shown(root, "开通心享会员，每单再省5%"));
        assertNotNull(shown(root, "去开通"));

        ((ViewGroup) prompt.getChildAt(0)).getChildAt(0).performClick(); // the banner
        // The tap opens a dialog rather than leaving the page, and the test waits for that
        // dialog's button to appear.
        awaitLaidOut(() -> shown(root, "我知道了") != null);
        shown(root, "我知道了").performClick();
        // Confirming the dialog stores member_appreciation as true in the cache, and the prompt
        // itself stays visible afterwards.
        assertTrue(CacheManager.I.getBoolean("member_appreciation", false));
        assertEquals(View.VISIBLE, prompt.getVisibility());
    }
}
