/*
 * Runs LocateAddressActivity with a two-place file written to a temp location and named by the
 * "baidu.places" system property, which tearDown clears. The test passes a city and pageType 2,
 * types a keyword, waits for a single search result and clicks it. It then reads the AddressBean
 * returned in the result intent under "LocationAddress".
 */
package com.melrevan.android.store.address.ui.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.addressbiz.bean.AddressBean;
import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.mine.Views;
import com.melrevan.android.store.address.R;
import com.melrevan.android.store.address.bean.SelectCityBean;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.launch.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A keyword search finds the city's places; the pick is completed by reverse geocoding and returned. */
@RunWith(RobolectricTestRunner.class)
public class LocateAddressActivityTest {

    @Before
    public void setUp() throws Exception {
        AppStart.start(null);
        // deleteOnExit removes the temp file when the JVM exits, not when the test ends.
        File places = File.createTempFile("places", ".json");
        places.deleteOnExit();
        Files.write(places.toPath(), ("[{\"name\":\"江汉路步行街\",\"province\":\"湖北省\",\"city\":\"武汉市\",\"district\":\"江汉区\","
                + "\"street\":\"江汉路\",\"streetNumber\":\"8号\",\"address\":\"湖北省武汉市江汉区江汉路8号\",\"lat\":30.58,\"lng\":114.29},"
                + "{\"name\":\"光谷广场\",\"province\":\"湖北省\",\"city\":\"武汉市\",\"district\":\"洪山区\",\"street\":\"珞喻路\","
                + "\"streetNumber\":\"1号\",\"address\":\"湖北省武汉市洪山区珞喻路1号\",\"lat\":30.50,\"lng\":114.40}]").getBytes(StandardCharsets.UTF_8));
        // The property must be set before the activity is built so its search reads this file.
        System.setProperty("baidu.places", places.getPath());
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
    }

    @After
    public void tearDown() {
        System.clearProperty("baidu.places");
    }

    @Test
    public void searchPickIsCompletedAndReturned() {
        SelectCityBean city = new SelectCityBean();
        city.setName("武汉市");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocateAddressActivity.class)
                .putExtra("city", (Parcelable) city).putExtra("pageType", 2);
        Activity activity = Robolectric.buildActivity(LocateAddressActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.search_address)).setText("光谷");
        RecyclerView results = activity.findViewById(R.id.search_result_list);
        // Of the two places, the keyword must leave exactly one result, laid out as one child.
        Views.awaitLaidOut(() -> results.getAdapter().getItemCount() == 1 && results.getChildCount() == 1);
        results.getChildAt(0).performClick();
        // The pick is completed asynchronously; the activity finishes once the address is
        // returned.
        LocalServer.await(activity::isFinishing);
        AddressBean picked = (AddressBean) shadowOf(activity).getResultIntent().getSerializableExtra("LocationAddress");
        // Street and latitude come from the second place; its lat of 30.50 comes back as "30.5".
        assertEquals("珞喻路", picked.getGisStreet());
        assertEquals("30.5", picked.getLat());
    }
}
