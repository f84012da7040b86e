package com.melrevan.android.fruit.project.confirm.order;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melrevan.android.fruit.biz.FruitStart;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** C22: ticking the blessing card adds its fee; the card page refuses sensitive words and hands the card back to the order. */
@RunWith(RobolectricTestRunner.class)
public class BlessingCardActivityTest {

    @Test
    public void blessingCardIsCheckedWrittenAndShownOnTheOrder() {
        FruitConfirmOrderActivity page = ConfirmOrderStart.open("{\"blessCardAmount\":\"300\",\"sensitiveWords\":[\"违禁词\"]}");
        assertEquals("3元/张", ((TextView) page.findViewById(R.id.tv_bless_card_price)).getText().toString());
        // apple 10 yuan + 6 yuan delivery, then the card's 3 yuan
        assertEquals("1600", page.getLiveData().getSettlementBean().getPayAmount());
        page.findViewById(R.id.iv_bless_card_check).performClick();
        LocalServer.await(() -> "1900".equals(page.getLiveData().getSettlementBean().getPayAmount()));
        page.findViewById(R.id.layout_bless_card_content).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        BlessingCardActivity card = Robolectric.buildActivity(BlessingCardActivity.class, started.intent).setup().get();
        View confirm = FruitStart.text(card.getWindow().getDecorView(), "完成");
        assertFalse(confirm.isEnabled());

        ((EditText) card.findViewById(R.id.et_receiver)).setText("妈妈");
        EditText content = card.findViewById(R.id.et_content);
        content.setText("生日快乐违禁词");
        confirm.performClick();
        LocalServer.await(() -> "请填写合适的祝福卡内容哦~".equals(ShadowToast.getTextOfLatestToast()));
        content.setText("生日快乐");
        assertEquals("4/100", ((TextView) card.findViewById(R.id.tv_sum)).getText().toString());
        confirm.performClick();
        LocalServer.await(() -> card.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(card).getResultCode());

        shadowOf(page).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(card).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("生日快乐", page.getLiveData().getBlessCardBean().getBlessCardContent());
        String shown = ((TextView) page.findViewById(R.id.tv_bless_card_content)).getText().toString();
        assertEquals(true, shown.contains("妈妈") && shown.contains("生日快乐"));
    }
}
