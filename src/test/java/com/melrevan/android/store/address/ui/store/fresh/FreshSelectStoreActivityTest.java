/*
 * Robolectric tests of the next-day store picker's locate-me flow. setUp seeds 武汉市 and two fresh
 * stores, writes one place to a temp JSON file, names that file and a fixed latitude,longitude fix
 * in system properties, grants both location permissions and turns on the GPS provider. locate()
 * opens the page with pageType 1 and clicks reposition; each test then waits on the store adapter,
 * a shown message or the loading state. tearDown settles pending answers and clears both
 * properties so later tests start without them.
 */
package com.melrevan.android.store.address.ui.store.fresh;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melrevan.android.appui.alert.LoadingManager;
import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.mine.Views;
import com.melrevan.android.store.address.R;
import com.melrevan.android.store.address.bean.NearStoreInfoBean;
import com.melrevan.android.store.address.ui.DmBaseStoreListActivity;
import com.melrevan.backend.Backend;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** "locate me" on the next-day store page locates the device and lists the stores nearest first. */
@RunWith(RobolectricTestRunner.class)
public class FreshSelectStoreActivityTest {

    @Before
    public void setUp() throws Exception {
        AppStart.start(null);
        // W2 is seeded first but lies about 0.08 lat and 0.11 lon from the fix 30.58,114.29, while
        // W1 is 0.001 away on each axis, so W1 first proves the list is sorted by distance rather
        // than seed order; cityCode 218 matches the place's cityCode.
        Backend.seed("{\"cities\":[{\"cityID\":\"420100\",\"name\":\"武汉市\",\"cityCode\":\"218\",\"lat\":\"30.59\",\"lon\":\"114.30\"}],"
                + "\"stores\":[{\"storeCode\":\"W2\",\"storeID\":\"2\",\"shortName\":\"光谷店\",\"cityID\":\"420100\",\"bizType\":\"fresh\",\"lat\":\"30.50\",\"lon\":\"114.40\",\"isSupportVip\":\"Y\",\"isSupportVipDelivery\":\"Y\"},"
                + "{\"storeCode\":\"W1\",\"storeID\":\"1\",\"shortName\":\"江汉路店\",\"cityID\":\"420100\",\"bizType\":\"fresh\",\"lat\":\"30.581\",\"lon\":\"114.291\",\"isSupportVip\":\"Y\",\"isSupportVipDelivery\":\"Y\"}]}");
        // The temp file is removed when the JVM exits; tearDown only clears the properties.
        File places = File.createTempFile("places", ".json");
        places.deleteOnExit();
        Files.write(places.toPath(), ("[{\"name\":\"江汉路步行街\",\"province\":\"湖北省\",\"city\":\"武汉市\",\"cityCode\":\"218\",\"district\":\"江汉区\","
                + "\"street\":\"江汉路\",\"streetNumber\":\"8号\",\"address\":\"湖北省武汉市江汉区江汉路8号\",\"lat\":30.58,\"lng\":114.29}]").getBytes(StandardCharsets.UTF_8));
        System.setProperty("baidu.places", places.getPath());
        // The fix is given as "lat,lng" in one property.
        System.setProperty("baidu.location", "30.58,114.29");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        // Without the granted permissions and an enabled GPS provider the locate request could be
        // refused before any fix is read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10); // answers still on their way land now, not while the next test starts
        System.clearProperty("baidu.location");
        System.clearProperty("baidu.places");
    }

    private static Activity locate() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreshSelectStoreActivity.class).putExtra("pageType", 1);
        Activity activity = Robolectric.buildActivity(FreshSelectStoreActivity.class, intent).setup().get();
        activity.findViewById(R.id.tv_reposition).performClick();
        return activity;
    }

    @Test
    public void locatedCityWithoutVipStoresIsRefused() {
        // Flips every seeded store to not supporting VIP directly in the backend store before
        // locating.
        for (JsonObject store : Backend.store().list("stores")) store.addProperty("isSupportVip", "N");
        Activity activity = locate();
        String refused = activity.getString(R.string.addr_store_vip_address_can_not_service);
        Views.awaitLaidOut(() -> Views.shown(activity.getWindow().getDecorView(), refused) != null);
        // The refusal message shows and the adapter is left with no stores.
        assertEquals(0, ((DmBaseStoreListActivity) activity).getStoreAdapter().getData().size());
    }

    @Test
    public void locateMeListsTheNearestStoreFirst() {
        Activity activity = locate();
        DmBaseStoreListActivity.StoreInfoAdapter adapter = ((DmBaseStoreListActivity) activity).getStoreAdapter();
        Views.awaitLaidOut(() -> adapter.getData().size() == 2);
        assertEquals("W1", ((NearStoreInfoBean) adapter.getData().get(0)).getStoreCode());
        String shown = ((TextView) activity.findViewById(R.id.tv_current_address)).getText().toString();
        // The current address shown comes from the place entry, so it contains its street 江汉路.
        assertTrue(shown, shown.contains("江汉路"));
    }

    @Test
    public void aFixWithNoCityEndsTheLoadingAfterItsRetry() throws Exception {
        // Overwrites the places file with an empty array, so the fix resolves to no place and
        // therefore no city.
        Files.write(new File(System.getProperty("baidu.places")).toPath(), "[]".getBytes(StandardCharsets.UTF_8));
        Activity activity = locate();
        // Loading must be up right after the click and later go away on its own.
        assertTrue(LoadingManager.isShowing(activity));
        Views.awaitLaidOut(() -> !LoadingManager.isShowing(activity));
    }
}
