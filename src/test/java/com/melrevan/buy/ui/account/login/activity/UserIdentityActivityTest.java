/*
 * Tests the real-name verification page after one seeded member logs in. open starts the page
 * through its actionStart, builds it from the application's record of started activities and
 * clicks the visible consent button with the given text. enter fills the name and ID fields and
 * submits. The tests separate local checks, which leave no userIdentity request in
 * Backend.requestLog, from the server's check-digit rejection, the under-fourteen guardian dialog
 * and refusing consent, which returns to login.
 */
package com.melrevan.buy.ui.account.login.activity;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.backend.Backend;
import com.melrevan.backend.BackendRoutes;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.launch.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Real-name verification: consent, name and ID-card checks, the server records the identity. */
@RunWith(RobolectricTestRunner.class)
public class UserIdentityActivityTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        Backend.seed("{\"users\":[{\"memberId\":\"1\",\"phoneNumber\":\"13800000001\"}]}");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string exactly. Any
     * view that is not VISIBLE, whether INVISIBLE or GONE, is skipped together with its subtree,
     * so hidden buttons never match. Returns null if nothing matches.
     */
    static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opened as its starter does, with the consent popup answered. */
    private static UserIdentityActivity open(String answer) {
        // The start intent is read from the application's record of started activities.
        UserIdentityActivity.actionStart(Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get(), "1");
        UserIdentityActivity page = Robolectric.buildActivity(UserIdentityActivity.class,
                shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Idling lets the consent popup appear before its button is searched for.
        shadowOf(Looper.getMainLooper()).idle();
        // Throws NullPointerException if no visible view carries the answer text.
        findText(page.getWindow().getDecorView(), answer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static void enter(UserIdentityActivity page, String name, String idCard) {
        page.getDataBinding().etUserName.setText(name);
        page.getDataBinding().etIdCard.setText(idCard);
        page.getDataBinding().btnSubmit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void validNameAndIdAreVerified() {
        UserIdentityActivity page = open("同意并继续");
        assertNotNull(findText(page.getWindow().getDecorView(), "提交"));
        enter(page, "张三", "110105199003071239");
        LocalServer.await(page::isFinishing);
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
        assertEquals("Y", BackendRoutes.str(Backend.store().find("users", "memberId", "1"), "isIdentified"));
    }

    @Test
    public void wrongIdOrNonChineseNameIsRejectedBeforeAnyRequest() {
        UserIdentityActivity page = open("同意并继续");
        // A 14-digit number fails the local length check and shows the number error.
        enter(page, "张三", "11010519900307");
        assertEquals(View.VISIBLE, page.getDataBinding().tvNumberError.getVisibility());
        // A name in Latin letters fails the local name check.
        enter(page, "Zhang San", "110105199003071239");
        assertEquals(View.VISIBLE, page.getDataBinding().tvNameError.getVisibility());
        // Neither wrong input reached the server.
        assertFalse(Backend.requestLog().toString().contains("userIdentity"));
    }

    @Test
    public void serverRejectsAWrongCheckDigit() {
        UserIdentityActivity page = open("同意并继续");
        // The number differs from the valid one only in its last character, so it passes the local
        // checks and the server rejects it.
        enter(page, "张三", "110105199003071230");
        LocalServer.await(() -> "身份证号码有误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
    }

    @Test
    public void underFourteenNeedsTheGuardianFirst() {
        UserIdentityActivity page = open("同意并继续");
        // This number belongs to someone under fourteen, so the guardian dialog is shown before
        // any request.
        enter(page, "李小明", "110105202001011237");
        assertNotNull(findText(page.getWindow().getDecorView(), "您是14周岁以下的用户，请务必征得您的监护人同意后，使用我们的产品、服务。"));
        assertFalse(Backend.requestLog().toString().contains("userIdentity"));
        // Agreeing in the guardian dialog sends the verification, and the page then finishes.
        findText(page.getWindow().getDecorView(), "同意").performClick();
        LocalServer.await(page::isFinishing);
    }

    @Test
    public void refusingConsentGoesBackToLogin() {
        UserIdentityActivity page = open("不同意");
        // Refusing consent finishes the page at once and starts the one-tap login page.
        assertTrue(page.isFinishing());
        assertEquals(QuickLoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
