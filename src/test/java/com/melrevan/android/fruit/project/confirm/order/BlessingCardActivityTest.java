/*
 * Follows the blessing card from the confirm page through to the placed order's detail. The public
 * helpers chooseAddress and placeAtTheFirstTime drive the address list and the time picker, and
 * the second returns the intent of the opened order detail. Each page that returns a result is
 * built from the intent the confirm page started for a result, and its result is fed back by hand
 * through the page's shadow. settleAnswers runs after each test so that backend answers still
 * pending land before the next one starts.
 */
package com.melrevan.android.fruit.project.confirm.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.fruit.biz.FruitStart;
import com.melrevan.android.fruit.project.orderdetail.fruit.FruitDmOrderDetailActivity;
import com.melrevan.android.fruit.project.orderdetail.fruit.FruitDmOrderDetailActivityTest;
import com.melrevan.android.mine.Views;
import com.melrevan.android.order.project.list.OrderListRowsTest;
import com.melrevan.android.store.address.ui.address.fruit.FruitReceiveAddressListActivity;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ticking the blessing card adds its fee; the card page refuses sensitive words and hands the card back to the order, whose detail shows it. */
@RunWith(RobolectricTestRunner.class)
public class BlessingCardActivityTest {

    /** On the confirm page the member picks the one address of the address list it opens. */
    public static void chooseAddress(FruitConfirmOrderActivity page) {
        // Clicking the empty address cell starts the receive-address list for a result; idling the
        // looper lets that start be recorded before it is read.
        page.findViewById(R.id.tvAddUserAddress).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        Activity addresses = Robolectric.buildActivity(FruitReceiveAddressListActivity.class, started.intent).setup().get();
        RecyclerView rows = addresses.findViewById(R.id.rv);
        // The seed must hold exactly one address for the member for this wait to end, and row 0 is
        // the one picked.
        Views.awaitLaidOut(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        // The list finishes itself once a row is picked; its result intent is read only after
        // that, so it carries the chosen address.
        LocalServer.await(addresses::isFinishing);
        shadowOf(page).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
    }

    /** With the address chosen, the confirm page's order is placed at the first time; answers the placed order's page it opens. */
    public static Intent placeAtTheFirstTime(FruitConfirmOrderActivity page) {
        // Both the address set by the delivered result and the time row must be ready before the
        // time picker is opened.
        LocalServer.await(() -> page.getLiveData().getAddressInfo().getAddressInfo() != null && page.findViewById(R.id.tv_send_time) != null);
        page.findViewById(R.id.tv_send_time).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) page.getWindow().getDecorView().findViewById(R.id.rv_delivery_time)).getChildAt(0).performClick();
        page.findViewById(R.id.tv_pay).performClick();
        // A one-element array lets the lambda keep the last intent it polled; each poll takes one
        // started intent, so the intents started before the order detail's are dropped.
        Intent[] next = new Intent[1];
        LocalServer.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null // the placed order's page, not the address list started before
                && FruitDmOrderDetailActivity.class.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        FruitStart.settle(10);
    }

    @Test
    public void blessingCardIsCheckedWrittenAndShownOnTheOrder() {
        // Adds to ConfirmOrderStart's apple and freight rule a card fee of 300 (shown as 3元/张),
        // one sensitive word, one store and one address for member M1.
        FruitConfirmOrderActivity page = ConfirmOrderStart.open("{\"blessCardAmount\":\"300\",\"sensitiveWords\":[\"违禁词\"],"
                + "\"stores\":[{\"storeID\":\"S1\",\"storeCode\":\"S001\",\"storeName\":\"莲花门店\",\"lat\":\"22.54\",\"lon\":\"114.05\",\"isTimelySupport\":\"Y\"}],"
                + "\"addresses\":[{\"addressId\":\"A1\",\"memberId\":\"M1\",\"name\":\"王小明\",\"phoneNumber\":\"13800000001\",\"lat\":\"22.54\",\"lon\":\"114.05\",\"address\":\"1栋101\"}]}");
        assertEquals("3元/张", ((TextView) page.findViewById(R.id.tv_bless_card_price)).getText().toString());
        // apple 10 yuan + 6 yuan delivery, then the card's 3 yuan
        assertEquals("1600", page.getLiveData().getSettlementBean().getPayAmount());
        page.findViewById(R.id.iv_bless_card_check).performClick();
        // Amounts are in fen: ticking the card raises 1600 (1000 apple + 600 freight) by its 300
        // fee to 1900, and the total is worked out again asynchronously, so the test waits instead
        // of asserting at once.
        LocalServer.await(() -> "1900".equals(page.getLiveData().getSettlementBean().getPayAmount()));
        page.findViewById(R.id.layout_bless_card_content).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        BlessingCardActivity card = Robolectric.buildActivity(BlessingCardActivity.class, started.intent).setup().get();
        View confirm = FruitStart.text(card.getWindow().getDecorView(), "完成");
        // With receiver and content still empty, the confirm button starts disabled.
        assertFalse(confirm.isEnabled());

        ((EditText) card.findViewById(R.id.et_receiver)).setText("妈妈");
        EditText content = card.findViewById(R.id.et_content);
        // The content holds the seeded sensitive word, so the confirm is refused with a toast and
        // the card page stays open.
        content.setText("生日快乐违禁词");
        confirm.performClick();
        LocalServer.await(() -> "请填写合适的祝福卡内容哦~".equals(ShadowToast.getTextOfLatestToast()));
        content.setText("生日快乐");
        // 4/100 is the four characters of 生日快乐 against the content's limit of 100.
        assertEquals("4/100", ((TextView) card.findViewById(R.id.tv_sum)).getText().toString());
        confirm.performClick();
        LocalServer.await(() -> card.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(card).getResultCode());

        // The card's result reaches the page by hand, as in chooseAddress.
        shadowOf(page).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(card).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("生日快乐", page.getLiveData().getBlessCardBean().getBlessCardContent());
        String shown = ((TextView) page.findViewById(R.id.tv_bless_card_content)).getText().toString();
        // Only checks that the shown text contains the receiver and the content, not how they are
        // laid out.
        assertEquals(true, shown.contains("妈妈") && shown.contains("生日快乐"));

        // delivered to the member's address, the placed order's detail shows the freight and the card it was charged
        chooseAddress(page);
        View detail = Robolectric.buildActivity(FruitDmOrderDetailActivity.class, placeAtTheFirstTime(page)).setup().get().getWindow().getDecorView();
        // The detail loads its amounts asynchronously; 配送费 showing up means the fee lines are
        // present.
        LocalServer.await(() -> FruitDmOrderDetailActivityTest.texts(detail, new ArrayList<>()).contains("配送费"));
        List<String> amounts = FruitDmOrderDetailActivityTest.texts(detail, new ArrayList<>());
        // Each fee's amount is read as the text right after its label in the collected list, so
        // label and amount must stay next to each other in view order.
        assertEquals("¥6", amounts.get(amounts.indexOf("配送费") + 1));
        assertEquals("¥3", amounts.get(amounts.indexOf("祝福卡") + 1));
    }

    /** The start data: the placed order's detail shows the blessing written for it. */
    @Test
    public void startDataOrderDetailShowsTheBlessing() {
        // Uses the seed file's data instead of an inline seed, with 1001 as the one product in the
        // cart.
        FruitConfirmOrderActivity page = FruitConfirmOrderActivityTest.startData("1001"); // the seed's cherries
        page.findViewById(R.id.iv_bless_card_check).performClick();
        page.findViewById(R.id.layout_bless_card_content).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        BlessingCardActivity card = Robolectric.buildActivity(BlessingCardActivity.class, started.intent).setup().get();
        ((EditText) card.findViewById(R.id.et_receiver)).setText("妈妈");
        ((EditText) card.findViewById(R.id.et_content)).setText("生日快乐");
        ((EditText) card.findViewById(R.id.et_sender)).setText("小明");
        FruitStart.text(card.getWindow().getDecorView(), "完成").performClick();
        LocalServer.await(card::isFinishing);
        shadowOf(page).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(card).getResultIntent());
        // Here the address is set by OrderListRowsTest's helper instead of chooseAddress.
        OrderListRowsTest.deliverToANearbyAddress(page);
        View detail = Robolectric.buildActivity(FruitDmOrderDetailActivity.class, placeAtTheFirstTime(page)).setup().get().getWindow().getDecorView();
        LocalServer.await(() -> FruitDmOrderDetailActivityTest.texts(detail, new ArrayList<>()).contains("配送费"));
        List<String> texts = FruitDmOrderDetailActivityTest.texts(detail, new ArrayList<>());
        // The detail joins receiver, content and sender as 祝福语：receiver：content--sender.
        assertTrue(texts.contains("祝福语：妈妈：生日快乐--小明"));
        assertEquals(1, texts.stream().filter("祝福卡"::equals).count()); // charged once
    }
}
