/*
 * Seeds two fruit stores and one try-eat activity, T1, that has stock 0 at F1 and 3 at F2, with no
 * login. It opens the try-eat store picker through the router helper from a bare caller and
 * launches the picker with the for-result request it leaves. The rows are expected to split into a
 * selectable and an unselectable section. Tapping the selectable store sends its result back to
 * the caller's callback through receiveResult.
 */
package com.melrevan.android.store.address.ui.store.fruit;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.addressbiz.bean.StoreConfigBean;
import com.melrevan.android.fruit.biz.FruitStart;
import com.melrevan.android.service.router.FreshRouterHelper;
import com.melrevan.android.store.address.R;
import com.melrevan.android.store.address.adapter.TryEatStoreAdapter;
import com.melrevan.android.store.address.bean.TryEatStoreSectionMultipleEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Near the located device, stores with try-eat places are selectable, the others are not; the pick comes back. */
@RunWith(RobolectricTestRunner.class)
public class TryEatSelectStoreActivityTest {

    @Test
    public void storesWithPlacesArePickableAndThePickIsReturned() {
        // F1 has no places left (stock 0) and F2 has 3, so only F2 should be offered.
        FruitStart.start("{\"stores\":[{\"storeCode\":\"F1\",\"storeID\":\"1\",\"shortName\":\"人民路店\",\"cityID\":\"1\",\"bizType\":\"fruit\",\"lat\":\"22.5431\",\"lon\":\"114.0579\"},"
                + "{\"storeCode\":\"F2\",\"storeID\":\"2\",\"shortName\":\"华强店\",\"cityID\":\"1\",\"bizType\":\"fruit\",\"lat\":\"22.5450\",\"lon\":\"114.0600\"}],"
                + "\"tryEatActivities\":[{\"actionCode\":\"T1\",\"stores\":[{\"storeCode\":\"F1\",\"stock\":0},{\"storeCode\":\"F2\",\"stock\":3}]}]}");
        AppCompatActivity caller = FruitStart.launch(AppCompatActivity.class, null);
        StoreConfigBean[] picked = new StoreConfigBean[1];
        // The activity code T1 has to match the seeded actionCode, or no store stock would apply;
        // the second argument is passed as null.
        FreshRouterHelper.get().startTryEatSelectStorePage(caller.getSupportFragmentManager(), null, "T1", s -> picked[0] = s);
        // Idling the caller's looper lets the router issue its for-result request before the
        // request is read.
        shadowOf(caller.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();

        Activity page = FruitStart.launch(TryEatSelectStoreActivity.class, request.intent);
        View screen = page.getWindow().getDecorView();
        // The selectable-stores header appears once the stores and their stock have loaded.
        assertNotNull(FruitStart.await(screen, "可选门店"));
        RecyclerView rv = page.findViewById(R.id.rv_store);
        StringBuilder rows = new StringBuilder();
        for (Object o : ((TryEatStoreAdapter) rv.getAdapter()).getData()) {
            TryEatStoreSectionMultipleEntity row = (TryEatStoreSectionMultipleEntity) o;
            // Store rows that are not enabled get a visible marker, so the joined text shows each
            // store's section and state together.
            rows.append(row.isHeader ? row.header : row.t.getShortName() + (row.isEnable() ? "" : "(不可选)")).append(' ');
        }
        // Traced: F2 with stock 3 sits under the selectable header, and F1 with stock 0 sits under
        // the unselectable header and is marked disabled.
        assertEquals("可选门店 华强店 不可选门店 人民路店(不可选) ", rows.toString());
        rv.findContainingItemView(FruitStart.text(screen, "华强店")).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        // The page's result intent is delivered to the caller under the original request, which
        // runs the callback that fills picked.
        shadowOf(caller).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(page).getResultIntent());
        assertEquals("F2", picked[0].getStoreCode());
    }
}
