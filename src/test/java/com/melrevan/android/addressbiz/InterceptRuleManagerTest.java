/*
 * Checks that dispatchByDiff reports a check result for a caller key only when the city code or
 * store id differs from the result that key last saw. The manager is reached through a shared
 * singleton, so release runs first to drop whatever earlier tests left.
 */
package com.melrevan.android.addressbiz;

import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.addressbiz.bean.CityBean;
import com.melrevan.android.addressbiz.bean.StoreConfigBean;
import com.melrevan.android.addressbiz.fruit.FruitLocationChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A page is told of a check result only when city or store changed since its last one. */
@RunWith(RobolectricTestRunner.class)
public class InterceptRuleManagerTest {

    /**
     * A serviceable result whose only varying parts are the city code and the store id.
     */
    private static CheckServiceResult result(String cityCode, String storeId) {
        CityBean city = new CityBean();
        city.setCityCode(cityCode);
        StoreConfigBean store = new StoreConfigBean();
        store.setStoreID(storeId);
        CheckServiceResult result = new CheckServiceResult();
        result.setCity(city);
        result.setCityCanService("Y");
        result.setCurrStoreConfigBean(store);
        return result;
    }

    @Test
    public void sameResultIsDispatchedOncePerPage() {
        InterceptRuleManager rules = FruitLocationChecker.getInstance().getFruitInterceptRuleManager();
        rules.release();
        assertTrue(rules.dispatchByDiff(String.class, result("0755", "1")));
        // Same key, same city and same store: false.
        assertFalse(rules.dispatchByDiff(String.class, result("0755", "1")));
        // A different key has its own memory, so the same result is new to it.
        assertTrue(rules.dispatchByDiff(Integer.class, result("0755", "1")));
        // Only the store id changed, from "1" to "2".
        assertTrue(rules.dispatchByDiff(String.class, result("0755", "2")));
        assertTrue(rules.dispatchByDiff(String.class, result("020", "2")));
        rules.removeKey(String.class);
        // removeKey forgets the key's last result, so the unchanged result counts as new again.
        assertTrue(rules.dispatchByDiff(String.class, result("020", "2")));
    }
}
