/*
 * Covers the login path from a gate check through one-tap login to SMS-code login, against a
 * backend seeded with one normal member and one flagged as deleted. setUp logs out, so the gate
 * check fails and starts the login pages. openCodeLogin chains a blank screen, the one-tap page
 * and the code page. The tests type a phone number, request a code, read the issued code from the
 * backend store, tick the agreement and tap login. Results are checked through UserConfig, toasts,
 * dialogs and Backend.requestLog, which also shows that a request was never sent. Pending answers
 * are settled after each test.
 */
package com.melrevan.buy.ui.account.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.launch.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login gate opens one-tap login, which falls back to SMS-code login; the code the server sends logs in. */
@RunWith(RobolectricTestRunner.class)
public class CodeLoginActivityTest {
    private static final String PHONE = "13800000001";

    @Before
    public void setUp() {
        AppStart.start(null);
        // The second member carries isLogoff Y; the deleted-account dialog test logs in with it.
        Backend.seed("{\"users\":[{\"memberId\":\"1\",\"phoneNumber\":\"13800000001\",\"nickName\":\"果友阿明\"},"
                + "{\"memberId\":\"2\",\"phoneNumber\":\"13800000002\",\"isLogoff\":\"Y\"}]}");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        // Each test starts logged out, so checkLogin returns false.
        UserConfig.getInstance().onLogoutSuccess(false);
    }

    /**
     * Unlike the other files' helper, this one does not idle the looper; callers idle or await
     * when needed.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The login gate, one-tap login (unavailable here) handing over to code login. */
    private CodeLoginActivity openCodeLogin() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get(); // any screen behind the gate
        // With nobody logged in, checkLogin returns false and starts the one-tap login page from
        // this screen.
        assertFalse(UserConfig.getInstance().checkLogin(screen));
        QuickLoginActivity quick = next(screen, QuickLoginActivity.class);
        // Idling runs the one-tap page's posted hand-over, which starts code login and finishes
        // the one-tap page.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(quick.isFinishing());
        return next(quick, CodeLoginActivity.class);
    }

    /** A user's tap: the screen's click handling runs before the next tap. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The end text view of the phone input is the get-code button. Nothing is idled or awaited
     * here, so callers wait for the answer themselves.
     */
    private static void enterPhoneAndGetCode(CodeLoginActivity page, String phone) {
        page.mCodeLoginLivPhone.getEditView().setText(phone);
        page.mCodeLoginLivPhone.getEndTextView().performClick();
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void issuedCodeLogsIn() {
        CodeLoginActivity page = openCodeLogin();
        // getGlobalVisibleRect returns true only if part of the button is visible.
        assertTrue(page.mCodeLoginBtnLogin.getGlobalVisibleRect(new android.graphics.Rect())); // on screen under the inputs
        enterPhoneAndGetCode(page, PHONE);
        LocalServer.await(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.mCodeLoginLivPhone.getEndTextView().isEnabled()); // 60 s countdown

        page.mCodeLoginLivVerifyCode.getEditView().setText(Backend.store().lastCode(PHONE));
        // The login button becomes enabled once both the phone and the code are filled.
        assertTrue(page.mCodeLoginBtnLogin.isEnabled());
        // The agreement has to be ticked before login; agreementMustBeTicked covers the case where
        // it is not.
        tap(page.ivAgreeOn);
        tap(page.mCodeLoginBtnLogin);
        LocalServer.await(() -> UserConfig.getInstance().isUserLogin());
        assertEquals(PHONE, UserConfig.getUser().phoneNumber);
        assertTrue(page.isFinishing());

        UserConfig.getInstance().onLogoutSuccess(false); // after logging out, code login offers the last phone
        assertEquals(PHONE, openCodeLogin().mCodeLoginLivPhone.getInputContent());
    }

    @Test
    public void phoneMustHaveElevenDigits() {
        CodeLoginActivity page = openCodeLogin();
        // Ten digits are one short, so the get-code button stays disabled.
        enterPhoneAndGetCode(page, "1380000000");
        assertFalse(page.mCodeLoginLivPhone.getEndTextView().isEnabled());
        page.mCodeLoginLivPhone.getEndTextView().setEnabled(true); // even when tapped anyway
        page.mCodeLoginLivPhone.getEndTextView().performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // The click handler repeats the length check, so no code request reaches the server.
        assertFalse(Backend.requestLog().toString().contains("getEmsCode"));
    }

    @Test
    public void agreementMustBeTicked() {
        CodeLoginActivity page = openCodeLogin();
        enterPhoneAndGetCode(page, PHONE);
        LocalServer.await(() -> Backend.store().lastCode(PHONE) != null);
        page.mCodeLoginLivVerifyCode.getEditView().setText(Backend.store().lastCode(PHONE));
        tap(page.mCodeLoginBtnLogin);
        // Without the tick, only the hint appears: no login request is sent and nobody is logged
        // in.
        assertEquals(View.VISIBLE, page.mCodeLoginTvAgreementHint.getVisibility());
        assertFalse(Backend.requestLog().toString().contains("codeLogin"));
        assertFalse(UserConfig.getInstance().isUserLogin());
    }

    @Test
    public void wrongCodeShowsTheServerMessage() {
        CodeLoginActivity page = openCodeLogin();
        enterPhoneAndGetCode(page, PHONE);
        LocalServer.await(() -> Backend.store().lastCode(PHONE) != null);
        // Chooses a value that differs from the issued code: 2222 if the code is 1111, otherwise
        // 1111.
        String wrong = Backend.store().lastCode(PHONE).equals("1111") ? "2222" : "1111";
        page.mCodeLoginLivVerifyCode.getEditView().setText(wrong);
        tap(page.ivAgreeOn);
        tap(page.mCodeLoginBtnLogin);
        LocalServer.await(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserConfig.getInstance().isUserLogin());
        assertFalse(page.isFinishing());
    }

    @Test
    public void deletedAccountGetsTheAbnormalAccountDialog() {
        CodeLoginActivity page = openCodeLogin();
        enterPhoneAndGetCode(page, "13800000002");
        LocalServer.await(() -> Backend.store().lastCode("13800000002") != null);
        page.mCodeLoginLivVerifyCode.getEditView().setText(Backend.store().lastCode("13800000002"));
        tap(page.ivAgreeOn);
        tap(page.mCodeLoginBtnLogin);
        // Waits until the latest dialog exists, is showing and contains tv_content, so a different
        // dialog shown earlier does not satisfy the wait.
        LocalServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(com.melrevan.buy.R.id.tv_content) != null);
        android.widget.TextView content = ShadowDialog.getLatestDialog().findViewById(com.melrevan.buy.R.id.tv_content);
        assertTrue(content.getText().toString().contains("账号存在异常"));
        android.text.style.ClickableSpan[] links = ((android.text.Spanned) content.getText())
                .getSpans(0, content.length(), android.text.style.ClickableSpan.class);
        assertEquals(3, links.length); // both agreements and the hotline
        // The third span is the hotline; clicking it starts a dial intent, which is recorded on
        // the application.
        links[2].onClick(content);
        assertEquals(Intent.ACTION_DIAL, shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        assertFalse(UserConfig.getInstance().isUserLogin());
    }

    @Test
    public void deviceMismatchKickOutIsToldAndLeavingOpensHome() {
        UserConfig.getInstance().onKicked(3); // as the app does when the server ends the session
        // The kick-out starts the one-tap page from the application, so the intent is read from
        // the application's record.
        Intent intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        QuickLoginActivity quick = Robolectric.buildActivity(QuickLoginActivity.class, intent).setup().get();
        assertEquals("当前设备与常用设备不一致", ShadowToast.getTextOfLatestToast());
        // Idling lets the one-tap page hand over to code login.
        shadowOf(Looper.getMainLooper()).idle();
        CodeLoginActivity page = next(quick, CodeLoginActivity.class);
        tap(page.mCodeLoginClose);
        Intent main = shadowOf(page).getNextStartedActivity();
        assertEquals(com.melrevan.buy.ui.main.core.MainActivity.class.getName(), main.getComponent().getClassName());
        // Closing code login opens the main screen with index extra 0, the first tab.
        assertEquals(0, main.getIntExtra("android.intent.extra.INDEX", -1));
    }

    @Test
    public void afterThreeCodesTheImageCaptchaComesFirst() {
        Backend.seed("{\"sendCount.13800000001\":3}"); // three codes went to this phone already
        CodeLoginActivity page = openCodeLogin();
        enterPhoneAndGetCode(page, PHONE);
        // With three codes already sent, the get-code tap opens the image captcha dialog instead
        // of sending a code.
        LocalServer.await(() -> page.getSupportFragmentManager().findFragmentByTag("ImgCaptchaDialogFragment") != null);
        com.melrevan.buy.ui.account.login.ImgCaptchaDialogFragment captcha = (com.melrevan.buy.ui.account.login.ImgCaptchaDialogFragment)
                page.getSupportFragmentManager().findFragmentByTag("ImgCaptchaDialogFragment");
        // The captcha token keys the picture's answer in the backend store.
        String token = com.melrevan.buy.portal.user.UserAccount.getInstance().getCaptchaRequestToken();
        LocalServer.await(() -> Backend.store().value("captcha." + token) != null); // the picture the user reads
        // No SMS code has been issued yet; the captcha comes first.
        assertEquals(null, Backend.store().lastCode(PHONE));
        ((com.melrevan.buy.ui.account.login.widget.SecurityCodeView) captcha.getView().findViewById(com.melrevan.buy.R.id.input_img_captcha))
                .getEditText().setText(Backend.store().value("captcha." + token).getAsString());
        // Typing the captcha answer sends the code request; the dialog then closes and the
        // countdown starts.
        LocalServer.await(() -> Backend.store().lastCode(PHONE) != null);
        LocalServer.await(() -> !captcha.isAdded());
        assertFalse(page.mCodeLoginLivPhone.getEndTextView().isEnabled()); // countdown started
    }
}
