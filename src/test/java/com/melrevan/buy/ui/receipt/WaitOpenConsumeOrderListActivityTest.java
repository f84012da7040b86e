package com.melrevan.buy.ui.receipt;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.android.fruit.biz.FruitStart;
import com.melrevan.buy.launch.AppStart;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A43/A44: from the invoice hub, pending consumption orders are picked and an e-invoice applied for. */
@RunWith(RobolectricTestRunner.class)
public class WaitOpenConsumeOrderListActivityTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        Backend.seed("{\"users\":[{\"memberId\":\"7\",\"phoneNumber\":\"13800000001\"}],"
                + "\"orders\":[{\"memberId\":\"7\",\"goodsOrderID\":\"G9\",\"channelOrderSn\":\"SN9\",\"orgCode\":\"0101\","
                + "\"orgName\":\"人民路店\",\"invoiceStatus\":\"wait\",\"drawableAmount\":\"30.00\",\"goodsTotalAmount\":\"30.00\","
                + "\"orderType\":\"10\",\"finishTime\":\"2026-12-01 10:00:00\"}]}");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
    }

    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150)); // screens load their data 100 ms after creation
        return activity;
    }

    @Test
    public void hubOpensTheInvoiceHistoryAndRechargeOrders() {
        ReceiptServiceActivity hub = Robolectric.buildActivity(ReceiptServiceActivity.class).setup().get();
        FruitStart.text(hub.getWindow().getDecorView(), "开票历史").performClick();
        assertEquals(OpenReceiptHistoryActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        FruitStart.text(hub.getWindow().getDecorView(), "充值订单开票").performClick();
        assertEquals(RechargeOrderListActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickedOrderIsInvoicedAndLeavesTheList() {
        ReceiptServiceActivity hub = Robolectric.buildActivity(ReceiptServiceActivity.class).setup().get();
        FruitStart.text(hub.getWindow().getDecorView(), "消费订单开票").performClick();
        WaitOpenConsumeOrderListActivity list = next(hub, WaitOpenConsumeOrderListActivity.class);
        Fragment tab = list.getSupportFragmentManager().getFragments().get(0);
        RecyclerView orders = tab.getView().findViewById(R.id.order_recycler_view);
        LocalServer.await(() -> orders.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // a frame lays the list out

        tab.getView().findViewById(R.id.tv_open_consume_order).performClick();
        assertEquals("请先选择要开票的数据", ShadowToast.getTextOfLatestToast());
        ((View) tab.getView().findViewById(R.id.select_all_iv).getParent()).performClick(); // the row holding the icon
        tab.getView().findViewById(R.id.tv_open_consume_order).performClick();

        OpenReceiptNewActivity form = next(list, OpenReceiptNewActivity.class);
        form.findViewById(R.id.rb_open_receipt_enterprise_units).performClick();
        EditText title = form.findViewById(R.id.et_open_receipt_receipt_header);
        title.setText(new String(new char[40]).replace('\0', '某'));
        assertEquals(35, title.length()); // company titles keep to 35 characters
        title.setText("某某科技有限公司");
        ((EditText) form.findViewById(R.id.et_open_receipt_tax_code)).setText("91440300123");
        ((EditText) form.findViewById(R.id.et_open_receipt_email)).setText("a.b.cn");
        form.findViewById(R.id.iv_invoice_agreement).performClick();
        form.findViewById(R.id.btn_open_receipt_bottom).performClick();
        assertEquals(form.getString(R.string.tax_code_must_15_17_18_20), ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_open_receipt_tax_code)).setText("914403001234567");
        form.findViewById(R.id.btn_open_receipt_bottom).performClick();
        assertEquals(form.getString(R.string.fill_correct_email_address_tip), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_open_receipt_email)).setText("a@b.cn");
        FruitStart.text(form.getWindow().getDecorView(), "提交").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) form.getSupportFragmentManager().getFragments().get(0);
        dialog.getDialog().findViewById(R.id.tv_dialog_fragment_open_receipt_info_confirm_submit).performClick();
        LocalServer.await(() -> "applying".equals(Backend.store().find("orders", "goodsOrderID", "G9").get("invoiceStatus").getAsString()));
        LocalServer.await(() -> shadowOf(form).getNextStartedActivity() != null || form.isFinishing());
        assertEquals("某某科技有限公司", Backend.store().list("invoices").get(0).get("title").getAsString());
    }
}
