/*
 * Drives the confirm order page and the remark page together under Robolectric. A click on the
 * remark row is caught as an intent started for a result, and the remark page is built from that
 * intent. A quick label is tapped and text typed, then the remark page's result is handed back to
 * the confirm page by hand through its shadow. A second test builds the remark page alone on the
 * start data and waits for its labels.
 */
package com.melrevan.android.fruit.project.confirm.order;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;


import com.melrevan.android.fruit.biz.FruitStart;
import com.melrevan.buy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The confirm page's remark row opens the remark page; a quick label plus typing is counted and comes back to the row. */
@RunWith(RobolectricTestRunner.class)
public class AddRemarkActivityTest {

    @Test
    public void remarkWithQuickLabelComesBackToTheOrder() {
        // Seeds two quick labels as the answer to the reason list call; the second, 放门口, is the
        // one tapped below.
        FruitConfirmOrderActivity page = ConfirmOrderStart.open("{\"ConfirmOrderModel.getReasonConfigList\":[{\"reason\":\"不要辣\"},{\"reason\":\"放门口\"}]}");
        page.findViewById(R.id.tv_remark).performClick();
        // Idles the main looper so that any start posted by the click has run before the shadow is
        // asked for it.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        AddRemarkActivity remark = Robolectric.buildActivity(AddRemarkActivity.class, started.intent).setup().get();
        TextView label = FruitStart.await(remark.getWindow().getDecorView(), "放门口");
        assertNotNull(label);
        label.performClick();
        EditText text = remark.findViewById(R.id.et_remark);
        assertEquals("放门口", text.getText().toString());
        text.setText("放门口;敲门");
        // The count is 6/50 because the typed 放门口;敲门 is six characters, each Chinese character and
        // the semicolon counting as one.
        assertEquals("6/50", ((TextView) remark.findViewById(R.id.tv_remark_count)).getText().toString());
        FruitStart.text(remark.getWindow().getDecorView(), "完成").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(remark).getResultCode());

        // Robolectric does not pass results between activities on its own, so the remark page's
        // code and intent are delivered to the confirm page here.
        shadowOf(page).receiveResult(started.intent, shadowOf(remark).getResultCode(), shadowOf(remark).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("放门口;敲门", ((TextView) page.findViewById(R.id.tv_remark)).getText().toString());
        assertEquals("放门口;敲门", page.getLiveData().getOrderRemark());
    }

    /** The start data: the remark page offers its quick labels. */
    @Test
    public void startDataOffersRemarkLabels() {
        com.melrevan.buy.launch.AppStart.start("stubs/data/seed.json");
        AddRemarkActivity remark = Robolectric.buildActivity(AddRemarkActivity.class).setup().get();
        assertNotNull(FruitStart.await(remark.getWindow().getDecorView(), "不要打电话"));
    }
}
