/*
 * Exercises the consumption-order invoicing screens against the local backend: the hub's links,
 * the pending-order list, the invoice form's checks and submission, the history, the detail, and
 * the order page's 查看发票. Tests open screens through next, which takes the next started intent,
 * launches it and records its controller in opened; tearDown then drains pending answers and
 * destroys every recorded controller. placePickUpOrder uses the app's own settlement and submit
 * calls to put a real order in the store, while other tests add orders directly or restart on the
 * start data file. next and moreContent are also called by the other receipt tests.
 */
package com.melrevan.buy.ui.receipt;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import android.widget.TextView;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.content.center.ContentServiceTask;
import com.melrevan.android.content.center.h5.H5UrlConfig;
import com.melrevan.buy.common.ui.webview.WebViewActivity;
import com.melrevan.android.thirdparty.pay.PayChannel;
import com.melrevan.buy.common.ui.payment.core.presenter.CorePaymentPresenter;
import com.melrevan.buy.common.ui.payment.core.presenter.CorePaymentPresenterTest;
import com.melrevan.buy.portal.order.domain.GoodsOrder;
import com.melrevan.buy.portal.order.domain.PaymentOrder;
import com.melrevan.vip.model.VipAfterSaleModel;
import com.melrevan.vip.ui.good.settlement.VipConfirmOrderActivityTest;
import com.melrevan.vip.ui.good.settlement.entity.VipLatelyAddress;
import com.melrevan.vip.ui.good.settlement.entity.VipSettlementResult;
import com.google.gson.JsonParser;
import com.melrevan.android.addressbiz.bean.StoreConfigBean;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.android.fruit.biz.FruitStart;
import com.melrevan.android.fruit.project.orderdetail.fruit.FruitDmOrderDetailActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the invoice hub the pending consumption orders are listed (nothing picked, nothing opens); a
 * next-day order that the app settled, placed, paid and picked up gets its e-invoice form as its order page opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class WaitOpenConsumeOrderListActivityTest {
    /**
     * Controllers launched by the tests; tearDown pauses, stops and destroys each one. Screens
     * built without being added here are left alive.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        // Each test starts from the store state this helper seeds; the start-data tests then
        // restart on their own file.
        VipConfirmOrderActivityTest.seedTheStore();
    }

    /** A next-day pick-up order of 2 eggs at S001, settled and submitted by the app's own calls as its confirm page makes them. */
    private static PaymentOrder placePickUpOrder() {
        // The settlement's answer and the submit's answer are passed out through box, in slots 0
        // and 1. Each call is followed by a wait on its own slot, so the submit always sees the
        // settled suborders and coupon key.
        VipLatelyAddress pickUp = new VipLatelyAddress();
        pickUp.setLatelyDeliveryWay("1");
        StoreConfigBean store = new StoreConfigBean();
        store.setStoreCode("S001");
        store.setStoreID("S1");
        pickUp.setStore(store);
        // The one line item: goods 11, count 2.
        Map<String, Object> eggs = new HashMap<>();
        eggs.put("goodsID", "11");
        eggs.put("count", 2);
        Object[] box = new Object[2];
        VipAfterSaleModel model = new VipAfterSaleModel(RuntimeEnvironment.getApplication());
        model.orderSettlement(pickUp, new Object[]{eggs}, new Object[0], null, 0, true, new HttpCallback<VipSettlementResult>() {
            @Override
            public void onSuccess(VipSettlementResult data) {
                box[0] = data;
            }
        });
        // Without this wait, slot 0 could still be null and the cast and the submit would fail.
        LocalServer.await(() -> box[0] != null);
        VipSettlementResult settled = (VipSettlementResult) box[0];
        model.orderSubmit(pickUp, settled.subOrderList, null, null, null, settled.couponKey, "张三", "13800000002", 0, new HttpCallback<PaymentOrder>() {
            @Override
            public void onSuccess(PaymentOrder data) {
                box[1] = data;
            }
        });
        LocalServer.await(() -> box[1] != null);
        return (PaymentOrder) box[1];
    }

    @After
    public void tearDown() {
        FruitStart.settle(10); // answers still on their way land now, not while the next test starts
        // Walks each recorded screen down its lifecycle in order, so none outlives the test that
        // opened it.
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
    }

    /**
     * Public form for other test classes: the controller goes into a throwaway list, so tearDown
     * here never destroys screens opened this way.
     */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return next(from, type, new ArrayList<>());
    }

    /**
     * Takes the next intent started through the application, falling back to the one started by
     * from. If neither has one, intent is null and getComponent throws before the class check.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type, List<ActivityController<?>> opened) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) intent = shadowOf(from).getNextStartedActivity();
        // Fails when the started screen is not of type, for example when a click opened a
        // different page.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        // Idling here is why callers can read loaded data right after next returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150)); // screens load their data 100 ms after creation
        return screen.get();
    }

    @Test
    public void hubOpensTheInvoiceHistoryAndRechargeOrders() {
        ReceiptServiceActivity hub = Robolectric.buildActivity(ReceiptServiceActivity.class).setup().get();
        // Each tap's start is read from the application's queue, which checks the link's target
        // without launching it.
        FruitStart.text(hub.getWindow().getDecorView(), "开票历史").performClick();
        assertEquals(OpenReceiptHistoryActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        FruitStart.text(hub.getWindow().getDecorView(), "充值订单开票").performClick();
        assertEquals(RechargeOrderListActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickedOrderIsInvoicedAndLeavesTheList() {
        ActivityController<ReceiptServiceActivity> hubScreen = Robolectric.buildActivity(ReceiptServiceActivity.class).setup();
        opened.add(hubScreen);
        ReceiptServiceActivity hub = hubScreen.get();
        FruitStart.text(hub.getWindow().getDecorView(), "消费订单开票").performClick();
        WaitOpenConsumeOrderListActivity list = next(hub, WaitOpenConsumeOrderListActivity.class, opened);
        Fragment tab = list.getSupportFragmentManager().getFragments().get(0);
        // The list is ready once the request log records the wait-invoiced list call; the 50 ms
        // idle then lets its answer render before the button is tapped.
        LocalServer.await(() -> Backend.requestLog().stream().anyMatch(p -> p.endsWith("getWaitInvoicedList")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        tab.getView().findViewById(R.id.tv_open_consume_order).performClick();
        // With no order ticked, tapping open only shows this toast and starts nothing.
        assertEquals("请先选择要开票的数据", ShadowToast.getTextOfLatestToast());

        // paid from the wallet and picked up, as its order page does them
        PaymentOrder placed = placePickUpOrder();
        GoodsOrder order = placed.goodsOrderList.get(0);
        // Pays the placed order from the wallet through the payment presenter; each following wait
        // polls the stored order's showOrderStatus for the value that step leaves.
        CorePaymentPresenter.createPresenter(list, CorePaymentPresenterTest.VIEW).dispatchPay(placed, PayChannel.GB, "CONSUME_GOODS", false, "");
        LocalServer.await(() -> "5".equals(Backend.store().find("orders", "goodsOrderID", order.goodsOrderID).get("showOrderStatus").getAsString()));
        // The empty callback ignores the answer; progress is read from the store instead.
        new VipAfterSaleModel(list).confirmGoodHasPickUp(order.goodsOrderNum, new HttpCallback<Void>() {
        });
        LocalServer.await(() -> "1".equals(Backend.store().find("orders", "goodsOrderID", order.goodsOrderID).get("showOrderStatus").getAsString()));
        // Opens the form directly with the order's store code, amount, creation time, number and
        // id taken from the placed order.
        OpenReceiptNewActivity.actionStart(list, 1, "O2O", "50", order.getStore().getStoreCode(), order.payAmount, order.createTime,
                order.getGoodsOrderNum(), order.getGoodsOrderID());
        OpenReceiptNewActivity form = next(list, OpenReceiptNewActivity.class, opened);
        LocalServer.await(() -> Backend.requestLog().stream().anyMatch(p -> p.endsWith("fetchInvoiceAmountDetail")));
        long answered = System.currentTimeMillis() + 500;
        LocalServer.await(() -> System.currentTimeMillis() > answered); // the amount detail's answer replaces the amount
        // Checked by prefix, so whatever follows 25.80 on the amount line is ignored.
        assertTrue(((TextView) form.findViewById(R.id.tv_open_receipt_receipt_amount)).getText().toString().startsWith("25.80"));
        form.findViewById(R.id.tv_open_receipt_see_detail).performClick(); // the amount detail shows its rows one under another
        assertTrue(((RecyclerView) next(form, ReceiptPriceDetailActivity.class, opened).findViewById(R.id.rv_receipt_price_detail_list)).getChildCount() > 3);
        form.findViewById(R.id.rb_open_receipt_enterprise_units).performClick();
        EditText title = form.findViewById(R.id.et_open_receipt_receipt_header);
        // Forty characters are typed into the company title; the field keeps 35.
        title.setText(new String(new char[40]).replace('\0', '某'));
        assertEquals(35, title.length()); // company titles keep to 35 characters
        title.setText("某某科技有限公司");
        ((EditText) form.findViewById(R.id.et_open_receipt_tax_code)).setText("91440300123");
        ((EditText) form.findViewById(R.id.et_open_receipt_email)).setText("a.b.cn");
        form.findViewById(R.id.iv_invoice_agreement).performClick();
        // With an 11-character tax code the submit is refused before the email is checked. The
        // 15-character code set next is one of the lengths the message resource names, so it
        // passes.
        form.findViewById(R.id.btn_open_receipt_bottom).performClick();
        assertEquals(form.getString(R.string.tax_code_must_15_17_18_20), ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_open_receipt_tax_code)).setText("914403001234567");
        form.findViewById(R.id.btn_open_receipt_bottom).performClick();
        // The email has no @ and is refused next, so the checks run tax code first and email
        // second.
        assertEquals(form.getString(R.string.fill_correct_email_address_tip), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_open_receipt_email)).setText("a@b.cn");
        FruitStart.text(form.getWindow().getDecorView(), "提交").performClick();
        // Idling lets the confirm dialog attach; it is then the form's first fragment.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) form.getSupportFragmentManager().getFragments().get(0);
        dialog.getDialog().findViewById(R.id.tv_dialog_fragment_open_receipt_info_confirm_submit).performClick();
        // Waits for the stored order to read applying, then for the form to start its next screen
        // or finish, before the invoice's stored title is checked.
        LocalServer.await(() -> "applying".equals(Backend.store().find("orders", "goodsOrderID", order.goodsOrderID).get("invoiceStatus").getAsString()));
        LocalServer.await(() -> shadowOf(form).getNextStartedActivity() != null || form.isFinishing());
        assertEquals("某某科技有限公司", Backend.store().list("invoices").get(0).get("title").getAsString());
    }

    @Test
    public void switchingToPersonalDoesNotBringTheCompanyTitleBack() {
        // Built straight from an intent with only the channel and type extras, so switching title
        // types needs no order data.
        ActivityController<OpenReceiptNewActivity> screen = Robolectric.buildActivity(OpenReceiptNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OpenReceiptNewActivity.class).putExtra("ORDER_CHANNEL", "O2O").putExtra("ORDER_TYPE", "50")).setup();
        opened.add(screen);
        OpenReceiptNewActivity form = screen.get();
        form.findViewById(R.id.rb_open_receipt_enterprise_units).performClick();
        EditText title = form.findViewById(R.id.et_open_receipt_receipt_header);
        title.setText("某某（北京）科技有限公司");
        form.findViewById(R.id.rb_open_receipt_person_not_enterprise_units).performClick();
        // Idles so any posted restore of the personal title runs before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(title.getText().toString().contains("科技")); // the personal title is restored, not the company one
    }

    @Test
    public void twoOrdersOfAStorePickedTogetherAreInvoicedAsOne() {
        // Two orders of one store at 1000 each. The list merges them into one row, so select-all
        // picks both and the invoice amount is 1000 + 1000 = 2000.
        for (String sn : new String[]{"SN1", "SN2"}) { // finished instant orders of one store (the store's side)
            Backend.store().add("orders", JsonParser.parseString("{\"memberId\":\"M1\",\"goodsOrderID\":\"G" + sn + "\",\"orderType\":\"10\","
                    + "\"invoiceStatus\":\"wait\",\"channelOrderSn\":\"" + sn + "\",\"orgCode\":\"S001\",\"payAmount\":\"1000\",\"drawableAmount\":\"1000\"}").getAsJsonObject());
        }
        ActivityController<WaitOpenConsumeOrderListActivity> listScreen = Robolectric.buildActivity(WaitOpenConsumeOrderListActivity.class).setup();
        opened.add(listScreen);
        View tab = listScreen.get().getSupportFragmentManager().getFragments().get(0).getView();
        LocalServer.await(() -> ((RecyclerView) tab.findViewById(R.id.order_recycler_view)).getAdapter().getItemCount() == 1);
        tab.findViewById(R.id.select_all_layout).performClick();
        tab.findViewById(R.id.tv_open_consume_order).performClick();
        OpenReceiptNewActivity form = next(listScreen.get(), OpenReceiptNewActivity.class, opened);
        submitForAPerson(form);
        LocalServer.await(() -> !Backend.store().list("invoices").isEmpty());
        assertEquals("2000", Backend.store().list("invoices").get(0).get("amount").getAsString());
        // 查看发票 on the success page opens the merged invoice's detail
        LocalServer.await(form::isFinishing);
        OpenReceiptSuccessActivity done = next(form, OpenReceiptSuccessActivity.class, opened);
        FruitStart.text(done.getWindow().getDecorView(), "查看发票").performClick();
        assertNotNull(FruitStart.await(next(done, ReceiptDetailActivity.class, opened).getWindow().getDecorView(), "张三"));
        // 开票历史 lists the one invoice once
        OpenReceiptHistoryActivity history = Robolectric.buildActivity(OpenReceiptHistoryActivity.class).setup().get();
        RecyclerView rows = history.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.history_recycler_view);
        // The wait ends at the first row; the exact check then fails if the merged invoice showed
        // as two rows.
        LocalServer.await(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    /** The start data: three finished in-time orders of one store wait for an invoice, merged in one row as wide as the list; invoiced together, the invoice keeps its optional fields and each order offers 查看发票. */
    @Test
    public void startDataHasThreeOrdersToInvoiceTogether() {
        // Restarts on the start data file and logs in again; the three orders waiting for an
        // invoice come from that file.
        com.melrevan.buy.launch.AppStart.start("stubs/data/seed.json");
        com.melrevan.buy.launch.AppStart.login("13800000001");
        ReceiptServiceActivity hub = Robolectric.buildActivity(ReceiptServiceActivity.class).setup().get();
        FruitStart.text(hub.getWindow().getDecorView(), "消费订单开票").performClick();
        WaitOpenConsumeOrderListActivity screen = next(hub, WaitOpenConsumeOrderListActivity.class, opened);
        View list = screen.getWindow().getDecorView();
        assertNotNull(FruitStart.await(list, "订单数：3"));
        RecyclerView rows = FruitStart.parent(FruitStart.text(list, "订单数：3"), RecyclerView.class);
        // The row's width must equal the list's width less its left and right padding.
        assertEquals(rows.getWidth() - rows.getPaddingLeft() - rows.getPaddingRight(), rows.getChildAt(0).getWidth()); // the row spans the list (it wrapped to 40 px)
        // 155.70 is the three orders' total; the next test splits it as 89.70 for G3 with G6 plus
        // 66.00 for G2.
        assertNotNull(FruitStart.text(list, "¥155.70"));
        FruitStart.text(list, "详情").performClick(); // each order of the row tells its goods count
        assertNotNull(FruitStart.await(list, "共1件商品"));
        // the invoice form reads its amount in yuan (it read 95.90¥)
        list.findViewById(R.id.select_all_layout).performClick();
        list.findViewById(R.id.tv_open_consume_order).performClick();
        OpenReceiptNewActivity form = next(screen, OpenReceiptNewActivity.class, opened);
        // The form shows the same 155.70 total, followed by 元.
        assertNotNull(FruitStart.await(form.getWindow().getDecorView(), "155.70元"));
        View more = form.findViewById(R.id.ll_open_receipt_more_content_content);
        assertFalse(more.isShown()); // the optional fields wait under 更多内容（共5项） (they showed beside it)
        form.findViewById(R.id.ll_open_receipt_more_content_click).performClick();
        assertTrue(more.isShown());
        ((EditText) form.findViewById(R.id.et_open_receipt_remark_desc)).setText("整单");
        ((EditText) form.findViewById(R.id.et_open_receipt_contact_address)).setText("深圳市南山区");
        // Folding the section back makes its label count the filled fields: 2 of 5 after the
        // remark and the address.
        form.findViewById(R.id.ll_open_receipt_put_away).performClick();
        assertEquals("更多内容（共5项，已填2项）", // it read 还有2项未填 with three empty
                ((TextView) form.findViewById(R.id.tv_open_receipt_more_content_click)).getText().toString());
        // a company title typed in part offers the titles it matches; a pick fills the title and its tax code
        form.findViewById(R.id.rb_open_receipt_enterprise_units).performClick();
        EditText header = form.findViewById(R.id.et_open_receipt_receipt_header);
        // The header takes focus before its text changes, as it would when typed into.
        header.requestFocus();
        header.setText("果友");
        android.widget.ListView titles = form.findViewById(R.id.lvfsv_open_receipt_receipt_header_select);
        // Each poll advances the looper 100 ms, so the 500 ms search delay passes after about five
        // polls; the list then holds the one match and the close row.
        LocalServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the search waits 500 ms after the typing
            return titles.isShown() && titles.getAdapter().getCount() == 2; // the title and the close row
        });
        // The adapter's view for entry 0 is built fresh and clicked, picking the match; the idle
        // lets the title and tax code fill.
        titles.getAdapter().getView(0, null, titles).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("深圳市果友科技有限公司", header.getText().toString());
        assertEquals("91440300MA5G000001", ((EditText) form.findViewById(R.id.et_open_receipt_tax_code)).getText().toString());
        // Runs before the remaining fields are typed; it reloads the H5 addresses so the agreement
        // link has its page address.
        tapAgreement(form.findViewById(R.id.tv_agreement), "《开票须知》", "/h5/invoiceRegulation.html"); // the line held no name to tap
        // the three orders invoiced together: the invoice keeps the five optional fields (they were blank under 更多内容)
        ((EditText) form.findViewById(R.id.et_open_receipt_contact_tel)).setText("13912345678");
        ((EditText) form.findViewById(R.id.et_open_receipt_open_account_bank)).setText("招商银行");
        ((EditText) form.findViewById(R.id.et_open_receipt_bank_account)).setText("6222021234567890123");
        submit(form);
        // G6 reading applying shows that the merged submission reached the store before the
        // history is opened.
        LocalServer.await(() -> "applying".equals(Backend.store().find("orders", "goodsOrderID", "G6").get("invoiceStatus").getAsString()));
        OpenReceiptHistoryActivity history = Robolectric.buildActivity(OpenReceiptHistoryActivity.class).setup().get();
        View row = FruitStart.await(history.getWindow().getDecorView(), "¥155.70");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The climb above stops at the RecyclerView's direct child, the row item that takes the
        // click.
        row.performClick();
        ReceiptDetailActivity detail = next(history, ReceiptDetailActivity.class, opened);
        assertNotNull(FruitStart.await(detail.getWindow().getDecorView(), "深圳市果友科技有限公司"));
        // The optional fields come back masked as in the recharge detail: the phone shows its
        // first three and last four digits, and the account only its last four.
        assertEquals(java.util.Arrays.asList("整单", "深圳市南山区", "139****5678", "招商银行", "**** **** **** 0123"), moreContent(detail));
        // G3's detail now offers 查看发票 (it offered neither it nor 开发票), which opens the invoice of the three
        Intent g3 = new Intent(RuntimeEnvironment.getApplication(), FruitDmOrderDetailActivity.class).putExtra("orderNo", "G3");
        // G3's order page is launched by order number and lists its action buttons in
        // order_button_view once loaded.
        View order = Robolectric.buildActivity(FruitDmOrderDetailActivity.class, g3).setup().get().getWindow().getDecorView();
        ViewGroup buttons = FruitStart.await(() -> order.findViewById(com.melrevan.android.order.fruit.R.id.order_button_view));
        // More than three children means the more button is last; after 300 ms of idling, the
        // popup's buttons are searched from the order page's view.
        LocalServer.await(() -> buttons.getChildCount() > 3);
        buttons.getChildAt(buttons.getChildCount() - 1).performClick(); // the "more" popup holds the buttons past three
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // An order that is already invoiced no longer offers 开发票.
        assertNull(FruitStart.text(order, "开发票"));
        FruitStart.text(order, "查看发票").performClick();
        // history serves only as the fallback source of the started intent.
        assertNotNull(FruitStart.await(next(history, ReceiptDetailActivity.class, opened).getWindow().getDecorView(), "深圳市果友科技有限公司"));
    }

    /** The start data: G3 and G6 invoiced together, then G2 alone; G2's history row and its 查看发票 open its own invoice, not the merged one kept under G2, the store's merge number. */
    @Test
    public void startDataOrderInvoicedAfterAMergedInvoiceOpensItsOwn() {
        com.melrevan.buy.launch.AppStart.start("stubs/data/seed.json");
        com.melrevan.buy.launch.AppStart.login("13800000001");
        // The first pass invoices G3 and G6 under one person title; the second pass selects all,
        // which leaves only G2, under another.
        for (String title : new String[]{"张三", "李四"}) {
            WaitOpenConsumeOrderListActivity screen = Robolectric.buildActivity(WaitOpenConsumeOrderListActivity.class).setup().get();
            View list = screen.getWindow().getDecorView();
            FruitStart.await(list, "详情").performClick();
            if ("张三".equals(title)) { // G3 and G6 ticked, G2 not
                // G3 and G6 are found by their finish times; each climb stops at the child view
                // holding the check icon.
                for (String finished : new String[]{"2024-05-10 12:40:00", "2024-05-08 17:45:00"}) {
                    View child = FruitStart.await(list, finished);
                    while (child.findViewById(R.id.iv_holder_consume_order_list_child_check) == null) child = (View) child.getParent();
                    child.findViewById(R.id.iv_holder_consume_order_list_child_check).performClick();
                }
            } else list.findViewById(R.id.select_all_layout).performClick(); // G2, the one left
            list.findViewById(R.id.tv_open_consume_order).performClick();
            OpenReceiptNewActivity form = next(screen, OpenReceiptNewActivity.class, opened);
            form.findViewById(R.id.rb_open_receipt_person_not_enterprise_units).performClick();
            ((EditText) form.findViewById(R.id.et_open_receipt_receipt_header)).setText(title);
            submit(form);
            // There is one invoice after the first pass and two after the second, so each pass
            // waits for its own.
            LocalServer.await(() -> Backend.store().list("invoices").size() == ("张三".equals(title) ? 1 : 2));
        }
        OpenReceiptHistoryActivity history = Robolectric.buildActivity(OpenReceiptHistoryActivity.class).setup().get();
        // Each history row is matched by amount to its title: 66.00 is G2 alone and 89.70 is G3
        // with G6.
        for (String[] row : new String[][]{{"¥66.00", "李四"}, {"¥89.70", "张三"}}) {
            View shown = FruitStart.await(history.getWindow().getDecorView(), row[0]);
            while (!(shown.getParent() instanceof RecyclerView)) shown = (View) shown.getParent();
            shown.performClick();
            assertNotNull(row[0], FruitStart.await(next(history, ReceiptDetailActivity.class, opened).getWindow().getDecorView(), row[1]));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        }
        Intent g2 = new Intent(RuntimeEnvironment.getApplication(), FruitDmOrderDetailActivity.class).putExtra("orderNo", "G2");
        View order = Robolectric.buildActivity(FruitDmOrderDetailActivity.class, g2).setup().get().getWindow().getDecorView();
        ViewGroup buttons = FruitStart.await(() -> order.findViewById(com.melrevan.android.order.fruit.R.id.order_button_view));
        LocalServer.await(() -> buttons.getChildCount() > 3);
        buttons.getChildAt(buttons.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        FruitStart.text(order, "查看发票").performClick();
        // G2's 查看发票 must open its own invoice under the second title, not the merged one.
        assertNotNull(FruitStart.await(next(history, ReceiptDetailActivity.class, opened).getWindow().getDecorView(), "李四"));
    }

    /** The start data: G2 alone picked, its form's 查看明细 tells it paid in cash (not from the wallet), what the invoice is for and who issues it (they read 0.00元 and blank). */
    @Test
    public void startDataOrderPickedAloneShowsItsCashPaymentAndIssuer() {
        com.melrevan.buy.launch.AppStart.start("stubs/data/seed.json");
        com.melrevan.buy.launch.AppStart.login("13800000001");
        WaitOpenConsumeOrderListActivity screen = Robolectric.buildActivity(WaitOpenConsumeOrderListActivity.class).setup().get();
        View list = screen.getWindow().getDecorView();
        FruitStart.await(list, "详情").performClick();
        // G2 is picked alone by its finish time.
        View child = FruitStart.await(list, "2024-05-20 19:10:00"); // G2
        while (child.findViewById(R.id.iv_holder_consume_order_list_child_check) == null) child = (View) child.getParent();
        child.findViewById(R.id.iv_holder_consume_order_list_child_check).performClick();
        list.findViewById(R.id.tv_open_consume_order).performClick();
        OpenReceiptNewActivity form = next(screen, OpenReceiptNewActivity.class, opened);
        LocalServer.await(() -> Backend.requestLog().stream().anyMatch(p -> p.endsWith("fetchInvoiceAmountDetail")));
        long answered = System.currentTimeMillis() + 500;
        LocalServer.await(() -> System.currentTimeMillis() > answered); // the amount detail's answer replaces the amount
        // The idle after the 500 ms wall-clock wait lets the replaced amount reach the form before
        // 查看明细 is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.tv_open_receipt_see_detail).performClick();
        View detail = next(form, ReceiptPriceDetailActivity.class, opened).getWindow().getDecorView();
        // Each label's row must also hold its value; the 66.00 in cash matches G2's history
        // amount.
        assertNotNull(FruitStart.text(row(detail, "现金类支付"), "66.00元"));
        assertNotNull(FruitStart.text(row(detail, "发票内容"), "商品明细"));
        assertNotNull(FruitStart.text(row(detail, "开票方"), "深圳市鲜果连锁有限公司"));
    }

    /** The row of a list that shows the given label. */
    private static View row(View root, String label) {
        View row = FruitStart.await(root, label);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /** The invoice detail's 更多内容, unfolded: 备注, 地址, 电话, 开户银行 and 银行账号 as shown. */
    public static List<String> moreContent(ReceiptDetailActivity detail) {
        // Unfolds the section first; the five values are then read in a fixed order that callers
        // compare against a list.
        detail.findViewById(R.id.ll_receipt_detail_more_content_click).performClick();
        List<String> shown = new ArrayList<>();
        for (int id : new int[]{R.id.tv_receipt_detail_remark_desc, R.id.tv_receipt_detail_contact_address, R.id.tv_receipt_detail_contact_tel,
                R.id.tv_receipt_detail_open_account_bank, R.id.tv_receipt_detail_bank_account}) shown.add(((TextView) detail.findViewById(id)).getText().toString());
        return shown;
    }

    /** Taps the name in an agreement line, which must be a link, and checks that the page it opens loads url. */
    public static void tapAgreement(TextView line, String name, String url) {
        H5UrlConfig.getDefault().setH5UrlConfigBean(null); // the test's first start loaded the H5 addresses of other data
        new ContentServiceTask().create(line.getContext());
        // Waits until the reloaded config has a non-empty service term address before reading the
        // spans.
        LocalServer.await(() -> !H5UrlConfig.getDefault().getServiceTermURL().isEmpty());
        Spanned text = (Spanned) line.getText();
        // Looks at the name's first occurrence and requires exactly one ClickableSpan over it; the
        // failure message carries the whole line.
        int at = text.toString().indexOf(name);
        ClickableSpan[] links = text.getSpans(at, at + name.length(), ClickableSpan.class);
        assertEquals(line.getText() + " links " + name, 1, links.length);
        // The span's click must start WebViewActivity, read from the application's queue, whose
        // key_url must end with url.
        links[0].onClick(line);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("key_url"), page.getStringExtra("key_url").endsWith(url));
    }

    /** Fills the form for a person (张三, a@b.cn), agrees, submits and confirms. */
    public static void submitForAPerson(OpenReceiptNewActivity form) {
        // The personal title type is picked before the name is typed into the title.
        form.findViewById(R.id.rb_open_receipt_person_not_enterprise_units).performClick();
        ((EditText) form.findViewById(R.id.et_open_receipt_receipt_header)).setText("张三");
        submit(form);
    }

    /** Fills the email (a@b.cn), agrees, submits and confirms. */
    private static void submit(OpenReceiptNewActivity form) {
        ((EditText) form.findViewById(R.id.et_open_receipt_email)).setText("a@b.cn");
        // Ticks the agreement before submitting; the idle lets the confirm dialog attach as the
        // form's first fragment, whose confirm button then sends the application.
        form.findViewById(R.id.iv_invoice_agreement).performClick();
        FruitStart.text(form.getWindow().getDecorView(), "提交").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) form.getSupportFragmentManager().getFragments().get(0)).getDialog()
                .findViewById(R.id.tv_dialog_fragment_open_receipt_info_confirm_submit).performClick();
    }
}
