package com.melrevan.android.addressbiz.manager;

import com.melrevan.android.addressbiz.bean.AddressBean;
import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.addressbiz.bean.CityBean;
import com.melrevan.android.addressbiz.bean.StoreConfigBean;
import com.melrevan.android.thirdparty.map.location.LocationAddress;

/**
 * The city and store a business (fruit 及时达 or fresh 次日达) currently serves, read from its last
 * service check. The "safe" getters never return null: without a check they give the defaults
 * ("-1" ids).
 */
public interface IBizCityStatus {
    CheckServiceResult getCheckServiceResult();

    LocationAddress getCityCheckAddress();

    /** The chosen store, null when none. */
    StoreConfigBean getStore();

    StoreConfigBean getSafeStore();

    CityBean getCity();

    String getDefCityID();

    String getDefStoreID();

    String getCityName();

    String getCityCode();

    String getDeliveryCenterCode();

    String getLon();

    String getLat();

    /** The user's address the check recommended, null when none. */
    AddressBean getBestRecAddress();

    interface IBizFruitCityStatus extends IBizCityStatus {
    }

    interface IBizFreshCityStatus extends IBizCityStatus {
    }
}
