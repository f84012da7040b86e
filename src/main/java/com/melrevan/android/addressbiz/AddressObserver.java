/*
 * Keeps the listeners for location-check results and broadcasts each result to all of them. On
 * construction it registers with the address service. Each reported login-state change is then
 * posted to the UI after 50 ms and passed to onUserStateChange, which does nothing here so
 * subclasses can override it.
 */
package com.melrevan.android.addressbiz;

import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.addressbiz.config.AddressConfig2;
import com.melrevan.android.addressbiz.listener.LocationCheckListener2;
import com.melrevan.android.framework.api.AppContextHolder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AddressObserver {
    /**
     * A copy-on-write list, so notifyLocationCheckResult can iterate a snapshot while listeners
     * are added or removed during callbacks.
     */
    private final List<LocationCheckListener2> callBacks = new CopyOnWriteArrayList<>();

    public AddressObserver() {
        AddressConfig2.getAddressService().register(isLoggedIn ->
                AppContextHolder.INSTANCE.postUIDelay(() -> onUserStateChange(isLoggedIn), 50));
    }

    protected void onUserStateChange(boolean isLoggedIn) {

    }

    public void addObserver(LocationCheckListener2 client) {
        // Duplicates are judged by equals, so registering the same listener twice keeps a single
        // entry.
        if (callBacks.contains(client)) {
            return;
        }
        callBacks.add(client);
    }

    public void removeObserver(LocationCheckListener2 client) {
        this.callBacks.remove(client);
    }

    protected final void notifyLocationCheckResult(CheckServiceResult result) {
        for (LocationCheckListener2 callBack : callBacks) {
            callBack.onLocationCheckResult(result);
        }
    }

    /**
     * Returns the live list itself, so changes made through it affect who is notified.
     */
    protected final List<LocationCheckListener2> getCallBacks() {
        return callBacks;
    }

    /**
     * 全局的定位库中定位服务改变
     */
    public static class LocationGlobalChange {

        /**
         * Starts at 0 until a status is set.
         */
        private int firstGlobalCheckStatus;

        protected LocationGlobalChange() {
        }

        public int getFirstGlobalCheckStatus() {
            return firstGlobalCheckStatus;
        }

        public void setFirstGlobalCheckFail(int checkStatus) {
            this.firstGlobalCheckStatus = checkStatus;
        }

        /**
         * Ignores the result and always records status 2.
         */
        public void onChange(CheckServiceResult result) {
            setFirstGlobalCheckFail(2);
        }
    }



}
