package com.melrevan.android.addressbiz;

import android.Manifest;

import com.melrevan.android.addressbiz.bean.AddressBean;
import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.addressbiz.bean.StoreConfigBean;
import com.melrevan.android.addressbiz.listener.LocationCheckListener2;
import com.melrevan.android.addressbiz.model.AddressBizModel;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.thirdparty.MapManager;
import com.melrevan.android.thirdparty.map.LocationBizApi;
import com.melrevan.android.thirdparty.map.location.LocationAddress;

/**
 * Location and service checks of one business. A check asks the server about a place; the
 * "only check" calls hand the result to their caller, while the switch calls make it the
 * business's current city/store and tell every observer.
 */
public abstract class BizLocationChecker extends AddressObserver {
    private final String bizType;
    private final InterceptRuleManager interceptRuleManager = new InterceptRuleManager() {
        /** Two results are "the same" when city, service flags and current store match. */
        @Override
        protected String buildRuleKey(CheckServiceResult result) {
            if (result == null) {
                return "";
            }
            StoreConfigBean store = result.getCurrStoreConfigBean();
            return (result.getCity() == null ? "" : result.getCity().getCityCode())
                    + "|" + result.getCityCanService() + "|" + result.getHasStoreService()
                    + "|" + result.getSupportSuperVipShop() + "|" + result.getSupportBToCService()
                    + "|" + (store == null ? "" : store.getStoreID());
        }
    };

    protected BizLocationChecker(String bizType) {
        this.bizType = bizType;
    }

    /** The business's current check result, null before the first one. */
    protected abstract CheckServiceResult getCurrentResult();

    protected abstract void setCurrentResult(CheckServiceResult result);

    protected InterceptRuleManager getInterceptRuleManager() {
        return interceptRuleManager;
    }

    @Override
    public void addObserver(final LocationCheckListener2 client) {
        boolean added = !getCallBacks().contains(client);
        super.addObserver(client);
        if (added) {
            onObserverAdded(client);
        }
    }

    /**
     * A new observer is told the current result right after registering (posted, so the caller
     * finishes its set-up first); pages load from their first result and reload on later ones.
     */
    protected void onObserverAdded(final LocationCheckListener2 client) {
        if (getCurrentResult() != null) {
            AppContextHolder.INSTANCE.postUIDelay(() -> {
                CheckServiceResult current = getCurrentResult();
                if (current != null && getCallBacks().contains(client)) {
                    client.onLocationCheckResult(current);
                }
            }, 0);
        }
    }

    public void removeObserverAndKey(LocationCheckListener2 listener, Class<?> key) {
        removeObserver(listener);
        interceptRuleManager.removeKey(key);
    }

    /** Locates the phone. Fails with 0 (no permission), 1 (location off) or 2 (no network/fix). */
    public void autoLocation(LocationBizApi.OnLocationCallBackListener listener) {
        MapManager.getInstance().getMapApi().getLocationApi().autoLocation(AppContextHolder.INSTANCE.getAppContext(), listener,
                new LocationBizApi.OnLocationConditionCheck() {
                    @Override
                    public boolean checkAllow(int... type) {
                        for (int t : type) {
                            if (t == 0 && !AppContextHolder.INSTANCE.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
                                    && !AppContextHolder.INSTANCE.hasPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                                return false;
                            }
                            if (t == 1 && !AppContextHolder.INSTANCE.isLocServiceEnable()) {
                                return false;
                            }
                            if (t == 2 && !AppContextHolder.INSTANCE.isNetConnected()) {
                                return false;
                            }
                        }
                        return true;
                    }
                });
    }

    /**
     * Locates the phone and checks the place. The first result of the business becomes its
     * current one and is told to the observers too.
     */
    public void autoLocationOnlyCheck(final LocationCheckListener2 listener) {
        autoLocation(new LocationBizApi.OnLocationCallBackListener() {
            @Override
            public void onSuccess(LocationAddress locationAddress) {
                locationOnlyCheck(locationAddress, new LocationCheckListener2() {
                    @Override
                    public void onLocationCheckResult(CheckServiceResult result) {
                        if (result != null && getCurrentResult() == null) {
                            setCurrentResult(result);
                            notifyLocationCheckResult(result);
                        }
                        if (listener != null) {
                            listener.onLocationCheckResult(result);
                        }
                    }

                    @Override
                    public void onLocationCheckFail() {
                        if (listener != null) {
                            listener.onLocationCheckFail();
                        }
                    }
                });
            }

            @Override
            public void onFail(int type) {
                if (listener == null) {
                    return;
                }
                if (type == 0 || type == 1) {
                    listener.onNoLocationPermission(type);
                } else {
                    listener.onLocationCheckFail();
                }
            }
        });
    }

    /** Checks a place and hands the result (with the place as its check address) to listener. */
    public void locationOnlyCheck(final LocationAddress address, final LocationCheckListener2 listener) {
        new AddressBizModel().checkService(bizType, address, new HttpCallback<CheckServiceResult>() {
            @Override
            public void onSuccess(CheckServiceResult result) {
                if (result != null) {
                    if (address != null && address.isCityIdNullOrDefault() && result.getCity() != null) address.setCityID(result.getCity().getCityID()); // a located place knows only its city's name
                    result.setCheckCityAddress(address);
                }
                if (listener != null) {
                    listener.onLocationCheckResult(result);
                }
            }

            @Override
            public void onFail(int errorCode, HttpError error) {
                if (listener != null) {
                    listener.onLocationCheckFail();
                }
            }
        });
    }

    /** Makes the user's chosen address the business's place: checks it and switches to it. */
    public void setGlobalAddress(final AddressBean address) {
        locationOnlyCheck(address, new LocationCheckListener2() {
            @Override
            public void onLocationCheckResult(CheckServiceResult result) {
                if (result != null) {
                    result.setAddress(address);
                    switchTo(result);
                }
            }
        });
    }

    /** Makes store the business's current store; checks its place when no result is given. */
    protected void switchStore(final StoreConfigBean store, CheckServiceResult base, final CheckServiceCallback callback) {
        if (base != null) {
            base.setLastStoreConfigBean(base.getCurrStoreConfigBean());
            base.setCurrStoreConfigBean(store);
            switchTo(base);
            if (callback != null) {
                callback.handlerCheckServiceResult(base);
            }
            return;
        }
        locationOnlyCheck(store, new LocationCheckListener2() {
            @Override
            public void onLocationCheckResult(CheckServiceResult result) {
                if (result != null) {
                    CheckServiceResult current = getCurrentResult();
                    result.setLastStoreConfigBean(current == null ? null : current.getCurrStoreConfigBean());
                    result.setCurrStoreConfigBean(store);
                    switchTo(result);
                }
                if (callback != null) {
                    callback.handlerCheckServiceResult(result);
                }
            }

            @Override
            public void onLocationCheckFail() {
                if (callback != null) {
                    callback.handlerCheckServiceResult(null);
                }
            }
        });
    }

    /** Drops the user's personal data (name, phone, address id) from the current result. */
    public void clearCheckCityAddressUserInfo() {
        CheckServiceResult result = getCurrentResult();
        if (result == null) {
            return;
        }
        result.setAddress(null);
        LocationAddress address = result.getCheckCityAddress();
        if (address instanceof AddressBean) {
            AddressBean bean = (AddressBean) address;
            bean.setCustomerID("");
            bean.setAddressId("");
            bean.setName("");
            bean.setPhoneNumber("");
            bean.setAddress("");
        }
    }

    private void switchTo(CheckServiceResult result) {
        setCurrentResult(result);
        notifyLocationCheckResult(result);
    }

    @Override
    protected void onUserStateChange(boolean isLoggedIn) {
        if (!isLoggedIn) {
            clearCheckCityAddressUserInfo();
        }
    }
}
