/*
 * A Robolectric test opens the member code page through its actionStart intent, with a seeded user
 * whose balance is 12.5, whose points are 300 and whose no-password limit is 200, plus one coupon.
 * It checks the code, the balances, the hidden top-up button, the points link and the digit
 * reveal. It then opens the no-password limit page, types an amount over the cap, sees it clamped
 * and saved.
 */
package com.melrevan.buy.ui.user.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The member code page shows a fresh code and the balances; the no-password limit is capped and saved. */
@RunWith(RobolectricTestRunner.class)
public class QRCodeActivityTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        // The seeded numbers show up on screen: a balance of 12.5 is shown as ¥12.50, and the
        // single coupon with status "1" is shown as the count 1.
        Backend.seed("{\"users\":[{\"memberId\":\"7\",\"phoneNumber\":\"13800000001\",\"balance\":\"12.5\",\"integral\":\"300\",\"avoidAmount\":\"200\"}],"
                + "\"coupons\":[{\"memberId\":\"7\",\"status\":\"1\"}]}");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
    }

    @Test
    public void memberCodeBalancesAndNoPasswordLimit() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        QRCodeActivity.actionStart(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        QRCodeActivity activity = Robolectric.buildActivity(QRCodeActivity.class, intent).setup().get();
        TextView code = activity.findViewById(R.id.tv_qr_code);
        TextView wallet = activity.findViewById(R.id.tv_recharge_amount);
        // Waits until both the code text and the wallet amount are filled, so both requests have
        // answered.
        LocalServer.await(() -> code.getText().toString().endsWith("查看数字") && wallet.getText().toString().equals("¥12.50"));
        assertEquals("300", ((TextView) activity.findViewById(R.id.tv_integration)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_discount_coupon)).getText().toString());
        // the code binds no tap to 充值 (the wallet row tops up): it is not offered as a button
        assertEquals(View.GONE, activity.findViewById(R.id.btn_recharge).getVisibility());
        activity.findViewById(R.id.layout_integration_info).performClick(); // 积分: the points mall, as from 我的
        // The points row opens its page after a request, so the test waits until a started
        // activity is queued.
        LocalServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The points URL carries uid=7, the seeded memberId.
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("key_url").startsWith("https://m.duiba.com.cn/chome/index?uid=7&"));
        code.performClick(); // shows the digits
        // After the tap, the code text is at least 12 digits or spaces.
        assertTrue(code.getText().toString(), code.getText().toString().matches("[\\d ]{12,}"));

        activity.findViewById(R.id.setting_btn).performClick();
        NoSecretPaymentActivity limit = Robolectric.buildActivity(NoSecretPaymentActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        EditText amount = limit.findViewById(R.id.et_set_no_secret_amount);
        // Waits until the stored limit of 200 has loaded into the field.
        LocalServer.await(() -> "200".equals(amount.getText().toString()));
        assertEquals(android.text.InputType.TYPE_CLASS_NUMBER, amount.getInputType()); // whole yuan: "-5" read 小于等于-5元
        amount.setText("1500");
        // Typing 1500 is replaced at once with the cap of 1000, and a toast names that cap.
        assertEquals("1000", amount.getText().toString());
        assertEquals("最高可设置1000元", ShadowToast.getTextOfLatestToast());
        limit.findViewById(R.id.rtv_no_secret_payment_confirm).performClick();
        // The limit page finishes once the save is answered.
        LocalServer.await(limit::isFinishing);
        assertEquals(limit.getString(R.string.set_successful), ShadowToast.getTextOfLatestToast());
        // The stored limit is the clamped 1000, not the 1500 that was typed.
        assertEquals("1000", Backend.store().find("users", "memberId", "7").get("avoidAmount").getAsString());
    }
}
