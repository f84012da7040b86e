package com.melrevan.buy.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.melrevan.android.common.ui.ActivityManager;

/**
 * Keeps ActivityManager's stack in step with the activities the system creates and destroys, so
 * finding, finishing or counting the app's open screens works for every screen.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityManager.getInstance().addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityManager.getInstance().removeManagedActivity(activity);
    }
}
