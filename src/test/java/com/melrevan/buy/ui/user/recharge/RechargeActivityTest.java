package com.melrevan.buy.ui.user.recharge;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.fruit.biz.FruitStart;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.receipt.RechargePayDialogFragment;
import com.melrevan.buy.ui.receipt.WaitOpenConsumeOrderListActivityTest;
import com.melrevan.buy.ui.user.recharge.fragment.DeliciousCardFragment;
import com.melrevan.buy.ui.user.recharge.fragment.RechargeOnlineFragment;
import com.melrevan.buy.ui.user.recharge.fragment.RechargeVoucherFragment;
import com.melrevan.buy.ui.user.recharge.widget.IntervalNumberEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet page shows the balance; a gift card or voucher tops it up; the bill lists the change. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class RechargeActivityTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        Backend.seed("{\"users\":[{\"memberId\":\"7\",\"phoneNumber\":\"13800000001\",\"balance\":\"10\",\"fruitCoin\":\"2\"}],"
                + "\"giftCards\":[{\"cardNo\":\"100000000001\",\"password\":\"123456\",\"amount\":\"50\"}],"
                + "\"rechargeVouchers\":[{\"code\":\"200000000000000001\",\"amount\":\"20\"}],"
                + "\"rechargeActivities\":{\"list\":[{\"activityCode\":\"A1\",\"list\":[{\"rechargeAmount\":\"5000\",\"descriptor\":\"送5元\"}]}]}}");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
    }

    /** Answers still on their way (the wallet's balance reload after a top-up) land now, not while the next test starts. */
    @After
    public void tearDown() {
        FruitStart.settle(10);
    }

    private static <T> T start(Class<T> type, long delayMs) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        T activity = (T) Robolectric.buildActivity((Class) type, intent).setup().get();
        ShadowLooper.idleMainLooper(delayMs, TimeUnit.MILLISECONDS); // loadData runs after a delay
        return activity;
    }

    private RechargeActivity open() {
        RechargeActivity.actionStart2(RuntimeEnvironment.getApplication());
        RechargeActivity activity = start(RechargeActivity.class, 100);
        TextView balance = activity.findViewById(R.id.tv_recharge_balance);
        LocalServer.await(() -> "10".equals(balance.getText().toString()));
        assertEquals("其中含果币 ¥ 2", ((TextView) activity.findViewById(R.id.label_balance)).getText().toString());
        return activity;
    }

    /** The wallet page of the start data's member. */
    private static RechargeActivity openStartData() {
        AppStart.start("stubs/data/seed.json");
        AppStart.login("13800000001");
        RechargeActivity.actionStart2(RuntimeEnvironment.getApplication());
        return start(RechargeActivity.class, 100);
    }

    /** The wallet page of the start data's member, to be closed by the test. */
    private static ActivityController<RechargeActivity> startDataController() {
        AppStart.start("stubs/data/seed.json");
        AppStart.login("13800000001");
        RechargeActivity.actionStart2(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(RechargeActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
    }

    private static View page(RechargeActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    @Test
    public void giftCardTopsUpAndTheBillListsIt() {
        RechargeActivity activity = open();
        View card = page(activity, DeliciousCardFragment.class);
        card.findViewById(R.id.iv_recharge_agreement).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the next click comes in a later frame
        ((IntervalNumberEditText) card.findViewById(R.id.et_input_cardno)).setTextContent("10000000000");
        ((EditText) card.findViewById(R.id.et_input_cardpass)).setText("123456");
        assertFalse(card.findViewById(R.id.tv_submit_recharge).isEnabled()); // 11 digits
        ((IntervalNumberEditText) card.findViewById(R.id.et_input_cardno)).setTextContent("100000000001");
        ((EditText) card.findViewById(R.id.et_input_cardpass)).setText("000000");
        assertTrue(card.findViewById(R.id.tv_submit_recharge).isEnabled());
        card.findViewById(R.id.tv_submit_recharge).performClick();
        LocalServer.await(() -> Backend.requestLog().contains("/api/RechargeModel/doRechargeDeliciousCard"));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // refused: the balance stays, the card number is kept
        assertEquals("10", ((TextView) activity.findViewById(R.id.tv_recharge_balance)).getText().toString());
        assertEquals("100000000001", ((IntervalNumberEditText) card.findViewById(R.id.et_input_cardno)).getTextContent());
        ((EditText) card.findViewById(R.id.et_input_cardpass)).setText("123456");
        card.findViewById(R.id.tv_submit_recharge).performClick();
        TextView balance = activity.findViewById(R.id.tv_recharge_balance);
        LocalServer.await(() -> "60".equals(balance.getText().toString()));
        assertEquals("充值成功，到账50.00元", ShadowToast.getTextOfLatestToast());
        // the same card a second time is refused: the bill below lists one top-up
        ((IntervalNumberEditText) card.findViewById(R.id.et_input_cardno)).setTextContent("100000000001");
        ((EditText) card.findViewById(R.id.et_input_cardpass)).setText("123456");
        card.findViewById(R.id.tv_submit_recharge).performClick();
        LocalServer.await(() -> Backend.requestLog().stream().filter(p -> p.endsWith("/doRechargeDeliciousCard")).count() == 3);
        shadowOf(Looper.getMainLooper()).idle(); // the next click comes in a later frame

        activity.findViewById(R.id.enter_bill).performClick();
        ConsumerDetailsActivity bill = start(ConsumerDetailsActivity.class, 300);
        ListView list = bill.findViewById(R.id.fruit_bill_list);
        LocalServer.await(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == 1);
        View line = list.getAdapter().getView(0, null, list);
        assertEquals("好吃卡充值", ((TextView) line.findViewById(R.id.record)).getText().toString());
        assertEquals("+50.00", ((TextView) line.findViewById(R.id.recharge_value)).getText().toString());
        assertEquals("钱包余额：60.00", ((TextView) line.findViewById(R.id.tv_balance)).getText().toString());
        assertEquals("60.00", Backend.store().find("users", "memberId", "7").get("balance").getAsString());
    }

    @Test
    public void voucherTopsUpOnlyWithAValidLength() {
        RechargeActivity activity = open();
        View voucher = page(activity, RechargeVoucherFragment.class);
        voucher.findViewById(R.id.iv_recharge_agreement).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the next click comes in a later frame
        IntervalNumberEditText code = voucher.findViewById(R.id.et_input_cardno);
        code.setTextContent("2000000000000000011");
        assertFalse(voucher.findViewById(R.id.tv_submit_recharge).isEnabled()); // 19 digits
        code.setTextContent("200000000000000001");
        voucher.findViewById(R.id.tv_submit_recharge).performClick();
        LocalServer.await(() -> "30".equals(((TextView) activity.findViewById(R.id.tv_recharge_balance)).getText().toString()));
        assertEquals("Y", Backend.store().find("rechargeVouchers", "code", "200000000000000001").get("used").getAsString());
    }

    @Test
    public void onlineTopUpGoesToThePayChannelWhichAnswersNotPaid() {
        RechargeActivity activity = open();
        View online = page(activity, RechargeOnlineFragment.class);
        RecyclerView amounts = online.findViewById(R.id.lv_recharge_list);
        LocalServer.await(() -> ((BaseQuickAdapter<?, ?>) amounts.getAdapter()).getData().size() == 2);
        online.findViewById(R.id.iv_recharge_agreement).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        online.findViewById(R.id.btn_online_recharge).performClick();
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); // a frame lays the amounts out
        amounts.findViewHolderForAdapterPosition(0).itemView.performClick();
        online.findViewById(R.id.btn_online_recharge).performClick();
        LocalServer.await(() -> Backend.store().list("rechargeOrders").size() == 1);
        assertEquals("50.00", Backend.store().list("rechargeOrders").get(0).get("amount").getAsString());
        RechargeOnlineFragment fragment = (RechargeOnlineFragment) activity.getSupportFragmentManager().getFragments().get(0);
        LocalServer.await(() -> fragment.getChildFragmentManager().findFragmentByTag("RechargePayDialogFragment") != null
                && fragment.getChildFragmentManager().findFragmentByTag("RechargePayDialogFragment").getView() != null);
        View dialog = fragment.getChildFragmentManager().findFragmentByTag("RechargePayDialogFragment").getView();
        dialog.findViewById(R.id.tv_pay).performClick();
        LocalServer.await(() -> "用户取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("WAIT", Backend.store().list("payOrders").get(0).get("payState").getAsString());
    }

    /** The wallet page with a second activity of the given type, its amount picked and paid: the pay dialog that opens. */
    private RechargePayDialogFragment payForSecondActivity(String type) {
        Backend.seed("{\"rechargeActivities\":{\"list\":[{\"activityCode\":\"A1\",\"list\":[{\"rechargeAmount\":\"5000\"}]},"
                + "{\"activityType\":\"" + type + "\",\"activityCode\":\"S1\",\"activityTitle\":\"特惠\",\"list\":[{\"rechargeAmount\":\"10000\",\"descriptor\":\"送10元\"}]}]}}");
        RechargeActivity activity = open();
        View online = page(activity, RechargeOnlineFragment.class);
        RecyclerView sections = online.findViewById(R.id.lv_recharge_activity_list);
        LocalServer.await(() -> ((BaseQuickAdapter<?, ?>) sections.getAdapter()).getData().size() == 2);
        online.findViewById(R.id.iv_recharge_agreement).performClick();
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); // a frame lays the sections out
        RecyclerView amounts = sections.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lv_activity_child_list);
        amounts.findViewHolderForAdapterPosition(0).itemView.performClick();
        online.findViewById(R.id.btn_online_recharge).performClick();
        RechargeOnlineFragment fragment = (RechargeOnlineFragment) activity.getSupportFragmentManager().getFragments().get(0);
        LocalServer.await(() -> fragment.getChildFragmentManager().findFragmentByTag("RechargePayDialogFragment") != null
                && fragment.getChildFragmentManager().findFragmentByTag("RechargePayDialogFragment").getView() != null);
        return (RechargePayDialogFragment) fragment.getChildFragmentManager().findFragmentByTag("RechargePayDialogFragment");
    }

    /** A coupon activity's amount is charged under that activity and paid through the usual channels (it went the electronic account's way: the grid's activity, no channel). */
    @Test
    public void couponActivityAmountIsChargedUnderItsActivity() {
        View dialog = payForSecondActivity("P").getView();
        assertEquals("S1", Backend.store().list("rechargeOrders").get(0).get("activityId").getAsString());
        assertTrue(dialog.findViewById(R.id.tv_pay).isEnabled());
    }

    /** An electronic-change activity's amount is paid from the electronic account, whose signing is asked for first (no channel was listed and 去支付 stayed off). */
    @Test
    public void electronicChangeAmountIsPaidFromTheElectronicAccount() {
        RechargePayDialogFragment pay = payForSecondActivity("DZZH");
        RecyclerView channels = pay.getView().findViewById(R.id.lv_pay_type_list);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) channels.getAdapter()).getData().size());
        assertEquals("送10元", ((TextView) channels.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_send_channel)).getText().toString());
        FragmentActivity page = pay.requireActivity();
        pay.getView().findViewById(R.id.tv_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag("rechargePayWithDzzh"));
    }

    /** The start data offers amounts to top up with (and the other-amount cell); an other amount tells the bonus of its activity's highest step not above it (100元: 送5元). */
    @Test
    public void startDataOffersAmounts() {
        View online = page(openStartData(), RechargeOnlineFragment.class);
        RecyclerView amounts = online.findViewById(R.id.lv_recharge_list);
        LocalServer.await(() -> ((BaseQuickAdapter<?, ?>) amounts.getAdapter()).getData().size() == 3);
        View other = online.findViewById(R.id.other_input_layout);
        ((EditText) other.findViewById(R.id.ed_recharge_money)).setText("150");
        assertFalse(other.findViewById(R.id.btn_recharge).isShown()); // 立即充值 pays the amount; this 充值 had no listener
        TextView bonus = other.findViewById(R.id.tv_recharge_discount);
        LocalServer.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the lookup waits 500 ms after the typing
            return bonus.getVisibility() == View.VISIBLE && "加赠5.00元，共得155.00元".equals(bonus.getText().toString());
        });
    }

    /** The start data's other amount takes whole yuan, as its bonus line reckons (12.5 was taken: the line told 12's bonus, the order was 12.50). */
    @Test
    public void startDataOtherAmountTakesWholeYuan() {
        ActivityController<RechargeActivity> controller = startDataController();
        EditText money = page(controller.get(), RechargeOnlineFragment.class).findViewById(R.id.ed_recharge_money);
        money.getText().append("12.5");
        assertEquals("125", money.getText().toString());
        controller.pause().stop().destroy();
    }

    /** 200 typed as an other amount reads the 200元 tile's bonus, 送12元 (it read 加赠10.00元, the start data's flat 5%). */
    @Test
    public void startDataOtherAmountOfATileReadsItsBonus() {
        ActivityController<RechargeActivity> controller = startDataController();
        View online = page(controller.get(), RechargeOnlineFragment.class);
        RecyclerView amounts = online.findViewById(R.id.lv_recharge_list);
        LocalServer.await(() -> ((BaseQuickAdapter<?, ?>) amounts.getAdapter()).getData().size() == 3);
        View other = online.findViewById(R.id.other_input_layout);
        ((EditText) other.findViewById(R.id.ed_recharge_money)).setText("200");
        TextView bonus = other.findViewById(R.id.tv_recharge_discount);
        LocalServer.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the lookup waits 500 ms after the typing
            return bonus.getVisibility() == View.VISIBLE && "加赠12.00元，共得212.00元".equals(bonus.getText().toString());
        });
        controller.pause().stop().destroy();
    }

    /** The online top-up's agreement line names both cards' rules, and a tap on each name opens its rules (the line held neither). */
    @Test
    public void startDataAgreementNamesOpenTheirRules() {
        TextView line = page(openStartData(), RechargeOnlineFragment.class).findViewById(R.id.tv_agreement);
        WaitOpenConsumeOrderListActivityTest.tapAgreement(line, "《支付卡使用协议》", "/h5/prepaidCard.html");
        WaitOpenConsumeOrderListActivityTest.tapAgreement(line, "《充值卡使用协议》", "/h5/rechargeRegulation.html");
    }

    /** The start data's member topped its wallet up twice (its recharge orders R1, R2) and paid its next-day orders G4 (15.90) and G5 (19.90) from it: the bill lists them, newest first (it read 暂无账单记录). */
    @Test
    public void startDataBillListsTheWalletPaidOrders() {
        openStartData().findViewById(R.id.enter_bill).performClick();
        ListView list = start(ConsumerDetailsActivity.class, 300).findViewById(R.id.fruit_bill_list);
        LocalServer.await(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == 4);
        View line = list.getAdapter().getView(0, null, list);
        assertEquals("-15.90", ((TextView) line.findViewById(R.id.recharge_value)).getText().toString());
        assertEquals("钱包余额：88.50", ((TextView) line.findViewById(R.id.tv_balance)).getText().toString());
    }

    /** The start data holds a recharge voucher, so its 代金券 tab tops the wallet up (it held none: 充值券不存在). */
    @Test
    public void startDataVoucherTopsUp() {
        View voucher = page(openStartData(), RechargeVoucherFragment.class);
        voucher.findViewById(R.id.iv_recharge_agreement).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the next click comes in a later frame
        ((IntervalNumberEditText) voucher.findViewById(R.id.et_input_cardno)).setTextContent("200000000000000001");
        voucher.findViewById(R.id.tv_submit_recharge).performClick();
        LocalServer.await(() -> "充值成功，到账20.00元".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Cutting the last digit of the card number keeps the others (the whole field was emptied). */
    @Test
    public void cutKeepsTheUncutDigits() {
        IntervalNumberEditText cardNo = page(open(), DeliciousCardFragment.class).findViewById(R.id.et_input_cardno);
        cardNo.requestFocus();
        cardNo.setTextContent("100000000001");
        cardNo.setSelection(cardNo.length() - 1, cardNo.length());
        cardNo.onTextContextMenuItem(android.R.id.cut);
        assertEquals("10000000000", cardNo.getTextContent());
    }

    /** The card number field's clear icon empties it and the submit button turns off again. */
    @Test
    public void clearIconEmptiesTheCardNumber() {
        View card = page(open(), DeliciousCardFragment.class);
        card.findViewById(R.id.iv_recharge_agreement).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        IntervalNumberEditText cardNo = card.findViewById(R.id.et_input_cardno);
        cardNo.requestFocus();
        cardNo.setTextContent("100000000001");
        ((EditText) card.findViewById(R.id.et_input_cardpass)).setText("123456");
        assertTrue(card.findViewById(R.id.tv_submit_recharge).isEnabled());
        assertNotNull(cardNo.getCompoundDrawables()[2]); // the clear icon shows
        long now = SystemClock.uptimeMillis();
        float x = cardNo.getRight() - 1;
        cardNo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, cardNo.getHeight() / 2f, 0));
        cardNo.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, cardNo.getHeight() / 2f, 0));
        assertEquals("", cardNo.getText().toString());
        assertFalse(card.findViewById(R.id.tv_submit_recharge).isEnabled());
        assertNull(cardNo.getCompoundDrawables()[2]);
    }
}
