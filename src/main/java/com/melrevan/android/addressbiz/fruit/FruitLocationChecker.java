/*
 * The fruit business's singleton over BizLocationChecker keeps its current check result in
 * LocationManager's fruit slot. CityStatusManager's fruit status therefore reads exactly what this
 * checker stores. Store switches go through the inherited switchStore, with an optional
 * ResultCallback adapted to its callback.
 */
package com.melrevan.android.addressbiz.fruit;

import com.melrevan.android.addressbiz.BizLocationChecker;
import com.melrevan.android.addressbiz.InterceptRuleManager;
import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.addressbiz.bean.StoreConfigBean;
import com.melrevan.android.addressbiz.manager.LocationManager;
import com.melrevan.android.addressbiz.model.AddressBizModel;
import com.melrevan.android.callback.ResultCallback;

/** Location and service checks of the fruit (及时达) business. */
public class FruitLocationChecker extends BizLocationChecker {
    /**
     * volatile is needed for double-checked locking, so no thread sees a partly built instance.
     */
    private static volatile FruitLocationChecker instance;

    private FruitLocationChecker() {
        // Tags this checker with the fruit business key from AddressBizModel.
        super(AddressBizModel.BIZ_FRUIT);
    }

    public static FruitLocationChecker getInstance() {
        if (instance == null) {
            synchronized (FruitLocationChecker.class) {
                if (instance == null) {
                    instance = new FruitLocationChecker();
                }
            }
        }
        return instance;
    }

    public InterceptRuleManager getFruitInterceptRuleManager() {
        return getInterceptRuleManager();
    }

    /** Switches to store, using result (or a new check of the store when null). */
    public void switchStoreAddress(StoreConfigBean store, CheckServiceResult result) {
        // A null callback is allowed: the lambda below then drops the result, but the switch still
        // runs.
        switchStoreAddress(store, result, null);
    }

    public void switchStoreAddress(StoreConfigBean store, CheckServiceResult result, final ResultCallback<CheckServiceResult> callback) {
        switchStore(store, result, r -> {
            if (callback != null) {
                callback.callBack(r);
            }
        });
    }

    @Override
    protected CheckServiceResult getCurrentResult() {
        // The same slot setCurrentResult writes, shared with CityStatusManager's fruit status.
        return LocationManager.getInstance().getFruitCityStatus();
    }

    @Override
    protected void setCurrentResult(CheckServiceResult result) {
        LocationManager.getInstance().setFruitCityStatus(result);
    }
}
