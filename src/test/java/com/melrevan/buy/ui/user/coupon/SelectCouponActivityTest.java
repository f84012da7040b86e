/*
 * Starts SelectCouponActivity for result from a plain caller, passing two usable coupons and one
 * unusable coupon as JSON. It builds the activity from the started intent and taps rows to choose.
 * result reads the result intent's bundle and takes the CouponListBinder under couponList; its
 * data, as text, is parsed as a JSON array so each coupon's isChecked flag can be checked. The
 * fixed screen size sets how many rows the RecyclerView binds.
 */
package com.melrevan.buy.ui.user.coupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.melrevan.android.CouponListBinder;
import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** At checkout one coupon of a group is chosen, another tap swaps it; "don't use" returns none chosen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class SelectCouponActivityTest {
    private static final String USABLE = "[{\"couponID\":\"C1\",\"couponMoney\":\"5\",\"couponName\":\"满50减5\"},"
            + "{\"couponID\":\"C2\",\"couponMoney\":\"8\",\"couponName\":\"满80减8\"}]";
    private static final String UNUSABLE = "[{\"couponID\":\"C3\",\"couponMoney\":\"20\",\"couponName\":\"满200减20\"}]";

    @Before
    public void setUp() {
        AppStart.start(null);
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
    }

    private SelectCouponActivity open(Activity caller) {
        SelectCouponActivity.actionStartForResultWithAnimation(caller, USABLE, UNUSABLE, "app");
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        // The caller must see request code 678 on the intent the start helper sent.
        assertEquals(678, started.requestCode);
        SelectCouponActivity activity = Robolectric.buildActivity(SelectCouponActivity.class, started.intent).setup().get();
        // Lets 50 ms of posted work run so the RecyclerView binds its first rows before holders
        // are looked up.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        return activity;
    }

    private static String result(SelectCouponActivity activity) {
        Intent data = shadowOf(activity).getResultIntent();
        Bundle bundle = data.getBundleExtra("bundle");
        return String.valueOf(((CouponListBinder<?>) bundle.getBinder("couponList")).getData());
    }

    @Test
    public void chooseSwapAndDontUse() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SelectCouponActivity activity = open(caller);
        RecyclerView list = activity.findViewById(R.id.select_coupon_list);
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // Finds the first adapter position whose bound holder has a layout_root_view, skipping
        // unbound positions and rows without that view. If none is found, first stays -1 and the
        // click below fails.
        int first = -1;
        for (int i = 0; i < adapter.getItemCount() && first < 0; i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && h.itemView.findViewById(R.id.layout_root_view) != null) first = i;
        }
        list.findViewHolderForAdapterPosition(first).itemView.findViewById(R.id.layout_root_view).performClick();
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        // The next position is taken to be the second usable coupon; tapping it should move the
        // choice there.
        list.findViewHolderForAdapterPosition(first + 1).itemView.findViewById(R.id.layout_root_view).performClick();
        activity.finish();
        JsonArray chosen = JsonParser.parseString(result(activity)).getAsJsonArray();
        assertEquals("C1", chosen.get(0).getAsJsonObject().get("couponID").getAsString());
        assertFalse(chosen.toString(), chosen.get(0).getAsJsonObject().get("isChecked").getAsBoolean());
        assertTrue(chosen.toString(), chosen.get(1).getAsJsonObject().get("isChecked").getAsBoolean()); // the second tap swapped

        // Reuses the same caller; the first open already consumed its earlier start, so this picks
        // up the new one.
        SelectCouponActivity again = open(caller);
        again.findViewById(R.id.select_coupon_unuse).performClick();
        // Splitting with limit -1 keeps trailing empty pieces, so the number of pieces minus one
        // equals the number of matches. For example, text with one match splits into 2 pieces,
        // which gives 1. After the "don't use" tap the count must be 0.
        assertEquals(0, result(again).split("\"isChecked\":true", -1).length - 1);
    }
}
