/*
 * Robolectric tests of the collected-stores list for a logged-in member. setUp seeds one user, two
 * Shenzhen stores and a collect record for each under memberId 7, then logs in with that user's
 * phone number, so the list belongs to member 7. The first test uncollects from the list itself
 * and checks both the rows and the server's records. The other two restart on the start data file,
 * collect store 0102 from its detail page, then open the list: one checks the row's opening hours,
 * the other follows a row's action button into the detail page, uncollects there and hands the
 * detail's result back to the list.
 */
package com.melrevan.android.store.address.ui.store;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.mine.Views;
import com.melrevan.android.store.address.R;
import com.melrevan.backend.Backend;
import com.melrevan.buy.launch.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The collected stores are listed, and uncollecting one removes its row and the server's record. */
@RunWith(RobolectricTestRunner.class)
public class StoreCollectListActivityTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        // memberId 7 ties both collectStores records to the only user, whose phone number is used
        // by login below.
        Backend.seed("{\"users\":[{\"memberId\":\"7\",\"phoneNumber\":\"13800000001\"}],"
                + "\"stores\":[{\"storeCode\":\"S1\",\"storeID\":\"1\",\"shortName\":\"科技园店\",\"cityID\":\"440300\",\"lat\":\"22.54\",\"lon\":\"114.05\"},"
                + "{\"storeCode\":\"S2\",\"storeID\":\"2\",\"shortName\":\"南山店\",\"cityID\":\"440300\",\"lat\":\"22.53\",\"lon\":\"113.93\"}],"
                + "\"collectStores\":[{\"memberId\":\"7\",\"storeCode\":\"S1\"},{\"memberId\":\"7\",\"storeCode\":\"S2\"}]}");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void uncollectRemovesTheStore() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreCollectListActivity.class);
        Activity activity = Robolectric.buildActivity(StoreCollectListActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.recycler_view);
        // Both counts are awaited so the adapter is filled and the rows exist as children before
        // getChildAt is used.
        Views.awaitLaidOut(() -> rv.getAdapter().getItemCount() == 2 && rv.getChildCount() == 2);
        TextView name = rv.getChildAt(0).findViewById(R.id.tv_store_name);
        // Rows keep the seeded order, so 科技园店 (S1) is first.
        assertEquals("科技园店", name.getText().toString());

        // Clicking the first row's name view uncollects that store.
        name.performClick();
        Views.awaitLaidOut(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("南山店", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_store_name)).getText().toString());
        // The server side is checked too: one of the two collectStores records is gone.
        assertEquals(1, Backend.store().list("collectStores").size());
    }

    /** The start data's 滨海店, collected from its page, is listed with its opening hours. */
    @Test
    public void startDataCollectedStoreShowsItsHours() {
        // After the restart on the start data the login is repeated.
        AppStart.start("stubs/data/seed.json");
        AppStart.login("13800000001");
        // 0102 is the start data's 滨海店, opened as a fruit store.
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), StoreDetailActivity.class).putExtra("storeCode", "0102").putExtra("is_fruit", true);
        Activity page = Robolectric.buildActivity(StoreDetailActivity.class, detail).setup().get();
        // Collecting before the address shows could act on a page whose store detail has not
        // arrived yet.
        Views.awaitLaidOut(() -> "南山区滨海大道1号".equals(((TextView) page.findViewById(R.id.tv_address)).getText().toString()));
        page.findViewById(R.id.rtv_collect).performClick();
        // The list opened next is only built once the server holds exactly one collect record.
        Views.awaitLaidOut(() -> Backend.store().list("collectStores").size() == 1);
        Activity activity = Robolectric.buildActivity(StoreCollectListActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.recycler_view);
        Views.awaitLaidOut(() -> rv.getChildCount() == 1);
        // Hours are shown with the 营业时间： prefix and the range from the start data.
        assertEquals("营业时间：08:00-22:00", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_business_hours)).getText().toString());
    }

    /** Uncollecting from a row's 门店详情 makes the list's back report the change. */
    @Test
    public void uncollectInDetailIsReportedOnBack() {
        AppStart.start("stubs/data/seed.json");
        AppStart.login("13800000001");
        // Opened without the is_fruit extra, unlike the other test.
        Intent first = new Intent(RuntimeEnvironment.getApplication(), StoreDetailActivity.class).putExtra("storeCode", "0102");
        Activity collecting = Robolectric.buildActivity(StoreDetailActivity.class, first).setup().get();
        Views.awaitLaidOut(() -> "南山区滨海大道1号".equals(((TextView) collecting.findViewById(R.id.tv_address)).getText().toString()));
        collecting.findViewById(R.id.rtv_collect).performClick();
        Views.awaitLaidOut(() -> Backend.store().list("collectStores").size() == 1);

        Activity activity = Robolectric.buildActivity(StoreCollectListActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.recycler_view);
        Views.awaitLaidOut(() -> rv.getChildCount() == 1);
        // The row's action button starts the detail page for a result; idling the main looper lets
        // any posted start run first.
        rv.getChildAt(0).findViewById(R.id.action_button).performClick();
        shadowOf(activity.getMainLooper()).idle();
        // The captured request supplies the exact intent the detail page is built from, and later
        // the intent the result is matched to.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Activity detail = Robolectric.buildActivity(StoreDetailActivity.class, request.intent).setup().get();
        Views.awaitLaidOut(() -> "南山区滨海大道1号".equals(((TextView) detail.findViewById(R.id.tv_address)).getText().toString()));
        detail.findViewById(R.id.rtv_collect).performClick();
        // Back is only pressed once the server has dropped the record.
        Views.awaitLaidOut(() -> Backend.store().list("collectStores").isEmpty());
        detail.onBackPressed();
        // receiveResult delivers the detail's result code and intent to the list as the system
        // would on return.
        shadowOf(activity).receiveResult(request.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        activity.onBackPressed();
        // The list's own back must report RESULT_OK because a store it showed was uncollected
        // elsewhere.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
