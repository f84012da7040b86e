/*
 * Bridges androidx Lifecycle events to LifecycleObserverIml callbacks: with registers the binder
 * on the host's Lifecycle, callbacks are added in order without duplicates, and each event is
 * forwarded to all of them. On ON_DESTROY the binder detaches and empties itself, so it serves one
 * host lifetime.
 */
package com.melrevan.android.framework.base.lifecyle.official;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * 把回调绑定到宿主（LifecycleOwner，如 FragmentActivity/Fragment）的官方生命周期上。
 * 宿主不是 LifecycleOwner 时不会收到任何回调。
 */
public class LifecycleBinder implements LifecycleEventObserver {
    /**
     * Null when the host wasn't a LifecycleOwner, and again after clearAll.
     */
    private LifecycleOwner owner;
    private final List<LifecycleObserverIml> callbacks = new ArrayList<>();

    private LifecycleBinder(Object host) {
        if (host instanceof LifecycleOwner) {
            owner = (LifecycleOwner) host;
            // Lifecycle replays past events to a new observer during addObserver while the
            // callback list is still empty, so callbacks added afterwards only see later events.
            owner.getLifecycle().addObserver(this);
        }
    }

    public static LifecycleBinder with(Object host) {
        return new LifecycleBinder(host);
    }

    public LifecycleBinder addLifecycleCallback(LifecycleObserverIml callback) {
        // Null and already-present callbacks are ignored; returning this allows
        // with(host).addLifecycleCallback(a).addLifecycleCallback(b).
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
        return this;
    }

    /**
     * 仍绑定着宿主。
     */
    public boolean hasReference() {
        return owner != null;
    }

    /**
     * 解除与宿主的绑定并清空回调。
     */
    public void clearAll() {
        if (owner != null) {
            owner.getLifecycle().removeObserver(this);
            owner = null;
        }
        callbacks.clear();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Iterating a copy lets a callback add callbacks or call clearAll during dispatch without
        // a ConcurrentModificationException; such changes apply from the next event.
        for (LifecycleObserverIml callback : new ArrayList<>(callbacks)) {
            switch (event) {
                case ON_CREATE:
                    callback.onCreate();
                    break;
                case ON_START:
                    callback.onStart();
                    break;
                case ON_RESUME:
                    callback.onResume();
                    break;
                case ON_PAUSE:
                    callback.onPause();
                    break;
                case ON_STOP:
                    callback.onStop();
                    break;
                case ON_DESTROY:
                    callback.onDestroy();
                    break;
                // ON_ANY has no matching callback.
                default:
                    break;
            }
        }
        // Cleanup runs after every callback has seen ON_DESTROY, releasing the owner reference and
        // the callback list.
        if (event == Lifecycle.Event.ON_DESTROY) {
            clearAll();
        }
    }
}
