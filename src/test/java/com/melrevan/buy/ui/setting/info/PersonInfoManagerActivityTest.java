/*
 * Runs the personal-information screens under Robolectric against a seeded local backend. setUp
 * starts the app, seeds one user, finishes open activities, caches the consent flag and logs that
 * user in, in that order. requestCode goes from the manager to the download page to the validate
 * page by tapping and following each started intent through next, which checks the target class
 * before building it. Tests then type a code read from the backend store, confirm, and check the
 * success page, the error text or the store's mails list. Two tests restart on the seed file and
 * log in again, so they read that file's data instead of the inline user.
 */
package com.melrevan.buy.ui.setting.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.backend.Backend;
import com.melrevan.backend.BackendRoutes;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Personal-information management: account data, and a copy of my data sent by e-mail after an SMS check. */
@RunWith(RobolectricTestRunner.class)
public class PersonInfoManagerActivityTest {
    /**
     * Phone of the seeded user; login and the lastCode lookups both key on it, so it must match
     * the phoneNumber in the seed JSON.
     */
    private static final String PHONE = "13800000001";

    @Before
    public void setUp() {
        AppStart.start(null);
        Backend.seed("{\"users\":[{\"memberId\":\"1\",\"phoneNumber\":\"13800000001\",\"registerTime\":\"2021-05-06 10:00:00\"}]}");
        ActivityManager.getInstance().finishAll();
        // Set before login and before any activity is built, so no screen in these tests starts
        // from a no-consent state.
        CacheManager.I.putBoolean("privates_status", true);
        // Login comes after seeding so the phone matches a stored user; an unknown phone registers
        // a new account instead, which the last test relies on.
        AppStart.login(PHONE);
    }

    /**
     * Pops the newest intent the given activity started, asserts that it targets type, and builds
     * that activity through its full lifecycle with the same intent so its extras arrive. It pops
     * rather than peeks, so a second call for the same start gets a null intent and fails.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Clicks, then drains the main looper so that work posted by the click runs before the caller
     * checks anything.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static PersonInfoManagerActivity openManager() {
        return Robolectric.buildActivity(PersonInfoManagerActivity.class).setup().get();
    }

    /**
     * Opens the manager, taps the download row and enters the address. It asserts that send is
     * enabled for that address, taps it, and waits until the download page starts its next
     * activity, which happens only after the backend answers. It returns the validate page built
     * from that intent.
     */
    private PersonInfoValidateActivity requestCode(String email) {
        PersonInfoManagerActivity manager = openManager();
        tap(manager.findViewById(R.id.rl_person_info_download));
        PersonInfoDownloadActivity download = next(manager, PersonInfoDownloadActivity.class);
        download.binding.etEmail.setText(email);
        assertTrue(download.binding.btnGetEms.isEnabled());
        tap(download.binding.btnGetEms);
        // Peeks so the intent stays queued for next to consume.
        LocalServer.await(() -> shadowOf(download).peekNextStartedActivity() != null);
        return next(download, PersonInfoValidateActivity.class);
    }

    @Test
    public void myDataIsSentToTheEmailAfterTheSmsCheck() {
        PersonInfoValidateActivity validate = requestCode("guoyou@example.com");
        // The code the backend issued for this phone, so the confirm succeeds.
        validate.binding.etInputCode.setText(Backend.store().lastCode(PHONE));
        tap(validate.binding.btnConfirm);
        LocalServer.await(() -> shadowOf(validate).peekNextStartedActivity() != null);
        next(validate, PersonInfoDownloadSuccessActivity.class);
        // The first record in the store's mails list carries the address typed on the download
        // page.
        assertEquals("guoyou@example.com", BackendRoutes.str(Backend.store().list("mails").get(0), "email"));
    }

    /** The start data's member: the success page's 确定 goes back to the manager, as its back arrow does. */
    @Test
    public void startDataSuccessConfirmOpensTheManager() {
        // Restarts on the seed file and logs in again, so the whole flow runs as that file's
        // member.
        AppStart.start("stubs/data/seed.json");
        AppStart.login(PHONE);
        PersonInfoValidateActivity validate = requestCode("guoyou@example.com");
        validate.binding.etInputCode.setText(Backend.store().lastCode(PHONE));
        tap(validate.binding.btnConfirm);
        LocalServer.await(() -> shadowOf(validate).peekNextStartedActivity() != null);
        PersonInfoDownloadSuccessActivity success = next(validate, PersonInfoDownloadSuccessActivity.class);
        tap(success.binding.twOpenThePersonInfoDownLoadSuccessButton);
        next(success, PersonInfoManagerActivity.class);
    }

    @Test
    public void wrongCodeIsShownAndNoMailGoesOut() {
        PersonInfoValidateActivity validate = requestCode("guoyou@example.com");
        // Always types a code that differs from the issued one. If the issued code is 1111, 2222
        // is typed; otherwise 1111 is typed.
        validate.binding.etInputCode.setText(Backend.store().lastCode(PHONE).equals("1111") ? "2222" : "1111");
        tap(validate.binding.btnConfirm);
        LocalServer.await(() -> validate.binding.tvErrorTips.getVisibility() == View.VISIBLE);
        assertEquals("验证码错误或已过期", validate.binding.tvErrorTips.getText().toString());
        // A rejected code adds nothing to the store's mails list.
        assertTrue(Backend.store().list("mails").isEmpty());
    }

    @Test
    public void emailMustBeWellFormed() {
        PersonInfoManagerActivity manager = openManager();
        tap(manager.findViewById(R.id.rl_person_info_download));
        PersonInfoDownloadActivity download = next(manager, PersonInfoDownloadActivity.class);
        // An address without an at sign disables send but keeps the error hidden. The next case,
        // with a space, disables send and also shows the error.
        download.binding.etEmail.setText("guoyou");
        assertFalse(download.binding.btnGetEms.isEnabled());
        assertEquals(View.GONE, download.binding.tvInputError.getVisibility());
        download.binding.etEmail.setText("guo you@example.com");
        assertFalse(download.binding.btnGetEms.isEnabled());
        assertEquals(View.VISIBLE, download.binding.tvInputError.getVisibility());
    }

    /** The start data's member: the register time that its 注册赠送 growth was given at. */
    @Test
    public void accountRowShowsMaskedPhoneAndRegisterTime() {
        AppStart.start("stubs/data/seed.json");
        AppStart.login(PHONE);
        PersonInfoManagerActivity manager = openManager();
        tap(manager.findViewById(R.id.rl_account_info));
        AccountInfoActivity account = next(manager, AccountInfoActivity.class);
        // Waits on the register time because it arrives from the backend after the page opens. The
        // phone then shows its first three and last four digits, with the four in between starred.
        LocalServer.await(() -> account.binding.tvRegisterTime.getText().toString().equals("2024-01-01 10:00:00"));
        assertEquals("138****0001", account.binding.tvPhoneNumber.getText().toString());
    }

    @Test
    public void accountMadeAtLoginShowsWhenItRegistered() {
        AppStart.login("13800000002"); // a phone the store doesn't know yet registers at its login
        PersonInfoManagerActivity manager = openManager();
        tap(manager.findViewById(R.id.rl_account_info));
        AccountInfoActivity account = next(manager, AccountInfoActivity.class);
        LocalServer.await(() -> account.binding.tvPhoneNumber.getText().toString().equals("138****0002"));
        // Only the date shape is checked, because the time is set when login registers the
        // account.
        assertTrue(account.binding.tvRegisterTime.getText().toString().matches("\\d{4}-\\d{2}-\\d{2} .*"));
    }
}
