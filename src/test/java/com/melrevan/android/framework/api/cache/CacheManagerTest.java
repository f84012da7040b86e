/*
 * Tests CacheManager.I against the app preferences named by CacheManager.SP_CACHE_KEY: typed puts
 * and gets, change listeners, removal, objects read back as a given class, and copying entries
 * from another preferences file. setUp runs FrameworkTask.create with the Robolectric application
 * before each test, ahead of any use of CacheManager.I.
 */
package com.melrevan.android.framework.api.cache;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.melrevan.android.framework.api.FrameworkTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The key-value cache kept in the "com.melrevan.buy" preferences. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CacheManagerTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        new FrameworkTask().create(context);
    }

    public static class Address {
        public String city;
        public int floor;
    }

    @Test
    public void valuesLiveInTheAppPreferencesAndNotifyListeners() {
        List<String> changed = new ArrayList<>();
        CacheManager.OnCacheValueChangeListener listener = changed::add;
        CacheManager.I.registerOnCacheValueChangeListener(listener);
        // The same listener is registered twice, yet each change appears once in the expected
        // list, so a duplicate registration adds no second call.
        CacheManager.I.registerOnCacheValueChangeListener(listener);
        CacheManager.I.putBoolean("privates_status", true);
        CacheManager.I.putLong("last_time", 42L);
        // The value is read straight from the preferences file, not through the cache, to show
        // where it is stored.
        assertTrue(context.getSharedPreferences(CacheManager.SP_CACHE_KEY, Context.MODE_PRIVATE).getBoolean("privates_status", false));
        assertEquals(42L, CacheManager.I.getLong("last_time", 0L));
        assertEquals(Arrays.asList("privates_status", "last_time"), changed);
        CacheManager.I.unRegisterOnCacheValueChangeListener(listener);
        // remove reports whether the key was there: true the first time and false once it is gone.
        assertTrue(CacheManager.I.remove("last_time"));
        assertFalse(CacheManager.I.remove("last_time"));
        // Still two: the removal came after unregistering, so it reached no listener.
        assertEquals(2, changed.size());
    }

    @Test
    public void objectsRoundTripAndBrokenDataReadsAsNull() {
        Address address = new Address();
        address.city = "深圳";
        address.floor = 3;
        CacheManager.I.putObject("address", address);
        Address read = CacheManager.I.getObject("address", Address.class);
        assertEquals("深圳", read.city);
        assertEquals(3, read.floor);
        // Overwriting the key with text that cannot be parsed makes getObject return null rather
        // than throw.
        CacheManager.I.putString("address", "{broken");
        assertNull(CacheManager.I.getObject("address", Address.class));
        // A missing key gives an empty list, not null.
        assertTrue(CacheManager.I.getObjectList("missing", Address.class).isEmpty());
    }

    @Test
    public void importOldSpCopiesEntriesOnce() {
        SharedPreferences old = context.getSharedPreferences("old_settings", Context.MODE_PRIVATE);
        // commit returns after the write, so both entries are in place before the import.
        old.edit().putString("token", "abc").putInt("count", 3).commit();
        // The count is the number of entries copied: two here, and zero on the second import.
        assertEquals(2, CacheManager.I.importOldSp("old_settings"));
        assertEquals("abc", CacheManager.I.getString("token", ""));
        assertEquals(3, CacheManager.I.getInt("count", 0));
        assertEquals(0, CacheManager.I.importOldSp("old_settings"));
    }
}
