/*
 * Checks recharge-order invoicing end to end under Robolectric. The list picks top-ups, and
 * applyForAPerson fills and confirms the personal invoice form. It then waits for the stored
 * invoice, opens it from the recharge tab of the invoice history and returns its detail screen.
 * One test uses the two top-ups seeded in setUp; the other uses the start data file, reached
 * through the invoice hub. frame() advances main-looper time between steps that post delayed work,
 * and the teardown drains answers still pending.
 */
package com.melrevan.buy.ui.receipt;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.fruit.biz.FruitStart;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recharge orders are invoiced, then the invoice shows in the history and its detail. */
@RunWith(RobolectricTestRunner.class)
public class RechargeOrderListActivityTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        // Two paid top-ups of 100 and 50 for the one seeded member, both picked later by
        // select-all.
        Backend.seed("{\"users\":[{\"memberId\":\"7\",\"phoneNumber\":\"13800000001\"}],"
                + "\"rechargeOrders\":[{\"memberId\":\"7\",\"payOrderNo\":\"R1\",\"amount\":\"100\",\"createTime\":\"2026-12-01 10:00:00\",\"payState\":\"SUCCESS\"},"
                + "{\"memberId\":\"7\",\"payOrderNo\":\"R2\",\"amount\":\"50\",\"createTime\":\"2026-12-02 10:00:00\",\"payState\":\"SUCCESS\"}]}");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
    }

    /**
     * Advances the main looper by 50 ms, running whatever was posted within that time, such as the
     * click debounce noted in applyForAPerson.
     */
    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        FruitStart.settle(10);
    }

    @Test
    public void rechargeOrdersAreInvoicedAndShownInTheHistory() {
        RechargeOrderListActivity list = Robolectric.buildActivity(RechargeOrderListActivity.class).setup().get();
        // the orders are in once the list's pager has them
        LocalServer.await(() -> ((ViewPager2) list.findViewById(R.id.vp_vp_rv_two_tab_content)).getAdapter() != null);
        frame();
        list.findViewById(R.id.tv_btn_open_receipt_bottom_select_all).performClick();
        // Selecting all adds both amounts: 100 + 50 = 150, shown with two decimals beside the
        // order count.
        assertEquals("2 个订单,共 150.00 元", ((TextView) list.findViewById(R.id.tv_activity_recharge_order_list_sum)).getText().toString());
        ReceiptDetailActivity detail = applyForAPerson(list, "R1");
        // The stored invoice keeps the amount in hundredths: the 150.00 picked becomes 15000.
        assertEquals("15000", Backend.store().list("invoices").get(0).get("amount").getAsString());
        TextView title = detail.findViewById(R.id.tv_receipt_detail_receipt_header);
        assertEquals("张三", title.getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_receipt_detail_duty_number).getVisibility()); // a personal one has no tax code
        // A freshly submitted invoice shows the opening status, not the issued one.
        assertEquals(detail.getString(R.string.receipt_opening),
                ((TextView) detail.findViewById(R.id.tv_receipt_detail_receipt_status)).getText().toString());
    }

    /** Applies for an invoice of the picked orders (first: the first of them) as the person 张三, 更多内容 filled, and opens it from 开票历史. */
    private static ReceiptDetailActivity applyForAPerson(RechargeOrderListActivity list, String first) {
        frame(); // ButterKnife's click debounce ends on the next loop
        list.findViewById(R.id.btn_btn_open_receipt_bottom_open_receipt).performClick();

        // The form is taken as the next started activity; next asserts its class and idles 150 ms
        // for its load.
        OpenReceiptActivity form = WaitOpenConsumeOrderListActivityTest.next(list, OpenReceiptActivity.class);
        frame();
        View person = FruitStart.text(form.getWindow().getDecorView(), "个人/非企业单位");
        assertTrue(person.getWidth() > 0); // the second header type has room to be tapped
        person.performClick();
        ((EditText) form.findViewById(R.id.et_open_receipt_receipt_header)).setText("张三");
        ((EditText) form.findViewById(R.id.et_open_receipt_email)).setText("zhang@b.cn");
        // more and fields are parallel arrays: entry i is typed into field i, so both must stay
        // five long and in the same order.
        String[] more = {"充值", "深圳市福田区", "13912345678", "招商银行", "6222021234567890123"}; // 更多内容's five fields
        int[] fields = {R.id.et_open_receipt_remark_desc, R.id.et_open_receipt_contact_address, R.id.et_open_receipt_contact_tel,
                R.id.et_open_receipt_open_account_bank, R.id.et_open_receipt_bank_account};
        for (int i = 0; i < fields.length; i++) ((EditText) form.findViewById(fields[i])).setText(more[i]);
        form.findViewById(R.id.iv_invoice_agreement).performClick();
        frame();
        // The frame after submitting lets the confirm dialog attach, so it is the form's first
        // fragment when it is cast below.
        form.findViewById(R.id.btn_open_receipt_bottom).performClick();
        frame();
        DialogFragment dialog = (DialogFragment) form.getSupportFragmentManager().getFragments().get(0);
        dialog.getDialog().findViewById(R.id.tv_dialog_fragment_open_receipt_info_confirm_submit).performClick();
        // Waits until the store holds an invoice whose channelOrderSn is the first picked order,
        // so the history opened next already lists it.
        LocalServer.await(() -> !Backend.store().filter("invoices", i -> first.equals(i.get("channelOrderSn").getAsString())).isEmpty()); // read under the store's lock

        OpenReceiptHistoryActivity history = Robolectric.buildActivity(OpenReceiptHistoryActivity.class).setup().get();
        // Index 1 is the recharge tab; its list must show exactly the one new invoice before its
        // row is clicked.
        Fragment rechargeTab = history.getSupportFragmentManager().getFragments().get(1);
        RecyclerView rows = rechargeTab.getView().findViewById(R.id.history_recycler_view);
        LocalServer.await(() -> rows.getAdapter().getItemCount() == 1);
        frame();
        rows.getChildAt(0).performClick();
        ReceiptDetailActivity detail = WaitOpenConsumeOrderListActivityTest.next(history, ReceiptDetailActivity.class);
        TextView title = detail.findViewById(R.id.tv_receipt_detail_receipt_header);
        // The detail's title fills once its answer arrives; callers read the detail's other fields
        // only after this wait returns.
        LocalServer.await(() -> title.getText().length() > 0);
        return detail;
    }

    /** The start data's member has its two wallet top-ups to invoice (the list was empty): 发票服务's 充值订单开票 lists them, one is invoiced and 开票历史 shows it, 预付卡充值. */
    @Test
    public void startDataRechargeOrderIsInvoiced() {
        AppStart.start("stubs/data/seed.json");
        AppStart.login("13800000001");
        ReceiptServiceActivity hub = Robolectric.buildActivity(ReceiptServiceActivity.class).setup().get();
        hub.findViewById(R.id.tv_receipt_service_recharge_order_open_receipt).performClick(); // 充值订单开票
        RechargeOrderListActivity list = WaitOpenConsumeOrderListActivityTest.next(hub, RechargeOrderListActivity.class);
        View rows = list.getWindow().getDecorView();
        // The ¥24.30 row appearing shows the list has loaded; the ¥100.00 text's parent is the
        // clickable item, so only that order is picked.
        assertNotNull(FruitStart.await(rows, "¥24.30"));
        ((View) FruitStart.text(rows, "¥100.00").getParent()).performClick();
        assertEquals("1 个订单,共 100.00 元", ((TextView) list.findViewById(R.id.tv_activity_recharge_order_list_sum)).getText().toString());
        // applyForAPerson waits for an invoice of R1, so the ¥100.00 top-up picked here must be R1
        // in the start data.
        ReceiptDetailActivity detail = applyForAPerson(list, "R1");
        assertEquals("预付卡充值", ((TextView) detail.findViewById(R.id.tv_receipt_detail_receipt_content)).getText().toString());
        // The phone keeps its first three and last four digits, and the bank account shows only
        // its last four behind three masked groups; the other three fields read as typed.
        assertEquals(java.util.Arrays.asList("充值", "深圳市福田区", "139****5678", "招商银行", "**** **** **** 0123"), // they were blank
                WaitOpenConsumeOrderListActivityTest.moreContent(detail));
    }
}
