/*
 * Drives the receipt detail screen under Robolectric against the local backend. One test starts
 * the screen for an order number that the seeded data has no invoice for, and checks that the
 * toast carries the server's message. The other restarts on the start data file, opens the single
 * row of the invoice history, and follows it to the detail screen and its picture viewer. setUp
 * gives each test one logged-in member with no invoices and no open activities.
 */
package com.melrevan.buy.ui.receipt;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.buy.common.ui.preview.CommonPhotoViewActivity;
import com.melrevan.buy.launch.AppStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The error path: the server's answer for an unknown invoice reaches the detail screen; an issued one shows its picture. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptDetailActivityTest {

    @Before
    public void setUp() {
        // Starts without a data file, so the seed below is the whole backend state; finishing
        // every activity afterwards keeps screens from an earlier test out of this one.
        AppStart.start(null);
        Backend.seed("{\"users\":[{\"memberId\":\"7\",\"phoneNumber\":\"13800000001\"}],\"invoices\":[]}");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
    }

    @Test
    public void unknownInvoiceShowsTheServersMessage() {
        // A bare Activity is the caller, so the intent that actionStart builds can be read back
        // from its shadow and launched by hand.
        Activity orderDetail = Robolectric.buildActivity(Activity.class).setup().get();
        ReceiptDetailActivity.actionStart(orderDetail, "O2O", "SN404", "");
        Intent intent = shadowOf(orderDetail).getNextStartedActivity();
        Robolectric.buildActivity(ReceiptDetailActivity.class, intent).setup();
        // Idles 150 ms of main-looper time so the screen's delayed load runs, then waits for a
        // toast to exist so a null text is never compared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        LocalServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("发票不存在", ShadowToast.getTextOfLatestToast());
    }

    /** The start data's issued invoice (store order T1) opens from 开票历史 as issued with its content (商品明细); a tap on its status shows its picture. */
    @Test
    public void startDataIssuedInvoiceShowsItsPicture() {
        // Restarts on the start data file, replacing setUp's empty seed, and logs in again after
        // the restart as setUp did after its own start.
        AppStart.start("stubs/data/seed.json");
        AppStart.login("13800000001");
        OpenReceiptHistoryActivity history = Robolectric.buildActivity(OpenReceiptHistoryActivity.class).setup().get();
        RecyclerView rows = history.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.history_recycler_view);
        // The first fragment's list must hold exactly one row; the 50 ms idle lets that row lay
        // out before it is clicked.
        LocalServer.await(() -> rows.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        rows.getChildAt(0).performClick();
        ReceiptDetailActivity detail = WaitOpenConsumeOrderListActivityTest.next(history, ReceiptDetailActivity.class);
        TextView status = detail.findViewById(R.id.tv_receipt_detail_receipt_status);
        // The status text fills only once the detail's answer arrives, so it is waited on before
        // the status, content and picture checks.
        LocalServer.await(() -> status.getText().length() > 0);
        assertEquals(detail.getString(R.string.previse), status.getText().toString());
        assertEquals("商品明细", ((TextView) detail.findViewById(R.id.tv_receipt_detail_receipt_content)).getText().toString()); // its content, not blank
        status.performClick();
        Intent photos = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommonPhotoViewActivity.class.getName(), photos.getComponent().getClassName());
        // Tapping the status starts the photo viewer with a one-item image list under the
        // intent_key_img_Url_list extra.
        assertEquals(Arrays.asList("img/invoice-T1.png"), photos.getSerializableExtra("intent_key_img_Url_list"));
    }
}
