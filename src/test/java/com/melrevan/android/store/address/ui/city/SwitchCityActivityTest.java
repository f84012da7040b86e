/*
 * Robolectric tests of the city-switch screen that seed the local backend, open the activity
 * through its companion's start intent and wait for the city list to fill. The first test filters
 * the list by typing a character and checks the city handed back in the result intent. The second
 * restarts on the start data file and checks the letter header a city is grouped under. setUp
 * clears finished activities and the companion's cache map before each test, so every test loads
 * its own data.
 */
package com.melrevan.android.store.address.ui.city;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.mine.Views;
import com.melrevan.android.store.address.R;
import com.melrevan.android.store.address.bean.SelectCityBean;
import com.melrevan.backend.Backend;
import com.melrevan.buy.launch.AppStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The cities with stores are searched by name, and the picked city is returned. */
@RunWith(RobolectricTestRunner.class)
public class SwitchCityActivityTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        // Three cities, but stores only in 440300 and 420100, so 北京市 has no store.
        Backend.seed("{\"cities\":[{\"cityID\":\"440300\",\"name\":\"深圳市\",\"pinyin\":\"shenzhen\"},"
                + "{\"cityID\":\"420100\",\"name\":\"武汉市\",\"pinyin\":\"wuhan\"},{\"cityID\":\"110100\",\"name\":\"北京市\",\"pinyin\":\"beijing\"}],"
                + "\"stores\":[{\"storeCode\":\"S1\",\"cityID\":\"440300\",\"bizType\":\"fruit\"},{\"storeCode\":\"S2\",\"cityID\":\"420100\",\"bizType\":\"fruit\"}]}");
        // Activities left open by an earlier test would otherwise stay in the manager's stack.
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        // invalidateAll empties the cache map held by the companion, so a list cached by an
        // earlier test is not reused.
        SwitchCityActivity.Companion.getSCacheMap().invalidateAll();
    }

    @Test
    public void searchAndPickACity() {
        // setup() drives create, start and resume, so the list request has been sent when get()
        // returns.
        Activity activity = Robolectric.buildActivity(SwitchCityActivity.class,
                SwitchCityActivity.Companion.start(RuntimeEnvironment.getApplication(), 2, null)).setup().get();
        RecyclerView rv = activity.findViewById(R.id.city_recycler_view);
        // Waiting for more than two items makes sure the loaded list is in the adapter before the
        // search text changes it.
        Views.awaitLaidOut(() -> rv.getAdapter().getItemCount() > 2);
        ((EditText) activity.findViewById(R.id.search_edit_text)).setText("武");
        // Only 武汉市 contains 武, so the filtered adapter holds one item; requiring one laid-out
        // child as well guarantees getChildAt(0) is not null.
        Views.awaitLaidOut(() -> rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1);
        rv.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The picked row comes back as a parcelable under the "city" key; 420100 is the seeded id
        // of 武汉市.
        SelectCityBean city = shadowOf(activity).getResultIntent().getParcelableExtra("city");
        assertEquals("420100", city.getCityID());
    }

    /** The start data's city is listed under its letter (not "#"). */
    @Test
    public void startDataCityIsListedUnderItsLetter() {
        // Restarts on the start data file in place of the inline seed from setUp.
        AppStart.start("stubs/data/seed.json");
        Activity activity = Robolectric.buildActivity(SwitchCityActivity.class,
                SwitchCityActivity.Companion.start(RuntimeEnvironment.getApplication(), 2, null)).setup().get();
        RecyclerView rv = activity.findViewById(R.id.city_recycler_view);
        Views.awaitLaidOut(() -> Views.shown(rv, "深圳市") != null);
        // Finding a shown "S" beside 深圳市 checks the header letter rather than the fallback "#".
        assertNotNull(Views.shown(rv, "S"));
    }
}
