/*
 * Base activity that passes each platform lifecycle step, activity result, permission result and
 * memory-trim call to an optional CoreLifecycleManager, always after the superclass has handled
 * it. onCreate sets things up in a fixed order: status-bar options, handler wake-up, a
 * LifeStateTracker registered as a manager callback, the manager's onCreate, and then the
 * subclass's setContentView between the executor's feature and layout steps. Reactive work is
 * bound through an ActivityLifeCycleProvider. UI posting goes through a SuperHandler that is woken
 * in onCreate and exited in onDestroy.
 */
package com.melrevan.android.base.support.life;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melrevan.android.base.support.SupportActivity;
import com.melrevan.android.common.ui.ActivityFeatureExecutor;
import com.melrevan.android.easyhttp.lifecycle.ActivityLifeCycleEvent;
import com.melrevan.android.easyhttp.lifecycle.ActivityLifeCycleProvider;
import com.melrevan.android.easyhttp.lifecycle.LifecycleBinder;
import com.melrevan.android.easyhttp.lifecycle.LifecycleTransformer;
import com.melrevan.android.framework.api.thread.SuperHandler;
import com.melrevan.android.framework.api.utils.HostUtils;
import com.melrevan.android.framework.base.lifecyle.CoreLifecycleManager;
import com.melrevan.android.framework.base.lifecyle.LifeComponentCallback;
import com.melrevan.android.framework.base.lifecyle.LifeStateTracker;

/**
 * 生命周期Activity
 *
 */
public abstract class SupportLifeActivity extends SupportActivity implements LifecycleBinder<ActivityLifeCycleEvent>, CoreLifecycleManager.CommentCallback {
    /**
     * 生命周期状态
     */
    protected LifeStateTracker lifeState;
    /**
     * 内部使用
     */
    protected final SuperHandler<SupportLifeActivity> handler  = new SuperHandler<>(this);
    /**
     * 生命周期默认管理器
     */
    protected CoreLifecycleManager lifecycleManager = CoreLifecycleManager.newInstance(this); //可以为null
    /**
     * 生命周期提供者
     */
    private final ActivityLifeCycleProvider lifecycleProvider = ActivityLifeCycleProvider.createLifecycleProvider(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Status-bar options are set on the executor before super.onCreate runs, ahead of any
        // content being set.
        ActivityFeatureExecutor featureExecutor = new ActivityFeatureExecutor(getTheActivity());
        featureExecutor.setStatusBarTranslucent(1);
        featureExecutor.setStatusBarLightMode(1);
        super.onCreate(savedInstanceState);
        handler.awake();
        // The tracker is created only here, so getLifeSate returns null until onCreate has run.
        // addCallback registers it only when a manager exists.
        lifeState = new LifeStateTracker();
        addCallback(lifeState);
        if(lifecycleManager != null){
            lifecycleManager.onCreate();
        }
        // Subclasses set their content in setContentView(Bundle), which runs after executeFeature
        // and before executeLayout, so the feature step comes before the content and the layout
        // step after it.
        featureExecutor.executeFeature();
        setContentView(savedInstanceState);
        featureExecutor.executeLayout();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(lifecycleManager != null){
            lifecycleManager.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(lifecycleManager != null){
            lifecycleManager.onResume();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if(lifecycleManager != null){
            lifecycleManager.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(lifecycleManager != null){
            lifecycleManager.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This closes the window opened by handler.awake in onCreate, and it runs after
        // super.onDestroy and before the manager's onDestroy; postUI and postDelay both go through
        // this handler.
        handler.exit();
        if(lifecycleManager != null){
            lifecycleManager.onDestroy();
        }
    }

    @Override
    public boolean isHostAlive() {
        // Reports alive only when both the tracker fed by the manager and HostUtils agree. It
        // dereferences lifeState, so it must not be called before onCreate.
        return getLifeSate().isHostAlive() && HostUtils.isHostAlive(getTheActivity());
    }


    public LifeStateTracker getLifeSate() {
        return lifeState;
    }

    @Override
    protected void onRestart(){
        super.onRestart();
        if(lifecycleManager != null){
            lifecycleManager.onRestart();
        }
    }

    /**
     * Called from onCreate with the saved state, which the platform passes as null on a fresh
     * start; implementations set the activity's content here.
     */
    public abstract void setContentView(Bundle savedInstanceState);

    @Override
    public <T> LifecycleTransformer<T> bindUntil(ActivityLifeCycleEvent event) {
        return lifecycleProvider.bindUntil(event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // Streams bound this way are tied to the provider's DESTROY event.
        return bindUntil(ActivityLifeCycleEvent.DESTROY);
    }

    @Override
    public void emitNext(ActivityLifeCycleEvent event) {
        lifecycleProvider.emitNext(event);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void postUI(Runnable runnable) {
        handler.post(runnable);
    }

    @Override
    public void postDelay(Runnable runnable, int time) {
        handler.postDelayed(runnable, time);
    }

    /**
     * Both registration methods are final, and they do nothing without notice when the manager is
     * null.
     */
    @Override
    public final void addCallback(LifeComponentCallback callback) {
        if(lifecycleManager != null){
            lifecycleManager.addCallback(callback);
        }
    }

    @Override
    public final void removeCallback(LifeComponentCallback callback) {
        if(lifecycleManager != null){
            lifecycleManager.removeCallback(callback);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(lifecycleManager != null){
            lifecycleManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(lifecycleManager != null){
            lifecycleManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if(lifecycleManager != null){
            lifecycleManager.onTrimMemory(level);
        }
    }
}
