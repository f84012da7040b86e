/*
 * Two shared status objects, one per business, keep all reading logic in BaseStatus and differ
 * only in which LocationManager slot getCheckServiceResult reads. Every getter reads the slot
 * again, so answers follow the latest check with no caching. Getters that go through getCity or
 * getSafeStore fall back to default beans with "-1" ids when there is no result, so callers can
 * chain on them. getStore, getCityCheckAddress and getBestRecAddress return null instead.
 */
package com.melrevan.android.addressbiz.manager;

import android.text.TextUtils;

import com.melrevan.android.addressbiz.bean.AddressBean;
import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.addressbiz.bean.CityBean;
import com.melrevan.android.addressbiz.bean.StoreConfigBean;
import com.melrevan.android.thirdparty.map.location.LocationAddress;

/** Reads the current city and store of each business from LocationManager's check results. */
public final class CityStatusManager {
    private static final IBizCityStatus.IBizFruitCityStatus FRUIT = new FruitStatus();
    private static final IBizCityStatus.IBizFreshCityStatus FRESH = new FreshStatus();

    private CityStatusManager() {
    }

    public static IBizCityStatus.IBizFruitCityStatus getFruitBizCityStatus() {
        return FRUIT;
    }

    public static IBizCityStatus.IBizFreshCityStatus getFreshBizCityStatus() {
        return FRESH;
    }

    private abstract static class BaseStatus implements IBizCityStatus {
        /**
         * Each getter returns these same objects every time, so a change a caller makes to one is
         * seen by every later fallback of that business.
         */
        private final StoreConfigBean defaultStore = new StoreConfigBean();
        private final CityBean defaultCity = new CityBean();

        /**
         * Only the ids are set. The other fields of the defaults stay as the beans leave them.
         */
        BaseStatus() {
            defaultStore.setStoreID("-1");
            defaultStore.setStoreCode("-1");
            defaultCity.setCityID("-1");
        }

        @Override
        public LocationAddress getCityCheckAddress() {
            CheckServiceResult result = getCheckServiceResult();
            return result == null ? null : result.getCheckCityAddress();
        }

        @Override
        public StoreConfigBean getStore() {
            CheckServiceResult result = getCheckServiceResult();
            return result == null ? null : result.getCurrStoreConfigBean();
        }

        @Override
        public StoreConfigBean getSafeStore() {
            StoreConfigBean store = getStore();
            // With no check yet this gives defaultStore, so getDefStoreID returns "-1".
            return store == null ? defaultStore : store;
        }

        @Override
        public CityBean getCity() {
            CheckServiceResult result = getCheckServiceResult();
            CityBean city = result == null ? null : result.getCity();
            // Both a missing result and a result without a city fall back to defaultCity.
            return city == null ? defaultCity : city;
        }

        @Override
        public String getDefCityID() {
            return getCity().getCityID();
        }

        @Override
        public String getDefStoreID() {
            return getSafeStore().getStoreID();
        }

        @Override
        public String getCityName() {
            String name = getCity().getCityName();
            // The city bean's name comes first. For example, an empty city name with a checked
            // address in a named city gives that address's city name.
            if (TextUtils.isEmpty(name) && getCityCheckAddress() != null) {
                name = getCityCheckAddress().getCityName();
            }
            // Can still be empty or null when neither source has a name.
            return name;
        }

        @Override
        public String getCityCode() {
            return getCity().getCityCode();
        }

        @Override
        public String getDeliveryCenterCode() {
            return getCity().getDeliveryCenterCode();
        }

        @Override
        public String getLon() {
            LocationAddress address = getCityCheckAddress();
            // The checked address's coordinates win over the city's. getLon and getLat decide on
            // the same condition, so they agree unless the result changes between the two calls.
            return address != null ? address.getLon() : getCity().getLon();
        }

        @Override
        public String getLat() {
            LocationAddress address = getCityCheckAddress();
            return address != null ? address.getLat() : getCity().getLat();
        }

        @Override
        public AddressBean getBestRecAddress() {
            CheckServiceResult result = getCheckServiceResult();
            // Null when no check has run for this business.
            return result == null ? null : result.getAddress();
        }
    }

    /**
     * The only difference from FreshStatus is the slot read.
     */
    private static final class FruitStatus extends BaseStatus implements IBizCityStatus.IBizFruitCityStatus {
        @Override
        public CheckServiceResult getCheckServiceResult() {
            return LocationManager.getInstance().getFruitCityStatus();
        }
    }

    private static final class FreshStatus extends BaseStatus implements IBizCityStatus.IBizFreshCityStatus {
        @Override
        public CheckServiceResult getCheckServiceResult() {
            return LocationManager.getInstance().getFreshCityStatus();
        }
    }
}
