package com.melrevan.android.addressbiz.fruit;

import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.addressbiz.bean.StoreConfigBean;

/**
 * The fruit business's "pull-new" store: the store of a check result that the server marks as the
 * one new customers are led to. The last one found is kept.
 */
public final class FruitAddressManager {
    private static final FruitAddressManager INSTANCE = new FruitAddressManager();

    private String pullNewStoreID = "";

    private FruitAddressManager() {
    }

    public static FruitAddressManager getInstance() {
        return INSTANCE;
    }

    /** The id of the result's pull-new store, "" when it has none. */
    public String obtainPullNewStoreId(CheckServiceResult result) {
        String id = "";
        if (result != null && result.getStoreList() != null) {
            for (StoreConfigBean store : result.getStoreList()) {
                if (store != null && store.isPullNewStore()) {
                    id = store.getStoreID();
                    break;
                }
            }
        }
        pullNewStoreID = id == null ? "" : id;
        return pullNewStoreID;
    }

    public String getPullNewStoreID() {
        return pullNewStoreID;
    }
}
