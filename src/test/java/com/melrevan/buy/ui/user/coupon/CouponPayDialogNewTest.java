/*
 * Shows CouponPayDialogNew for a coupon inside a bare FragmentActivity, then builds a second copy
 * from the first one's class name and arguments, as a restore does, and checks that the copy still
 * shows the coupon's name and tab-split code.
 */
package com.melrevan.buy.ui.user.coupon;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.portal.account.domain.Coupon;
import com.melrevan.buy.ui.user.coupon.widget.CouponPayDialogNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The dialog that shows a coupon's code to pay with. */
@RunWith(RobolectricTestRunner.class)
public class CouponPayDialogNewTest {

    /** Rebuilt from its class and arguments as the system does after a rotation, the dialog still shows the coupon (it came up empty). */
    @Test
    public void rebuiltDialogStillShowsTheCoupon() {
        AppStart.start(null);
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Coupon coupon = new Coupon();
        coupon.setCouponName("满30减5");
        coupon.couponCode = "12345678";
        CouponPayDialogNew.create(coupon).show(page.getSupportFragmentManager(), "coupon");
        // Idles so the show transaction commits before the fragment is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = page.getSupportFragmentManager().findFragmentByTag("coupon");
        ((DialogFragment) Fragment.instantiate(page, shown.getClass().getName(), shown.getArguments())).show(page.getSupportFragmentManager(), "rebuilt");
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = page.getSupportFragmentManager().findFragmentByTag("rebuilt").getView();
        assertEquals("满30减5", ((TextView) dialog.findViewById(R.id.coupon_dialog_tv_coupon_name)).getText().toString());
        // The eight-digit code is shown as groups of 4, 3 and 1 digits separated by tabs.
        assertEquals("1234\t567\t8", ((TextView) dialog.findViewById(R.id.coupon_dialog_code)).getText().toString());
    }
}
