/*
 * Checks the customer-service help page under Robolectric. The FAQ seeded into the backend appears
 * as groups of an expandable list that keeps one group open at a time, and an empty FAQ list shows
 * the empty view. The hotline row opens a confirm dialog whose button starts a dial intent. Each
 * test seeds the backend before building the activity, because the page fills its list from the
 * server's answer.
 */
package com.melrevan.buy.ui.setting;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Customer-service help lists the server's FAQ (one answer open at a time) and dials the hotline after a confirm. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceHelpActivityTest {

    @Before
    public void setUp() {
        // Starts with no seed file, closes any activities left over from earlier tests and sets
        // the cached privates_status flag before any page is built.
        AppStart.start(null);
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
    }

    @Test
    public void faqOpensOneAnswerAtATimeAndTheHotlineDials() {
        Backend.seed("{\"faqs\":[{\"question\":\"如何申请退款？\",\"answer\":\"在订单详情页申请退款。\"},"
                + "{\"question\":\"配送要多久？\",\"answer\":\"一般一小时内送达。\"}]}");
        CustomerServiceHelpActivity page = Robolectric.buildActivity(CustomerServiceHelpActivity.class).setup().get();
        ExpandableListView list = page.expandableListView;
        // The adapter is set only once the server answers, so reading it before this wait could
        // return null.
        LocalServer.await(() -> list.getExpandableListAdapter() != null);
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        // Group 0 starts open, and expanding group 1 must close it, which is the one-answer-open
        // rule.
        assertTrue(list.isGroupExpanded(0));
        list.expandGroup(1);
        assertFalse(list.isGroupExpanded(0));
        // Child 0 of group 1 is the answer of the second seeded question.
        assertEquals("一般一小时内送达。", list.getExpandableListAdapter().getChild(1, 0));

        page.findViewById(R.id.layout_customer_service_hotline).performClick();
        // Runs the posted main-looper work so the dialog exists before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // findText searches only visible views and matches the exact text, so a hidden number
        // would not pass.
        assertNotNull(UserMoreActivityTest.findText(dialog, "4005550100"));
        UserMoreActivityTest.findText(dialog, "拨打").performClick();
        // The dial intent is started through the page, so it is read from the page's shadow.
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4005550100", dial.getDataString());
    }

    @Test
    public void noFaqShowsTheEmptyHint() {
        Backend.seed("{\"faqs\":[]}");
        CustomerServiceHelpActivity page = Robolectric.buildActivity(CustomerServiceHelpActivity.class).setup().get();
        // No assertion follows: the test relies on this wait for the empty view to become visible.
        LocalServer.await(() -> page.viewEmpty.getVisibility() == View.VISIBLE);
    }
}
