/*
 * Tests that a payment dialog closed to go and recharge is shown again when its page resumes.
 * setUp seeds a member with wallet balance 10, a wallet pay way and pay order P1 of 30, then logs
 * that member in. The test opens the dialog through CorePaymentPresenter on a bare
 * FragmentActivity, taps the recharge offer, stops the page and brings it back. awaitDialog polls
 * the main looper until a shown dialog carries the recharge icon.
 */
package com.melrevan.android.framework.api.lifecycle;

import android.app.Dialog;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.buy.common.ui.payment.core.presenter.CorePaymentPresenter;
import com.melrevan.buy.common.ui.payment.core.view.PaymentView;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.portal.order.domain.PaymentOrder;
import com.melrevan.buy.ui.user.recharge.RechargeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

/** An action waits for its page's lifecycle state: the pay dialog left for a recharge comes back with the page. */
@RunWith(RobolectricTestRunner.class)
public class LifeActionManagerTest {

    /**
     * Login comes last, after the seed, and uses the seeded phone number, so it resolves to member
     * 7.
     */
    @Before
    public void setUp() {
        AppStart.start(null);
        Backend.seed("{\"users\":[{\"memberId\":\"7\",\"phoneNumber\":\"13800000001\",\"balance\":\"10\"}],\"payWays\":[{\"payMethod\":\"GB\",\"payName\":\"钱包\"}],"
                + "\"payOrders\":[{\"payOrderNo\":\"P1\",\"payOrderID\":\"P1\",\"memberId\":\"7\",\"payAmount\":\"30\"}]}");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
    }

    /** The pay dialog comes 150 ms after the pay ways are in. */
    private static Dialog awaitDialog() {
        // Each poll advances the main looper 50 ms, so the 150 ms delay passes after about three
        // polls. Requiring the recharge icon keeps any other shown dialog from matching.
        LocalServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_icon_not_enough_discount) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        // Drains pending answers with FruitStart.settle(10) after each test.
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void payDialogLeftForARechargeComesBackWithThePage() {
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class).setup();
        CorePaymentPresenter presenter = CorePaymentPresenter.createPresenter(page.get(), new PaymentView() {
            @Override
            public void onShowLoadingDialog() {
            }

            @Override
            public void onDismissLoadingDialog() {
            }
        });
        PaymentOrder order = new PaymentOrder();
        order.payOrderNum = "P1";
        order.payOrderID = "P1";
        // 3000 here stands for the 30.00 the dialog compares with the wallet's 10.00, matching
        // P1's seeded amount of 30.
        order.payAmount = "3000";
        presenter.showPaymentDialog(order, "FRUIT", "app");
        Dialog first = awaitDialog(); // the wallet (10.00) is short of 30.00: it offers a recharge

        first.findViewById(R.id.tv_icon_not_enough_discount).performClick();
        assertFalse(first.isShowing());
        assertEquals(RechargeActivity.class.getName(), shadowOf(page.get()).getNextStartedActivity().getComponent().getClassName());
        // While the page is stopped, idling the looper must not bring the dialog back.
        page.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Restart, start and resume bring the page back. The dialog that then appears must be a
        // new instance, not the dismissed one shown again.
        page.restart().start().resume(); // back from the recharge page
        assertNotSame(first, awaitDialog());
    }
}
