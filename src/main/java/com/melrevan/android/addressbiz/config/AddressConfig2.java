/*
 * Until initialize runs, getAddressService returns PENDING, which collects listeners in early,
 * while setInitAfterRun queues work in afterInit. initialize stores the service, registers the
 * collected listeners with it, and then runs the queued work outside the lock. Once a service is
 * set, PENDING and setInitAfterRun pass calls straight through. isEnableLocation is separate and
 * only reads state from AppContextHolder.
 */
package com.melrevan.android.addressbiz.config;

import android.Manifest;

import com.melrevan.android.framework.api.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the app's IAddressService. Listeners registered before the app hands its service over
 * are kept and passed on when it does; work handed to setInitAfterRun runs then too (at once
 * when the service is already set).
 */
public final class AddressConfig2 {
    /**
     * Null until initialize runs. It and both lists are only touched under the class lock.
     */
    private static IAddressService addressService;
    private static final List<Runnable> afterInit = new ArrayList<>();
    private static final List<IAddressService.ListenerUserState> early = new ArrayList<>();

    /**
     * PENDING checks addressService again on every call, so a caller that kept this object from
     * before initialize still reaches the real service afterwards.
     */
    private static final IAddressService PENDING = new IAddressService() {
        @Override
        public void register(ListenerUserState listener) {
            synchronized (AddressConfig2.class) {
                if (addressService != null) {
                    addressService.register(listener);
                } else if (!early.contains(listener)) {
                    // The contains check keeps duplicates out, so a listener registered twice
                    // early is handed to the service once.
                    early.add(listener);
                }
            }
        }

        @Override
        public void unRegister(ListenerUserState listener) {
            synchronized (AddressConfig2.class) {
                if (addressService != null) {
                    addressService.unRegister(listener);
                } else {
                    // Before initialize, unregistering only drops the listener from the early
                    // list.
                    early.remove(listener);
                }
            }
        }
    };

    private AddressConfig2() {
    }

    public static void initialize(IAddressService service) {
        List<Runnable> pending;
        synchronized (AddressConfig2.class) {
            // A second initialize call replaces the service, but early is already empty by then,
            // so listeners given to the first service are not moved.
            addressService = service;
            for (IAddressService.ListenerUserState listener : early) {
                service.register(listener);
            }
            early.clear();
            // The queue is copied and cleared under the lock and run after it, so queued work
            // never holds the class lock.
            pending = new ArrayList<>(afterInit);
            afterInit.clear();
        }
        for (Runnable runnable : pending) {
            runnable.run();
        }
    }

    /**
     * The static synchronized method uses the same class lock as the blocks above.
     */
    public static synchronized IAddressService getAddressService() {
        return addressService != null ? addressService : PENDING;
    }

    public static void setInitAfterRun(Runnable runnable) {
        synchronized (AddressConfig2.class) {
            // The check and the add happen under one lock, so a runnable cannot be queued after
            // initialize has drained the list and then never run.
            if (addressService == null) {
                afterInit.add(runnable);
                return;
            }
        }
        runnable.run();
    }

    /** Whether the phone may be located: a location permission is granted and location is on. */
    public static boolean isEnableLocation() {
        AppContextHolder holder = AppContextHolder.INSTANCE;
        // Either the fine or the coarse permission is enough.
        boolean permitted = holder.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
                || holder.hasPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        return permitted && holder.isLocServiceEnable();
    }
}
