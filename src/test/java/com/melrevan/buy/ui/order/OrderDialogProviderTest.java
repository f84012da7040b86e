/*
 * Exercises OrderDialogProvider and VipOrderDialogProvider on a bare FragmentActivity, with member
 * 7 seeded holding orders G6 and G5 and logged in during setUp. Each test shows a dialog, finds it
 * in the fragment manager by tag, and clicks inside its window. It then checks the toast, the
 * refresh callback's code, or the rows written to the backend store. The providers are reached
 * through getInstance, so a callback a test sets is removed again before its assertions.
 * settleAnswers lets pending answers land before the next test begins.
 */
package com.melrevan.buy.ui.order;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.fruit.biz.FruitStart;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.portal.order.domain.GoodsOrder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The order action dialogs: confirming receipt changes the order; a call needs the store's number. */
@RunWith(RobolectricTestRunner.class)
public class OrderDialogProviderTest {
    /**
     * A plain host activity built fresh for each test; the dialogs attach to its fragment manager.
     */
    private FragmentActivity page;

    @Before
    public void setUp() {
        AppStart.start(null);
        // G6 has status 6 and type 10 for the receipt test; G5 has status 5 and a pay amount for
        // the cancel tests.
        Backend.seed("{\"users\":[{\"memberId\":\"7\",\"phoneNumber\":\"13800000001\"}],"
                + "\"orders\":[{\"memberId\":\"7\",\"goodsOrderID\":\"G6\",\"showOrderStatus\":\"6\",\"orderType\":\"10\"},"
                + "{\"memberId\":\"7\",\"goodsOrderID\":\"G5\",\"showOrderStatus\":\"5\",\"payAmount\":\"2580\"}]}");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
        page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        FruitStart.settle(10);
    }

    @Test
    public void confirmedReceiptFinishesTheOrder() {
        // Starts at -1 so the wait can tell when the callback has run; a one-element array lets
        // the lambda write to it.
        int[] refreshed = {-1};
        OrderDialogProvider.getInstance().setOnRefreshUICallback(code -> refreshed[0] = code);
        OrderDialogProvider.getInstance().showConfirmReceiptAlter(page, false, "G6");
        // 50 ms of main-looper time lets the dialog fragment attach before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View dialog = ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("dialog_receive_good")).getDialog().getWindow().getDecorView();
        // The confirm button exists in two places and whichever one is shown gets the click.
        View confirm = dialog.findViewById(R.id.inner_tv_confirm).isShown() ? dialog.findViewById(R.id.inner_tv_confirm) : dialog.findViewById(R.id.outside_tv_confirm);
        confirm.performClick();
        LocalServer.await(() -> refreshed[0] != -1);
        // The callback is removed before the assertions, so a failing assert cannot leave it set
        // on the shared provider for later tests.
        OrderDialogProvider.getInstance().removeRefreshUICallback();
        // Code 0, the success toast and status 1 stored for G6 together show the receipt went
        // through.
        assertEquals(0, refreshed[0]);
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", Backend.store().find("orders", "goodsOrderID", "G6").get("showOrderStatus").getAsString());
    }

    /** The cancel dialog of paid order G5 with the given reason's row tapped. */
    private View cancelFor(String reason) {
        // Shows the cancel dialog for G5, then idles the looper so its fragment is attached and
        // can be found by tag.
        VipOrderDialogProvider.getInstance().showVipCancelHasPaidOrderAlert(page, "G5", null, "G5", "S1", false);
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("SelectRefundReasonDialogFragment")).getDialog().getWindow().getDecorView();
        // FruitStart.text finds the view showing the reason's words; the loop below climbs from it
        // to the first ancestor that has a click listener.
        View row = FruitStart.text(dialog, reason);
        while (!row.hasOnClickListeners()) row = (View) row.getParent(); // a tap reaches the clickable row around the reason
        row.performClick();
        return dialog;
    }

    @Test
    public void paidOrderIsCancelledWithTheReasonPickedFromItsRow() {
        FruitStart.text(cancelFor("商品买错了"), "确定").performClick();
        LocalServer.await(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
        // Picking 商品买错了 stores cancelID 3 on G5's refund row.
        assertEquals("3", Backend.store().find("refunds", "goodsOrderID", "G5").get("cancelID").getAsString());
    }

    @Test
    public void paidOrderIsCancelledWithTheWordsTypedForAnotherReason() {
        View dialog = cancelFor("其他原因");
        ((EditText) dialog.findViewById(R.id.et_refund_reason_other)).setText("不想要了");
        // The words typed into the other-reason field after picking its row are what the store
        // must hold as otherReason.
        FruitStart.text(dialog, "确定").performClick();
        LocalServer.await(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("不想要了", Backend.store().find("refunds", "goodsOrderID", "G5").get("otherReason").getAsString());
    }

    /** The timed-out order's cancel dialog, rebuilt from its class and arguments as the system does after a rotation, keeps its wording and refund choice (it fell back to the refund wording without the choice). */
    @Test
    public void timeOutCancelDialogKeepsItsWordingWhenRebuilt() {
        // Built by hand with only its ID and showOriginRefund set. The flag is what the last
        // assert expects to surface as the visible refund checkbox.
        GoodsOrder order = new GoodsOrder();
        order.goodsOrderID = "G5";
        order.showOriginRefund = true;
        OrderDialogProvider.getInstance().showTimeOutCancelOrderAlert(page, order);
        shadowOf(Looper.getMainLooper()).idle();
        // A second instance is built only from the shown fragment's class name and arguments and
        // shown under the tag rebuilt. Anything the dialog keeps only in fields is therefore lost.
        Fragment shown = page.getSupportFragmentManager().findFragmentByTag("RefundDialogFragment");
        ((DialogFragment) Fragment.instantiate(page, shown.getClass().getName(), shown.getArguments())).show(page.getSupportFragmentManager(), "rebuilt");
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("rebuilt")).getDialog().getWindow().getDecorView();
        assertEquals("确定要取消该订单吗？", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.checkbox_refund_backtrack).getVisibility());
    }

    @Test
    public void callWithoutPhoneOnlyExplains() {
        // An empty phone number gives only a toast, and no dialog_make_call fragment is added.
        OrderDialogProvider.getInstance().showCallAlert(page, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未获取到店家电话号码", ShadowToast.getTextOfLatestToast());
        assertNull(page.getSupportFragmentManager().findFragmentByTag("dialog_make_call"));
    }
}
