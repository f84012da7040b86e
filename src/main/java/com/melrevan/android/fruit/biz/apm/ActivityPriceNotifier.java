package com.melrevan.android.fruit.biz.apm;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the subscribed screens that activity prices changed (an activity started or ended), so
 * they render their goods prices again.
 */
public class ActivityPriceNotifier {

    private static final ActivityPriceNotifier INSTANCE = new ActivityPriceNotifier();

    private final List<ActivityPriceListener> listeners = new CopyOnWriteArrayList<>();

    public static ActivityPriceNotifier getInstance() {
        return INSTANCE;
    }

    /** Subscribes without a call right away (callers subscribe before their views exist). */
    public void subscribe(ActivityPriceListener listener) {
        subscribe(listener, false);
    }

    /**
     * @param notifyNow whether the listener is called once right away
     */
    public void subscribe(ActivityPriceListener listener, boolean notifyNow) {
        if (listener == null) return;
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        if (notifyNow) {
            listener.onActivityPriceChange();
        }
    }

    public void unSubscribe(ActivityPriceListener listener) {
        listeners.remove(listener);
    }

    public void notifyActivityPriceChange() {
        for (ActivityPriceListener listener : listeners) {
            listener.onActivityPriceChange();
        }
    }
}
