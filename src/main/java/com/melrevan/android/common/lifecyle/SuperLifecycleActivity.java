/*
 * Base activity that passes each Android lifecycle callback, activity result, permission result
 * and memory-trim level on to a CoreLifecycleManager built in the constructor, and acts as an
 * AppHost that posts UI work through a SuperHandler. onCreate wakes the handler and registers a
 * LifeStateTracker as a manager callback, so pause and alive state can be queried later. A
 * one-shot pre-destroy step runs at the first onPause or onStop seen while finishing, or else in
 * onDestroy. The preDestroyed flag guards it. It notifies the manager and suspends the handler;
 * onDestroy then exits the handler and forwards destroy.
 */
package com.melrevan.android.common.lifecyle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melrevan.android.common.ui.CoreFragmentActivity;
import com.melrevan.android.framework.api.thread.SuperHandler;
import com.melrevan.android.framework.api.utils.HostUtils;
import com.melrevan.android.framework.base.lifecyle.CoreLifecycleManager;
import com.melrevan.android.framework.base.lifecyle.LifeComponentCallback;
import com.melrevan.android.framework.base.lifecyle.LifeStateTracker;
import com.melrevan.android.framework.base.lifecyle.host.AppHost;

/**
 * Activity基类
 */

public abstract class SuperLifecycleActivity extends CoreFragmentActivity
        implements CoreLifecycleManager.CommentCallback, AppHost {
    protected LifeStateTracker lifeState;
    protected CoreLifecycleManager lifecycleManager;
    /**
     * Makes onPreDestroy run at most once per instance; onPause, onStop and onDestroy each check
     * it and set it before calling.
     */
    protected volatile boolean preDestroyed;

    public final SuperHandler<SuperLifecycleActivity> handler = new SuperHandler<>(this);

    public SuperLifecycleActivity() {
        // The manager is made in the constructor so it exists before any lifecycle call; every
        // forwarding method still null-checks it, so a null from newInstance just turns forwarding
        // off.
        this.lifecycleManager = CoreLifecycleManager.newInstance(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler.awake();
        // lifeState stays null until this point, so isPause and isHostAlive rely on onCreate
        // having already run.
        this.lifeState = new LifeStateTracker();
        addCallback(this.lifeState);
        if (this.lifecycleManager != null) {
            this.lifecycleManager.onCreate();
        }
    }

    @Override
    public final void addCallback(LifeComponentCallback callback) {
        if (this.lifecycleManager != null) {
            this.lifecycleManager.addCallback(callback);
        }
    }

    @Override
    public final void removeCallback(LifeComponentCallback callback) {
        if (this.lifecycleManager != null) {
            this.lifecycleManager.removeCallback(callback);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (this.lifecycleManager != null) {
            this.lifecycleManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (this.lifecycleManager != null) {
            this.lifecycleManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (this.lifecycleManager != null) {
            this.lifecycleManager.onTrimMemory(level);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (this.lifecycleManager != null) {
            this.lifecycleManager.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.lifecycleManager != null) {
            this.lifecycleManager.onResume();
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (this.lifecycleManager != null) {
            this.lifecycleManager.onPause();
        }
        // When finishing, pre-destroy is moved up to pause. For example, finish() from a resumed
        // activity makes isFinishing true here, so the manager hears onPreDestroy and the handler
        // is suspended now; onStop and onDestroy then skip it.
        if (isFinishing() && !preDestroyed) {
            preDestroyed = true;
            onPreDestroy();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (this.lifecycleManager != null) {
            this.lifecycleManager.onStop();
        }
        // Covers finishing that starts after pause, e.g. finish() called while the activity is
        // already paused, so onPause saw isFinishing false.
        if (isFinishing() && !preDestroyed) {
            preDestroyed = true;
            onPreDestroy();
        }
    }

    protected void onPreDestroy() {
        if (this.lifecycleManager != null) {
            this.lifecycleManager.onPreDestroy();
        }
        handler.suspend();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The handler is exited before the fallback pre-destroy below. On that path, such as a
        // destroy without finishing, suspend is called after exit, and the manager gets
        // onPreDestroy before onDestroy.
        handler.exit();
        if (!preDestroyed) {
            preDestroyed = true;
            onPreDestroy();
        }
        if (this.lifecycleManager != null) {
            this.lifecycleManager.onDestroy();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (this.lifecycleManager != null) {
            this.lifecycleManager.onRestart();
        }
    }

    @Override
    public Context getAppContext() {
        return getApplicationContext();
    }

    @Override
    public SuperLifecycleActivity getTheActivity() {
        return this;
    }

    @Override
    public void postUI(Runnable runnable) {
        handler.post(runnable);
    }

    @Override
    public void postDelay(Runnable runnable, int delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public LifeStateTracker getLifeSate() {
        return lifeState;
    }

    public boolean isPause() {
        return lifeState.isPause();
    }

    @Override
    public boolean isHostAlive() {
        // Alive only when both the tracker's state and HostUtils agree for this activity.
        return getLifeSate().isHostAlive() && HostUtils.isHostAlive(getTheActivity());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        // Besides identity from super.equals, any object whose class has the same canonical name,
        // ignoring case, counts as equal, so two instances of one activity class compare equal.
        return super.equals(obj)
                || (getTheActivity().getClass().getCanonicalName().equalsIgnoreCase(obj.getClass().getCanonicalName()));
    }
}
