package com.melrevan.android.addressbiz.fresh;

import com.melrevan.android.addressbiz.BizLocationChecker;
import com.melrevan.android.addressbiz.CheckServiceCallback;
import com.melrevan.android.addressbiz.InterceptRuleManager;
import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.addressbiz.bean.StoreConfigBean;
import com.melrevan.android.addressbiz.listener.LocationCheckListener2;
import com.melrevan.android.callback.ResultCallback;
import com.melrevan.android.framework.api.AppContextHolder;

import java.util.Map;
import java.util.WeakHashMap;
import com.melrevan.android.addressbiz.manager.LocationManager;
import com.melrevan.android.addressbiz.model.AddressBizModel;

/** Location and service checks of the fresh (次日达) business. */
public class FreshAddressManager extends BizLocationChecker {
    private static volatile FreshAddressManager instance;

    private FreshAddressManager() {
        super(AddressBizModel.BIZ_FRESH);
    }

    public static FreshAddressManager getInstance() {
        if (instance == null) {
            synchronized (FreshAddressManager.class) {
                if (instance == null) {
                    instance = new FreshAddressManager();
                }
            }
        }
        return instance;
    }

    private boolean locating;
    private final Map<LocationCheckListener2, CheckServiceResult> told = new WeakHashMap<>();

    /**
     * The fresh pages load once they are told a check result: a new observer is told the current
     * one at once (posted, once per result: a view that is attached again is not told again);
     * without one the phone is located, and the first result (or the
     * failure) is told to every observer.
     */
    @Override
    protected void onObserverAdded(final LocationCheckListener2 client) {
        final CheckServiceResult current = getCurrentResult();
        if (current != null) {
            if (told.put(client, current) == current) {
                return;
            }
            AppContextHolder.INSTANCE.postUIDelay(() -> {
                if (getCallBacks().contains(client)) {
                    client.onLocationCheckResult(current);
                }
            }, 0);
        } else if (!locating) {
            locating = true;
            autoLocationOnlyCheck(new LocationCheckListener2() {
                @Override
                public void onLocationCheckResult(CheckServiceResult result) {
                    locating = false;
                    if (result == null) {
                        onLocationCheckFail();
                    }
                }

                @Override
                public void onLocationCheckFail() {
                    locating = false;
                    for (LocationCheckListener2 callBack : getCallBacks()) {
                        callBack.onLocationCheckFail();
                    }
                }

                @Override
                public void onNoLocationPermission(int type) {
                    onLocationCheckFail();
                }
            });
        }
    }

    public InterceptRuleManager getFreshInterceptRuleManager() {
        return getInterceptRuleManager();
    }

    /** Checks the store's place and makes the store the fresh business's current one. */
    public void switchStoreAddress(StoreConfigBean store, CheckServiceCallback callback) {
        switchStore(store, null, callback);
    }

    /** Switches to store on the given result (or a new check of the store when null). */
    public void switchStoreAddress(CheckServiceResult result, StoreConfigBean store, final ResultCallback<CheckServiceResult> callback) {
        switchStore(store, result, r -> {
            if (callback != null) {
                callback.callBack(r);
            }
        });
    }

    @Override
    protected CheckServiceResult getCurrentResult() {
        return LocationManager.getInstance().getFreshCityStatus();
    }

    @Override
    protected void setCurrentResult(CheckServiceResult result) {
        LocationManager.getInstance().setFreshCityStatus(result);
    }
}
