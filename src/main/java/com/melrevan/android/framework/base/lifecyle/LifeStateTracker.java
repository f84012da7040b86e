/*
 * Tracks a host's lifecycle through LifeComponentCallback events in volatile flags, so other
 * threads read current values.
 */
package com.melrevan.android.framework.base.lifecyle;

/**
 * 记录宿主（Activity/Fragment）当前的生命周期状态。
 */
public class LifeStateTracker implements LifeComponentCallback {
    private volatile boolean created;
    private volatile boolean paused;
    private volatile boolean destroyed;

    @Override
    public void onCreate() {
        created = true;
        // Re-creation clears the destroyed flag, so a host created again counts as alive.
        destroyed = false;
    }

    @Override
    public void onStart() {
        created = true;
    }

    @Override
    public void onResume() {
        paused = false;
    }

    @Override
    public void onPause() {
        paused = true;
    }

    /**
     * Any of the three destroy callbacks marks the host dead; only onCreate clears that.
     */
    @Override
    public void onPreDestroy() {
        destroyed = true;
    }

    @Override
    public void onDestroyView() {
        destroyed = true;
    }

    @Override
    public void onDestroy() {
        destroyed = true;
    }

    public boolean isPause() {
        return paused;
    }

    /**
     * 已创建且尚未进入销毁流程。
     */
    public boolean isHostAlive() {
        // False before onCreate or onStart, and after any destroy callback.
        return created && !destroyed;
    }
}
