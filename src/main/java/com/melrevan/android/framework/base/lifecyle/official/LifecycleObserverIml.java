/*
 * Lifecycle callbacks with empty defaults, so implementers override only the events they need;
 * LifecycleBinder forwards each matching androidx event.
 */
package com.melrevan.android.framework.base.lifecyle.official;

/**
 * 宿主生命周期的回调（由 {@link LifecycleBinder} 分发）。
 */
public interface LifecycleObserverIml {
    default void onCreate() {
    }

    default void onStart() {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onStop() {
    }

    default void onDestroy() {
    }
}
