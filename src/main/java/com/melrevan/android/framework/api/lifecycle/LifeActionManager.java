/*
 * Runs one-shot Runnables when an activity with a given class name reaches a given lifecycle
 * state. Construction registers the manager with the Application, and each callback passes a code
 * to dispatchActivityState: 1 created, 2 started, 3 resumed, 4 paused, 5 stopped, 6 destroyed. The
 * subscribe overloads reduce an activity or class to its canonical name and store the Runnable in
 * pendingActions; dispatch runs each match, then removes it.
 */
package com.melrevan.android.framework.api.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.framework.api.utils.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Act的生命周期触发事件
 */
public class LifeActionManager implements Application.ActivityLifecycleCallbacks {

    /**
     * One Runnable per name and state: keys compare names ignoring case, so subscribing the same
     * pair again replaces the earlier Runnable.
     */
    private final Map<SubscribeModule, Runnable> pendingActions = new ArrayMap<>();

    private Application application;

    /**
     * Private so instances come only from register; each register call creates a separate manager
     * with its own registration and pending actions.
     */
    private LifeActionManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public static LifeActionManager register(Application application) {
        return new LifeActionManager(application);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        dispatchActivityState(activity, 1);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        dispatchActivityState(activity, 2);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        dispatchActivityState(activity, 3);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        dispatchActivityState(activity, 4);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        dispatchActivityState(activity, 5);
    }

    /**
     * No code is dispatched here, so no subscription can target saving instance state.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        dispatchActivityState(activity, 6);
    }

    /**
     * 添加Act生命周期监听
     *
     * @param subscribeState 3:onResume 4:onPaused 1:onCreated 6:onDestroyed
     */
    public void subscribe(FragmentActivity activity, int subscribeState, Runnable r) {
        if (activity == null) {
            return;
        }
        // A class with no canonical name, such as an anonymous one, yields a null name that
        // equalsActName never matches, so its Runnable never runs.
        subscribe(activity.getClass().getCanonicalName(), subscribeState, r);
    }

    /**
     * 添加Act生命周期监听
     *
     * @param subscribeState 3:onResume 4:onPaused 1:onCreated 6:onDestroyed
     */
    public void subscribe(Class<? extends FragmentActivity> activityClass, int subscribeState, Runnable r) {
        if (activityClass == null) {
            return;
        }
        subscribe(activityClass.getCanonicalName(), subscribeState, r);
    }

    /**
     * 添加Act生命周期监听
     *
     * @param actName        cls.getCanonicalName()
     * @param subscribeState 3:onResume 4:onPaused 1:onCreated 6:onDestroyed
     */
    public void subscribe(String actName, int subscribeState, Runnable r) {
        pendingActions.put(new SubscribeModule(actName, subscribeState), r);
    }

    /**
     * 根据不同的状态下触发器动作
     *
     * @param act   通知的目标对象
     * @param state 3:onResume 4:onPaused 1:onCreated 6:onDestroyed
     */
    synchronized private void dispatchActivityState(Activity act, int state) {
        if (CollectionUtils.isEmpty(pendingActions) || act == null) {
            return;
        }
        String actName = act.getClass().getCanonicalName();
        // Matches are collected and removed after the loop, keeping the key set unchanged while it
        // is iterated.
        List<SubscribeModule> toBeRemove = new ArrayList<>();
        for (SubscribeModule rule : pendingActions.keySet()) {
            // Example: after subscribe("com.app.MainActivity", 3, r), the first resume of
            // MainActivity runs r and drops the entry; a later resume runs nothing.
            if (rule.equalsActName(actName) && rule.equalsSubscribeState(state)) {
                Runnable r = pendingActions.get(rule);
                // A null Runnable is skipped but its entry is still removed.
                if (null != r) {
                    r.run();
                }
                toBeRemove.add(rule);
            }
        }
        for (int i = 0; i < toBeRemove.size(); i++) {
            pendingActions.remove(toBeRemove.get(i));
        }
    }

    public static class SubscribeModule implements Serializable {
        public String actName;
        public int subscribeState;

        public SubscribeModule(String actName, int state) {
            this.actName = actName;
            this.subscribeState = state;
        }

        /**
         * Case-insensitive; an empty or null stored name never matches.
         */
        public boolean equalsActName(String actName) {
            return !TextUtils.isEmpty(this.actName) && this.actName.equalsIgnoreCase(actName);
        }

        public boolean equalsSubscribeState(int subscribeState) {
            return this.subscribeState == subscribeState;
        }

        @Override
        public boolean equals(Object o) {
            // A null or foreign object falls to Object.equals, which compares identity and so
            // returns false.
            if (o == null || !(o instanceof SubscribeModule)) {
                return super.equals(o);
            }
            SubscribeModule sm = (SubscribeModule) o;
            return equalsActName(sm.actName) && equalsSubscribeState(sm.subscribeState);
        }

        @Override
        public int hashCode() {
            // Passing each character through upper then lower case mirrors equalsIgnoreCase, so
            // case-variant names hash alike. Example: state 3, name "Ab": 31*3+97=190, then
            // 31*190+98=5988.
            int h = subscribeState;
            if (actName != null) {
                for (int i = 0; i < actName.length(); i++) {
                    h = 31 * h + Character.toLowerCase(Character.toUpperCase(actName.charAt(i)));
                }
            }
            return h;
        }
    }
}
