/*
 * Seeds a member, two fruit stores and one frequent-store link, logs the member in, and opens the
 * membership store picker from a bare caller through the page companion's start. That start leaves
 * an activity-for-result request on the caller. The test launches the picker with that request's
 * intent and reads the adapter's rows. It then opens and closes the search overlay and taps the
 * frequent store. Because the result is handed back with receiveResult, the caller's callback is
 * what finally sees the picked store.
 */
package com.melrevan.android.store.address.ui.store.fruit;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.addressbiz.bean.StoreConfigBean;
import com.melrevan.android.fruit.biz.FruitStart;
import com.melrevan.android.store.address.R;
import com.melrevan.android.store.address.adapter.OpenMembershipSelectStoreAdapter;
import com.melrevan.android.store.address.bean.OpenMembershipSelectStoreMultipleEntity;
import com.melrevan.buy.launch.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The located device gets its frequent and nearby stores; the picked store comes back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class OpenMembershipSelectStoreActivityTest {

    @Test
    public void frequentAndNearbyStoresAreListedAndThePickIsReturned() {
        // Member 7 links only to F2 as a frequent store. Both stores share city 1 and the fruit
        // business type and have coordinates, so both can be listed among nearby stores.
        FruitStart.start("{\"users\":[{\"memberId\":\"7\",\"phoneNumber\":\"13800000001\"}],"
                + "\"stores\":[{\"storeCode\":\"F1\",\"storeID\":\"1\",\"shortName\":\"人民路店\",\"cityID\":\"1\",\"bizType\":\"fruit\",\"lat\":\"22.5431\",\"lon\":\"114.0579\"},"
                + "{\"storeCode\":\"F2\",\"storeID\":\"2\",\"shortName\":\"华强店\",\"cityID\":\"1\",\"bizType\":\"fruit\",\"lat\":\"22.5450\",\"lon\":\"114.0600\"}],"
                + "\"frequentStores\":[{\"memberId\":\"7\",\"storeCode\":\"F2\"}]}");
        // The login has to come before the page opens, since the frequent list belongs to a
        // member; this phone number matches the seeded user 7.
        AppStart.login("13800000001");
        AppCompatActivity caller = FruitStart.launch(AppCompatActivity.class, null);
        // A one-element array lets the lambda write the result, because a lambda can only capture
        // effectively final locals; picked[0] stays null until the result is delivered.
        StoreConfigBean[] picked = new StoreConfigBean[1];
        OpenMembershipSelectStoreActivity.OpenMembershipSelectStorePage.Companion.start(caller.getSupportFragmentManager(), s -> picked[0] = s);
        // Running the caller's queued work makes sure the start has issued its for-result request
        // before that request is read.
        shadowOf(caller.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();

        // Launching the picker with the request's own intent gives it the same extras the caller
        // sent.
        Activity page = FruitStart.launch(OpenMembershipSelectStoreActivity.class, request.intent);
        View screen = page.getWindow().getDecorView();
        // The nearby header shows up only once the store list has loaded, so the test waits for it
        // before reading the rows.
        assertNotNull(FruitStart.await(screen, "附近门店"));
        RecyclerView rv = page.findViewById(R.id.rv_suggest_list);
        StringBuilder rows = new StringBuilder();
        // Rows are read in adapter order. A header row adds its header text, a store row adds its
        // short name, and each is followed by one space.
        for (Object o : ((OpenMembershipSelectStoreAdapter) rv.getAdapter()).getData()) {
            OpenMembershipSelectStoreMultipleEntity row = (OpenMembershipSelectStoreMultipleEntity) o;
            rows.append(row.isHeader ? row.header : row.t.getShortName()).append(' ');
        }
        // Traced: the frequent header, then F2 for member 7, then the nearby header, then F1 and
        // F2. F2 appears twice because being a frequent store does not remove it from the nearby
        // section, and the trailing space comes from the last append.
        assertEquals("常用门店 华强店 附近门店 人民路店 华强店 ", rows.toString());
        assertNotNull(FruitStart.text(screen, "重新定位"));
        FruitStart.text(screen, "搜索门店").performClick(); // the search entry opens the search over the list
        // Settling gives the search container time to open and lay out; a height above zero then
        // shows it is on screen.
        FruitStart.settle(1);
        assertTrue(page.findViewById(R.id.fl_search_container).getHeight() > 0);
        ((EditText) page.findViewById(R.id.et_search)).setText("无此店"); // no store matches: the empty row says so
        // The wait is scoped to the search container, so the empty-state text is looked for in the
        // search results and not in the list behind it.
        assertNotNull(FruitStart.await(page.findViewById(R.id.fl_search_container), "附近暂无门店"));
        page.onBackPressed(); // back closes the search first
        // findContainingItemView climbs from the matched label up to its row view, which is the
        // view that carries the click.
        rv.findContainingItemView(FruitStart.text(screen, "华强店")).performClick(); // the frequent store
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        // Robolectric does not pass results back by itself. receiveResult hands the page's result
        // intent to the caller under the original request, and that runs the callback passed at
        // start.
        shadowOf(caller).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(page).getResultIntent());
        // F2 shows that the tapped frequent row was returned, not the first nearby row, F1.
        assertEquals("F2", picked[0].getStoreCode());
    }
}
