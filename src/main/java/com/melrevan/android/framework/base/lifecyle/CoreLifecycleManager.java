/*
 * Fans lifecycle, key, trim-memory and result events out to registered LifeComponentCallback
 * objects, at most one per class. The manager is itself a LifeComponentCallback, so a host can
 * forward each event to it as to a single listener. Callbacks are keyed by class name, so a second
 * instance of a registered class is ignored and removal goes by class. Events with no override
 * here, such as onAttach, onBackPressed or dispatchEvent, keep the interface's empty default and
 * are not forwarded. Both onDestroy and onDestroyView empty the set after dispatching.
 */
package com.melrevan.android.framework.base.lifecyle;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.collection.ArrayMap;

import java.util.Map;

/**
 * 上下文管理构造 (活动相关)
 */

public class CoreLifecycleManager implements LifeComponentCallback {
    /**
     * 生命周期管理组件,用于管理同一个生命周期的功能模块相互通信
     */
    public interface CommentCallback {
        void addCallback(LifeComponentCallback callback);

        void removeCallback(LifeComponentCallback callback);
    }

    /**
     * Only read back through getName and plays no part in dispatch.
     */
    private String mName;

    /**
     * Maps a callback's class name to the one instance registered for it; iteration follows
     * ArrayMap's internal ordering, not necessarily the order of registration.
     */
    private ArrayMap<String, LifeComponentCallback> callbacks = new ArrayMap<>();


    public CoreLifecycleManager(String manageName) {
        this.mName = manageName;
    }

    public String getName() {
        return mName;
    }

    public static CoreLifecycleManager newInstance(Object obj) {
        // Names the manager after obj's runtime class; a null obj throws NullPointerException.
        return new CoreLifecycleManager(obj.getClass().getName());
    }

    /**
     * 添加组件生命周期对象,每个组件只能注册一次
     */
    public final void addCallback(LifeComponentCallback callback) {
        if (callback == null) {
            return;
        }

        // Keeps the first instance: registering another object of the same class does nothing, so
        // that object receives no events.
        if (callbacks.get(callback.getClass().getName()) == null) {
            callbacks.put(callback.getClass().getName(), callback);
        }
    }

    /**
     * 移除生命周期对象
     */
    public final void removeCallback(LifeComponentCallback callback) {
        if (callback == null) return;
        // Removes by class name, so passing a different instance of a registered class still
        // removes the registered one.
        callbacks.remove(callback.getClass().getName());
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean result = false;

        // |= does not short-circuit, so every callback sees the key event even after one returns
        // true; the result is true if any returned true.
        for (Map.Entry<String, LifeComponentCallback> entry : callbacks.entrySet()) {
            if (entry.getValue() != null) {
                result |= entry.getValue().onKeyUp(keyCode, event);
            }
        }

        return result;
    }

    @Override
    public void onTrimMemory(int level) {
        for (Map.Entry<String, LifeComponentCallback> entry : callbacks.entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue().onTrimMemory(level);
            }
        }
    }

    @Override
    public void onDetached() {
        for (Map.Entry<String, LifeComponentCallback> entry : callbacks.entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue().onDetached();
            }
        }
    }

    @Override
    public void onCreate() {
        for (Map.Entry<String, LifeComponentCallback> entry : callbacks.entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue().onCreate();
            }
        }
    }

    @Override
    public void onStart() {
        for (Map.Entry<String, LifeComponentCallback> entry : callbacks.entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue().onStart();
            }
        }
    }

    @Override
    public void onRestart() {
        for (Map.Entry<String, LifeComponentCallback> entry : callbacks.entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue().onRestart();
            }
        }
    }

    @Override
    public void onResume() {
        for (Map.Entry<String, LifeComponentCallback> entry : callbacks.entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue().onResume();
            }
        }
    }

    @Override
    public void onPause() {
        for (Map.Entry<String, LifeComponentCallback> entry : callbacks.entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue().onPause();
            }
        }
    }

    @Override
    public void onStop() {
        for (Map.Entry<String, LifeComponentCallback> entry : callbacks.entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue().onStop();
            }
        }
    }

    @Override
    public void onDestroy() {
        for (Map.Entry<String, LifeComponentCallback> entry : callbacks.entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue().onDestroy();
            }
        }
        // Clearing after dispatch means later events reach no one until callbacks are registered
        // again.
        callbacks.clear();
    }

    @Override
    public void onPreDestroy() {
        // Unlike onDestroy and onDestroyView, this leaves the registrations in place.
        for (Map.Entry<String, LifeComponentCallback> entry : callbacks.entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue().onPreDestroy();
            }
        }
    }

    @Override
    public void onDestroyView() {
        for (Map.Entry<String, LifeComponentCallback> entry : callbacks.entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue().onDestroyView();
            }
        }
        // Empties the set as onDestroy does, so any later event, onDestroy included, reaches no
        // callback unless they register again.
        callbacks.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (Map.Entry<String, LifeComponentCallback> entry : callbacks.entrySet()) {
            if (entry.getValue() != null) {
                // requestCode, resultCode and data go unchanged to every callback, with no
                // filtering by request code.
                entry.getValue().onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (Map.Entry<String, LifeComponentCallback> entry : callbacks.entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue().onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void onFmHide() {
        for (Map.Entry<String, LifeComponentCallback> entry : callbacks.entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue().onFmHide();
            }
        }
    }

    @Override
    public void onFmShow() {
        for (Map.Entry<String, LifeComponentCallback> entry : callbacks.entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue().onFmShow();
            }
        }
    }
}
