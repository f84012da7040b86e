/*
 * Pays a seeded order through the bank choice of the payment dialog, then checks how the bank H5
 * activity handles back, history and a new intent. setUp starts the app, seeds a user, two pay
 * ways, a bank pay URL and one pay order, clears activities and logs in. payWithBank opens the
 * dialog on a bare host activity, taps the bank row and the pay button, and waits for
 * CmbH5PayEntryActivity to be started. It then builds that activity from the captured intent. The
 * host is kept so tests can read what the bank page starts next, and settleAnswers lets pending
 * answers land after each test.
 */
package com.melrevan.android.pay.center.cmb;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.pay.center.R;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.common.ui.payment.core.activity.PayResultLoadingActivity;
import com.melrevan.buy.common.ui.payment.core.presenter.CorePaymentPresenter;
import com.melrevan.buy.common.ui.payment.core.view.PaymentView;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.portal.order.domain.PaymentOrder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A bank (CMB) payment opens the bank's H5 page; the page's "paid" return asks the server for the result, a bare back does not. */
@RunWith(RobolectricTestRunner.class)
public class CmbH5PayEntryActivityTest {
    /**
     * Ignores the presenter's loading-dialog calls, which is all the presenter needs from a view
     * here.
     */
    private static final PaymentView VIEW = new PaymentView() {
        @Override
        public void onShowLoadingDialog() {
        }

        @Override
        public void onDismissLoadingDialog() {
        }
    };
    /**
     * Assigned in payWithBank; its started-activity queue is where the bank page's follow-up start
     * is read.
     */
    private FragmentActivity host;

    @Before
    public void setUp() {
        AppStart.start(null);
        Backend.seed("{\"users\":[{\"memberId\":\"7\",\"phoneNumber\":\"13800000001\"}],\"payWays\":[{\"payMethod\":\"WX_APP\",\"payName\":\"微信支付\"},{\"payMethod\":\"ZH_APP\",\"payName\":\"招商银行\"}],"
                + "\"cmbPayUrl\":\"https://pay.bank.example/h5pay\","
                + "\"payOrders\":[{\"payOrderNo\":\"P1\",\"payOrderID\":\"P1\",\"memberId\":\"7\",\"payAmount\":\"30\"}]}");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
    }

    /** The order's payment dialog, where the user picks the bank and pays; answers the bank page. */
    private CmbH5PayEntryActivity payWithBank() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PaymentOrder order = new PaymentOrder();
        // The number and ID match the pay order P1 seeded in setUp.
        order.payOrderNum = "P1";
        order.payOrderID = "P1";
        order.payAmount = "3000";
        CorePaymentPresenter presenter = CorePaymentPresenter.createPresenter(host, VIEW);
        presenter.showPaymentDialog(order, "FRUIT", "app");
        // LocalServer.await polls this lambda; each try advances the main looper by 50 ms and
        // succeeds once a dialog exists and its bank row was clicked.
        LocalServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the dialog comes up shortly after the pay ways
            return ShadowDialog.getLatestDialog() != null && click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "招商银行");
        });
        // With the bank row chosen, tapping pay makes the host start the bank activity.
        ShadowDialog.getLatestDialog().findViewById(com.melrevan.buy.R.id.btn_pay).performClick();
        Intent[] started = new Intent[1];
        // Drains the host's starts until one targets CmbH5PayEntryActivity; the one-element array
        // lets the lambda hand that intent out.
        LocalServer.await(() -> (started[0] = shadowOf(host).getNextStartedActivity()) != null
                && CmbH5PayEntryActivity.class.getName().equals(started[0].getComponent().getClassName()));
        assertTrue(started[0].getStringExtra("jsonRequestData").contains("\"payOrderNo\":\"P1\""));
        return Robolectric.buildActivity(CmbH5PayEntryActivity.class, started[0]).setup().get();
    }

    /**
     * Depth-first search, children first to last, for a shown TextView whose text equals the given
     * text. On a hit it clicks the view two levels up, the row holding the label, and returns that
     * click's result.
     */
    private static boolean click(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return ((View) v.getParent().getParent()).performClick();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (click(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /**
     * Returns the first WebView met in a depth-first, first-to-last walk, or null when the tree
     * holds none.
     */
    private static WebView find(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = find(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void paidPageReturnAsksTheServerForTheResult() {
        CmbH5PayEntryActivity bank = payWithBank();
        WebView web = find(bank.getWindow().getDecorView());
        ShadowWebView page = shadowOf(web);
        // Tells the page's WebViewClient that a URL on the bank's pay-OK path finished loading, so
        // the back tap after it starts the result-loading page on the host.
        page.getWebViewClient().onPageFinished(web, "https://pay.bank.example/MB_EUserP_PayOK?orderNo=P1");
        bank.findViewById(R.id.iv_back_page).performClick();
        assertTrue(bank.isFinishing());
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(PayResultLoadingActivity.class.getName(), next.getComponent().getClassName());
        // The result page is started while the seeded pay order still has no payState.
        assertNull(Backend.store().find("payOrders", "payOrderNo", "P1").get("payState")); // the server has not been told yet
    }

    @Test
    public void backWithoutPayingReportsNoResultPage() {
        CmbH5PayEntryActivity bank = payWithBank();
        // With no paid page reported, back only finishes the activity and the host starts nothing.
        bank.findViewById(R.id.iv_back_page).performClick();
        assertTrue(bank.isFinishing());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void backKeyOnALaterBankPageGoesBackAndStays() {
        CmbH5PayEntryActivity bank = payWithBank();
        WebView web = find(bank.getWindow().getDecorView());
        // Two history entries give the WebView a page to go back to.
        shadowOf(web).pushEntryToHistory("https://pay.bank.example/h5pay");
        shadowOf(web).pushEntryToHistory("https://pay.bank.example/card"); // the user went on to the card page
        // Both down and up events are sent, as a real back press would; the test expects exactly
        // one goBack and an activity that stays open.
        bank.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        bank.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(bank.isFinishing());
    }

    @Test
    public void aNewRequestToTheOpenPageLoadsItsOwnPage() {
        CmbH5PayEntryActivity bank = payWithBank();
        WebView web = find(bank.getWindow().getDecorView());
        // The new intent reaches the already-open activity with its own "url" extra.
        bank.onNewIntent(new Intent(bank, CmbH5PayEntryActivity.class).putExtra("url", "https://pay.bank.example/h5pay?orderNo=P2"));
        shadowOf(Looper.getMainLooper()).idle(); // loads go through the main thread
        // The WebView's last load is the URL from the new intent.
        assertEquals("https://pay.bank.example/h5pay?orderNo=P2", shadowOf(web).getLastLoadedUrl());
    }
}
