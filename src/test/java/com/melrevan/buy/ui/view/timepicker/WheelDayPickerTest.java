/*
 * Opens the personal-info page for a seeded, logged-in user, taps the birthday row, turns the
 * month wheel and confirms, then reads the date written back to the birthday text. Setup must run
 * before the page is built: it starts the app, seeds one user, logs in by that phone number,
 * closes leftover screens and sets the privacy flag.
 */
package com.melrevan.buy.ui.view.timepicker;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.mine.Views;
import com.melrevan.backend.Backend;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.user.edit.view.PersonalInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The birthday wheels start at the default date and hand the chosen date back to the page. */
@RunWith(RobolectricTestRunner.class)
public class WheelDayPickerTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        Backend.seed("{\"users\":[{\"phoneNumber\":\"13800000001\",\"memberId\":\"m-55\"}]}");
        AppStart.login("13800000001");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void confirmedWheelsSetTheBirthday() {
        PersonalInfoActivity page = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        // Drains the main looper's posted work so the page's first load lands before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        View root = page.getWindow().getDecorView();
        page.findViewById(R.id.layout_user_birthday).performClick();
        // The picker shows after the click, so this waits until its confirm button exists and is
        // shown.
        Views.awaitLaidOut(() -> root.findViewById(R.id.btn_confirm_order) != null && root.findViewById(R.id.btn_confirm_order).isShown());
        WheelDayPicker month = root.findViewById(R.id.month_picker);
        // Position 2 is the third item, giving the 03 in the expected 1990-03-01; year and day
        // keep their start values.
        month.setCurrentItemPosition(2);
        root.findViewById(R.id.btn_confirm_order).performClick();
        // Lets the confirm handling reach the page before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1990-03-01", ((TextView) page.findViewById(R.id.tv_birthday)).getText().toString());
    }
}
