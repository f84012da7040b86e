package com.melrevan.buy.ui.user.recharge;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the agreement checkbox of all recharge tabs in step: a tab that changes it notifies
 * every registered tab, itself included.
 */
public class RechargeObserverManager {
    private static final RechargeObserverManager DEFAULT = new RechargeObserverManager();

    private final List<RechargeObserver> observers = new ArrayList<>();

    public static RechargeObserverManager getDefault() {
        return DEFAULT;
    }

    public synchronized void registerObserver(RechargeObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public synchronized void unRegisterObserver(RechargeObserver observer) {
        observers.remove(observer);
    }

    public void notifyAllListeners(boolean checked) {
        List<RechargeObserver> current;
        synchronized (this) {
            current = new ArrayList<>(observers);
        }
        for (RechargeObserver observer : current) {
            observer.onSelectChange(checked);
        }
    }
}
